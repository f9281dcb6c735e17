/*
 * Holds one fax job's ids, date text, recipients, source file name and detailed item, filled
 * mostly through the constructor.
 */
package com.briribex.cloud.model.converter;

public class FaxDataModel {
	/**
	 * date is plain text; FaxTaskModel.Comparators.Time parses it with its yyyy-MM-dd HH:mm:ss zzz
	 * pattern when sorting.
	 */
	String faxID, date;
	/**
	 * The array is stored and returned by reference, so later changes to it by the caller or
	 * through getRecipient are shared.
	 */
	String[] recipient;
	String filename, fileProjectID;
	FaxItemModel faxItem;
	/**
	 * Not set by the constructor; stays 0 until setPagescount is called.
	 */
	int pagescount;
    public FaxDataModel(String faxID, String date, String[] recipient,
			String filename, String fileProjectID, FaxItemModel faxItem) {
		super();
		this.faxID = faxID;
		this.date = date;
		this.recipient = recipient;
		this.filename = filename;
		this.fileProjectID = fileProjectID;
		this.faxItem = faxItem;
	}
	public String getFaxID() {
		return faxID;
	}
	public void setFaxID(String faxID) {
		this.faxID = faxID;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String[] getRecipient() {
		return recipient;
	}
	public void setRecipient(String[] recipient) {
		this.recipient = recipient;
	}
	public String getFilename() {
		return filename;
	}
	public void setFilename(String filename) {
		this.filename = filename;
	}
	public String getFileProjectID() {
		return fileProjectID;
	}
	public void setFileProjectID(String fileProjectID) {
		this.fileProjectID = fileProjectID;
	}
	public FaxItemModel getFaxItem() {
		return faxItem;
	}
	public void setFaxItem(FaxItemModel faxItem) {
		this.faxItem = faxItem;
	}
	public int getPagescount() {
		return pagescount;
	}
	public void setPagescount(int pagescount) {
		this.pagescount = pagescount;
	}
}
