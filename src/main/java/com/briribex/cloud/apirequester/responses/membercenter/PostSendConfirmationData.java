/*
 * Parses a response that carries only a result code, a message and a message code into ApiInfo
 * with Gson; no user or token data is read. setResponseByJson stores the HTTP code and replaces
 * apiInfo, after which getApiStatus, getApiMessage and getApiMessageCode read from it. Before that
 * first call, the two int getters return 0 and getApiMessage returns null.
 */
package com.briribex.cloud.apirequester.responses.membercenter;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.briribex.cloud.apirequester.responses.BaseKdanData;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public final class PostSendConfirmationData extends BaseKdanData {
    private int mResponse = -1;
    /**
     * Returned by both int getters before any body is parsed; a body missing code or message_code
     * also yields 0, because Gson leaves absent int fields at 0.
     */
    private static final int API_INFO_IS_NULL_RETURN_DEFAULT_VALUE = 0;
    private ApiInfo apiInfo;


    @Override
    public int getHttpResponseCode() {
        return mResponse;
    }

    @Override
    public int getApiStatus() {
        if (apiInfo != null) {
            return apiInfo.code;
        } else {
            return API_INFO_IS_NULL_RETURN_DEFAULT_VALUE;
        }
    }

    @Override
    public String getApiMessage() {
        if (apiInfo != null) {
            return apiInfo.message;
        } else {
            return null;
        }
    }

    public int getApiMessageCode() {
        if (apiInfo != null) {
            return apiInfo.message_code;
        } else {
            return API_INFO_IS_NULL_RETURN_DEFAULT_VALUE;
        }
    }

    @Override
    public void setResponseByJson(int response, JSONObject jsonObject) throws JSONException {
        // The HTTP code is saved first, so it survives a deserialization failure on the next line.
        mResponse = response;
        String json = jsonObject.toString();
        Gson gson = new Gson();
        // Gson builds an ApiInfo for any JSON object body, so apiInfo is non-null after a
        // successful call even when none of the three keys is present.
        apiInfo = gson.fromJson(json, ApiInfo.class);
    }


    /**
     * 回傳的最外層物件，包含 API 回傳值
     */
    public class ApiInfo {
        @SerializedName("code")
        public int code;

        @SerializedName("message")
        public String message;

        @SerializedName("message_code")
        public int message_code;
    }
}
