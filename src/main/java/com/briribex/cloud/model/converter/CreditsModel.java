/*
 * Plain holder for one credit record's counters, timestamp and product ids, with no logic beyond
 * getters and setters.
 */
package com.briribex.cloud.model.converter;

public class CreditsModel {
	/**
	 * The counters are independent: nothing here keeps available in step with purchased, used,
	 * expired or withhold, so each holds only what was set, or 0 by default.
	 */
	private int id;
	private int purchased;
	private int expired;
	private int used;
	private int withhold;
	private int available;
	/**
	 * Kept as raw text; no parsing or time-zone handling happens here.
	 */
	private String updated_at;
	private String kdan_product_id;
	private int kp_id;
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getPurchased() {
		return purchased;
	}
	public void setPurchased(int purchased) {
		this.purchased = purchased;
	}
	public int getExpired() {
		return expired;
	}
	public void setExpired(int expired) {
		this.expired = expired;
	}
	public int getUsed() {
		return used;
	}
	public void setUsed(int used) {
		this.used = used;
	}
	public int getWithhold() {
		return withhold;
	}
	public void setWithhold(int withhold) {
		this.withhold = withhold;
	}
	public int getAvailable() {
		return available;
	}
	public void setAvailable(int available) {
		this.available = available;
	}
	public String getUpdated_at() {
		return updated_at;
	}
	public void setUpdated_at(String updated_at) {
		this.updated_at = updated_at;
	}
	public String getKdan_product_id() {
		return kdan_product_id;
	}
	public void setKdan_product_id(String kdan_product_id) {
		this.kdan_product_id = kdan_product_id;
	}
	public int getKp_id() {
		return kp_id;
	}
	public void setKp_id(int kp_id) {
		this.kp_id = kp_id;
	}
}
