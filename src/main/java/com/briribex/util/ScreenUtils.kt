/*
 * Reads display size, density and orientation. Each size method fetches the window service on
 * every call and returns -1 if it is unavailable. The screen pair uses the real display size from
 * API 17 on, which includes the system bars. The app pair uses getSize, which gives the area left
 * for app content. Density is read from system resources, so it needs no Context.
 */
package com.briribex.util

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import android.view.WindowManager

object ScreenUtils {

    /**
     * screen width with status bar/navigation bar
     */
    @Suppress("MemberVisibilityCanPrivate")
    fun getScreenWidth(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
                ?: return -1
        val point = Point()
        // getRealSize only exists from API 17, so on older devices the fallback gives the same
        // value as the app size methods.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            wm.defaultDisplay.getRealSize(point)
        else
            wm.defaultDisplay.getSize(point)
        return point.x
    }

    /**
     * screen height with status bar/navigation bar
     */
    @Suppress("MemberVisibilityCanPrivate")
    fun getScreenHeight(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
                ?: return -1
        val point = Point()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            wm.defaultDisplay.getRealSize(point)
        else
            wm.defaultDisplay.getSize(point)
        return point.y
    }

    /**
     * the area width could be drawn app view
     */
    @Suppress("MemberVisibilityCanPrivate")
    fun getAppScreenWidth(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
                ?: return -1
        val point = Point()
        // getSize leaves out system decoration such as a navigation bar, so the result can be
        // smaller than the screen methods return on the same device.
        wm.defaultDisplay.getSize(point)
        return point.x
    }

    /**
     * the area height could be drawn app view
     */
    @Suppress("MemberVisibilityCanPrivate")
    fun getAppScreenHeight(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
                ?: return -1
        val point = Point()
        wm.defaultDisplay.getSize(point)
        return point.y
    }

    @Suppress("unused")
    fun getScreenDensity(): Float {
        // Resources.getSystem() describes the device display rather than any per-Context
        // configuration.
        return Resources.getSystem().displayMetrics.density
    }

    @Suppress("unused")
    fun getScreenDensityDpi(): Int {
        return Resources.getSystem().displayMetrics.densityDpi
    }

    /**
     * Orientation comes from the Context's current configuration. When the orientation is
     * undefined, both this check and isPortrait return false.
     */
    fun isLandscape(context: Context): Boolean {
        return context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    fun isPortrait(context: Context): Boolean {
        return context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }

}
