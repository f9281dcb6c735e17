/*
 * Replaces LinearLayoutManager's smoothScrollToPosition with a LinearSmoothScroller whose speed is
 * tied only to screen density. It stops once the target item is visible instead of aligning it to
 * an edge. The scroller asks this layout manager for the direction to move, so the orientation and
 * reverseLayout given to the constructor decide which way it scrolls.
 */
package com.briribex.android.podsnote.screen.recyclerview

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class SmoothScrollLinearLayoutManager(
    val context: Context, orientation: Int, reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int
    ) {
        val mSmoothScroller = object : LinearSmoothScroller(context) {

            override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                return this@SmoothScrollLinearLayoutManager.computeScrollVectorForPosition(targetPosition)
            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // With density 3.0 this returns about 0.33 ms per pixel, so a 900-pixel scroll is
                // timed at roughly 300 ms.
                return MILLISECONDS_PER_INCH / displayMetrics.density
            }

            override fun getVerticalSnapPreference(): Int {
                // SNAP_TO_ANY scrolls only as far as needed to make the target fully visible, with
                // no pull to the top or bottom.
                return SNAP_TO_ANY
            }
        }
        mSmoothScroller.targetPosition = position
        startSmoothScroll(mSmoothScroller)
    }

    companion object {
        private const val MILLISECONDS_PER_INCH = 1f
    }
}
