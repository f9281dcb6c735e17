/*
 * Base for the S3 transfer models, holding the S3 client, network pool and data-center service set
 * by initialize, which must run before any transfer. It fetches a remote folder's key prefix
 * through the data-center file service. It also supplies helpers that turn md5-prefixed file names
 * and key-file maps into lists of files to transfer. Per-project controllers and cancel flags live
 * in two maps keyed by remote project id; subclasses fill them while transferring, and cancel and
 * releaseTransferObject read them.
 */
package com.briribex.cloud.s3;

import android.util.Log;

import com.amazonaws.services.s3.AmazonS3Client;
import com.briribex.cloud.apirequester.DoNextCallback;
import com.briribex.cloud.retrofit.datacenter.v3.DataCenterV3Holder;
import com.briribex.cloud.retrofit.datacenter.v3.file.data.FileListAtCloudData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

@Deprecated
public abstract class PartialTransferModel {

	/**
	 * Marker used in place of an md5 for names that carry no "md5_" prefix; such files are
	 * transferred under their plain names.
	 */
	public final static String NO_MD5 = "NoMd5";
	public final static String PREFIX_REMOTE = "remote_file_";

	/**
	 * File operations and local locations that the models delegate to the caller.
	 */
	public interface S3TransferInterface {
		String getAccessToken();

		String getKeyFileName();

		HashMap<String, String> getFileToMd5Map(File file);

		boolean delFile(File file);

		File getLocalProjectRoot();

		boolean updateKeyFile(File file);

		boolean setSyncFlag(File localFolder);

		void removeSyncFlag(File localFolder);

		boolean renameFile(String fromPath, String toPath);
	}

	protected AmazonS3Client s3Client;
	protected String s3UserFolder;
	protected ExecutorService networkThreadPool;

	protected String TAG = getClass().getSimpleName();
	/**
	 * One controller per running project, keyed by remote project id and removed by
	 * releaseTransferObject.
	 */
	protected HashMap<String, ProjectTransferControllerObject> projectTransferControllerObjectList = new HashMap();
	/**
	 * Cancel flag per remote project id; a transfer sets it false when it starts and cancel sets
	 * it true.
	 */
	protected HashMap<String, Boolean> isCancelList = new HashMap<>();
	protected String appId;
	protected DataCenterV3Holder dataCenterV3Holder;

	public void initialize(AmazonS3Client s3Client, String s3UserFolder, ExecutorService networkThreadPool,
						   DataCenterV3Holder dataCenterV3Holder) {
		this.s3Client = s3Client;
		this.s3UserFolder = s3UserFolder;
		this.networkThreadPool = networkThreadPool;
		this.dataCenterV3Holder = dataCenterV3Holder;
	}


	public void updateS3client(AmazonS3Client updateClient) {
		this.s3Client = updateClient;
	}


	/**
	 * Removes from targetMap each entry whose md5 equals the reference entry exactly. Iterating
	 * over a copy avoids a ConcurrentModificationException from removing during iteration. A null
	 * reference map leaves targetMap unchanged.
	 */
	protected void filterByReferenceList(HashMap<String, String> targetMap, HashMap<String, String> referenceMap) {
		if (referenceMap == null) return;
		HashMap<String, String> alreadyHaveMapCopy = (HashMap<String, String>) targetMap.clone();
		for (Map.Entry entry : alreadyHaveMapCopy.entrySet()) {
			String haveMd5 = referenceMap.get(entry.getKey());
			if (haveMd5 != null) {
				if (haveMd5.equals(entry.getValue())) {
					targetMap.remove(entry.getKey());
				}
			}
		}
	}

	/**
	 * Splits "md5_name" into name -> md5, so "abc_page.png" gives page.png -> abc. Names with more
	 * than one underscore, such as "abc_my_page.png", are skipped, and names without an underscore
	 * map to NO_MD5.
	 */
	protected void putMd5ToHashMap(HashMap<String, String> targetList, String name) {

		if (name.contains("_")) {
			String[] nameSplit = name.split("_");
			if (nameSplit.length == 2) {
				targetList.put(nameSplit[1], nameSplit[0]);
			}
		} else {
			targetList.put(name, NO_MD5);
		}
	}

	/**
	 * Returns the source entries whose md5 is missing from targetMap or differs from it ignoring
	 * case; for example, source {a:X, b:Y} and target {a:x} give {b:Y}. A null targetMap returns
	 * all source entries, and the target key file is deleted on every return path.
	 */
	protected HashMap<String, String> getMd5DiffFileMap(S3TransferInterface callback, HashMap<String, String> sourceMap, File targetKeyFile, HashMap<String, String> targetMap) {
		HashMap<String, String> diffs;
		diffs = (HashMap<String, String>) sourceMap.clone();
		if (targetMap == null || diffs == null) {
			callback.delFile(targetKeyFile);
			return diffs;
		}

		for (Map.Entry entry : sourceMap.entrySet()) {
			String haveMd5 = targetMap.get(entry.getKey());
			if (haveMd5 != null) {
				if (haveMd5.toLowerCase().equals(((String) entry.getValue()).toLowerCase())) {
					diffs.remove(entry.getKey());
				}
			}
		}
		callback.delFile(targetKeyFile);
		return diffs;
	}


	/**
	 * Requests the folder's "app_file" listing on the io scheduler with a bearer token and
	 * delivers it on the Android main thread; the callback gets the response's data, or null on an
	 * HTTP error or an empty response.
	 */
	protected void getWholeRemoteObjectListV3(String accessToken, String folderId, final DoNextCallback callback) {
		dataCenterV3Holder.getFileService().getFileListAtCloud("Bearer " + accessToken,
				folderId, "app_file")
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new DisposableObserver<FileListAtCloudData>() {
					@Override
					public void onComplete() {

					}

					@Override
					public void onError(Throwable e) {
						Log.e(TAG, "http fail", e);
						callback.doAfterTaskFinish(null);
					}

					@Override
					public void onNext(FileListAtCloudData fileListAtCloudData) {
						// An empty or dataless response is reported to the caller as a failure
						// with a null result.
						if (fileListAtCloudData != null && fileListAtCloudData.getData() != null) {
							callback.doAfterTaskFinish(fileListAtCloudData.getData());
						} else {
							callback.doAfterTaskFinish(null);
						}
					}
				});
	}




	/**
	 * Releases and forgets the project's controller; unknown ids are ignored.
	 */
	protected void releaseTransferObject(String remoteProjectId) {
		if (projectTransferControllerObjectList != null && projectTransferControllerObjectList.containsKey(remoteProjectId)) {
			ProjectTransferControllerObject projectTransferControllerObject = projectTransferControllerObjectList.get(remoteProjectId);
			if (projectTransferControllerObject != null) {
				projectTransferControllerObject.releaseObject();
			}
			projectTransferControllerObjectList.remove(remoteProjectId);
		}
	}

	/**
	 * Sets the cancel flag first so subclass loops stop starting tasks, then cancels the tasks the
	 * controller already holds.
	 */
	public void cancel(String remoteProjectId) {
		isCancelList.put(remoteProjectId, true);
		ProjectTransferControllerObject controllerObject = projectTransferControllerObjectList.get(remoteProjectId);
		if (controllerObject != null) {
			controllerObject.cancelRemainTasks();
		}
	}

	protected static final String[] NOT_INCLUDE_TYPE = {".xml"};
}
