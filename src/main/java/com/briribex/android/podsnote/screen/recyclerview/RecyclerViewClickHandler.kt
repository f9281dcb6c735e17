/*
 * Treats a touch on the RecyclerView as a tap when the press and the release are less than three
 * pixels apart on both axes. If that tap lands on empty space with no child item under it, the
 * handler fires the list's own performClick and consumes the event. Every other event returns
 * false, so scrolling and item clicks still reach their usual handlers.
 */
package com.briribex.android.podsnote.screen.recyclerview

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class RecyclerViewClickHandler(
    private val recyclerView: RecyclerView
) : View.OnTouchListener {

    /**
     * startX and startY are recorded on ACTION_DOWN and read on the next ACTION_UP, so this
     * listener keeps state from one gesture call to the next.
     */
    private var startX = 0.0f
    private var startY = 0.0f

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                startY = event.y
            }
            MotionEvent.ACTION_UP -> {
                val endX: Float = event!!.x
                val endY: Float = event.y
                // For example, a press at (100,200) and a release at (102,201) differ by 2 and 1,
                // both under 3, so this counts as a tap; a release at (103,200) does not.
                if (detectClick(startX, startY, endX, endY)) {
                    val view: View? = recyclerView.findChildViewUnder(endX, endY)
                    if (view == null) {          // 無選中的 item 執行下面的邏輯
                        recyclerView.performClick()
                        return true
                    }
                }
            }
        }
        return false
    }

    private fun detectClick(startX: Float, startY: Float, endX: Float, endY: Float): Boolean {
        return abs(startX - endX) < 3 && abs(startY - endY) < 3
    }
}
