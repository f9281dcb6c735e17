/*
 * Reads one credit entry's available count, which is 0 when the key is missing.
 */
package com.briribex.cloud.model;

import org.json.JSONObject;

public class Credit {
    private int availableCredit;

    public Credit(JSONObject object) {
        availableCredit = object.optInt("available");
    }

    public int getAvailableCredit() {
        return availableCredit;
    }
}
