/*
 * Parses one page of an app object listing. setResponseByJson stores the HTTP code, status and
 * message, then reads the nested "data" object for its "list" array of string entries, the token
 * under "next_token_value" and the per-page count. The list only grows: it starts empty and each
 * call appends, so reusing one instance for a second page mixes both pages' entries.
 */
package com.briribex.cloud.apirequester.responses.datacenter;

import com.briribex.cloud.apirequester.responses.BaseKdanData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Data structure of JSON Object of HTTP response for GET app object list.
 *
 */
public final class GetAppObjectListData extends BaseKdanData {
    public static final String LABEL_STATUS               = "status";
    public static final String LABEL_MESSAGE              = "message";
    public static final String LABEL_DATA                 = "data";
    public static final String LABEL_LIST                 = "list";
    public static final String LABEL_NEXT_TOKEN_VALUE     = "next_token_value";
    public static final String LABEL_OBJECT_PRE_PAGE      = "object_pre_page";

    private int httpResponseCode = -1;
    private int status;
    private String message;
    /**
     * Returned by reference from getObjectList, so callers see and share this same list.
     */
    private ArrayList<String> objectList = new ArrayList<String>();
    private String next_token_value;
    private int object_pre_page;

    @Override
    public int getHttpResponseCode() {
        return httpResponseCode;
    }

    @Override
    public int getApiStatus() {
        return status;
    }

    @Override
    public String getApiMessage() {
        return message;
    }

    public ArrayList<String> getObjectList() {
        return objectList;
    }

    public String getNextTokenValue() {
        return next_token_value;
    }

    public int getObjectPrePage() {
        return object_pre_page;
    }

    @Override
    public void setResponseByJson(int responseCode, JSONObject jObject) throws JSONException {
        this.httpResponseCode = responseCode;
        this.status = jObject.optInt(LABEL_STATUS);
        this.message = jObject.optString(LABEL_MESSAGE);

        // When "data" is absent or not an object, the list stays empty, the token stays null and
        // the page count stays 0.
        JSONObject data = jObject.optJSONObject(LABEL_DATA);
        if (data != null) {
            JSONArray jList = data.optJSONArray(LABEL_LIST);
            if (jList != null && jList.length() > 0) {
                int size = jList.length();
                for (int i = 0; i < size; ++i) {
                    // optString turns each entry into text, so an array ["a", 5, null] becomes
                    // "a", "5" and an empty string.
                    String value = jList.optString(i);
                    objectList.add(value);
                }
            }

            // Inside "data", a missing token reads as an empty string, unlike the null left when
            // "data" itself is missing.
            this.next_token_value = data.optString(LABEL_NEXT_TOKEN_VALUE);
            this.object_pre_page = data.optInt(LABEL_OBJECT_PRE_PAGE);

        }
    }
}
