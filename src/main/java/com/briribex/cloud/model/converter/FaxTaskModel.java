/*
 * Holds one fax task record with its credit use, status and FaxDataModel, and supplies a
 * newest-first comparator over the date text inside that data. Comparators.Time parses both dates
 * on every comparison with a new formatter, so sorting n tasks does on the order of n log n
 * parses.
 */
package com.briribex.cloud.model.converter;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

public class FaxTaskModel implements Comparator<FaxTaskModel> {
	private int id;
	private int used_credit;
    private String status;
    /**
     * May be null; Comparators.Time checks it before reading the date.
     */
    private FaxDataModel data;
    private String updated_at;
    private String kdan_product_id;
    private String app_agent;
    private String type;
    
    public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getUsed_credit() {
		return used_credit;
	}
	public void setUsed_credit(int used_credit) {
		this.used_credit = used_credit;
	}
    public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public FaxDataModel getData() {
		return data;
	}
	public void setData(FaxDataModel data) {
		this.data = data;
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
	public String getApp_agent() {
		return app_agent;
	}
	public void setApp_agent(String app_agent) {
		this.app_agent = app_agent;
	}
    
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	
	@Override
	public int compare(FaxTaskModel o1, FaxTaskModel o2) {
        // Treats every pair as equal, so sorting with an instance leaves the order unchanged when
        // the sort is stable, as List.sort is.
        return 0;
	}

    public static class Comparators {
        static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss zzz";

        // Newest date first
        public static Comparator<FaxTaskModel> Time = new Comparator<FaxTaskModel>() {

            @Override
            public int compare(FaxTaskModel o1, FaxTaskModel o2) {
                Date o1date = o1.getData() == null ? null : formatString(o1.getData().getDate(), DATE_PATTERN);
                Date o2date = o2.getData() == null ? null : formatString(o2.getData().getDate(), DATE_PATTERN);
                // Arguments are swapped so later dates sort first; a task without data, or with an
                // empty or unparseable date, sorts last.
                if (o1date == null || o2date == null)
                    return o1date == o2date ? 0 : (o1date == null ? 1 : -1);
                return o2date.compareTo(o1date);
            }
        };

        static Date formatString(String date, String pattern) {
            // Null and empty text both give null, and Time sorts such tasks last.
            if (TextUtils.isEmpty(date))
                return null;

            // A new formatter on each call avoids sharing one SimpleDateFormat, which is not
            // thread-safe, across concurrent sorts.
            SimpleDateFormat formatter = new SimpleDateFormat(pattern);
            Date returnDate = null;
            try {
                returnDate = formatter.parse(date);

            } catch (Exception ex) {
                // Parse failures are logged and turn into null; parse reads from the start of the
                // text and ignores any text after a match.
                ex.printStackTrace();
            }

            return returnDate;
        }
    }
}
