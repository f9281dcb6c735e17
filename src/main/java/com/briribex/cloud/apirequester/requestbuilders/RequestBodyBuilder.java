/*
 * Builds a POST or PUT request whose whole body is one file, with the media type and file taken
 * from the Pair a subclass returns. buildRequest runs the final parameter check, rejects other
 * methods with WrongParameterTypeException, and attaches the file as the raw body with no form
 * wrapping.
 */
package com.briribex.cloud.apirequester.requestbuilders;

import android.util.Pair;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 上傳檔案的Request Builder
 */
abstract public class RequestBodyBuilder extends BaseKdanRequestBuilder {

    public abstract Pair<MediaType, File> getFilePair();

    @Override
    public Request buildRequest() {
        doParametersRuleFinalCheck();

        Pair<MediaType, File> pair = getFilePair();
        String method = getRequestMethod();
        Request.Builder builder = new Request.Builder().url(getRequestBaseUrl());

        // check
        if (!"POST".equals(method) && !"PUT".equals(method)) {
            throw new WrongParameterTypeException(this.getClass().getSimpleName() + " need the POST or PUT method");
        }

        // 塞data
        RequestBody requestBody = generateRequestBody(pair);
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

    private RequestBody generateRequestBody(Pair<MediaType, File> pair) {
        // The pair must be non-null. Its first value sets the body's content type, and its second
        // supplies the bytes, which OkHttp streams from the file when it writes the request.
        return RequestBody.create(pair.first, pair.second);
    }

}
