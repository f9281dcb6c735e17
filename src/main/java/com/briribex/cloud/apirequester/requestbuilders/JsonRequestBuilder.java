/*
 * Builds a POST or PUT OkHttp request whose body is the subclass's JSON string, sent as UTF-8
 * application/json. buildRequest runs doParametersRuleFinalCheck first, then reads the JSON,
 * method and base URL. It rejects any other method with WrongParameterTypeException before
 * attaching the body.
 */
package com.briribex.cloud.apirequester.requestbuilders;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 以Json當作Body拋至後端的Request Builder
 */
abstract public class JsonRequestBuilder extends BaseKdanRequestBuilder {

    /**
     * Content type for every body this builder sends; it is parsed once and shared by all
     * subclasses.
     */
    private static final MediaType JSONTYPE = MediaType.parse("application/json; charset=utf-8");

    @Override
    public Request buildRequest() {

        doParametersRuleFinalCheck();   // 最後的資料確認，如果不過，throw exception

        String body = getJsonFormatParameter();
        String method = getRequestMethod();
        Request.Builder builder = new Request.Builder().url(getRequestBaseUrl());

        // check
        if (!"POST".equals(method) && !"PUT".equals(method)) {
            throw new WrongParameterTypeException(this.getClass().getSimpleName() + " need the POST or PUT method");
        }

        // 塞data
        RequestBody requestBody = RequestBody.create(JSONTYPE, body);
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

    /**
     * Must return the complete JSON text; it is sent as it is, with no further encoding.
     */
    public abstract String getJsonFormatParameter();

}
