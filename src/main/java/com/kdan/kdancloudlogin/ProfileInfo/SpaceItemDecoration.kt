package com.kdan.kdancloudlogin.ProfileInfo

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Puts horizontalSpace pixels after every item but the last, and verticalSpace pixels below each
 * item.
 */
class SpaceItemDecoration(private val horizontalSpace: Int, private val verticalSpace: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // With 5 items, positions 0 to 3 get the right space and 4 does not; a view with no
        // position gets none.
        if (position != RecyclerView.NO_POSITION && position < state.itemCount - 1) {
            outRect.right = horizontalSpace
        }
        outRect.bottom = verticalSpace
    }
}
