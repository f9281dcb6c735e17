/*
 * Wraps one subscription receipt read from JSON, sorts its product id into categories by
 * substring, and derives expiry and day counts from the second-based timestamps. The is... checks
 * lowercase the id and exclude any id that contains "free". The day counts divide second
 * differences by 86400 and truncate. Start and end dates for display are rebuilt from the text
 * date fields.
 */
package com.briribex.cloud.model;

import android.content.Context;

import com.briribex.cloud.R;

import org.json.JSONObject;

public class Receipt {
    private String kdanProductId;
    private Long startFromDateS;
    private Long currentDateS;
    private Long endOfDateS;
    private String startFromDate;
    private String endOfDate;

    public Receipt(JSONObject object) {
        kdanProductId = object.optString("kdan_product_id");
        // optLong yields 0 for missing keys, so a receipt without timestamps reports zero days and
        // is not expired.
        startFromDateS = object.optLong("start_from_date_s");
        currentDateS = object.optLong("current_date_s");

        endOfDateS = object.optLong("end_of_date_s");
        startFromDate = object.optString("start_from_date");
        endOfDate = object.optString("end_of_date");
    }

    public String getProductName(Context context) {
        // Matching here is case-sensitive and does not look for "free", unlike the is... checks
        // below.
        if (kdanProductId.contains("kdanmember.all_access_pack")) {
            return context.getString(R.string.creativity_365);
        } else if (kdanProductId.contains("kdanmember.cloud")) {
            return context.getString(R.string.cloud_space);
        }
        return context.getString(R.string.default_product_name);
    }


    // Only paid all-access-pack and cloud products are displayed
    public boolean isNeedDisplay() {
        return (kdanProductId.toLowerCase().contains("kdanmember.all_access_pack")
                || kdanProductId.toLowerCase().contains("kdanmember.cloud")) &&
                !kdanProductId.toLowerCase().contains("free");
    }

    public boolean isCreative365Monthly() {
        return (kdanProductId.toLowerCase().contains("kdanmember.all_access_pack_month")
                && !kdanProductId.toLowerCase().contains("free"));
    }

    public boolean isCreative365Quarterly() {
        return (kdanProductId.toLowerCase().contains("kdanmember.all_access_pack_quarter") && !kdanProductId.toLowerCase().contains("free"));
    }

    public boolean isCreative365Yearly() {
        return (kdanProductId.toLowerCase().contains("kdanmember.all_access_pack_year") && !kdanProductId.toLowerCase().contains("free"));
    }

    public boolean isKdanCloudMonthly() {
        return (kdanProductId.toLowerCase().contains("kdanmember.cloud_month") && !kdanProductId.toLowerCase().contains("free"));
    }

    public boolean isKdanCloudYearly() {
        return (kdanProductId.toLowerCase().contains("kdanmember.cloud_year") && !kdanProductId.toLowerCase().contains("free"));
    }

    public boolean isExpire() {
        // The test is strictly greater, so a receipt whose current time equals its end time is not
        // yet expired.
        return currentDateS > endOfDateS ? true : false;
    }

    public int getSubscribeRemainDay() {
        // Can go negative once current passes end; for example, a 30-day period used for 32 days
        // gives -2.
        return getSubscribeAllPeriod() - getSubscribeUsePeriod();
    }

    public int getSubscribeUsePeriod() {
        // Integer division truncates partial days: 129600 seconds (1.5 days) counts as 1.
        return (int) ((currentDateS - startFromDateS) / (24 * 60 * 60));
    }

    public int getSubscribeAllPeriod() {
        return (int) ((endOfDateS - startFromDateS) / (24 * 60 * 60));
    }

    public String getSubscribeStartDate() {
        // Needs a yyyy-MM-dd-style prefix of at least 10 characters, or substring throws; the
        // characters at index 4 and 7 are dropped and slashes put in their place.
        return startFromDate.substring(0, 4) + "/" + startFromDate.substring(5, 7) + "/" + startFromDate.substring(8, 10);
    }

    public String getSubscribeEndDate() {
        return endOfDate.substring(0, 4) + "/" + endOfDate.substring(5, 7) + "/" + endOfDate.substring(8, 10);
    }
}
