/*
 * Holds the endpoints, credentials and request vocabulary that the cloud API calls share. Host
 * values are fixed when the object first loads: each one picks development or production from
 * Config.ENV_DEV unless a system property overrides it, and some endpoint URLs are built from
 * those hosts at the same moment. App credentials and version data start as empty strings or -1;
 * initFromMetaData must run first to fill them from the manifest metadata and package info, and
 * each getter throws LibNotInitializeException while its value is still unset. The rest are fixed
 * HTTP methods, response codes, MIME types and request parameter names.
 */
package com.briribex.cloud.apirequester

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

import com.briribex.cloud.Config

/**
 * As a Kotlin object there is one instance per process, so the credential fields below are shared
 * by every caller and are changed only by initFromMetaData.
 */
object ApiConstants {
    /**
     * These hosts are chosen once, when the object is first loaded, from Config.ENV_DEV. Changing
     * that flag afterwards does not change them. The system properties stub.member.url,
     * stub.iap.url, stub.notify.url and stub.data.url, where set, point them at stand-ins on this
     * machine instead.
     */
    val HOST_MEMBER_CENTER_V5: String = System.getProperty("stub.member.url") ?: if (Config.ENV_DEV) HOST_MEMBER_CENTER_V5_DEV else HOST_MEMBER_CENTER_V5_PRODUCT

    /**
     * The V4 hosts read the same stub.member.url property as V5, so setting it once redirects all
     * three member hosts together.
     */
    val HOST_MEMBER_CENTER_V4: String = System.getProperty("stub.member.url") ?: if (Config.ENV_DEV) HOST_MEMBER_CENTER_V4_DEV else HOST_MEMBER_CENTER_V4_PRODUCT
    val HOST_MEMBER_CENTER_V4_CDN: String = System.getProperty("stub.member.url") ?: if (Config.ENV_DEV) HOST_MEMBER_CENTER_V4_CDN_DEV else HOST_MEMBER_CENTER_V4_CDN_PRODUCT

    @JvmField
    val HOST_IAP_CENTER: String = System.getProperty("stub.iap.url") ?: if (Config.ENV_DEV) HOST_IAP_CENTER_DEV else HOST_IAP_CENTER_PRODUCT
    /**
     * Property initializers in an object run top to bottom, so these URLs must stay below
     * HOST_IAP_CENTER; placed above it, they would concatenate a still-null host and yield
     * "null/api/v4/services".
     */
    val URL_IAP_CENTER_GET_SERVICES: String = HOST_IAP_CENTER + "/api/v4/services"
    val URL_IAP_CENTER_POST_PLAY_STORE_INFO_SECOND_VERIFICATION: String = HOST_IAP_CENTER + "/api/v4/play"

    val HOST_APNS_CENTER: String = System.getProperty("stub.notify.url") ?: if (Config.ENV_DEV) HOST_APNS_CENTER_DEV else HOST_APNS_CENTER_PRODUCT

    /**
     * No system property is consulted here, so the converter host follows Config.ENV_DEV alone.
     */
    @JvmField
    val HOST_CONVERTER: String = if (Config.ENV_DEV) HOST_CONVERTER_CENTER_DEV else HOST_CONVERTER_CENTER_PRODUCT

    val HOST_DATA_CENTER_V3: String = System.getProperty("stub.data.url")?.plus("/") ?: if (Config.ENV_DEV) HOST_DATA_CENTER_V3_DEV else HOST_DATA_CENTER_V3_PRODUCT
    val HOST_DATA_CENTER_V3_CDN: String = System.getProperty("stub.data.url")?.plus("/") ?: if (Config.ENV_DEV) HOST_DATA_CENTER_V3_CDN_DEV else HOST_DATA_CENTER_V3_CDN_PRODUCT

    /**
     * Each getter below treats the empty string as "not loaded", so a call before a successful
     * initFromMetaData throws instead of sending an empty credential.
     */
    @JvmStatic
    fun getClientId(): String {
        if ("" == CLIENT_ID) {
            throw LibNotInitializeException("Please Do KdanCloudModule.initialize() before use it.")
        }
        return CLIENT_ID
    }

    @JvmStatic
    fun getClientSecret(): String {
        if ("" == CLIENT_SECRET) {
            throw LibNotInitializeException("Please Do KdanCloudModule.initialize() before use it.")
        }
        return CLIENT_SECRET
    }

    @JvmStatic
    fun getAppId(): String {
        if ("" == APP_ID) {
            throw LibNotInitializeException("Please Do KdanCloudModule.initialize() before use it.")
        }
        return APP_ID
    }

    @JvmStatic
    fun getBucketName(): String {
        if ("" == BUCKET_NAME) {
            throw LibNotInitializeException("Please Do KdanCloudModule.initialize() before use it.")
        }
        return BUCKET_NAME
    }

    @JvmStatic
    fun getGoogleOauthClientId(): String {
        if ("" == GOOGLE_OAUTH_CLIENT_ID) {
            throw LibNotInitializeException("Please Do KdanCloudModule.initialize() before use it.")
        }
        return GOOGLE_OAUTH_CLIENT_ID
    }

    /**
     * The version code is numeric, so -1 marks it as unset; initFromMetaData always overwrites it
     * (with 0 when no package info comes back), so after any init that gets past package lookup
     * this getter stops throwing.
     */
    @JvmStatic
    fun getAppVersionCode(): Int {
        if (APP_VERSION_CODE == -1) {
            throw LibNotInitializeException("Please Do KdanCloudModule.initialize() before use it.")
        }
        return APP_VERSION_CODE
    }

    @JvmStatic
    fun getAppAbbrName(): String {
        if ("" == APP_ABBR_NAME) {
            throw LibNotInitializeException("Please Do KdanCloudModule.initialize() before use it.")
        }
        return APP_ABBR_NAME
    }

    @JvmStatic
    fun getAppVersionName(): String {
        if ("" == APP_VERSION_NAME) {
            throw LibNotInitializeException("Please Do KdanCloudModule.initialize() before use it.")
        }
        return APP_VERSION_NAME
    }

    /**
     * Fills the credentials and version fields from the application's manifest meta-data and
     * package info, then returns. It throws LibNotInitializeException when the package cannot be
     * found or when the manifest carries no meta-data bundle. Calling it again re-reads every
     * value.
     */
    fun initFromMetaData(
        context: Context,
        abbrName: String,
        versionName: String
    ) {
        // 获取 metadata 信息
        val applicationContext = context.applicationContext
        var appInfo: ApplicationInfo? = null
        var info: PackageInfo? = null
        try {
            appInfo = applicationContext.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            // Flags 0 is enough here because only versionCode is read from the package info.
            info = applicationContext.packageManager.getPackageInfo(context.packageName, 0)
            // sdk 版本信息
            APP_VERSION_CODE = info?.versionCode ?: 0;
            // sdk 应用信息
            APP_ABBR_NAME = abbrName;
            APP_VERSION_NAME = versionName;
        } catch (e: PackageManager.NameNotFoundException) {
            // NameNotFoundException is rethrown as the library's own exception, so callers only
            // need to handle one failure type from initialization.
            throw LibNotInitializeException("Constants.initFromMetaData() fail.")
        }
        // sdk 配置信息
        val bundle = appInfo?.metaData
        // The version fields are already set before this point, so if the bundle is null they stay
        // filled even though the call throws. For the app id, a numeric manifest value such as
        // 12345 comes back null from getString, so getInt is used and yields "12345". When the key
        // is absent altogether, getInt returns 0, so APP_ID becomes "0" and getAppId will not
        // throw.
        bundle?.let {
            // getString with a default keeps the current value when a key is missing; on a first
            // call that value is "", which leaves the matching getter throwing.
            CLIENT_ID = it.getString("com.kdan.cloud.sdk.client_id", CLIENT_ID)
            CLIENT_SECRET = it.getString("com.kdan.cloud.sdk.client_secret", CLIENT_SECRET)
            // 兼容非 String 类型的 AppId
            APP_ID = if (bundle.getString("com.kdan.cloud.sdk.app_id") != null) bundle.getString("com.kdan.cloud.sdk.app_id").toString() else bundle.getInt("com.kdan.cloud.sdk.app_id").toString()
            BUCKET_NAME = it.getString("com.kdan.cloud.sdk.bucket_name", BUCKET_NAME)
            GOOGLE_OAUTH_CLIENT_ID = it.getString("com.kdan.cloud.sdk.google_oauth_client_id", BUCKET_NAME)
        } ?: kotlin.run {
            // A manifest with no meta-data entries at all leaves metaData null, and that is
            // treated as a failed initialization.
            throw LibNotInitializeException("Constants.initFromMetaData() fail.")
        }
    }

    // 开发
    const val HOST_MEMBER_CENTER_V5_DEV = "https://member.staging.vendor.example"
    const val HOST_MEMBER_CENTER_V4_DEV = "https://member.staging.vendor.example"
    const val HOST_MEMBER_CENTER_V4_CDN_DEV = "https://member.staging.vendor.example"
    const val HOST_IAP_CENTER_DEV = "https://receipt.staging.vendor.example"
    const val HOST_APNS_CENTER_DEV = "https://notify.staging.vendor.example"
    const val HOST_CONVERTER_CENTER_DEV = "https://convert.staging.vendor.example"
    private const val HOST_DATA_CENTER_V3_DEV = "https://data.staging.vendor.example/"
    private const val HOST_DATA_CENTER_V3_CDN_DEV = "https://data.staging.vendor.example/"

    //生产
    const val HOST_MEMBER_CENTER_V5_PRODUCT = "https://member.vendor.example"
    const val HOST_MEMBER_CENTER_V4_PRODUCT = "https://member.vendor.example"
    const val HOST_MEMBER_CENTER_V4_CDN_PRODUCT = "https://member-cdn.vendor.example"
    const val HOST_IAP_CENTER_PRODUCT = "https://receipt.vendor.example"
    const val HOST_APNS_CENTER_PRODUCT = "https://notify.vendor.example"
    const val HOST_CONVERTER_CENTER_PRODUCT = "https://convert.vendor.example"
    private const val HOST_DATA_CENTER_V3_PRODUCT = "https://data.vendor.example/"
    private const val HOST_DATA_CENTER_V3_CDN_PRODUCT = "https://data-cdn.vendor.example/"

    /**
     * Written only by initFromMetaData; the empty string is the "unset" marker that the getters
     * check.
     */
    private var CLIENT_ID = ""
    private var CLIENT_SECRET = ""
    private var APP_ID = ""
    private var BUCKET_NAME = ""
    private var GOOGLE_OAUTH_CLIENT_ID = ""

    /**
     * -1 is the unset marker for the version code; the name and abbreviation use the empty string
     * like the credentials.
     */
    private var APP_VERSION_CODE = -1
    private var APP_ABBR_NAME = ""
    private var APP_VERSION_NAME = ""

    const val URL_ANIZONE_POST_VIDEO_2017 = "https://video.vendor.example/api/v1/ianimagic2017/create_video"

    const val URL_ANIZONE_POST_VIDEO = "https://video.vendor.example/api/v1/video"
    const val URL_ANIZONE_PUT_VIDEO_INFO = "https://video.vendor.example/api/v1/video"
    /**
     * %s is a format placeholder, filled in with String.format before the request is made.
     */
    const val URL_ANIZONE_PUT_VIDEO_ATTACHED_FILE = "https://video.vendor.example/api/v1/video_attached_file/%s"
    const val URL_ANIZONE_GET_PRELOAD = "https://video.vendor.example/api/v1/preload"

    const val HOST_ANIZONE = "https://video.vendor.example"

    // method
    const val METHOD_GET = "GET"
    /**
     * Plain HTTP verb strings, passed as the request method.
     */
    const val METHOD_POST = "POST"
    const val METHOD_PUT = "PUT"
    const val METHOD_DELETE = "DELETE"

    // response default value
    const val RESPONSE_DEFAULT_ERROR = -1
    /**
     * Status markers: 0 for success, -1 as the default error and -2 for a request that is still
     * pending.
     */
    const val RESPONSE_PENDING = -2
    const val RESPONSE_SUCCESS = 0

    // mime type
    const val SOURCE_AD_MIME_TYPE = "application/octet-stream"

    // param name
    const val PARAMETER_ITEM_NAME_GRANT_TYPE = "grant_type"
    /**
     * The constants from here on are form or query field names sent to the servers, not values.
     */
    const val PARAMETER_ITEM_NAME_CLIENT_ID = "client_id"
    const val PARAMETER_ITEM_NAME_CLIENT_SECRET = "client_secret"
    const val PARAMETER_ITEM_NAME_ACCESS_TOKEN = "access_token"
    const val PARAMETER_ITEM_NAME_REFRESH_TOKEN = "refresh_token"
    const val PARAMETER_ITEM_NAME_APP_ID = "app_id"
    const val PARAMETER_ITEM_NAME_APP_VERSION = "app_version"
    const val PARAMETER_ITEM_NAME_BUCKET_NAME = "bucket_name"
    const val PARAMETER_ITEM_NAME_EMAIL = "email"
    const val PARAMETER_ITEM_NAME_PASSWORD = "password"
    const val PARAMETER_ITEM_NAME_PASSWORD_CONFIRM = "password_confirm"

    const val PARAMETER_ITEM_NAME_VERIFY_TYPE = "verify_type"
    const val PARAMETER_ITEM_NAME_VERIFY_INFO = "verify_info"

    /**
     * Bracketed names encode nested fields in a form body, so this one sends verify_type inside a
     * create_link group.
     */
    const val PARAMETER_ITEM_NAME_CREATE_LINK_VERIFY_TYPE = "create_link[verify_type]"
    const val PARAMETER_ITEM_NAME_CREATE_LINK_VERIFY_INFO = "create_link[verify_info]"

    const val PARAMETER_ITEM_NAME_FACEBOOK_TOKEN = "facebook_token"
    const val PARAMETER_ITEM_NAME_DATA_FORMAT_VERSION = "data_format_version"
    const val PARAMETER_ITEM_NAME_DATA_SIGNATURE = "data_signature"
    const val PARAMETER_ITEM_NAME_OMNIAUTH_TOKEN = "omniauth_token"
    const val PARAMETER_ITEM_NAME_OMNIAUTH_SECRET = "omniauth_secret"
    const val PARAMETER_ITEM_NAME_OTHER_INFOS_DURATION = "other_infos[duration]"
    const val PARAMETER_ITEM_NAME_OTHER_INFOS_PARAMS2 = "other_infos[params2]"
    const val PARAMETER_ITEM_NAME_PROJECT_SIZE = "project_size"
    const val PARAMETER_ITEM_NAME_ANIZONE_VIDEO_META = "video_meta"
    const val PARAMETER_ITEM_NAME_VERSION = "version"
    const val PARAMETER_ITEM_NAME_CURRENT_APP_VERSION = "current_app_version"
    const val PARAMETER_ITEM_NAME_PROJECT_TYPE = "project_type"

    const val PARAMETER_ITEM_NAME_ID = "id"
    const val PARAMETER_ITEM_NAME_NAME = "name"
    const val PARAMETER_ITEM_NAME_URL_TOKEN = "url_token"
    const val PARAMETER_ITEM_NAME_LIMIT = "limit"

    const val PARAMETER_ITEM_NAME_NEXT_TOKEN_VALUE = "next_token_value"

    const val PARAMETER_CONTENT_PROJECT_TYPE_ANIMATIONDESK = "animationdesk"
    const val PARAMETER_CONTENT_PROJECT_TYPE_NOTELEDGE = "noteledge"
    const val PARAMETER_CONTENT_PROJECT_TYPE_ALL = "all"
    /**
     * This is the four-letter string "null" sent as a project-type value, not a Kotlin null.
     */
    const val PARAMETER_CONTENT_PROJECT_TYPE_NULL = "null"

    const val PARAMETER_ITEM_NAME_USERNAME = "username"
    const val PARAMETER_ITEM_NAME_DISPLAYNAME = "display_name"

    const val PARAMETER_ITEM_NAME_FROM = "from"
    const val PARAMETER_ITEM_NAME_TO = "to"

    const val PARAMETER_ITEM_NAME_FILE_NAME = "file_name"
    const val PARAMETER_ITEM_NAME_PROJECT_CREATE_AT = "project_created_at"
    const val PARAMETER_ITEM_NAME_PROJECT_ID = "project_id"
    const val PARAMETER_ITEM_NAME_PROJECT_NAME = "project_name"

    const val PARAMETER_ITEM_NAME_ANIZONE_ATTACHED_FILE_LICENSE_ID = "license_id"
    /**
     * Despite the PARAMETER_ITEM_NAME prefix, these two hold MIME type values rather than field
     * names.
     */
    const val PARAMETER_ITEM_NAME_ANIZONE_VIDEO_TYPE = "video/mp4"
    const val PARAMETER_ITEM_NAME_IMAGE_TYPE = "image/png"

    /**
     * The names with and without the _2017 suffix are different form keys for the attached-file
     * and video-file uploads.
     */
    const val PARAMETER_ITEM_NAME_ANIZONE_UPLOAD_ATTACHED_FILE = "attached_file[data]"
    const val PARAMETER_ITEM_NAME_ANIZONE_UPLOAD_ATTACHED_FILE_2017 = "attached_file"
    const val PARAMETER_ITEM_NAME_ANIZONE_UPLOAD_VIDEO_FILE = "upload[datafile]"
    const val PARAMETER_ITEM_NAME_ANIZONE_UPLOAD_VIDEO_FILE_2017 = "video"

    const val PARAMETER_ITEM_NAME_SHARE_WITH_PDF = "share_with_pdf"

    const val PARAMETER_ITEM_NAME_FOLDER = "folder"
    const val PARAMETER_ITEM_NAME_COVER_NAME = "cover_name"

    const val PARAMETER_ITEM_NAME_PROVIDER = "provider"
    const val PARAMETER_ITEM_NAME_PURCHASE_DATA = "purchase_data"

    const val PARAMETER_ITEM_NAME_REGISTOR_SOURCE = "reg_source"
    const val PARAMETER_ITEM_NAME_FILE_FORMAT = "file_format"
    const val PARAMETER_ITEM_NAME_PASSWORD_PROTECTED = "password_protected"

    const val PARAMETER_ITEM_NAME_UPLOAD_AS = "upload_as"
    /**
     * Field names for describing how a file is uploaded and where it comes from, alongside a
     * default icon id.
     */
    const val PARAMETER_ITEM_NAME_SOURCE_GROUP = "source_group"
    const val PARAMETER_ITEM_NAME_ICON_DEFAULT_ID = "icon_default_id"

    const val PARAMETER_ITEM_NAME_ABANDONED_OBJECTS = "abandoned_objects"
}
