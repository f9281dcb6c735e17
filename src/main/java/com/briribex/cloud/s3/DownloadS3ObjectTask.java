/*
 * Downloads one object from the bucket given by ApiConstants.getBucketName() into a local file,
 * then reports a result code. The constructor stores the client and paths and creates the local
 * folder. doInBackground fetches and copies the object, and onPostExecute hands its 0 or -1 result
 * to the callback.
 */
package com.briribex.cloud.s3;

import android.util.Log;

import com.amazonaws.AmazonClientException;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.GetObjectRequest;
import com.amazonaws.services.s3.model.S3Object;
import com.briribex.cloud.apirequester.ApiConstants;
import com.briribex.cloud.apirequester.DoNextCallback;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class DownloadS3ObjectTask extends BaseTransferS3ObjectTask{
    private File downloadLocalFolder = null;
    private String targetS3File = "Project.plist";
    private String targetS3Folder = "";
    private String localFileName = "";
    
    public DownloadS3ObjectTask(AmazonS3Client s3Client, String targetS3Folder, String targetS3File, String downloadFolder, String localFileName, DoNextCallback callback) {
        initDownloadS3ObjectTask(s3Client, targetS3Folder, targetS3File, downloadFolder, localFileName, callback);
    }

    /**
     * mkdirs also creates missing parent folders. If the folder still cannot be made, opening the
     * file later throws an IOException, and the task returns -1.
     */
    private void initDownloadS3ObjectTask(AmazonS3Client s3Client, String targetS3Folder, String targetS3File, String downloadFolder, String localFileName, DoNextCallback callback) {
        this.callback = callback;
        this.s3Client = s3Client;
        
        this.targetS3Folder = targetS3Folder;
        this.targetS3File = targetS3File;

        downloadLocalFolder = new File(downloadFolder);
        this.localFileName = localFileName;
        if (!downloadLocalFolder.exists()){
            downloadLocalFolder.mkdirs();
        }
    }
    
    @Override
    protected Integer doInBackground(String... params) {
        BufferedInputStream reader = null;
        BufferedOutputStream writer = null;
        
        try{
            // The key is a plain concatenation, so the folder must end with its separator: "docs/"
            // + "Project.plist" gives "docs/Project.plist".
            S3Object object = s3Client.getObject(new GetObjectRequest(ApiConstants.getBucketName(), targetS3Folder + targetS3File));
            reader  = new BufferedInputStream (object.getObjectContent());
            File file = new File(downloadLocalFolder, localFileName);
            // FileOutputStream truncates an existing file of the same name, so a repeat download
            // replaces it.
            writer = new BufferedOutputStream(new FileOutputStream(file));    
            int read = -1;  
    
            // Copies one byte per call; the buffered wrappers keep this from reading or writing
            // the underlying streams byte by byte.
            while ( ( read = reader.read() ) != -1 ) {  
                writer.write(read);  
            }  
            writer.flush();
        } catch (AmazonClientException | IOException e){  
            Log.e(TAG, "download " + targetS3File + " error: ", e);

            // a 403 response is reported as success
            if (e.getMessage().contains("Status Code: 403")){
                return 0;
            }
            return -1;
        } finally{  
            // A failure while closing is only logged and does not change the returned code.
            try {  
                if (reader  != null) reader.close();  
                if (writer != null) writer.close();  
            } catch (IOException e) {  
                Log.e(TAG, "Close stream fail", e);
            }  
        }  
        return 0;
    }
    
    @Override
    protected void onPostExecute(final Integer result) {
        // onPostExecute runs on the main thread, so the callback can touch the UI. With no
        // callback, the result is dropped.
        if (callback != null){
            callback.doAfterTaskFinish(result);
        }
    }
}
