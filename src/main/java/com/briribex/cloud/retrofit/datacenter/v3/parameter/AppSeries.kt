/*
 * String values that identify an app series in request parameters.
 */
package com.briribex.cloud.retrofit.datacenter.v3.parameter

class AppSeries {
    companion object {
        /**
         * Pass these constants as they are, because several values do not spell out their constant
         * names.
         */
        const val NoteLedge = "nl_series"
        const val Web = "web_series"
        const val WriteOn = "va_series"
        const val PDF = "pdf_series"
        const val PocketScanner = "scn_series"
        const val AnimationDesk = "ad_series"
    }
}
