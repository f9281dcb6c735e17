/*
 * Uploads one local file to S3 as a task: doInBackground puts it into the bucket from ApiConstants
 * under the key targetS3Folder + targetS3FileName and returns 0 or -1. onPostExecute then hands
 * that Integer to the DoNextCallback. The longer constructor also stores an access token and
 * mission id, which are attached to the object as user metadata.
 */
package com.briribex.cloud.s3;

import android.util.Log;

import com.amazonaws.AmazonClientException;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.briribex.cloud.apirequester.ApiConstants;
import com.briribex.cloud.apirequester.DoNextCallback;

import java.io.File;

public final class UploadS3ObjectTask extends BaseTransferS3ObjectTask {

    /**
     * Concatenated as they stand to form the object key, so a non-empty targetS3Folder must end
     * with a separator.
     */
    private String targetS3Folder = "";
    private String targetS3FileName = "";
    private File localUploadFile = null;
    /**
     * Both must be non-null for metadata to be attached; the shorter constructor leaves them null.
     */
    private String accessToken = null;
    private String missionId = null;

    public UploadS3ObjectTask(AmazonS3Client s3Client, String targetS3Folder,
                              String targetS3FileName, String localUploadFolder,
                              String localUploadFileName, DoNextCallback callback) {
        initUploadS3ObjectTask(s3Client, targetS3Folder, targetS3FileName,
                localUploadFolder, localUploadFileName, callback);
    }

    public UploadS3ObjectTask(AmazonS3Client s3Client, String accessToken, String missionId, String targetS3Folder,
                              String targetS3FileName, String localUploadFolder,
                              String localUploadFileName, DoNextCallback callback) {
        initUploadS3ObjectTask(s3Client, accessToken, missionId, targetS3Folder, targetS3FileName,
                localUploadFolder, localUploadFileName, callback);
    }

    private void initUploadS3ObjectTask(AmazonS3Client s3Client, String accessToken, String missionId,
                                        String targetS3Folder,
                                        String targetS3FileName, String localUploadFolder,
                                        String localUploadFileName, DoNextCallback callback) {
        this.callback = callback;
        this.s3Client = s3Client;
        this.targetS3Folder = targetS3Folder;
        this.targetS3FileName = targetS3FileName;
        // Folder and relative name are joined with '/', e.g. "/data/proj" and "img/a.png" give
        // "/data/proj/img/a.png".
        localUploadFile = new File(localUploadFolder + "/" + localUploadFileName);

        this.accessToken = accessToken;
        this.missionId = missionId;
    }

    private void initUploadS3ObjectTask(AmazonS3Client s3Client, String targetS3Folder,
                                        String targetS3FileName, String localUploadFolder,
                                        String localUploadFileName, DoNextCallback callback) {
        this.callback = callback;
        this.s3Client = s3Client;
        this.targetS3Folder = targetS3Folder;
        this.targetS3FileName = targetS3FileName;
        // Same path joining as the longer initializer.
        localUploadFile = new File(localUploadFolder + "/" + localUploadFileName);
    }

    @Override
    protected Integer doInBackground(String... params) {
        // -1 is returned for a missing local file and for a client error whose message lacks the
        // 403 status; every other path returns 0.
        int result = -1;
        if(localUploadFile == null || !localUploadFile.exists()){
            return result;
        }

        try {
            // Key: the object's key/path, actually.
            final PutObjectRequest requestAdapter =
                new PutObjectRequest(ApiConstants.getBucketName(), targetS3Folder + targetS3FileName, localUploadFile);
            // Uploads built with the shorter constructor carry no user metadata.
            if(accessToken != null && missionId != null){
                ObjectMetadata objectMetadata = new ObjectMetadata();
                objectMetadata.addUserMetadata("access_token", accessToken);
                objectMetadata.addUserMetadata("mission_id", missionId);
                requestAdapter.setMetadata(objectMetadata);
            }

            s3Client.putObject(requestAdapter);
        } catch (AmazonClientException amazonClientException) {
            Log.e(TAG, "Upload " + localUploadFile + " error: ", amazonClientException);

            // a 403 error is treated as success
            if (!amazonClientException.getMessage().contains("Status Code: 403")) {
                return result;
            }
        }

        return 0;
    }

    @Override
    protected void onPostExecute(Integer result) {
        // With a null callback the result is dropped.
        if(callback != null){
            callback.doAfterTaskFinish(result);
        }
    }
}
