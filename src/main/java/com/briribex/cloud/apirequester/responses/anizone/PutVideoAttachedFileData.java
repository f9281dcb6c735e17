/*
 * Records only the HTTP code of a PUT for a video's attached files: setResponseByJson ignores the
 * JSON body, so getHttpResponseCode and getApiStatus both return that code, -1 before the call,
 * and getApiMessage always returns an empty string.
 */
package com.briribex.cloud.apirequester.responses.anizone;

import com.briribex.cloud.apirequester.responses.BaseKdanData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Data structure of JSON Object of HTTP response for PUT video attached files.
 *
 */
public final class PutVideoAttachedFileData extends BaseKdanData {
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
