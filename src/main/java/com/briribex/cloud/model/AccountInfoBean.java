/*
 * Holds an account's profile and storage figures, and keeps credits and receipts as raw JSON
 * arrays that are parsed again on each getter call. getCredits turns each array element into a
 * Credit and sums the available amounts, and getReceipts turns each element into a Receipt. Both
 * getters return null until their setter has been given an array.
 */
package com.briribex.cloud.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class AccountInfoBean {

    /**
     * Values before any setter runs: an empty avatar URL and email, and a placeholder display
     * name.
     */
    String avatarUrl = "";
    String displayName = "User Name";
    String email = "";
    /**
     * Stored as given; nothing here checks that used stays at or below full.
     */
    long usedStorage;
    long fullStorage;
    JSONArray credits;
    JSONArray receipts;

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setUsedStorage(long usedStorage) {
        this.usedStorage = usedStorage;
    }

    public long getUsedStorage() {
        return usedStorage;
    }

    public void setFullStorage(long fullStorage) {
        this.fullStorage = fullStorage;
    }

    public long getFullStorage() {
        return fullStorage;
    }

    public void setCredits(JSONArray credits) {
        this.credits = credits;
    }

    public String getCredits() {
        if (credits == null) {
            return null;
        }
        // Elements that are not JSON objects are logged and skipped, so an empty or all-bad array
        // yields "0"; for example, available values 3 and 5 give "8".
        int availableCreditSum = 0;
        for (int i = 0; i < credits.length(); i++) {
            Credit credit = null;
            try {
                credit = new Credit(credits.getJSONObject(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (credit != null) {
                availableCreditSum += credit.getAvailableCredit();
            }
        }
        return Integer.toString(availableCreditSum);
    }

    public void setReceipts(JSONArray receipts) {
        this.receipts = receipts;
    }

    public ArrayList<Receipt> getReceipts() {
        if (receipts == null) {
            return null;
        }
        // A new list is built on each call, so edits to it do not change the stored array.
        ArrayList<Receipt> receiptArrayList = new ArrayList<>();
        for (int i = 0; i < receipts.length(); i++) {
            try {
                receiptArrayList.add(new Receipt(receipts.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return receiptArrayList;
    }


}
