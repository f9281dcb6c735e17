/*
 * Enumerates purchasable plans, each constant tying a KdanProductGroup to two string ids,
 * kdanProductId and productId. KdanProductHelper walks values() once to build a map from
 * kdanProductId to group, so kdanProductId is the only id the shown lookup reads. productId is
 * declared nullable, yet every constant here passes a non-null value. Many constants share one
 * kdanProductId, and the lookup stays unambiguous because all constants sharing an id carry the
 * same group. Adding a constant makes its kdanProductId resolvable through the helper with no
 * other change.
 */
package com.briribex.cloud

@Suppress("MemberVisibilityCanBePrivate", "unused")
enum class KdanProduct(
    val kdanProductGroup: KdanProductGroup,
    val kdanProductId: String,
    val productId: String?
) {
    /**
     * Here the two ids differ only by the universal segment in productId; every storage constant
     * has its own kdanProductId, so each one is a separate map key that resolves to
     * KDAN_CLOUD_STORAGE.
     */
    KDAN_CLOUD_STORAGE_MONTH(
        KdanProductGroup.KDAN_CLOUD_STORAGE,
        "com.briribex.kdancloud.kdanmember.cloud_month.001",
        "com.briribex.universal.kdancloud.kdanmember.cloud_month.001"
    ),
    KDAN_CLOUD_STORAGE_YEAR(
        KdanProductGroup.KDAN_CLOUD_STORAGE,
        "com.briribex.kdancloud.kdanmember.cloud_year.001",
        "com.briribex.universal.kdancloud.kdanmember.cloud_year.001"
    ),

    // AD
    KDAN_CLOUD_STORAGE_MONTH_AD(
        KdanProductGroup.KDAN_CLOUD_STORAGE,
        "com.briribex.animationdesk.kdanmember.cloud_month.001",
        "com.briribex.animationdesk_android.sub_2g_storage_monthly"
    ),
    KDAN_CLOUD_STORAGE_YEAR_AD(
        KdanProductGroup.KDAN_CLOUD_STORAGE,
        "com.briribex.animationdesk.kdanmember.cloud_year.001",
        "com.briribex.animationdesk_android.sub_2g_storage_yearly"
    ),

    // AD iPad lite
    KDAN_CLOUD_STORAGE_MONTH_AD_IPAD_LITE(
        KdanProductGroup.KDAN_CLOUD_STORAGE,
        "com.briribex.animationdeskipadlite.kdanmember.cloud_month.001",
        "com.briribex.animationdeskipadlite.kdanmember.cloud_month.001"
    ),
    /**
     * kdanProductId and productId are the same string here, as in the WO constants below, unlike
     * the AD, NL and PDF pairs, where productId follows an app_android.sub_ pattern.
     */
    KDAN_CLOUD_STORAGE_YEAR_AD_IPAD_LITE(
        KdanProductGroup.KDAN_CLOUD_STORAGE,
        "com.briribex.animationdeskipadlite.kdanmember.cloud_year.001",
        "com.briribex.animationdeskipadlite.kdanmember.cloud_year.001"
    ),

    // NL
    KDAN_CLOUD_STORAGE_MONTH_NL(
        KdanProductGroup.KDAN_CLOUD_STORAGE,
        "com.briribex.noteledge.kdanmember.cloud_month.001",
        "com.briribex.noteledge_android.sub_2g_storage_monthly"
    ),
    KDAN_CLOUD_STORAGE_YEAR_NL(
        KdanProductGroup.KDAN_CLOUD_STORAGE,
        "com.briribex.noteledge.kdanmember.cloud_year.001",
        "com.briribex.noteledge_android.sub_2g_storage_yearly"
    ),

    // PDF
    KDAN_CLOUD_STORAGE_MONTH_PDF(
        KdanProductGroup.KDAN_CLOUD_STORAGE,
        "com.briribex.PDFReader.kdanmember.cloud_month.001",
        "com.briribex.pdfreader_android.sub_2g_storage_monthly"
    ),
    /**
     * The PDF kdanProductIds keep the capitalised PDFReader segment while productId is lowercase;
     * map lookups compare strings exactly, so a kdanProductId must be passed with this casing to
     * resolve.
     */
    KDAN_CLOUD_STORAGE_YEAR_PDF(
        KdanProductGroup.KDAN_CLOUD_STORAGE,
        "com.briribex.PDFReader.kdanmember.cloud_year.001",
        "com.briribex.pdfreader_android.sub_2g_storage_yearly"
    ),

    // Gmobi version
    KDAN_CLOUD_STORAGE_MONTH_PDF_GMOBI(
        KdanProductGroup.KDAN_CLOUD_STORAGE,
        "com.briribex.pdfreader_android.sub_2g_storage_monthly.gmobi",
        "com.briribex.pdfreader_android.sub_2g_storage_monthly"
    ),
    /**
     * In both Gmobi storage constants the .gmobi suffix sits on kdanProductId, while productId
     * equals that of the matching plain PDF constant above, so two constants share each productId
     * and differ only in kdanProductId; all four resolve to KDAN_CLOUD_STORAGE.
     */
    KDAN_CLOUD_STORAGE_YEAR_PDF_GMOBI(
        KdanProductGroup.KDAN_CLOUD_STORAGE,
        "com.briribex.pdfreader_android.sub_2g_storage_yearly.gmobi",
        "com.briribex.pdfreader_android.sub_2g_storage_yearly"
    ),

    // WO
    KDAN_CLOUD_STORAGE_MONTH_WO(
        KdanProductGroup.KDAN_CLOUD_STORAGE,
        "com.briribex.writeonvideo.kdanmember.cloud_month.001",
        "com.briribex.writeonvideo.kdanmember.cloud_month.001"
    ),
    KDAN_CLOUD_STORAGE_YEAR_WO(
        KdanProductGroup.KDAN_CLOUD_STORAGE,
        "com.briribex.writeonvideo.kdanmember.cloud_year.001",
        "com.briribex.writeonvideo.kdanmember.cloud_year.001"
    ),

    // Document365
    D365_MONTH(KdanProductGroup.D365, "com.briribex.kdanmember.document365", "com.briribex.pdfreader_android.sub_d365_monthly"),
    /**
     * Month, quarter and year (and their Gmobi variants) share one kdanProductId, so the helper's
     * map holds a single key for all six and returns D365 without the period; only productId tells
     * them apart.
     */
    D365_QUARTER(KdanProductGroup.D365, "com.briribex.kdanmember.document365", "com.briribex.pdfreader_android.sub_d365_quarterly"),
    D365_YEAR(KdanProductGroup.D365, "com.briribex.kdanmember.document365", "com.briribex.pdfreader_android.sub_d365_yearly"),
    /**
     * The .business suffix makes this a separate map key, though it still resolves to D365, and
     * its productId does not follow the pdfreader_android pattern of the other D365 constants.
     */
    D365_BUSINESS(KdanProductGroup.D365, "com.briribex.kdanmember.document365.business", "com.briribex.stripe.document365.volume-licensing.year.001"),

    // Gmobi version
    D365_MONTH_GMOBI(
        KdanProductGroup.D365,
        "com.briribex.kdanmember.document365",
        "com.briribex.pdfreader_android.sub_d365_monthly.gmobi"
    ),

    /**
     * The Gmobi D365 constants reuse the shared kdanProductId and put .gmobi on productId, the
     * opposite placement from the Gmobi storage constants.
     */
    D365_QUARTER_GMOBI(
        KdanProductGroup.D365,
        "com.briribex.kdanmember.document365",
        "com.briribex.pdfreader_android.sub_d365_quarterly.gmobi"
    ),

    D365_YEAR_GMOBI(
        KdanProductGroup.D365,
        "com.briribex.kdanmember.document365",
        "com.briribex.pdfreader_android.sub_d365_yearly.gmobi"
    ),

    // AD all access pack
    ALL_ACCESS_PACK_MONTH_AD(
        KdanProductGroup.ALL_ACCESS_PACK,
        "com.briribex.kdanmember.all_access_pack_month.001",
        "com.briribex.animationdesk_android.sub_all_access_pack_monthly"
    ),
    /**
     * Every all-access constant uses one of three kdanProductIds by period:
     * all_access_pack_month.001, all_access_pack_quarter.001 or all_access_pack_year.001. The map
     * therefore holds three keys for this whole group, and which app the plan belongs to is
     * carried only by productId.
     */
    ALL_ACCESS_PACK_QUARTER_AD(
        KdanProductGroup.ALL_ACCESS_PACK,
        "com.briribex.kdanmember.all_access_pack_quarter.001",
        "com.briribex.animationdesk_android.sub_all_access_pack_quarterly"
    ),
    ALL_ACCESS_PACK_YEAR_AD(
        KdanProductGroup.ALL_ACCESS_PACK,
        "com.briribex.kdanmember.all_access_pack_year.001",
        "com.briribex.animationdesk_android.sub_all_access_pack_yearly"
    ),

    // NL all access pack
    ALL_ACCESS_PACK_MONTH_NL(
        KdanProductGroup.ALL_ACCESS_PACK,
        "com.briribex.kdanmember.all_access_pack_month.001",
        "com.briribex.noteledge_android.sub_all_access_pack_monthly"
    ),
    ALL_ACCESS_PACK_QUARTER_NL(
        KdanProductGroup.ALL_ACCESS_PACK,
        "com.briribex.kdanmember.all_access_pack_quarter.001",
        "com.briribex.noteledge_android.sub_all_access_pack_quarterly"
    ),
    ALL_ACCESS_PACK_YEAR_NL(
        KdanProductGroup.ALL_ACCESS_PACK,
        "com.briribex.kdanmember.all_access_pack_year.001",
        "com.briribex.noteledge_android.sub_all_access_pack_yearly"
    ),

    // WOV all access pack
    ALL_ACCESS_PACK_MONTH_WOV(
        KdanProductGroup.ALL_ACCESS_PACK,
        "com.briribex.kdanmember.all_access_pack_month.001",
        "com.briribex.writeonvideo_android.sub_c365_monthly"
    ),
    /**
     * These productIds use a c365 segment and annual rather than yearly, yet the kdanProductIds
     * are the shared all-access ones, so they resolve to ALL_ACCESS_PACK.
     */
    ALL_ACCESS_PACK_QUARTER_WOV(
        KdanProductGroup.ALL_ACCESS_PACK,
        "com.briribex.kdanmember.all_access_pack_quarter.001",
        "com.briribex.writeonvideo_android.sub_c365_quarterly"
    ),
    ALL_ACCESS_PACK_YEAR_WOV(
        KdanProductGroup.ALL_ACCESS_PACK,
        "com.briribex.kdanmember.all_access_pack_year.001",
        "com.briribex.writeonvideo_android.sub_c365_annual"
    ),

    // PDF all access pack with Gmobi version
    ALL_ACCESS_PACK_MONTH_PDF(
        KdanProductGroup.ALL_ACCESS_PACK,
        "com.briribex.kdanmember.all_access_pack_month.001",
        "com.briribex.pdfreader_android.sub_all_access_pack_monthly"
    ),
    ALL_ACCESS_PACK_QUARTER_PDF(
        KdanProductGroup.ALL_ACCESS_PACK,
        "com.briribex.kdanmember.all_access_pack_quarter.001",
        "com.briribex.pdfreader_android.sub_all_access_pack_quarterly"
    ),
    ALL_ACCESS_PACK_YEAR_PDF(
        KdanProductGroup.ALL_ACCESS_PACK,
        "com.briribex.kdanmember.all_access_pack_year.001",
        "com.briribex.pdfreader_android.sub_all_access_pack_yearly"
    ),
    /**
     * The Gmobi all-access constants differ from the plain PDF ones only by the .gmobi suffix on
     * productId.
     */
    ALL_ACCESS_PACK_MONTH_PDF_GMOBI(
        KdanProductGroup.ALL_ACCESS_PACK,
        "com.briribex.kdanmember.all_access_pack_month.001",
        "com.briribex.pdfreader_android.sub_all_access_pack_monthly.gmobi"
    ),
    ALL_ACCESS_PACK_QUARTER_PDF_GMOBI(
        KdanProductGroup.ALL_ACCESS_PACK,
        "com.briribex.kdanmember.all_access_pack_quarter.001",
        "com.briribex.pdfreader_android.sub_all_access_pack_quarterly.gmobi"
    ),
    ALL_ACCESS_PACK_YEAR_PDF_GMOBI(
        KdanProductGroup.ALL_ACCESS_PACK,
        "com.briribex.kdanmember.all_access_pack_year.001",
        "com.briribex.pdfreader_android.sub_all_access_pack_yearly.gmobi"
    ),

    // PDF all access pack with Samsung version
    ALL_ACCESS_PACK_MONTH_PDF_SAMSUNG(
        KdanProductGroup.ALL_ACCESS_PACK,
        "com.briribex.kdanmember.all_access_pack_month.001",
        "com.briribex.pdfreader_android.sub_all_access_pack_monthly.samsung"
    ),
    /**
     * The Samsung variant defines only month and year; no quarterly Samsung constant exists.
     */
    ALL_ACCESS_PACK_YEAR_PDF_SAMSUNG(
        KdanProductGroup.ALL_ACCESS_PACK,
        "com.briribex.kdanmember.all_access_pack_year.001",
        "com.briribex.pdfreader_android.sub_all_access_pack_yearly.samsung"
    ),

    // Subscription for android
    SUBSCRIPTION_FOR_ANDROID_MONTH(
        KdanProductGroup.SUBSCRIPTION_FOR_ANDROID,
        "com.briribex.kdanmember.pdfreader.subscriptionforandroid",
        "pdfreader.sub_for_android_monthly"
    ),
    /**
     * The store ids in this group lack the "com.briribex." prefix used elsewhere.
     */
    SUBSCRIPTION_FOR_ANDROID_QUARTER(
        KdanProductGroup.SUBSCRIPTION_FOR_ANDROID,
        "com.briribex.kdanmember.pdfreader.subscriptionforandroid",
        "pdfreader.sub_for_android_quarterly"
    ),
    /**
     * All three share one kdanProductId, so the lookup yields SUBSCRIPTION_FOR_ANDROID with no
     * period, which only productId carries.
     */
    SUBSCRIPTION_FOR_ANDROID_YEAR(
        KdanProductGroup.SUBSCRIPTION_FOR_ANDROID,
        "com.briribex.kdanmember.pdfreader.subscriptionforandroid",
        "pdfreader.sub_for_android_yearly"
    ),

    // SignHere pro
    SIGNHERE_PRO_MONTH(
        KdanProductGroup.SIGNHERE_PRO,
        "com.briribex.signhere.kdanmember.signhere_pro",
        "com.briribex.dottedsign_android.sub_pro_month.0011"
    ),
    /**
     * Month and year share one kdanProductId and differ only in productId.
     */
    SIGNHERE_PRO_YEAR(
        KdanProductGroup.SIGNHERE_PRO,
        "com.briribex.signhere.kdanmember.signhere_pro",
        "com.briribex.dottedsign_android.sub_pro_year.001"
    ),

    // WOV pro license
    WOV_PRO_MONTH(
        KdanProductGroup.WRITE_ON_VIDEO_PRO,
        "com.briribex.writeonvideo_android.sub_pro_monthly",
        "com.briribex.writeonvideo_android.sub_pro_monthly"
    ),
    /**
     * The WOV pro constants belong to WRITE_ON_VIDEO_PRO, not ALL_ACCESS_PACK, and each has its
     * own kdanProductId, so each is a separate map key.
     */
    WOV_PRO_QUARTER(
        KdanProductGroup.WRITE_ON_VIDEO_PRO,
        "com.briribex.writeonvideo_android.sub_pro_quarterly",
        "com.briribex.writeonvideo_android.sub_pro_quarterly"
    ),
    /**
     * The three permanent-license constants that follow each sit alone in their own group, and
     * each has a productId distinct from its kdanProductId.
     */
    WOV_PRO_YEAR(
        KdanProductGroup.WRITE_ON_VIDEO_PRO,
        "com.briribex.writeonvideo_android.sub_pro_annual",
        "com.briribex.writeonvideo_android.sub_pro_annual"
    ),

    // Permanent license without cloud storage
    AD_PRO_PERMANENT_WITHOUT_CLOUD_STORAGE(
        KdanProductGroup.AD_PRO_PERMANENT_WITHOUT_CLOUD_STORAGE,
        "com.briribex.animationdesk_android.animation_desk_pro_permanent_license.001",
        "com.briribex.animationdesk_android.purchase_animation_desk_pro_permanent_license"
    ),

    // Permanent license without cloud storage
    NL_PRO_PERMANENT_WITHOUT_CLOUD_STORAGE(
        KdanProductGroup.NL_PRO_PERMANENT_WITHOUT_CLOUD_STORAGE,
        "com.briribex.noteledge_android.noteledge_pro_permanent_license.001",
        "com.briribex.noteledge_android.purchase_noteledge_pro_permanent_license"
    ),

    // Permanent license without cloud storage
    WOV_PRO_PERMANENT_WITHOUT_CLOUD_STORAGE(
        KdanProductGroup.WOV_PRO_PERMANENT_WITHOUT_CLOUD_STORAGE,
        "com.briribex.writeonvideo_android.writeonvideo_pro_permanent_license.001",
        "com.briribex.writeonvideo_android.purchase_writeonvideo_pro_permanent_license"
    ),
}
