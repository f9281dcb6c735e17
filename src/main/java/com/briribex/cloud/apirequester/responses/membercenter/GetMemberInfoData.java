/*
 * Parses a member profile response with Gson into three nested beans. The top-level object becomes
 * BasicInfo, its info object becomes MemberInfo, and that object's unconfirmed_email_info becomes
 * UnconfirmEmailInfo. setResponseByJson caches each level in its own field, so each getter reads
 * one level without walking the chain. A getter returns null when its level is missing, and flags
 * are Boolean so an absent value is null rather than false. With no status or message in the body,
 * the API status is the HTTP code and the message is empty.
 */
package com.briribex.cloud.apirequester.responses.membercenter;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.briribex.cloud.apirequester.responses.BaseKdanData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 取得會員資料
 */
@Deprecated
public final class GetMemberInfoData extends BaseKdanData {

	/**
	 * Top level of the parsed body; null until setResponseByJson runs.
	 */
	private BasicInfo basicInfo;
	/**
	 * Cached from basicInfo.info; null when that object is absent.
	 */
	private MemberInfo memberInfo;
	/**
	 * Cached from memberInfo.unconfirmed_email_info.
	 */
	private UnconfirmEmailInfo unconfirmEmailInfo;
	private int mResponse;

	/**
	 * Starts the HTTP code at -1 to mark that no response has been stored.
	 */
	public GetMemberInfoData() {
		mResponse = -1;
	}

	@Override
	public int getHttpResponseCode() {
		return mResponse;
	}


	@Override
	public int getApiStatus() {
		// Mirrors the HTTP code, since no status field is read.
		return mResponse;
	}

	@Override
	public String getApiMessage() {
		return "";
	}

	@Override
	public void setResponseByJson(int responseCode, JSONObject data) throws JSONException {
		mResponse = responseCode;
		// The JSONObject is turned back into text so Gson can parse it into the bean classes.
		Gson gson = new Gson();
		basicInfo = gson.fromJson(data.toString(), BasicInfo.class);
		// Each step runs only if the level above was parsed, e.g. a body without info leaves
		// memberInfo and unconfirmEmailInfo unset.
		if (basicInfo != null) {
			memberInfo = basicInfo.getMemberInfo();
		}

		if (memberInfo != null) {
			unconfirmEmailInfo = memberInfo.getUnconfirmEmailInfo();
		}
	}


	/**
	 * 取得提供方
	 */
	public String getProvider() {
		return basicInfo != null ? basicInfo.provider : null;
	}


	/**
	 * 取得uid
	 */
	public String getUid() {
		return basicInfo != null ? basicInfo.uid : null;
	}


	/**
	 * 取得alive
	 */
	public Boolean isAlive() {
		// Returns the wrapper, so unboxing it to boolean throws NullPointerException when it is
		// null.
		return basicInfo != null ? basicInfo.alive : null;
	}

	/**
	 * 取得uuid
	 */
	public String getUuid() {
		// This and the other MemberInfo getters return null when the info object was absent.
		return memberInfo != null ? memberInfo.uuid : null;
	}


	/**
	 * 取得account
	 */
	public String getAccount() {
		return memberInfo != null ? memberInfo.account : null;
	}


	/**
	 * 取得name
	 */
	public String getName() {
		return memberInfo != null ? memberInfo.name : null;
	}


	/**
	 * 取得email
	 */
	public String getEmail() {
		return memberInfo != null ? memberInfo.email : null;
	}


	/**
	 * 取得會員帳號是否已認證狀態
	 */
	public Boolean isConfirmed() {
		// null means the flag or its parent object was missing, not false.
		return memberInfo != null ? memberInfo.confirmed : null;
	}


	/**
	 * 取得會員帳號是否成跳信狀態
	 */
	public Boolean isBounced() {
		return memberInfo != null ? memberInfo.bounced : null;
	}

	/**
	 * 取得會員帳號的complainted狀態
	 */
	public Boolean isComplainted() {
		return memberInfo != null ? memberInfo.complainted : null;
	}


	/**
	 * 取得有替換掉的未認證信箱（空字串代表尚未有替換；非空字串代表有替換）
	 */
	public String getUnconfirmedEmail() {
		return memberInfo != null ? memberInfo.unconfirmed_email : null;
	}


	/**
	 * 取得帳號建立時間，時間格式為 ISO8601: "2014-12-25T09:12:00Z"
	 */
	public String getCreatedAt() {
		// Returned as raw text; no date parsing happens here.
		return memberInfo != null ? memberInfo.created_at : null;
	}


	/**
	 * 取得提供雲端版本能夠發信的帳號建立時間，時間格式為 ISO8601: "2014-12-25T09:12:00Z"（空字串代表未限制）
	 */
	public String getVersionEmailLogReleaseTime() {
		return memberInfo != null ? memberInfo.version_email_log_release_time : null;
	}


	/**
	 * 取得現在時間，時間格式為 ISO8601: "2014-12-25T09:12:00Z"
	 */
	public String getCurrentTime() {
		return memberInfo != null ? memberInfo.current_time : null;
	}


	/**
	 * 取得被凍結的時間
	 */
	public String getFreezeAt() {
		return memberInfo != null ? memberInfo.freeze_at : null;
	}


	/**
	 * 取得可被替代的email
	 */
	public String getReplacedEmail() {
		// Reads the email nested in unconfirmed_email_info, which is distinct from getEmail's
		// MemberInfo.email.
		return unconfirmEmailInfo != null ? unconfirmEmailInfo.email : null;
	}


	/**
	 * 取得Replaced Email Bounced
	 */
	public Boolean isReplacedEmailBounced() {
		return unconfirmEmailInfo != null ? unconfirmEmailInfo.bounced : null;
	}


	/**
	 * Gson target for the top-level response object; JSON keys not mapped here are ignored.
	 */
	public class BasicInfo {
		// 提供方
		@SerializedName("provider")
		public String provider;

		// UID
		@SerializedName("uid")
		public String uid;

		// 是否Alive
		@SerializedName("alive")
		public Boolean alive;

		// MemberInfo
		@SerializedName("info")
		public MemberInfo info;

		/**
		 * Gives setResponseByJson the nested info bean, or null if the body had no info object.
		 */
		public MemberInfo getMemberInfo() {
			return info;
		}
	}

	/**
	 * Gson target for the info object; its times are left as strings.
	 */
	public class MemberInfo {
		// 唯一識別碼
		@SerializedName("uuid")
		public String uuid;

		// 帳號
		@SerializedName("account")
		public String account;

		// 名稱
		@SerializedName("name")
		public String name;

		// EMAIL
		@SerializedName("email")
		public String email;

		// 會員帳號是否已認證
		@SerializedName("confirmed")
		public Boolean confirmed;

		// 會員帳號是否成跳信
		@SerializedName("bounced")
		public Boolean bounced;

		// 會員帳號的complainted狀態
		@SerializedName("complainted")
		public Boolean complainted;

		// 有替換掉的未認證信箱（空字串代表尚未有替換；非空字串代表有替換）
		@SerializedName("unconfirmed_email")
		public String unconfirmed_email;

		// 帳號建立時間，時間格式為 ISO8601: "2014-12-25T09:12:00Z"
		@SerializedName("created_at")
		public String created_at;

		// 提供雲端版本能夠發信的帳號建立時間，時間格式為 ISO8601: "2014-12-25T09:12:00Z"（空字串代表未限制）
		@SerializedName("version_email_log_release_time")
		public String version_email_log_release_time;

		// 現在時間，時間格式為 ISO8601: "2014-12-25T09:12:00Z"
		@SerializedName("current_time")
		public String current_time;

		// 被凍結的時間，時間格式為 ISO8601: "2014-12-25T09:12:00Z"
		@SerializedName("freeze_at")
		public String freeze_at;

		// 可取代的unconfirm_email
		@SerializedName("unconfirmed_email_info")
		public UnconfirmEmailInfo unconfirmed_email_info;

		/**
		 * null when unconfirmed_email_info is absent.
		 */
		public UnconfirmEmailInfo getUnconfirmEmailInfo() {
			return unconfirmed_email_info;
		}
	}

	/**
	 * Gson target for the nested replacement-email object.
	 */
	public class UnconfirmEmailInfo {
		// 可被替代的email
		@SerializedName("email")
		public String email;

		// Replaced Email Bounced
		@SerializedName("bounced")
		public Boolean bounced;
	}
}
