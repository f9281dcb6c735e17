/*
 * A vertical list layout that never scrolls, because the private isScrollEnable starts false and
 * nothing in the class sets it.
 */
package com.briribex.cloud.screen.accountInfo

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class CustomLayoutManager(context: Context) : LinearLayoutManager(context) {
    private var isScrollEnable = false
    override fun canScrollVertically(): Boolean {
        // 直接禁止垂直滑动
        return isScrollEnable && super.canScrollVertically()
    }
}
