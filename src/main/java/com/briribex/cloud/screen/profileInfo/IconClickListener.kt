/*
 * Turns touches on the icon list into item clicks by feeding each event to a gesture detector
 * whose onSingleTapUp returns true. A row is reported only when the detector sees a completed
 * single tap over that row and the row has an adapter position.
 */
package com.briribex.cloud.screen.profileInfo

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Reports a single tap on a row of the icon list with the row's view and adapter position; taps
 * between rows report nothing.
 */
class IconClickListener(
    context: Context,
    private val recyclerView: RecyclerView,
    private val onItemClickListener: OnItemClickListener
) : RecyclerView.OnItemTouchListener {

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean = true
    })

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        val child = recyclerView.findChildViewUnder(e.x, e.y)
        // The detector only sees events that land on a row; it returns true for the up event of a
        // single tap, so only that event reports a click.
        if (child != null && gestureDetector.onTouchEvent(e)) {
            val position = recyclerView.getChildAdapterPosition(child)
            if (position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(child, position)
            }
        }
        // Returning false leaves every event to the list and its rows, so scrolling and the rows'
        // own handlers keep working; this listener only watches.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }
}
