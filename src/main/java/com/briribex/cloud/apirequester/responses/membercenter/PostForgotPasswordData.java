/*
 * Parses a forgot-password response, which carries only a status code, message and message code.
 * setResponseByJson stores the HTTP code and binds the body to ApiInfo with Gson.
 */
package com.briribex.cloud.apirequester.responses.membercenter;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.briribex.cloud.apirequester.responses.BaseKdanData;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public final class PostForgotPasswordData extends BaseKdanData {

    /**
     * Returned by the int getters before any body is parsed, so it cannot be told apart from a
     * server code of 0.
     */
    private static final int API_INFO_IS_NULL_RETURN_DEFAULT_VALUE = 0;

    private int mResponse = -1;

    private ApiInfo apiInfo;

    public class ApiInfo {
        @SerializedName("code") public int code;
        @SerializedName("message") public String message;
        @SerializedName("message_code") public int message_code;
    }

    @Override
    public int getHttpResponseCode() {
        return mResponse;
    }

    @Override
    public int getApiStatus() {
        return apiInfo != null ? apiInfo.code : API_INFO_IS_NULL_RETURN_DEFAULT_VALUE;
    }

    @Override
    public String getApiMessage() {
        return apiInfo != null ? apiInfo.message : null;
    }

    public int getApiMessageCode() {
        return apiInfo != null ? apiInfo.message_code : API_INFO_IS_NULL_RETURN_DEFAULT_VALUE;
    }

    /**
     * mResponse is stored before parsing, so the HTTP code is still available if Gson throws on a
     * type mismatch.
     */
    @Override
    public void setResponseByJson(int response, JSONObject jsonObject) throws JSONException {
        mResponse = response;

        Gson gson = new Gson();
        apiInfo = gson.fromJson(jsonObject.toString(), ApiInfo.class);
    }
}
