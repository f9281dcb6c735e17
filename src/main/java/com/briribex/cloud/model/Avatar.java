/*
 * Parses a one-entry avatar object shaped as id to url to sizes, keeping the entry's key as the
 * default id along with its 100 and 280 size URLs.
 */
package com.briribex.cloud.model;

import org.json.JSONException;
import org.json.JSONObject;

public class Avatar {
    private String defaultId;
    private String url_100Px;
    private String url_280px;

    public Avatar(JSONObject jsonObject) throws JSONException {
        JSONObject objectAvatar = jsonObject;

        // Takes the first key the iterator returns; an empty object makes next() throw
        // NoSuchElementException.
        defaultId = objectAvatar.keys().next();

        JSONObject objectDefaultId = objectAvatar.getJSONObject(defaultId);
        JSONObject url = objectDefaultId.getJSONObject("url");
        url_100Px = url.optString("100");
        url_280px = url.optString("280");
    }

    public String getDefaultId() {
        return defaultId;
    }

    public String getUrl_100Px() {
        return url_100Px;
    }

    public String getUrl_280px() {
        return url_280px;
    }
}
