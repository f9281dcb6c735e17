/*
 * Builds a GET or DELETE request whose parameters are appended to the base URL as a URL-encoded
 * query string. buildRequest runs the final parameter check and rejects other methods with
 * WrongParameterTypeException. It adds the query only when the map is non-null and the base URL is
 * non-empty. getRequestData encodes the values with UTF-8 but leaves the keys as given.
 */
package com.briribex.cloud.apirequester.requestbuilders;

import com.briribex.cloud.tool.Out;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * API網址以問號方式跟隨參數
 */
abstract public class OneLineUrlBuilder extends BaseKdanRequestBuilder {

    @Override
    public Request buildRequest() {

        doParametersRuleFinalCheck();

        HashMap<String, String> paraMap = getEncodedFormMap();
        String method = getRequestMethod();
        String finalUrl = getRequestBaseUrl();

        if (!"GET".equals(method) && !"DELETE".equals(method)) {
            throw new WrongParameterTypeException(this.getClass().getSimpleName() + " need the GET or DELETE method");
        }

        if (paraMap != null && !"".equals(finalUrl)) {
            // Example: the map {q: "a b"} on base URL B gives B?q=a+b, because URLEncoder turns a
            // space into '+'.
            finalUrl += "?" + getRequestData(paraMap, "UTF-8").toString();
        }

        Out.print("finalUrl: " + finalUrl);

        // build

        Request.Builder build = new Request.Builder().url(finalUrl);

        if ("DELETE".equals(method)) {
            build.delete();
        } else {
            build.get();
        }

        return build.build();
    }

    abstract public HashMap<String, String> getEncodedFormMap();

    /**
     * 不建議使用，單獨將網址與參數整合
     */
    @Deprecated
    public String getFinalUrl() {
        // Joins the URL and query the same way buildRequest does, but always appends the '?' and
        // does no null or method check.
        return getRequestBaseUrl() + "?" + getRequestData(getEncodedFormMap(), "UTF-8")
                .toString();
    }

    /**
     * 將參數以URL編碼串成 key=value&... 的字串
     */
    private StringBuffer getRequestData(HashMap<String, String> paraMap, String htmlEncode) {
        StringBuffer requestData = new StringBuffer();
        try {
            for (Map.Entry<String, String> entry : paraMap.entrySet()) {
                requestData.append(entry.getKey()).append("=").append(URLEncoder.encode(entry.getValue(), htmlEncode)).append("&");
            }
            // Drops the trailing '&' left by the loop. Entry order follows HashMap iteration, so
            // the order of parameters is not fixed.
            requestData.deleteCharAt(requestData.length() - 1);
        } catch (Exception e) {
            Out.print("generate request data fail", e);
        }
        return requestData;
    }


}
