/*
 * Downloads a remote project folder from S3 into a local project folder, fetching only the files
 * whose md5 differs from the local copy. A call to start or startAndGetErrorCode first asks the
 * data center for the folder's key prefix. It then downloads the project's key file into a
 * download folder and compares that file's file-to-md5 map with the local key file. Changed files
 * are downloaded in parallel on the network pool under md5-prefixed names and tracked by a
 * per-project controller; at 100 percent, closeDownloadTask strips the prefixes, moves the files
 * into the project folder and deletes files the remote side no longer lists. Progress, finish and
 * failure go back through S3DownloadInterface, and cancel flags are shared with the base class by
 * remote project id.
 */
package com.briribex.cloud.s3;

import com.amazonaws.services.s3.AmazonS3Client;
import com.briribex.cloud.apirequester.DoNextCallback;
import com.briribex.cloud.retrofit.datacenter.v3.DataCenterV3Holder;
import com.briribex.cloud.retrofit.datacenter.v3.file.data.FileListAtCloudData;
import com.briribex.cloud.tool.SubFileNameFilter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

@Deprecated
public class PartialDownloadModel extends PartialTransferModel {

	/**
	 * Error codes passed to onDownloadFail; only startAndGetErrorCode reports the specific
	 * negative codes, while start and the per-file download path report ERROR_DEAFAULT.
	 */
	public static final int ERROR_DEAFAULT = -1;
	public static final int ERROR_INVALID_CALLBACK = -2;
	public static final int ERROR_WRONG_REMOTE_OBJ_LIST = -3;
	public static final int ERROR_PULL_REMOTE_FILE_INDEX_FAIL = -4;
	public static final int ERROR_NULL_DOWNLOAD_LIST = -5;

	/**
	 * Shared instance handed out by getInstance.
	 */
	private static PartialDownloadModel instance;

	public PartialDownloadModel(AmazonS3Client s3Client, String s3UserFolder, ExecutorService networkThreadPool,
								 DataCenterV3Holder dataCenterV3Holder) {
		super();
		initialize(s3Client, s3UserFolder, networkThreadPool, dataCenterV3Holder);
	}

	/**
	 * Callback that supplies the local download root and key-file conversion, and receives
	 * progress, finish and failure events; each event is keyed by the remote project id, even
	 * where the parameter is named projectName.
	 */
	public interface S3DownloadInterface extends S3TransferInterface {
		void onDownloadProgressUpdate(String projectName, int progress);

		void onDownloadFinish(String projectName);

		void onDownloadFail(File localProjectFolder, String projectName, int errorCode);

		File getLocalDownloadRoot();

		/**
		 * Called by closeDownloadTask after files are moved into the project folder and before
		 * obsolete files are deleted.
		 */
		void convertProjectKeyFiles(File localProjectFolder, String projectName);
	}


	/**
	 * Creates the instance on the first call only; later calls replace just the S3 client and
	 * ignore the folder, pool and data-center arguments.
	 */
	public static PartialDownloadModel getInstance(AmazonS3Client s3Client, String s3UserFolder, ExecutorService networkThreadPool,
												   DataCenterV3Holder dataCenterV3Holder) {

		if (instance == null) {
			instance = new PartialDownloadModel(s3Client, s3UserFolder, networkThreadPool, dataCenterV3Holder);
		} else {
			instance.updateS3client(s3Client);
		}
		return instance;
	}

	/**
	 * Same steps as start, but each failure point reports its own code: -2 for an invalid
	 * callback, -3 for a missing folder listing, -4 when the key file download fails, and -5 when
	 * no diff map is produced.
	 */
	public void startAndGetErrorCode(final S3DownloadInterface callback, String projectName, final String remoteProjectId, final String remoteFolderId, final String s3Key) {


		// The callback must name a non-empty key file and both local roots; otherwise nothing is
		// fetched.
		if (!isCallbackValid(callback)) {
			callback.onDownloadFail(null, remoteProjectId, ERROR_INVALID_CALLBACK);
			return;
		}

		final File localProjectFolder = new File(callback.getLocalProjectRoot(), projectName);
		final File localDownloadFolder = new File(callback.getLocalDownloadRoot(), projectName);
		final String keyFileName = callback.getKeyFileName();
		// Captured before any file work: a missing project folder means a first download, which
		// skips updateKeyFile and makes closeDownloadTask create the folder.
		final boolean is1stDownload = !localProjectFolder.exists();
		callback.setSyncFlag(localDownloadFolder);
		// Resets the cancel flag so that a cancel from an earlier run does not skip this run's
		// downloads.
		isCancelList.put(remoteProjectId, false);

		getWholeRemoteObjectListV3(callback.getAccessToken(), remoteFolderId, new DoNextCallback() {

			@Override
			public void doAfterTaskFinish(Object result) {

				if (result instanceof FileListAtCloudData.Data) {

					// The separator is appended so that the key file name and, later, each
					// relative file path can be appended directly to form object keys.
					String pathPrefix = ((FileListAtCloudData.Data) result).getKeyPrefix() + File.separator;

					// The key file is fetched first, from the prefix root into the download folder
					// under its own name; its map drives every later step.
					new DownloadS3ObjectTask(s3Client, pathPrefix, keyFileName, localDownloadFolder.getAbsolutePath(), keyFileName, new DoNextCallback() {

						@Override
						public void doAfterTaskFinish(Object result) {
							// Only an Integer result of 0 counts as a successful key file
							// download.
							if (result != null && result instanceof Integer && (Integer) result == 0) {

								// Lets the callback refresh the local key file before it is read
								// for comparison, but only when the project already exists
								// locally.
								if (!is1stDownload) callback.updateKeyFile(localProjectFolder);

								File remoteKeyFile = new File(localDownloadFolder, keyFileName);
								File projectKeyFile = new File(localProjectFolder, keyFileName);
								HashMap<String, String> remoteMap = callback.getFileToMd5Map(remoteKeyFile);
								HashMap<String, String> projectMap = null;

								// On a first download there is no local key file, so projectMap
								// stays null, the delete list comes back empty and every remote
								// entry counts as changed.
								if (projectKeyFile.exists()) {
									projectMap = callback.getFileToMd5Map(projectKeyFile);
								}

								final ArrayList<String> deleteList = getDeleteFileList(projectMap, remoteMap);
								// getMd5DiffFileMap also deletes the local key file, whatever the
								// outcome.
								HashMap<String, String> md5DiffFileMap = getMd5DiffFileMap(callback, remoteMap, projectKeyFile, projectMap);

								if (md5DiffFileMap != null) {
									// Files already in the download folder from an interrupted run
									// are matched by their md5-prefixed names and dropped from the
									// diff when the md5 is equal, so they are not fetched again.
									HashMap<String, String> alreadyHaveMap = getCurrentDownloadFileStatus(localDownloadFolder, NOT_INCLUDE_TYPE);
									filterByReferenceList(md5DiffFileMap, alreadyHaveMap);

									if (md5DiffFileMap != null && md5DiffFileMap.size() > 0) {
										HashMap<String, Integer> taskResultList = new HashMap<String, Integer>();
										// Finishing is handed to the per-file task callbacks,
										// which call closeDownloadTask once progress reaches 100.
										downloadEachFileInMap(callback, md5DiffFileMap, taskResultList, pathPrefix, remoteProjectId, localDownloadFolder, localProjectFolder, is1stDownload, deleteList);
									} else {
										// Nothing is left to fetch, so the current download folder
										// contents are finalised at once.
										closeDownloadTask(callback, remoteProjectId, localDownloadFolder, localProjectFolder, is1stDownload, deleteList);
									}

								} else {
									callback.onDownloadFail(localDownloadFolder, remoteProjectId, ERROR_NULL_DOWNLOAD_LIST);
									return;
								}

							} else {

								callback.onDownloadFail(localDownloadFolder, remoteProjectId, ERROR_PULL_REMOTE_FILE_INDEX_FAIL);
							}

						}
					}).executeOnExecutor(networkThreadPool);

				} else {
					callback.onDownloadFail(localDownloadFolder, remoteProjectId, ERROR_WRONG_REMOTE_OBJ_LIST);
				}
			}
		});

	}


	/**
	 * Entry point that reports every failure as ERROR_DEAFAULT; its steps otherwise match
	 * startAndGetErrorCode.
	 */
	public void start(final S3DownloadInterface callback, String projectName, final String remoteProjectId, final String remoteFolderId, final String s3Key) {

		if (!isCallbackValid(callback)) {
			callback.onDownloadFail(null, remoteProjectId, ERROR_DEAFAULT);
			return;
		}

		final File localProjectFolder = new File(callback.getLocalProjectRoot(), projectName);
		final File localDownloadFolder = new File(callback.getLocalDownloadRoot(), projectName);
		final String keyFileName = callback.getKeyFileName();
		final boolean is1stDownload = !localProjectFolder.exists();
		callback.setSyncFlag(localDownloadFolder);
		isCancelList.put(remoteProjectId, false);

		getWholeRemoteObjectListV3(callback.getAccessToken(), remoteFolderId, new DoNextCallback() {

			@Override
			public void doAfterTaskFinish(Object result) {

				if (result != null && result instanceof FileListAtCloudData.Data) {

					String pathPrefix = ((FileListAtCloudData.Data) result).getKeyPrefix() + File.separator;

					new DownloadS3ObjectTask(s3Client, pathPrefix, keyFileName, localDownloadFolder.getAbsolutePath(), keyFileName, new DoNextCallback() {

						@Override
						public void doAfterTaskFinish(Object result) {
							if (result != null && result instanceof Integer) {

								if ((Integer) result == 0) {

									if (!is1stDownload) callback.updateKeyFile(localProjectFolder);

									File remoteKeyFile = new File(localDownloadFolder, keyFileName);
									File projectKeyFile = new File(localProjectFolder, keyFileName);
									HashMap<String, String> remoteMap = callback.getFileToMd5Map(remoteKeyFile);
									HashMap<String, String> projectMap = null;

									if (projectKeyFile.exists()) {
										projectMap = callback.getFileToMd5Map(projectKeyFile);
									}

									final ArrayList<String> deleteList = getDeleteFileList(projectMap, remoteMap);
									HashMap<String, String> md5DiffFileMap = getMd5DiffFileMap(callback, remoteMap, projectKeyFile, projectMap);

									if (md5DiffFileMap != null) {
										HashMap<String, String> alreadyHaveMap = getCurrentDownloadFileStatus(localDownloadFolder, NOT_INCLUDE_TYPE);
										filterByReferenceList(md5DiffFileMap, alreadyHaveMap);

										if (md5DiffFileMap.size() > 0) {
											HashMap<String, Integer> taskResultList = new HashMap<String, Integer>();
											downloadEachFileInMap(callback, md5DiffFileMap, taskResultList, pathPrefix, remoteProjectId, localDownloadFolder, localProjectFolder, is1stDownload, deleteList);

										} else {

											closeDownloadTask(callback, remoteProjectId, localDownloadFolder, localProjectFolder, is1stDownload, deleteList);
										}

									} else {
										callback.onDownloadFail(localDownloadFolder, remoteProjectId, ERROR_DEAFAULT);
										return;
									}

								} else {

									callback.onDownloadFail(localDownloadFolder, remoteProjectId, ERROR_DEAFAULT);
								}
							} else {
								callback.onDownloadFail(localDownloadFolder, remoteProjectId, ERROR_DEAFAULT);
							}
						}
					}).executeOnExecutor(networkThreadPool);

				} else {
					callback.onDownloadFail(localDownloadFolder, remoteProjectId, ERROR_DEAFAULT);
				}
			}
		});

	}


	/**
	 * Lists names present in the local key map but absent from the remote one; for example, local
	 * {a.png, b.png} and remote {a.png} give [b.png]. It returns an empty list when either map is
	 * null, so nothing is deleted on a first download.
	 */
	private ArrayList<String> getDeleteFileList(HashMap<String, String> projectMap, HashMap<String, String> remoteMap) {

		ArrayList<String> deleteFileList = new ArrayList<String>();

		if (projectMap != null && remoteMap != null) {

			for (Map.Entry entry : projectMap.entrySet()) {
				if (!remoteMap.containsKey(entry.getKey())) {
					deleteFileList.add((String) entry.getKey());
				}
			}
		}

		return deleteFileList;
	}

	// Strips the md5 prefix ("md5_name") from downloaded object file names
	private void renameObjectFiles(S3DownloadInterface callback, File rootFolder) {

		if (rootFolder.exists() && rootFolder.isDirectory()) {

			// Recurses into subfolders; SubFileNameFilter with NOT_INCLUDE_TYPE decides which
			// entries are listed.
			File[] files = rootFolder.listFiles(new SubFileNameFilter(NOT_INCLUDE_TYPE, false));

			if (files != null) {
				for (File f : files) {
					String fileName = f.getName();
					if (f.isDirectory()) renameObjectFiles(callback, f);
					else if (fileName.contains("_")) {
						// Everything before the first underscore is dropped: "abc_page.png" becomes
						// "page.png" and "abc_my_page.png" becomes "my_page.png".
						String[] names = fileName.split("_");
						// Java's split drops trailing empty strings, so "abc_" yields one element
						// and is left unrenamed.
						if (names.length >= 2) {
							File target = new File(rootFolder, fileName.substring(fileName.indexOf("_") + 1));
							// Any existing file with the stripped name is deleted first so the
							// rename can take its place.
							if (target.exists()) callback.delFile(target);
							callback.renameFile(f.getAbsolutePath(), target.getAbsolutePath());
						}
					}
				}
			}
		}
	}


	/**
	 * Moves the top-level entries of the download folder into the project folder with one rename
	 * each; an existing file of the same name is deleted first, but an existing directory of the
	 * same name is not.
	 */
	private void moveEachFiles(S3DownloadInterface callback, File rootFile, File tempFolder) {

		if (rootFile.exists() && tempFolder.exists()) {

			for (File f : rootFile.listFiles()) {
				String name = f.getName();
				File target = new File(tempFolder, name);
				if (target.exists() && target.isFile()) callback.delFile(target);
				callback.renameFile(f.getAbsolutePath(), target.getAbsolutePath());

			}
		}
	}

	/**
	 * Deletes each listed name resolved against the project root, skipping any name that would
	 * resolve outside it.
	 */
	private void removeAllFileInList(S3DownloadInterface callback, File localRoot, ArrayList<String> deleteFileList) {

		if (deleteFileList.size() > 0) {
			for (String fileName : deleteFileList) {
				File target = new File(localRoot, fileName);
				if (!isInsideFolder(localRoot, target)) continue;
				callback.delFile(target);
			}
		}
	}

	/**
	 * Compares canonical paths, which resolves ".." segments and symbolic links. The separator is
	 * added to the base so "/data/proj2" does not count as inside "/data/proj". The folder itself
	 * counts as inside, and an I/O failure while resolving counts as outside.
	 */
	private static boolean isInsideFolder(File folder, File target) {
		try {
			String base = folder.getCanonicalPath();
			String path = target.getCanonicalPath();
			String basePrefix = base.endsWith(File.separator) ? base : base + File.separator;
			return path.equals(base) || path.startsWith(basePrefix);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * The order matters: the md5 prefixes are stripped in the download folder, files are moved into
	 * the project folder, key files are converted, and only then are files removed that are no
	 * longer on the remote side, so a deletion cannot hit a file just moved in.
	 */
	private void closeDownloadTask(S3DownloadInterface callback, final String remoteProjectId, final File localDownloadFolder, final File localProjectFolder, boolean is1stDowloand, ArrayList<String> deleteFileList) {
		// A first download has no project folder yet, and the moves below need it to exist.
		if (is1stDowloand) {
			if (!localProjectFolder.exists()) {
				localProjectFolder.mkdirs();
			}
		}
		renameObjectFiles(callback, localDownloadFolder);
		moveEachFiles(callback, localDownloadFolder, localProjectFolder);
		callback.convertProjectKeyFiles(localProjectFolder, remoteProjectId);
		removeAllFileInList(callback, localProjectFolder, deleteFileList);
		// Runs only after all file work, just before finish is reported.
		callback.removeSyncFlag(localProjectFolder);
		callback.onDownloadFinish(remoteProjectId);
	}


	/**
	 * Starts one download task per changed file and registers a controller that tracks their
	 * results; the task that brings progress to 100 finishes the whole project.
	 */
	private void downloadEachFileInMap(final S3DownloadInterface callback, HashMap<String, String> md5DiffFileMap, final HashMap<String, Integer> taskResultList, String pathPrefix, final String remoteProjectId, final File localDownloadFolder, final File localProjectFolder, final boolean is1stDownload, final ArrayList<String> deleteFileList) {

		HashMap<String, BaseTransferS3ObjectTask> taskList = new HashMap<String, BaseTransferS3ObjectTask>();

		// This first pass checks every target path before any task starts, so a key such as "../x"
		// fails the whole download instead of writing outside the download folder.
		for (Map.Entry entry : md5DiffFileMap.entrySet()) {
			String key = (String) entry.getKey();
			int index = key.lastIndexOf("/");
			String subPath = key.substring(0, index + 1);
			String name = key.substring(index + 1);
			if (!(NO_MD5).equals(entry.getValue())) {
				name = entry.getValue() + "_" + name;
			}
			if (!isInsideFolder(localDownloadFolder, new File(new File(localDownloadFolder, subPath), name))) {
				callback.onDownloadFail(localDownloadFolder, remoteProjectId, ERROR_DEAFAULT);
				return;
			}
		}

		for (Map.Entry entry : md5DiffFileMap.entrySet()) {

			// A cancelled project starts no further tasks, though the loop still runs to its end.
			if (isCancelList.get(remoteProjectId)) continue;

			String subPathPrefix = "";
			String objectName = (String) entry.getKey();
			// For example, key "img/a.png" with md5 "abc" gives subPathPrefix "img/", object name
			// "abc_a.png", remote key pathPrefix + "img/abc_a.png" and local file
			// downloadFolder/img/abc_a.png; with NO_MD5 the name stays "a.png".
			int fileNameIndex = objectName.lastIndexOf("/");
			if (fileNameIndex != -1) {
				subPathPrefix = objectName.substring(0, fileNameIndex) + File.separator;
				objectName = objectName.substring(fileNameIndex + 1);
			}
			if (!(NO_MD5).equals(entry.getValue())) {
				objectName = entry.getValue() + "_" + objectName;
			}
			final String remoteFileName = objectName;

			// Each file is entered with -2 before its task runs; the controller replaces that
			// value when the task reports.
			taskResultList.put(remoteFileName, -2);

			String downloadPath = localDownloadFolder.getAbsolutePath();
			if (!subPathPrefix.isEmpty()) {
				downloadPath = downloadPath + File.separator + subPathPrefix;
			}
			BaseTransferS3ObjectTask task = new DownloadS3ObjectTask(s3Client, pathPrefix + subPathPrefix, remoteFileName, downloadPath, remoteFileName, new DoNextCallback() {

				@Override
				public void doAfterTaskFinish(Object integerCode) {
					if (integerCode instanceof Integer && (Integer) integerCode == 0) {
						// Progress is read from the controller after it records this file's
						// result: 100 finalises the project, -1 fails it, and any other value is
						// only reported as progress.
						ProjectTransferControllerObject controller = projectTransferControllerObjectList.get(remoteProjectId);
						if (controller != null) {
							controller.updateResultsWhenTaskFinish(remoteFileName, (Integer) integerCode);
							int progress = controller.getTransferProgress();
							callback.onDownloadProgressUpdate(remoteProjectId, progress);
							switch (progress) {
								case 100:
									//send download finish;
									releaseTransferObject(remoteProjectId);
									closeDownloadTask(callback, remoteProjectId, localDownloadFolder, localProjectFolder, is1stDownload, deleteFileList);
									break;

								case -1:
									//send download fail;
									releaseTransferObject(remoteProjectId);
									callback.onDownloadFail(localDownloadFolder, remoteProjectId, ERROR_DEAFAULT);
									break;
							}
						} else {
							callback.onDownloadFail(localDownloadFolder, remoteProjectId, ERROR_DEAFAULT);
						}
					} else {
						// A non-zero or non-Integer task result reports the project as failed.
						callback.onDownloadFail(localDownloadFolder, remoteProjectId, ERROR_DEAFAULT);
					}
				}
			});
			task.executeOnExecutor(networkThreadPool);
			taskList.put(remoteFileName, task);
		}
		// The controller is keyed by remote project id, which is the key that cancel and
		// releaseTransferObject look up.
		projectTransferControllerObjectList.put(remoteProjectId, new ProjectTransferControllerObject(taskList, taskResultList));
	}


	/**
	 * Maps the names at the top level of the download folder to their md5 through putMd5ToHashMap,
	 * so "abc_page.png" becomes page.png -> abc; a missing folder yields an empty map.
	 */
	private HashMap<String, String> getCurrentDownloadFileStatus(File downloadProjectFodler, String[] notIncldeFileTypes) {

		HashMap<String, String> alreadyDownloadMd5Map = new HashMap<String, String>();
		if (downloadProjectFodler.exists() && downloadProjectFodler.isDirectory()) {

			String[] downloadFileNames = downloadProjectFodler.list(new SubFileNameFilter(notIncldeFileTypes, false));
			if (downloadFileNames != null) {
				for (String n : downloadFileNames) {
					putMd5ToHashMap(alreadyDownloadMd5Map, n);
				}
			}
		}

		return alreadyDownloadMd5Map;
	}

	private String getS3Path(ArrayList<String> s3RemoteObjectList, String projectName, String targetFolder, String fileName) {

		boolean matchRoot = false;
		boolean matchFolder = false;

		String remoteFolderPath = s3UserFolder + File.separator + projectName + File.separator + targetFolder + File.separator;
		String remoteRootPath = s3UserFolder + File.separator + projectName + File.separator;

		if (s3RemoteObjectList.size() > 0) {
			for (String obj : s3RemoteObjectList) {
				if ((remoteRootPath + fileName).equals(obj)) {
					matchRoot = true;
					break;
				} else if ((remoteFolderPath + fileName).equals(obj)) {
					matchFolder = true;
				}
			}
		}

		String fileKey = "";

		if (matchRoot) fileKey = remoteRootPath;
		else if (matchFolder) fileKey = remoteFolderPath;


		return fileKey;
	}


	private boolean isCallbackValid(S3DownloadInterface callback) {

		return !(callback.getKeyFileName() == null || "".equals(callback.getKeyFileName()) || callback.getLocalDownloadRoot() == null || callback.getLocalProjectRoot() == null);
	}

	/**
	 * Stops the project's remaining tasks, deletes the top-level entries of its download folder,
	 * and removes the project folder only when it is empty.
	 */
	public void cancel(S3DownloadInterface callback, String projectName, String remoteProjectId) {
		super.cancel(remoteProjectId);
		File localProjectFolder = new File(callback.getLocalProjectRoot(), projectName);
		File localDownloadFolder = new File(callback.getLocalDownloadRoot(), projectName);

		if (localDownloadFolder.exists()) {
			File[] downloadingFiles = localDownloadFolder.listFiles();
			for (File f : downloadingFiles) callback.delFile(f);
		}

		if (localProjectFolder.exists()) {
			if (localProjectFolder.listFiles().length == 0) {
				localProjectFolder.delete();
			}
		}
	}
}
