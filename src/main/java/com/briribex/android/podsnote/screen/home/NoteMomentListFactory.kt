/*
 * Creates a RecyclerView from a Context to show the given pairs of Long and String. A
 * FlexboxLayoutManager lays items out in rows, packed toward the start of each line. A new
 * CardAdapter2 receives the list once, through submitList, at creation.
 */
package com.briribex.android.podsnote.screen.home

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.briribex.android.podsnote.screen.card.CardAdapter2

import kotlin.Pair
import kotlin.jvm.functions.Function1

internal class NoteMomentListFactory(
    private val list: List<Pair<Long, String>>
) : Function1<Context, RecyclerView> {

    override fun invoke(context: Context): RecyclerView {
        return RecyclerView(context).apply {
            layoutManager = FlexboxLayoutManager(context).apply {
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.FLEX_START
            }
            adapter = CardAdapter2().also { adapter ->
                adapter.submitList(list)
            }
        }
    }
}
