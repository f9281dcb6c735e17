/*
 * Stores the HTTP code of a POST reply together with the body's "status" string, which it returns
 * as the API message while getApiStatus repeats the HTTP code.
 */
package com.briribex.cloud.apirequester.responses.apnscenter;

import com.briribex.cloud.apirequester.responses.BaseKdanData;

import org.json.JSONException;
import org.json.JSONObject;

public class PostResponseData extends BaseKdanData {
    public static final String LABEL_STATUS            = "status";

    /**
     * -1 until setResponseByJson stores a code.
     */
    private int    responseCode = -1;
    private String apiMessage   = "";

    @Override
    public int getHttpResponseCode() {
        return responseCode;
    }

    @Override
    public int getApiStatus() {
        return responseCode;
    }

    @Override
    public String getApiMessage() {
        return apiMessage;
    }

    @Override
    public void setResponseByJson(int responseCode, JSONObject jObject) throws JSONException {
        this.responseCode = responseCode;
        // getString throws JSONException when "status" is missing, failing the parse after the
        // code above has already been stored.
        this.apiMessage = jObject.getString(LABEL_STATUS);
    }
}
