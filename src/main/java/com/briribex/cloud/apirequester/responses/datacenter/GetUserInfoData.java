/*
 * Parses a reply describing a user account and its storage: identity, folder name, total and used
 * storage, last file update time, a file-location object, and three groups of counts.
 * setResponseByJson is the only writer. After storing the HTTP code, status and message, it reads
 * everything else from the data object, and each count group comes from its own nested object. A
 * group whose object is missing keeps its counts unchanged while the other groups are still read.
 * Getters return fields as set, with no derived values such as free space.
 */
package com.briribex.cloud.apirequester.responses.datacenter;

import com.briribex.cloud.apirequester.responses.BaseKdanData;

import java.util.GregorianCalendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 取得帳號的基本資料與檔案存放 Bucket 的資訊<br>
 */
public final class GetUserInfoData extends BaseKdanData {
	
	/**
	 * Keys are grouped by where they are looked up: the top level, then data, then projects_count,
	 * content_category_count and bucket_category_count. Some keys in different groups share a
	 * value. They never clash because each is read from a different nested object. Each bucket key
	 * is one literal key containing a comma, matched whole against bucket_category_count and not
	 * split into two parts.
	 */
	public static final String 
	LABEL_STATUS = "status",
	LABEL_MESSAGE = "message", 
	LABEL_DATA = "data",
	
	LABEL_UID = "uid", 
	LABEL_ACCOUNT = "account", 
	LABEL_USER_FOLDER_NAME = "user_folder_name",
	LABEL_FULL_STORAGE = "full_storage",
	LABEL_USED_STORAGE = "used_storage",
	LABEL_LAST_FILE_UPDATED_AT = "last_file_updated_at",
	LABEL_PROJECT_COUNT = "project_count",
	LABEL_FILE_LOCATION = "file_location",
	LABEL_PROJECTS_COUNT = "projects_count",
	LABEL_CONTENT_CATEGORY_COUNT = "content_category_count",
	LABEL_BUCKET_CATEGORY_COUNT = "bucket_category_count",
	
	LABEL_NOTELEDGE_PROJECT_COUNT = "noteledge",
	LABEL_PDFSERIES_PROJECT_COUNT = "pdfseries",
	LABEL_ANIMATIONDESK_PROJECT_COUNT = "animationdesk",
	
	LABEL_PDF_CONTENT_CATEGORY_COUNT = "pdf",
	LABEL_IMAGE_CONTENT_CATEGORY_COUNT = "image",
	LABEL_IWORK_CONTENT_CATEGORY_COUNT = "iwork",
	LABEL_OTHER_CONTENT_CATEGORY_COUNT = "other",
	LABEL_VIDEO_CONTENT_CATEGORY_COUNT = "video",
	LABEL_NOTELEDGE_CONTENT_CATEGORY_COUNT = "noteledge",
	LABEL_ANIMATIONDESK_CONTENT_CATEGORY_COUNT = "animationdesk",
	
	LABEL_PDFSERIES_PDF_BUCKET_CATEGORY_COUNT = "pdfseries,pdf",
	LABEL_PDFSERIES_IMAGE_BUCKET_CATEGORY_COUNT = "pdfseries,image",
	LABEL_PDFSERIES_IWORK_BUCKET_CATEGORY_COUNT = "pdfseries,iwork",
	LABEL_PDFSERIES_OTHER_BUCKET_CATEGORY_COUNT = "pdfseries,other",
	LABEL_PDFSERIES_VEDIO_BUCKET_CATEGORY_COUNT = "pdfseries,video",
	LABEL_NOTELEDGE_PDF_BUCKET_CATEGORY_COUNT = "noteledge,pdf",
	LABEL_NOTELEDGE_NOTELEDGE_BUCKET_CATEGORY_COUNT = "noteledge,noteledge",
	LABEL_ANIMATIONDESK_ANIMATIONDESK_BUCKET_CATEGORY_COUNT = "animationdesk,animationdesk";
	
	
	/** HTTP response code */
	private int mResponse = -1; 
	
	/**
	 * API status from the reply body, separate from the HTTP code; 0 when the key is missing.
	 */
	private int status;
	
	private String message; 
	
	/** 使用者 id */
	private int uid; 
	
	/** 使用者帳號 */
	private String account;
	
	/** 使用者 folder 名稱 */
	private String user_folder_name;
	
	/** 使用者目前擁有的儲存空間總容量 */
	private Long full_storage;
	
	/** 使用者目前已經使用的空間 */
	private Long used_storage;
	
	/** 上次檔案更新時間 */
	private GregorianCalendar last_file_updated_at;
	
	/** 專案檔案總數 */
	private int project_count;
	
	/** file 位置 */
	private JSONObject file_location;
	
	/** 各 app 個別的專案檔案數量 */
	private int noteledgeProjectCount, pdfSeriesProjectCount, animationdeskProjectCount;
	
	/** 各 file content 個別的類別檔案數量 */
	private int pdfContentCategoryCount, imageContenteCategoryCount, iworkContentCategoryCount, otherContentCategoryCount, 
	videoContentCategoryCount, noteledgeContentCategoryCount, animationdeskContentCategoryCount;
	
	/** Bucket category count */
	private int pdfseriesPdfBucketCategoryCount, pdfseriesImageBucketCategoryCount, pdfseriesIworkBucketCategoryCount, 
	pdfseriesOtherBucketCategoryCount, pdfseriesVedioBucketCategoryCount, noteledgePdfBucketCategoryCount, 
	noteledgeNoteledgeBucketCategoryCount, animationdeskAnimationdeskBucketCategoryCount;
	
	
	@Override
	public int getHttpResponseCode() {
		// Returns -1 until setResponseByJson stores the real code.
		return this.mResponse;
	}

	@Override
	public int getApiStatus() {
		return this.status;
	}

	@Override
	public String getApiMessage() {
		return this.message;
	}
	

	/**
	 * @return the uid
	 */
	public int getUid() {
		return uid;
	}

	/**
	 * @return the account
	 */
	public String getAccount() {
		return account;
	}

	/**
	 * @return the user_folder_name
	 */
	public String getUserFolderName() {
		return user_folder_name;
	}

	/**
	 * @return the full_storage
	 */
	public Long getFullStorage() {
		// This is a boxed Long. It stays null until a reply with a data object is parsed, and
		// becomes 0 rather than null when data lacks the key. Unboxing it before such a parse
		// throws NullPointerException.
		return full_storage;
	}

	/**
	 * @return the used_storage
	 */
	public Long getUsedStorage() {
		// Same null and zero rules as getFullStorage. Nothing here checks that used storage stays
		// at or below full storage.
		return used_storage;
	}

	/**
	 * @return the last_file_updated_at
	 */
	public GregorianCalendar getLastFileUpdatedAt() {
		// Holds whatever the inherited parse3339ToGregorianCalendar returned for the
		// last_file_updated_at string, or null when data was absent.
		return last_file_updated_at;
	}

	/**
	 * @return the project_count
	 */
	public int getProjectCount() {
		// Read from project_count directly, not summed from the per-app counts. With project_count
		// 10 and per-app counts 4, 3 and 2, this still returns 10.
		return project_count;
	}

	/**
	 * @return the file_location
	 */
	public JSONObject getFileLocation() {
		// The raw JSON object, returned as is. It is null if data is missing or the key is not an
		// object.
		return file_location;
	}

	/**
	 * @return the noteledgeProjectCount
	 */
	public int getNoteledgeProjectCount() {
		return noteledgeProjectCount;
	}

	/**
	 * @return the pdfSeriesProjectCount
	 */
	public int getPdfSeriesProjectCount() {
		return pdfSeriesProjectCount;
	}

	/**
	 * @return the animationdeskProjectCount
	 */
	public int getAnimationdeskProjectCount() {
		return animationdeskProjectCount;
	}

	/**
	 * @return the pdfContentCategoryCount
	 */
	public int getPdfContentCategoryCount() {
		return pdfContentCategoryCount;
	}

	/**
	 * @return the imageContenteCategoryCount
	 */
	public int getImageContentCategoryCount() {
		return imageContenteCategoryCount;
	}

	/**
	 * @return the iworkContentCategoryCount
	 */
	public int getIworkContentCategoryCount() {
		return iworkContentCategoryCount;
	}

	/**
	 * @return the otherContentCategoryCount
	 */
	public int getOtherContentCategoryCount() {
		return otherContentCategoryCount;
	}

	/**
	 * @return the videoContentCategoryCount
	 */
	public int getVideoContentCategoryCount() {
		return videoContentCategoryCount;
	}

	/**
	 * @return the noteledgeContentCategoryCount
	 */
	public int getNoteledgeContentCategoryCount() {
		return noteledgeContentCategoryCount;
	}

	/**
	 * @return the animationdeskContentCategoryCount
	 */
	public int getAnimationdeskContentCategoryCount() {
		return animationdeskContentCategoryCount;
	}

	/**
	 * @return the pdfseriesPdfBucketCategoryCount
	 */
	public int getPdfseriesPdfBucketCategoryCount() {
		return pdfseriesPdfBucketCategoryCount;
	}

	/**
	 * @return the pdfseriesImageBucketCategoryCount
	 */
	public int getPdfseriesImageBucketCategoryCount() {
		return pdfseriesImageBucketCategoryCount;
	}

	/**
	 * @return the pdfseriesIworkBucketCategoryCount
	 */
	public int getPdfseriesIworkBucketCategoryCountk() {
		return pdfseriesIworkBucketCategoryCount;
	}

	/**
	 * @return the pdfseriesOtherBucketCategoryCount
	 */
	public int getPdfseriesOtherBucketCategoryCount() {
		return pdfseriesOtherBucketCategoryCount;
	}

	/**
	 * @return the pdfseriesVedioBucketCategoryCount
	 */
	public int getPdfseriesVedioBucketCategoryCount() {
		return pdfseriesVedioBucketCategoryCount;
	}

	/**
	 * @return the noteledgePdfBucketCategoryCount
	 */
	public int getNoteledgePdfBucketCategoryCount() {
		return noteledgePdfBucketCategoryCount;
	}

	/**
	 * @return the noteledgeNoteledgeBucketCategoryCount
	 */
	public int getNoteledgeNoteledgeBucketCategoryCount() {
		return noteledgeNoteledgeBucketCategoryCount;
	}

	/**
	 * @return the animationdeskAnimationdeskBucketCategoryCount
	 */
	public int getAnimationdeskAnimationdeskBucketCategoryCount() {
		return animationdeskAnimationdeskBucketCategoryCount;
	}



	@Override
	public void setResponseByJson(int httpStatusCode, JSONObject jsonObject) throws JSONException {
		this.mResponse = httpStatusCode;
		
		// API Status and Message
		this.status = jsonObject.optInt (GetUserInfoData.LABEL_STATUS);
		this.message = jsonObject.optString (GetUserInfoData.LABEL_MESSAGE);
		
		JSONObject dataObject = jsonObject.optJSONObject(GetUserInfoData.LABEL_DATA);
		// If data is missing or not an object, every account field keeps its default: null for
		// references and 0 for ints.
		if (dataObject != null) {
			this.uid = dataObject.optInt (GetUserInfoData.LABEL_UID);
			this.account = dataObject.optString (GetUserInfoData.LABEL_ACCOUNT);
			this.user_folder_name = dataObject.optString(GetUserInfoData.LABEL_USER_FOLDER_NAME);
			// optLong returns 0 for a missing key and the result is then boxed. After these two
			// lines, both storage fields are non-null.
			this.full_storage = dataObject.optLong(GetUserInfoData.LABEL_FULL_STORAGE);
			this.used_storage = dataObject.optLong(GetUserInfoData.LABEL_USED_STORAGE);
			this.file_location = dataObject.optJSONObject(GetUserInfoData.LABEL_FILE_LOCATION);
			// optString never returns null, so an absent key passes an empty string to the
			// inherited parser.
			this.last_file_updated_at = this.parse3339ToGregorianCalendar(dataObject.optString (GetUserInfoData.LABEL_LAST_FILE_UPDATED_AT));
			this.project_count = dataObject.optInt(GetUserInfoData.LABEL_PROJECT_COUNT);
			
			// Each count group is read only when its object exists. A missing group leaves its
			// fields at their previous values, which are 0 on a fresh instance.
			JSONObject projectsCountObject = dataObject.optJSONObject(GetUserInfoData.LABEL_PROJECTS_COUNT);
			if (projectsCountObject != null) {
				// These keys are looked up inside projects_count only. An object holding just the
				// first key with value 4 sets the first field to 4 and the other two to 0.
				this.noteledgeProjectCount = projectsCountObject.optInt(GetUserInfoData.LABEL_NOTELEDGE_PROJECT_COUNT);
				this.pdfSeriesProjectCount = projectsCountObject.optInt(GetUserInfoData.LABEL_PDFSERIES_PROJECT_COUNT);
				this.animationdeskProjectCount = projectsCountObject.optInt(GetUserInfoData.LABEL_ANIMATIONDESK_PROJECT_COUNT);
			}
			
			JSONObject contentCategoryCountObject = dataObject.optJSONObject(GetUserInfoData.LABEL_CONTENT_CATEGORY_COUNT);
			if (contentCategoryCountObject != null) {
				// optInt returns 0 for a missing key and also converts a numeric string, so "7"
				// reads as 7.
				this.pdfContentCategoryCount = contentCategoryCountObject.optInt(GetUserInfoData.LABEL_PDF_CONTENT_CATEGORY_COUNT);
				this.imageContenteCategoryCount = contentCategoryCountObject.optInt(GetUserInfoData.LABEL_IMAGE_CONTENT_CATEGORY_COUNT);
				this.iworkContentCategoryCount = contentCategoryCountObject.optInt(GetUserInfoData.LABEL_IWORK_CONTENT_CATEGORY_COUNT);
				this.otherContentCategoryCount = contentCategoryCountObject.optInt(GetUserInfoData.LABEL_OTHER_CONTENT_CATEGORY_COUNT);
				this.videoContentCategoryCount = contentCategoryCountObject.optInt(GetUserInfoData.LABEL_VIDEO_CONTENT_CATEGORY_COUNT);
				this.noteledgeContentCategoryCount = contentCategoryCountObject.optInt(GetUserInfoData.LABEL_NOTELEDGE_CONTENT_CATEGORY_COUNT);
				this.animationdeskContentCategoryCount = contentCategoryCountObject.optInt(GetUserInfoData.LABEL_ANIMATIONDESK_CONTENT_CATEGORY_COUNT);
			}
			
			JSONObject bucketCategoryCountObject = dataObject.optJSONObject(GetUserInfoData.LABEL_BUCKET_CATEGORY_COUNT);
			if (bucketCategoryCountObject != null) {
				// The whole comma-joined key is looked up. If the entry under
				// LABEL_PDFSERIES_PDF_BUCKET_CATEGORY_COUNT holds 3, this field becomes 3.
				this.pdfseriesPdfBucketCategoryCount = bucketCategoryCountObject.optInt(GetUserInfoData.LABEL_PDFSERIES_PDF_BUCKET_CATEGORY_COUNT);
				this.pdfseriesImageBucketCategoryCount = bucketCategoryCountObject.optInt(GetUserInfoData.LABEL_PDFSERIES_IMAGE_BUCKET_CATEGORY_COUNT);
				this.pdfseriesIworkBucketCategoryCount = bucketCategoryCountObject.optInt(GetUserInfoData.LABEL_PDFSERIES_IWORK_BUCKET_CATEGORY_COUNT);
				this.pdfseriesOtherBucketCategoryCount = bucketCategoryCountObject.optInt(GetUserInfoData.LABEL_PDFSERIES_OTHER_BUCKET_CATEGORY_COUNT);
				this.pdfseriesVedioBucketCategoryCount = bucketCategoryCountObject.optInt(GetUserInfoData.LABEL_PDFSERIES_VEDIO_BUCKET_CATEGORY_COUNT);
				this.noteledgePdfBucketCategoryCount = bucketCategoryCountObject.optInt(GetUserInfoData.LABEL_NOTELEDGE_PDF_BUCKET_CATEGORY_COUNT);
				this.noteledgeNoteledgeBucketCategoryCount = bucketCategoryCountObject.optInt(GetUserInfoData.LABEL_NOTELEDGE_NOTELEDGE_BUCKET_CATEGORY_COUNT);
				this.animationdeskAnimationdeskBucketCategoryCount = bucketCategoryCountObject.optInt(GetUserInfoData.LABEL_ANIMATIONDESK_ANIMATIONDESK_BUCKET_CATEGORY_COUNT);
			}
		}

	}

}
