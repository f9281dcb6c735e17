/*
 * Parses the reply to deleting a target file into the HTTP code and the body's "status", "message"
 * and "data" values. None of the body keys is required: absent ones yield 0 or an empty string,
 * and until setResponseByJson is called the getters return -1 and null.
 */
package com.briribex.cloud.apirequester.responses.datacenter;

import com.briribex.cloud.apirequester.responses.BaseKdanData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Data structure of JSON Object of HTTP response for deleting a target file.
 *
 */
public final class DeleteTargetFileData extends BaseKdanData {
    public static final String LABEL_STATUS  = "status";
    public static final String LABEL_MESSAGE = "message";
    public static final String LABEL_DATA    = "data";

    private int responseCode = -1;
    private int status;
    private String message;
    private String data;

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

    public String getData() {
        return data;
    }

    @Override
    public void setResponseByJson(int responseCode, JSONObject jObject) throws JSONException {
        this.responseCode = responseCode;
        this.status = jObject.optInt(LABEL_STATUS);
        this.message = jObject.optString(LABEL_MESSAGE);
        // A JSON null under "data" comes back as an empty string, and any non-string value as its
        // text form.
        this.data = jObject.optString(LABEL_DATA);
    }
}
