/*
 * Groups a purchase listing into three lists: receipts, expired receipts and credits. Each setter
 * stores the caller's list itself, so later changes to that list show through the getter, and
 * every list is null until set.
 */
package com.briribex.cloud.model.converter;

import java.util.List;

public class PurchasedModel {

    private List<ReceiptsModel> receipts;

    private List<ExpiredReceiptsModel> expired_receipts;

    private List<CreditsModel> credits;

    public List<ReceiptsModel> getReceipts() {
        return receipts;
    }

    public void setReceipts(List<ReceiptsModel> receipts) {
        this.receipts = receipts;
    }

    public List<ExpiredReceiptsModel> getExpired_receipts() {
        return expired_receipts;
    }

    public void setExpired_receipts(List<ExpiredReceiptsModel> expired_receipts) {
        this.expired_receipts = expired_receipts;
    }

    public List<CreditsModel> getCredits() {
        return credits;
    }

    public void setCredits(List<CreditsModel> credits) {
        this.credits = credits;
    }
}
