/*
 * Uploads the changed files of a local project folder to S3 and registers the upload with the
 * data-center file service. A start call checks the callback, refreshes the local key file and
 * downloads the remote copy of that key file. The download's callback diffs the two MD5 maps into
 * an upload list and looks up a mission id for the project in the cloud; when one exists, it
 * filters the list against the cloud's object list. uploadDiffPart then creates an upload mission,
 * and uploadEachFileInMap starts one UploadS3ObjectTask per entry, tracking them in a
 * ProjectTransferControllerObject stored under the project id. uploadFinish uploads the key file
 * last, with the token and mission id attached, and results reach the caller only through
 * S3UploadInterface.
 */
package com.briribex.cloud.s3;

import android.util.Log;

import com.amazonaws.services.s3.AmazonS3Client;
import com.briribex.cloud.apirequester.DoNextCallback;
import com.briribex.cloud.retrofit.datacenter.v3.DataCenterV3Holder;
import com.briribex.cloud.retrofit.datacenter.v3.file.body.UploadMissionBody;
import com.briribex.cloud.retrofit.datacenter.v3.file.data.FileListAtCloudData;
import com.briribex.cloud.retrofit.datacenter.v3.file.data.MutiFileInfoData;
import com.briribex.cloud.retrofit.datacenter.v3.file.data.UploadMissionData;
import com.briribex.cloud.tool.Utilities;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

/**
 * Keeps one shared instance through getInstance, while per-project state lives in the inherited
 * isCancelList and projectTransferControllerObjectList maps keyed by project id.
 */
@Deprecated
public class PartialUploadModel extends PartialTransferModel {

    /**
     * Codes passed to onUploadFail. startAndGetErrorCode uses a specific code for each early
     * failure where start uses FAIL_DEFAULT_ERROR. ERROR_UNKNOWN also travels as an Integer
     * through DoNextCallback from checkTargetProjectInCloud.
     */
    public static final int ERROR_CALLBACK_INVALID = -2;
    public static final int ERROR_GENERATE_UPLOAD_LIST_FAIL = -4;
    public static final int ERROR_GET_REMOTE_FILE_INDEX_FAIL = -5;
    public static final int ERROR_WRONG_UPLOAD_RESULT = -6;
    public static final int ERROR_EMPTY_MISSION_ID = -7;
    public static final int ERROR_UNKNOWN = -8;
    /**
     * Created lazily by getInstance and reused by every later call.
     */
    protected static PartialUploadModel instance;

    /**
     * Callback contract for one upload; the flow also calls its key-file, MD5-map, local-root and
     * access-token methods at each stage.
     */
    public interface S3UploadInterface extends S3TransferInterface {
        /**
         * 上传进度更新
         * @param transferProgressPercentage 0 ~ 100, 传回-1代表上传失败
         */
        void onUploadProgressUpdate(String projectId, int transferProgressPercentage);

        /**
         * Called only after the key file itself uploads with result 0, which follows every diff
         * file succeeding or an empty upload list.
         */
        void onUploadFinish(String projectId);

        /**
         * @param errorCode -2代表回调为空
         *                  -3代表补档更新索引失败
         *                  -4代表产生要上传文件清单为空
         *                  -5代表取得远端索引表失败
         *                  -6代表上传的结果文件id不合法（不一致）
         */
        void onUploadFail(String projectId, int errorCode);
    }

    /**
     * Generic failure code; getTransferProgress also yields -1 when a task fails, and that value
     * reaches onUploadProgressUpdate before onUploadFail.
     */
    public static final int FAIL_DEFAULT_ERROR = -1;
    /**
     * Reported by startAndGetErrorCode when updateKeyFile returns false or projectId is empty.
     */
    public static final int ERROR_UPDATE_LATEST_LOCAL_INDEX_FAIL = -3;

    /**
     * Public as well, so callers can build instances outside getInstance; setup goes through the
     * inherited initialize.
     */
    public PartialUploadModel(AmazonS3Client s3Client, String s3Folder,
                              ExecutorService networkThreadPool, DataCenterV3Holder dataCenterV3Holder){
        initialize(s3Client, s3Folder, networkThreadPool , dataCenterV3Holder);
    }

    /**
     * The first call builds the instance from all four arguments; later calls only swap in the new
     * S3 client, so the folder, thread pool and data-center holder passed then are ignored.
     */
    public static PartialUploadModel getInstance(AmazonS3Client s3Client, String s3Folder,
                                                 ExecutorService networkThreadPool, DataCenterV3Holder dataCenterV3Holder) {
        if (instance == null) {
            instance = new PartialUploadModel(s3Client , s3Folder , networkThreadPool , dataCenterV3Holder);
        } else {
            instance.updateS3client(s3Client);
        }

        return instance;
    }

    /**
     * Uses projectName as the local folder name.
     */
    @Deprecated
    public void start(final S3UploadInterface callback, final String projectName,
                      final String projectId, final String appBundleId,
                      final Long version,final String currentAppVersion,
                      final String dataFormatVersion,
                      final String category,
                      final String appSeries) {
        start(callback, projectName, projectId, appBundleId, version, currentAppVersion, dataFormatVersion,
                projectName, category, appSeries);
    }

    /**
     * Returns at once; the rest of the work continues in callbacks from the key-file download, the
     * file-info query and the object-list request.
     */
    @Deprecated
    public void start(final S3UploadInterface callback, final String projectName,
                      final String projectId, final String appBundleId,
                      final Long version,final String currentAppVersion,
                      final String dataFormatVersion, final String folderName,
                      final String category,
                      final String appSeries) {
        // callback must be non-null, since it is dereferenced here and the invalid case reports
        // through that same callback.
        if (!isCallbackValid(callback)) {
            callback.onUploadFail(projectId, FAIL_DEFAULT_ERROR);
            return;
        }
        final File projectFolder = new File(callback.getLocalProjectRoot(), folderName);
        // Remote project folder: with '/' as separator, s3UserFolder "u1" and projectId "p9" give
        // "u1/p9/", and the key file is downloaded from under it.
        final String s3TargetPathName = s3UserFolder + File.separator + projectId + File.separator;
        final String localKeyFileName = callback.getKeyFileName();
        // Clears any earlier cancel flag; uploadEachFileInMap unboxes this entry for every file,
        // so it has to be set before that loop.
        isCancelList.put(projectId, false);

        // The local key file is refreshed before any diffing; the empty-projectId check only runs
        // after updateKeyFile succeeds.
        if (!callback.updateKeyFile(projectFolder) || "".equals(projectId)) {
            callback.onUploadFail(projectId, FAIL_DEFAULT_ERROR);
            return;
        }

        // The remote key file is saved beside the local one under a prefixed name, so both can be
        // read for the comparison.
        final String remoteKeyFileName = "remote_file_" + localKeyFileName;
        final DoNextCallback getKeyFileCallback = new DoNextCallback(){

            @Override
            public void doAfterTaskFinish(Object controllerObject) {
                // The download's result code isn't looked at here; when no remote copy was saved,
                // the remote map is null and getMd5DiffFileMap receives that with the file.
                final File remoteKeyFile = new File(projectFolder, remoteKeyFileName);
                final File localKeyFile = new File(projectFolder, localKeyFileName);
                HashMap<String, String> remoteHashMap =
                        remoteKeyFile.exists() ? callback.getFileToMd5Map(remoteKeyFile) : null;

                HashMap<String, String> localHashMap = callback.getFileToMd5Map(localKeyFile);

                final HashMap<String, String> uploadList = getMd5DiffFileMap(callback, localHashMap, remoteKeyFile, remoteHashMap);
                if(uploadList != null){
                    // Recursive byte total of the project folder, narrowed to int for the
                    // mission's estimated size.
                    final int projectSize = (int) getProjectSize(projectFolder);

                    // Three outcomes: ERROR_UNKNOWN fails the upload, a String mission id leads to
                    // filtering against the cloud's object list, and null, meaning no cloud entry
                    // for the project, uploads the whole diff list.
                    checkTargetProjectInCloud(callback.getAccessToken(), projectId, category, appSeries, new DoNextCallback() {
                        @Override
                        public void doAfterTaskFinish(Object controllerObject) {
                            if(controllerObject instanceof Integer && (Integer)controllerObject == PartialUploadModel.ERROR_UNKNOWN){
                                callback.onUploadFail(projectId, PartialUploadModel.ERROR_UNKNOWN);
                                return;
                            } else if(controllerObject instanceof String) {
                                String missionId = (String) controllerObject;
                                // This request runs asynchronously, so the upload starts from its
                                // callback once filterByReferenceList has trimmed uploadList.
                                getWholeRemoteObjectListV3(callback.getAccessToken(), missionId, new DoNextCallback() {
                                    @Override
                                    public void doAfterTaskFinish(Object controllerObject) {
                                        // Only a FileListAtCloudData.Data result continues; any
                                        // other object is reported as
                                        // ERROR_GET_REMOTE_FILE_INDEX_FAIL.
                                        if (controllerObject instanceof FileListAtCloudData.Data) {
                                            ArrayList<String> downloadResults = (ArrayList<String>) ((FileListAtCloudData.Data) controllerObject).getFileList();
                                            HashMap<String, String> referenceList = processRemoteObjectList(downloadResults);
                                            // The return value isn't used; uploadDiffPart receives
                                            // the same uploadList map right after this call.
                                            filterByReferenceList(uploadList, referenceList);
                                            uploadDiffPart(callback, uploadList,projectName, projectId,
                                                    appBundleId, projectSize, version,
                                                    currentAppVersion, dataFormatVersion,
                                                    folderName);
                                        } else {
                                            callback.onUploadFail(projectId, PartialUploadModel.ERROR_GET_REMOTE_FILE_INDEX_FAIL);
                                            return;
                                        }
                                    }
                                });
                                // Returning here keeps the unfiltered upload below from also
                                // running for a found mission id.
                                return;
                            }

                            // Reached when checkTargetProjectInCloud passed null, so nothing is
                            // filtered.
                            uploadDiffPart(callback, uploadList,projectName, projectId,
                                    appBundleId, projectSize, version,
                                    currentAppVersion, dataFormatVersion,
                                    folderName);
                        }
                    });

                }else{
                    callback.onUploadFail(projectId, FAIL_DEFAULT_ERROR);
                    return ;
                }
            }
        };

        // Starts the chain: the remote key file downloads on networkThreadPool and
        // getKeyFileCallback takes over when it finishes.
        new DownloadS3ObjectTask(s3Client, s3TargetPathName, localKeyFileName, projectFolder.getAbsolutePath(),
                remoteKeyFileName, getKeyFileCallback).executeOnExecutor(networkThreadPool);
    }

    /**
     * Same as the next overload with folderName set to projectName.
     */
    @Deprecated
    public void startAndGetErrorCode(final S3UploadInterface callback, final String projectName,
                                     final String projectId, final String appBundleId,
                                     final Long version,final String currentAppVersion,
                                     final String dataFormatVersion,
                                     final String category,
                                     final String appSeries) {
        startAndGetErrorCode(callback, projectName, projectId, appBundleId, version, currentAppVersion, dataFormatVersion,
                projectName, category, appSeries);
    }

    /**
     * Same flow as start, but each failure reports its own code and the download's result is
     * checked before diffing.
     */
    @Deprecated
    public void startAndGetErrorCode(final S3UploadInterface callback, final String projectName,
                                     final String projectId, final String appBundleId,
                                     final Long version,final String currentAppVersion,
                                     final String dataFormatVersion, final String folderName,
                                     final String category,
                                     final String appSeries) {
        // Reports ERROR_CALLBACK_INVALID (-2) where start reports FAIL_DEFAULT_ERROR.
        if (!isCallbackValid(callback)) {
            callback.onUploadFail(projectId, ERROR_CALLBACK_INVALID);
            return;
        }
        final File projectFolder = new File(callback.getLocalProjectRoot(), folderName);
        final String s3TargetPathName = s3UserFolder + File.separator + projectId + File.separator;
        final String localKeyFileName = callback.getKeyFileName();
        isCancelList.put(projectId, false);

        if (!callback.updateKeyFile(projectFolder) || "".equals(projectId)) {
            callback.onUploadFail(projectId, ERROR_UPDATE_LATEST_LOCAL_INDEX_FAIL);
            return;
        }

        final String remoteKeyFileName = "remote_file_" + localKeyFileName;
        final DoNextCallback getKeyFileCallback = new DoNextCallback(){

            // Only a non-zero Integer stops the chain; 0, null or any other object goes on to
            // compare the key files.
            @Override
            public void doAfterTaskFinish(Object controllerObject) {

                // error unknown
                if(controllerObject instanceof Integer && (Integer)controllerObject != 0){
                    callback.onUploadFail(projectId, PartialUploadModel.ERROR_UNKNOWN);
                    return ;
                }

                final File remoteKeyFile = new File(projectFolder, remoteKeyFileName);
                final File localKeyFile = new File(projectFolder, localKeyFileName);
                HashMap<String, String> remoteHashMap =
                        (remoteKeyFile != null && remoteKeyFile.exists()) ? callback.getFileToMd5Map(remoteKeyFile) : null;

                HashMap<String, String> localHashMap = callback.getFileToMd5Map(localKeyFile);

                final HashMap<String, String> uploadList = getMd5DiffFileMap(callback, localHashMap, remoteKeyFile, remoteHashMap);
                // A null diff map fails with ERROR_GENERATE_UPLOAD_LIST_FAIL, while an empty map
                // still proceeds and leads straight to uploadFinish.
                if(uploadList == null){
                    callback.onUploadFail(projectId, ERROR_GENERATE_UPLOAD_LIST_FAIL);
                    return ;
                }

                final int projectSize = (int) getProjectSize(projectFolder);

                checkTargetProjectInCloud(callback.getAccessToken(), projectId, category, appSeries, new DoNextCallback() {
                    @Override
                    public void doAfterTaskFinish(Object controllerObject) {
                        // Same three-way branch as in start: ERROR_UNKNOWN, a mission id String,
                        // or null.
                        if(controllerObject instanceof Integer && (Integer)controllerObject == PartialUploadModel.ERROR_UNKNOWN){
                            callback.onUploadFail(projectId, PartialUploadModel.ERROR_UNKNOWN);
                            return;
                        } else if(controllerObject instanceof String) {
                            String missionId = (String) controllerObject;
                            // Asynchronous like in start: uploadDiffPart runs from this callback
                            // once the filter succeeds.
                            getWholeRemoteObjectListV3(callback.getAccessToken(), missionId, new DoNextCallback() {
                                @Override
                                public void doAfterTaskFinish(Object controllerObject) {
                                    if (controllerObject instanceof FileListAtCloudData.Data) {
                                        ArrayList<String> downloadResults = (ArrayList<String>) ((FileListAtCloudData.Data) controllerObject).getFileList();
                                        HashMap<String, String> referenceList = processRemoteObjectList(downloadResults);
                                        filterByReferenceList(uploadList, referenceList);
                                        uploadDiffPart(callback, uploadList, projectName, projectId, appBundleId,
                                                projectSize, version, currentAppVersion, dataFormatVersion, folderName);
                                    } else {
                                        callback.onUploadFail(projectId, PartialUploadModel.ERROR_GET_REMOTE_FILE_INDEX_FAIL);
                                        return;
                                    }
                                }
                            });
                            return;
                        }

                        // No cloud entry matched projectId, so the diff list goes out unfiltered.
                        uploadDiffPart(callback, uploadList, projectName, projectId, appBundleId,
                                projectSize, version, currentAppVersion, dataFormatVersion, folderName);

                    }
                });
            }
        };

        new DownloadS3ObjectTask(s3Client, s3TargetPathName, localKeyFileName, projectFolder.getAbsolutePath(),
                remoteKeyFileName, getKeyFileCallback).executeOnExecutor(networkThreadPool);
    }


    /**
     * Asks the file service for files matching the fixed filters plus category and subCategory. It
     * passes the id of the first entry whose project id equals projectId as a String, or null when
     * none matches, and ERROR_UNKNOWN when the request errors. Results are delivered on the
     * Android main thread.
     */
    private void checkTargetProjectInCloud(final String accessToken, final String projectId,
                                           String category,
                                           String subCategory,
                                           final DoNextCallback callback){

        dataCenterV3Holder.getFileService().getFileInfo(
            "Bearer " + accessToken,
            "app_file",
            "active",
            null,
            category,
            subCategory
        )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new DisposableObserver<MutiFileInfoData>() {
            @Override
            public void onNext(MutiFileInfoData mutiFileInfoData) {
                String missionId = null;
                // When the response or its data is null, no mission id is found and the callback
                // gets null.
                if(mutiFileInfoData != null && mutiFileInfoData.getData() != null){
                    for(MutiFileInfoData.File file: mutiFileInfoData.getData()){
                        // Example: entries with project ids "a" and "p9" and projectId "p9" give
                        // the second entry's id, say 42, as "42"; the break ignores any later
                        // match.
                        if(file.getProjectId().equals(projectId)){
                            missionId =String.valueOf(file.getId());
                            break;
                        }
                    }
                }
                callback.doAfterTaskFinish(missionId);
            }
            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "http fail ", e);
                // The Integer lets the caller tell a failed request apart from a project with no
                // cloud entry, which arrives as null.
                callback.doAfterTaskFinish(PartialUploadModel.ERROR_UNKNOWN);
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Registers an upload mission, then uses the returned object key as the S3 folder for every
     * file and passes the returned mission id to the final key-file upload.
     */
    private void uploadDiffPart(final S3UploadInterface callback,
                                final HashMap<String, String> uploadList, final String projectName,
                                final String projectId, final String appBundleId, final int projectSize,
                                final Long version,final String currentAppVersion,
                                final String dataFormatVersion, final String folderName) {
        final File newProjectFolder = new File(callback.getLocalProjectRoot(), folderName);
        // Fourteen-digit timestamp from year to second, in the device's default locale and time
        // zone.
        final String projectCreatedAt = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
                .format(new Date());

        UploadMissionBody bodyAdapter = new UploadMissionBody(projectName , appBundleId);
        bodyAdapter.setProjectId(projectId);
        bodyAdapter.setProjectCreatedAt(projectCreatedAt);
        bodyAdapter.setExtimateSize(projectSize);
        bodyAdapter.setVersion(version);
        // Both version strings must be numeric: Long.parseLong and Integer.parseInt throw
        // NumberFormatException otherwise, before any request is sent.
        bodyAdapter.setCurrentAppVersion(Long.parseLong(currentAppVersion));
        bodyAdapter.setDataFormatVersion(Integer.parseInt(dataFormatVersion));

        dataCenterV3Holder.getFileService().createUploadFileMission("Bearer " + callback.getAccessToken(), "application/json" , bodyAdapter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( new DisposableObserver<UploadMissionData>(){

                    @Override
                    public void onNext(UploadMissionData value) {
                        if(value != null){
                            // The trailing separator lets file subfolders and names be appended
                            // directly to the mission's object key.
                            final String targetS3Path = value.getData().getObjectKey() + File.separator;
                            final String missionId = String.valueOf(value.getData().getMissionId());

                            if(uploadList.size() > 0){
                                // Fresh result map for each upload; uploadEachFileInMap fills it
                                // with pending entries and hands it to the controller.
                                final HashMap<String, Integer> resultList = new HashMap<String, Integer>();
                                uploadEachFileInMap(callback,  uploadList, resultList,
                                        targetS3Path, projectId, missionId, newProjectFolder);
                            }else{
                                uploadFinish(callback, targetS3Path, projectId, missionId, newProjectFolder);
                            }
                        }else{
                            // A null response and a request error both end the upload with
                            // FAIL_DEFAULT_ERROR.
                            callback.onUploadFail(projectId, FAIL_DEFAULT_ERROR);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onUploadFail(projectId, FAIL_DEFAULT_ERROR);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Starts one UploadS3ObjectTask per entry, marks each as pending (-2) in resultList under its
     * remote name, then registers a controller holding the tasks and results under projectId. Each
     * task's callback updates that controller, forwards the progress, and at 100 hands over to
     * uploadFinish.
     */
    private void uploadEachFileInMap(final S3UploadInterface callback,
                                     final HashMap<String, String> uploadList,
                                     final HashMap<String, Integer> resultList,
                                     final String targetS3PathName, final String projectId,
                                     final String missionId, final File newProjectFolder){
        final HashMap<String, BaseTransferS3ObjectTask> taskList = new HashMap<String, BaseTransferS3ObjectTask>();
        Set<Map.Entry<String, String>> mapEntry = uploadList.entrySet();
        for(final Map.Entry<String, String> entry: mapEntry){
            // A cancelled project skips the remaining entries, but the controller is still
            // registered after the loop.
            if(isCancelList.get(projectId)){
                continue;
            }

            String md5 = "";
            String fileNameWithPath = entry.getKey();
            String fileToUploadName = fileNameWithPath;
            String targetS3FilePath = "";
            //檢查清單內是否有檔名及路徑區分
            int tempPosition = fileNameWithPath.lastIndexOf("/");
            // Example: key "img/a.png" gives the name "a.png" and the subfolder "img" plus
            // separator, while a key without '/' keeps its name and an empty subfolder.
            if(tempPosition != -1){
                fileToUploadName = fileNameWithPath.substring(tempPosition + 1);
                targetS3FilePath = fileNameWithPath.substring(0, tempPosition) + File.separator;
            }

            //遠端檔名格式為md5_檔名，標記為NoMd5的檔案要自己算md5
            if("NoMd5".equals(entry.getValue())){
                // The MD5 is computed from the file at its full relative path under
                // newProjectFolder.
                File file = new File(newProjectFolder, entry.getKey());
                md5 = Utilities.getFileMd5sum(file);
                md5 = md5 + "_" + fileToUploadName; //這裡是沒算過md5的部分
            }else{
                md5 = entry.getValue() + "_" + fileToUploadName; //這裡是算過md5的部分
            }

            //以遠端檔名記錄上傳結果，-2代表尚未完成
            final String remoteFileName = md5;
            // Example: value "abc123" with key "img/a.png" gives "abc123_a.png"; entries with the
            // same MD5 and name in different folders share one key and one result slot.
            resultList.put(remoteFileName, -2);

            // The object key is the mission folder plus subfolder plus remote name, while the
            // local file is read from newProjectFolder plus the original relative path.
            BaseTransferS3ObjectTask transferS3ObjectTask = new UploadS3ObjectTask(
                s3Client,
                targetS3PathName + targetS3FilePath,
                md5,
                newProjectFolder.getAbsolutePath(),
                fileNameWithPath,
                new DoNextCallback(){
                    @Override
                    public void doAfterTaskFinish(Object controllerObject) {
                        // Results that aren't Integers are ignored, so such a task never advances
                        // the progress.
                        if(controllerObject instanceof Integer){
                            // The controller is registered only after the loop, so a callback that
                            // runs before then, or after the project was released, finds none and
                            // reports failure.
                            final ProjectTransferControllerObject tempController =
                                    projectTransferControllerObjectList.get(projectId);
                            if (tempController != null){
                                tempController.updateResultsWhenTaskFinish(remoteFileName, (Integer) controllerObject);
                            }else {
                                callback.onUploadFail(projectId, FAIL_DEFAULT_ERROR);
                                return;
                            }
                            // Progress is reported for every finished task, including -1, before
                            // the switch acts on it. Example: four files with three succeeded and
                            // one pending give 75, and all four succeeded give 100.
                            int progressUpdate = tempController.getTransferProgress();
                            callback.onUploadProgressUpdate(projectId, progressUpdate);
                            switch (progressUpdate){
                                // -1 comes from any failed task or an empty result map; the
                                // project's transfer state is released before the failure is
                                // reported.
                                case -1:
                                    // error happens
                                    releaseTransferObject(projectId);
                                    callback.onUploadFail(projectId, FAIL_DEFAULT_ERROR);
                                    break;
                                case 0:
                                    break;
                                case 100:
                                    // upload finish
                                    releaseTransferObject(projectId);
                                    uploadFinish(callback, targetS3PathName, projectId, missionId, newProjectFolder);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
            );

            // Each task is started before it is put into taskList; the controller built below
            // holds both maps by reference.
            transferS3ObjectTask.executeOnExecutor(networkThreadPool);
            taskList.put(remoteFileName, transferS3ObjectTask);
        }

        // Registering under projectId replaces any earlier controller for the same project.
        final ProjectTransferControllerObject controllerObject =
            new ProjectTransferControllerObject(taskList, resultList);
        projectTransferControllerObjectList.put(projectId, controllerObject);
    }

    /**
     * Runs only after every diff file succeeded or when none were needed, and uploads the key file
     * into the mission's S3 folder under its own name. Only a result of exactly 0 leads to
     * onUploadFinish.
     */
    private void uploadFinish(final S3UploadInterface callback, final String targetS3Path,
                              final String projectId, final String missionId,  final File newProjectFolder) {
        // upload the key file carrying the access token and mission id
        final UploadS3ObjectTask keyFileUploader = new UploadS3ObjectTask(s3Client, callback.getAccessToken(), missionId,
                targetS3Path, callback.getKeyFileName(), newProjectFolder.getAbsolutePath(),
                callback.getKeyFileName(),
                new DoNextCallback(){
                    @Override
                    public void doAfterTaskFinish(Object controllerObject) {
                        if (controllerObject != null
                                && controllerObject instanceof Integer && (Integer) controllerObject == 0 ) {
                            callback.onUploadFinish(projectId);
                        } else {
                            callback.onUploadFail(projectId, FAIL_DEFAULT_ERROR);
                        }
                    }
                });

        keyFileUploader.executeOnExecutor(networkThreadPool);
    }

    /**
     * Sums file lengths recursively: a plain file gives its length and a missing path gives 0 from
     * File.length. Example: files of 10 and 20 bytes plus a subfolder holding 5 bytes total 35.
     */
    private long getProjectSize(File folder){
        long length = 0;
        if(folder.isDirectory()){
            for(File tempFolder: folder.listFiles()){
                length += getProjectSize(tempFolder);
            }
        }else{
            length = folder.length();
        }
        return length;
    }

    /**
     * Builds the reference map with one inherited putMd5ToHashMap call per object key; a null list
     * yields an empty map, so filterByReferenceList always gets a non-null map.
     */
    private HashMap<String, String> processRemoteObjectList(ArrayList<String> objectKeyList){
        HashMap<String, String> remoteHashMap = new HashMap<String, String>();
        if(objectKeyList != null){
            for(String temp : objectKeyList){
                putMd5ToHashMap(remoteHashMap, temp);
            }
        }
        return remoteHashMap;
    }

    /**
     * Valid when the key file name is non-null and non-empty and the local project root is
     * non-null; callback itself must already be non-null.
     */
    private boolean isCallbackValid(S3UploadInterface callback) {
        return !(callback.getKeyFileName() == null || "".equals(callback.getKeyFileName())
                        || callback.getLocalProjectRoot() == null);
    }
}
