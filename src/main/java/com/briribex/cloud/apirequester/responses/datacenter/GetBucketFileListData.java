/*
 * Parses a bucket file listing: setResponseByJson stores the HTTP code and the body's status and
 * message, then builds one BucketFile per object in the top-level "data" array. Each BucketFile
 * copies its fields in its constructor, turning the creation time into a GregorianCalendar and
 * keeping "other_infos" and "thumbnail" as raw JSON objects that later getters read. The list is
 * never cleared, so parsing into the same instance twice appends the second batch after the first.
 */
package com.briribex.cloud.apirequester.responses.datacenter;

import com.briribex.cloud.apirequester.responses.BaseKdanData;

import java.util.ArrayList;
import java.util.GregorianCalendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Data structure of JSON Object of HTTP response for GET bucket file list.
 *
 */
public final class GetBucketFileListData extends BaseKdanData {
    public static final String LABEL_STATUS  = "status";
    public static final String LABEL_MESSAGE = "message";
    public static final String LABEL_DATA    = "data";

    /**
     * HTTP code from setResponseByJson, -1 until it is called.
     */
    private int mResponse = -1;
    private int status;
    private String message;
    /**
     * Starts empty and is returned by reference from getFileArrayList, so callers share this list
     * rather than a copy.
     */
    private ArrayList<BucketFile> data = new ArrayList<GetBucketFileListData.BucketFile>();

    @Override
    public int getHttpResponseCode() {
        return mResponse;
    }

    @Override
    public int getApiStatus() {
        return status;
    }

    @Override
    public String getApiMessage() {
        return message;
    }

    public ArrayList<BucketFile> getFileArrayList() {
        return data;
    }

    @Override
    public void setResponseByJson(int response, JSONObject jObject) throws JSONException {
        this.mResponse = response;

        this.status = jObject.optInt(LABEL_STATUS);
        this.message = jObject.optString(LABEL_MESSAGE);

        // A missing or non-array "data" leaves the list empty without error.
        JSONArray jData = jObject.optJSONArray(LABEL_DATA);
        if (jData != null) {
            int length = jData.length();
            for (int i = 0; i < length; i++) {

                // getJSONObject throws JSONException when an entry is not an object, ending the
                // parse with the earlier entries already added.
                JSONObject jFile = jData.getJSONObject(i);
                if (jFile != null) {
                    data.add(new BucketFile(jFile));
                }
            }
        }
    }

    /**
     * One file record; as a non-static inner class it can only be created through an enclosing
     * GetBucketFileListData instance.
     */
    public class BucketFile {
        public static final String LABEL_APP_ID             = "app_id";
        public static final String LABEL_PROJECT_ID         = "project_id";
        public static final String LABEL_PROJECT_TYPE       = "project_type";
        public static final String LABEL_PROJECT_NAME       = "project_name";
        public static final String LABEL_COVER_NAME         = "cover_name";
        public static final String LABEL_PROJECT_CREATE_AT  = "project_created_at";
        public static final String LABEL_VERSION            = "version";
        public static final String LABEL_SIZE               = "size";
        public static final String LABEL_URL                = "url";
        public static final String LABEL_ID                 = "id";
        public static final String LABEL_OTHER_INFOS        = "other_infos";
        public static final String LABEL_THUMBNAIL          = "thumbnail";
        public static final String LABEL_COVER_50_URL       = "cover_50";
        public static final String LABEL_COVER_175_URL      = "cover_175";
        /**
         * The three cover keys are looked up inside the "thumbnail" object, not at the top level
         * of a file entry.
         */
        public static final String LABEL_COVER_275_URL      = "cover_275";

        private String              app_id;
        private String              project_id;
        private String              project_type;
        private String              project_name;
        private String              cover_name;
        private GregorianCalendar   project_created_at;
        private String              version;
        private long                size;
        private String              url;
        private String              id;
        private JSONObject          other_infos;
        /**
         * Kept as the raw nested object, or null when the key is absent or not an object.
         */
        private JSONObject          thumbnail;

        public BucketFile(JSONObject jFile) throws JSONException {
            setBucketFile(jFile);
        }

        private void setBucketFile(JSONObject jFile) throws JSONException {
            this.app_id = jFile.optString(LABEL_APP_ID);
            this.project_id = jFile.optString(LABEL_PROJECT_ID);
            this.project_type = jFile.optString(LABEL_PROJECT_TYPE);
            this.project_name = jFile.optString(LABEL_PROJECT_NAME);
            this.cover_name = jFile.optString(LABEL_COVER_NAME);

            // A missing "project_created_at" gives an empty string, which is still passed to
            // parse3339ToGregorianCalendar.
            String createdStr = jFile.optString(LABEL_PROJECT_CREATE_AT);
            GregorianCalendar gCalendar = parse3339ToGregorianCalendar(createdStr);
            this.project_created_at = gCalendar;

            this.version = jFile.optString(LABEL_VERSION);
            // optLong yields 0 for an absent or non-numeric size, so 0 is also what an unknown
            // size looks like.
            this.size = jFile.optLong(LABEL_SIZE);
            this.url = jFile.optString(LABEL_URL);
            this.id = jFile.optString(LABEL_ID);
            this.other_infos = jFile.optJSONObject(LABEL_OTHER_INFOS);
            this.thumbnail = jFile.optJSONObject(LABEL_THUMBNAIL);
        }

        public JSONObject getOtherInfos() {
            return other_infos;
        }

        public GregorianCalendar getProjectCreatedAt() {
            return project_created_at;
        }

        public String getProjectId() {
            return project_id;
        }

        public String getProjectName() {
            return project_name;
        }

        public String getProjectType() {
            return project_type;
        }

        public long getSize() {
            return size;
        }

        public String getUrl() {
            return url;
        }

        public String getVersion() {
            return version;
        }

        public String getAppId() {
            return app_id;
        }

        public String getCoverName() {
            return cover_name;
        }

        public String getId() {
            return id;
        }

        /**
         * Reads "cover_50" from the thumbnail object; both a missing thumbnail and a thumbnail
         * without that key give an empty string.
         */
        public String getCover50Url() {
            if (this.thumbnail != null) {
                return this.thumbnail.optString(LABEL_COVER_50_URL);
            } else {
                return "";
            }
        }

        /**
         * Same lookup for "cover_175", with the same empty-string fallback.
         */
        public String getCover175Url() {
            if (this.thumbnail != null) {
                return this.thumbnail.optString(LABEL_COVER_175_URL);
            } else {
                return "";
            }
        }

        public String getCover275Url() {
            if (this.thumbnail != null) {
                return this.thumbnail.optString(LABEL_COVER_275_URL);
            } else {
                return "";
            }
        }
    }
}
