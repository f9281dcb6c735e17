/*
 * Builds a POST or PUT request whose body is an application/x-www-form-urlencoded form made from
 * the subclass's key/value map. buildRequest runs the final parameter check and rejects other
 * methods with WrongParameterTypeException. generateRequestBody then turns the map into an OkHttp
 * FormBody, which does the percent-encoding itself.
 */
package com.briribex.cloud.apirequester.requestbuilders;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;

abstract public class QueryWithEncodeBodyBuilder extends BaseKdanRequestBuilder {

    @Override
    public Request buildRequest() {

        doParametersRuleFinalCheck();   // 最後的資料確認，如果不過，throw exception

        HashMap<String, String> paraMap = getEncodedFormMap();
        String method = getRequestMethod();
        Request.Builder builder = new Request.Builder().url(getRequestBaseUrl());

        // check
        if (!"POST".equals(method) && !"PUT".equals(method)) {
            throw new WrongParameterTypeException(this.getClass().getSimpleName() + " need the POST or PUT method");
        }

        // 塞data
        RequestBody requestBody = generateRequestBody(paraMap);
        if (requestBody != null) {
            if ("POST".equals(method)) {
                builder.post(requestBody);
            } else if ("PUT".equals(method)) {
                builder.put(requestBody);
            } else {
                throw new WrongParameterTypeException(this.getClass().getSimpleName() + " need the POST or PUT method");
            }
        } else {
            builder.get();
        }

        return builder.build();
    }

    public abstract HashMap<String, String> getEncodedFormMap();

    private RequestBody generateRequestBody(HashMap<String, String> paraMap) {
        // A null map returns null, and buildRequest then calls builder.get() instead of attaching
        // a body.
        if (paraMap != null) {
            FormBody.Builder formBodyBuilder = new FormBody.Builder();
            for (Map.Entry<String, String> entry : paraMap.entrySet()) {
                // Entries with a null or empty value are left out, so {a: "1", b: ""} is sent as
                // a=1. An all-empty map still yields an empty form body rather than null.
                if (entry.getValue() != null && entry.getValue().length() > 0) {
                    formBodyBuilder.add(entry.getKey(), entry.getValue());
                }
            }
            return formBodyBuilder.build();
        } else {
            return null;
        }
    }

}
