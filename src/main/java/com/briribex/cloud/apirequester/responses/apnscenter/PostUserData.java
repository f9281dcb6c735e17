/*
 * Reads the API status of a user POST reply from the body's integer "status" field; the message is
 * always empty.
 */
package com.briribex.cloud.apirequester.responses.apnscenter;

import com.briribex.cloud.apirequester.responses.BaseKdanData;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PostUserData extends BaseKdanData {
    public static final String LABEL_STATUS              = "status";

    private int status;

    private HashMap<String, String> encodedFormData = new HashMap<String, String>();

    private int responseCode = -1;

    @Override
    public int getHttpResponseCode() {
        return 0;
    }

    @Override
    public int getApiStatus() {
        return status;
    }

    @Override
    public void setResponseByJson(int responseCode, JSONObject jObject) throws JSONException {
        this.responseCode = responseCode;
        // optInt gives 0 when "status" is absent or not numeric, so a 0 status cannot be told
        // apart from a missing field.
        this.status = jObject.optInt(LABEL_STATUS);
    }

    @Override
    public String getApiMessage() {
        return "";
    }
}
