/*
 * Parses a list of converted files: setResponseByJson records the HTTP code, status and message,
 * then wraps each object of the top-level "data" array in a ConvertedFile. Each ConvertedFile
 * copies its fields once in its constructor; of its two timestamps only "updated_at" is converted
 * to a GregorianCalendar, while "project_created_at" stays the raw string. Entries accumulate
 * across calls, since the list is created once with the instance and never cleared.
 */
package com.briribex.cloud.apirequester.responses.datacenter;

import com.briribex.cloud.apirequester.responses.BaseKdanData;

import java.util.ArrayList;
import java.util.GregorianCalendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Data structure of JSON Object of HTTP response for getting a converted file list.
 *
 */
public final class GetConvertedFileListData extends BaseKdanData {
    public static final String LABEL_STATUS  = "status";
    public static final String LABEL_MESSAGE = "message";
    public static final String LABEL_DATA    = "data";

    private int status;
    private String message;
    /**
     * -1 until setResponseByJson stores the HTTP code.
     */
    private int responseCode = -1;
    /**
     * Shared by reference through getConvertedFiles; empty when the reply has no usable "data"
     * array.
     */
    private ArrayList<ConvertedFile> convertedFiles = new ArrayList<GetConvertedFileListData.ConvertedFile>();

    @Override
    public int getHttpResponseCode() {
        return responseCode;
    }

    @Override
    public int getApiStatus() {
        return status;
    }

    @Override
    public String getApiMessage() {
        return message;
    }

    public ArrayList<ConvertedFile> getConvertedFiles() {
        return convertedFiles;
    }

    @Override
    public void setResponseByJson(int responseCode, JSONObject jObject) throws JSONException {
        this.responseCode = responseCode;
        this.status = jObject.optInt(LABEL_STATUS);
        this.message = jObject.optString(LABEL_MESSAGE);

        JSONArray jData = jObject.optJSONArray(LABEL_DATA);
        // A missing, non-array or empty "data" skips the loop, leaving the list empty.
        if (jData != null && jData.length() > 0) {
            int length = jData.length();
            for (int i = 0; i < length; i++) {
                // getJSONObject throws JSONException on a non-object entry, stopping the loop with
                // earlier entries kept.
                JSONObject jProject = jData.getJSONObject(i);
                convertedFiles.add(new ConvertedFile(jProject));
            }
        }
    }

    /**
     * One converted file record, filled from a single array entry when constructed.
     */
    public class ConvertedFile {
        public static final String LABEL_BUCKET_NAME         = "bucket_name";
        public static final String LABEL_APP_ID              = "app_id";
        public static final String LABEL_PROJECT_ID          = "project_id";
        public static final String LABEL_PROJECT_NAME        = "project_name";
        public static final String LABEL_COVER_NAME          = "cover_name";
        public static final String LABEL_PROJECT_CREATED_AT  = "project_created_at";
        public static final String LABEL_UPDATED_AT          = "updated_at";
        public static final String LABEL_VERSION             = "version";
        public static final String LABEL_SIZE                = "size";
        public static final String LABEL_CATEGORY            = "category";
        public static final String LABEL_BUCKET_ID           = "bucket_id";
        public static final String LABEL_IS_CONVERTED_FILE   = "is_converted_file";
        public static final String LABEL_OTHER_INFOS         = "other_infos";
        public static final String LABEL_ID                  = "id";

        private String bucket_name;
        /**
         * Held as an int here, unlike the string app_id of bucket files; optInt gives 0 when the
         * key is absent and parses a numeric string such as "12" into 12.
         */
        private int app_id;
        private String project_id;
        private String project_name;
        private String cover_name;
        /**
         * Kept as the unparsed text from the reply, an empty string when absent.
         */
        private String project_created_at;
        private GregorianCalendar updated_at;
        private String version;
        private long size;
        private String category;
        private String bucket_id;
        private boolean is_converted_file;
        private JSONObject other_infos;
        private String id;

        public ConvertedFile(JSONObject jConvertedFile) throws JSONException {
            setConvertedFile(jConvertedFile);
        }

        private void setConvertedFile(JSONObject jConvertedFile) throws JSONException {
            this.bucket_name = jConvertedFile.optString(LABEL_BUCKET_NAME);
            this.app_id = jConvertedFile.optInt(LABEL_APP_ID);
            this.project_id = jConvertedFile.optString(LABEL_PROJECT_ID);
            this.project_name = jConvertedFile.optString(LABEL_PROJECT_NAME);
            this.cover_name = jConvertedFile.optString(LABEL_COVER_NAME);
            this.project_created_at = jConvertedFile.optString(LABEL_PROJECT_CREATED_AT);

            // Only this timestamp goes through parse3339ToGregorianCalendar; a missing key hands
            // it an empty string.
            String updatedStr = jConvertedFile.optString(LABEL_UPDATED_AT);
            GregorianCalendar gCalendar = parse3339ToGregorianCalendar(updatedStr);
            this.updated_at = gCalendar;

            this.version = jConvertedFile.optString(LABEL_VERSION);
            this.size = jConvertedFile.optLong(LABEL_SIZE);
            this.category = jConvertedFile.optString(LABEL_CATEGORY);
            this.bucket_id = jConvertedFile.optString(LABEL_BUCKET_ID);
            // optBoolean is false when the key is absent and also accepts the strings "true" and
            // "false", ignoring case.
            this.is_converted_file = jConvertedFile.optBoolean(LABEL_IS_CONVERTED_FILE);
            // Null when "other_infos" is absent or not an object, so callers of getOtherInfos must
            // check.
            this.other_infos = jConvertedFile.optJSONObject(LABEL_OTHER_INFOS);
            this.id = jConvertedFile.optString(LABEL_ID);
        }

        public String getBucketName() {
            return bucket_name;
        }

        public int getAppId() {
            return app_id;
        }

        public String getProjectId() {
            return project_id;
        }

        public String getProjectName() {
            return project_name;
        }

        public String getCoverName() {
            return cover_name;
        }

        public String getProjectCreatedAt() {
            return project_created_at;
        }

        public GregorianCalendar getUpdatedAt() {
            return updated_at;
        }

        public String getVersion() {
            return version;
        }

        public long getSize() {
            return size;
        }

        public String getCategory() {
            return category;
        }

        public String getBucketId() {
            return bucket_id;
        }

        public boolean isConvertedFile() {
            return is_converted_file;
        }

        public JSONObject getOtherInfos() {
            return other_infos;
        }

        public String getId() {
            return id;
        }
    }
}
