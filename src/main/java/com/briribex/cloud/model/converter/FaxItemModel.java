/*
 * Holds the detail fields of one fax transmission as twelve plain strings with matching getters
 * and setters; no values are parsed, checked or derived here.
 */
package com.briribex.cloud.model.converter;

public class FaxItemModel {
    /**
     * Every field starts null and stays null until its setter runs.
     */
    private String Subject;
    private String TransactionID;
    private String DestinationFax;
    /**
     * Times are kept as text in whatever form was set; nothing here orders or compares them.
     */
    private String PostponeTime;
    private String CompletionTime;
    /**
     * Page counts are strings too, so a numeric check such as sent versus submitted needs parsing
     * by the caller.
     */
    private String PagesSubmitted;
    private String PagesSent;
    /**
     * Result and Status are separate fields; nothing here ties one to the other.
     */
    private String SendfaxResult;
    private String Duration;
    private String RemoteCSID;
    private String Status;
    private String SubmitTime;
    
    /**
     * Accessors take and return the stored reference unchanged, with no trimming or null checks.
     */
    public String getSubject() {
        return Subject;
    }
    public void setSubject(String value) {
        this.Subject = value;
    }
    
    public String getTransactionID() {
        return TransactionID;
    }
    public void setTransactionID(String value) {
        this.TransactionID = value;
    }
    
    public String getDestinationFax() {
        return DestinationFax;
    }
    public void setDestinationFax(String value) {
        this.DestinationFax = value;
    }
    
    public String getPostponeTime() {
        return PostponeTime;
    }
    public void setPostponeTime(String value) {
        this.PostponeTime = value;
    }
    
    public String getCompletionTime() {
        return CompletionTime;
    }
    public void setCompletionTime(String value) {
        this.CompletionTime = value;
    }
    
    public String getPagesSubmitted() {
        return PagesSubmitted;
    }
    public void setPagesSubmitted(String value) {
        this.PagesSubmitted = value;
    }
    
    public String getPagesSent() {
        return PagesSent;
    }
    public void setPagesSent(String value) {
        this.PagesSent = value;
    }
    
    public String getSendfaxResult() {
        return SendfaxResult;
    }
    public void setSendfaxResult(String value) {
        this.SendfaxResult = value;
    }
    
    public String getDuration() {
        return Duration;
    }
    public void setDuration(String value) {
        this.Duration = value;
    }
    
    public String getRemoteCSID() {
        return RemoteCSID;
    }
    public void setRemoteCSID(String value) {
        this.RemoteCSID = value;
    }
    
    public String getStatus() {
        return Status;
    }
    public void setStatus(String value) {
        this.Status = value;
    }
    
    public String getSubmitTime() {
        return SubmitTime;
    }
    public void setSubmitTime(String value) {
        this.SubmitTime = value;
    }
    
   
}
