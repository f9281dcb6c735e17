/*
 * Compound view that inflates its own layout into itself and shows a remaining count in one of
 * that layout's text views.
 */
package com.briribex.android.podsnote.screen.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.briribex.android.podsnote.R

class EllipsisView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Looked up lazily, after init has inflated the layout that contains it.
     */
    private val remainText: TextView by lazy { findViewById(R.id.tv_ellipsis_remain) as TextView }

    init {
        View.inflate(context, R.layout.view_ellipsis, this)
    }

    fun setRemainCount(count: Int) {
        remainText.text = count.toString()
    }
}
