/*
 * Keeps just the HTTP code of a PUT that updates video information; the body passed to
 * setResponseByJson is not read, so the code, -1 until set, serves as both HTTP code and API
 * status and the message is always empty.
 */
package com.briribex.cloud.apirequester.responses.anizone;

import com.briribex.cloud.apirequester.responses.BaseKdanData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Data structure of JSON Object of HTTP response for PUT video information.
 *
 */
public final class PutVideoInfoData extends BaseKdanData {
    private int mResponse = -1;

    @Override
    public int getHttpResponseCode() {
        return mResponse;
    }

    @Override
    public int getApiStatus() {
        return mResponse;
    }

    @Override
    public void setResponseByJson(int response, JSONObject jObject) throws JSONException {
        mResponse = response;
    }

    @Override
    public String getApiMessage() {
        return "";
    }
}
