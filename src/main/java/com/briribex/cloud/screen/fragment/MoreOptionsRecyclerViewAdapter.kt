/*
 * Shows a list of FirebaseAuthLogin options as rows, each with an icon loaded through Glide from
 * iconRes and a title set from the string resource titleRes. Tapping a row hands that option to
 * the optional listener. onBindViewHolder stores the row's position in the view's tag, and the one
 * shared click listener reads it back to index optList.
 */
package com.briribex.cloud.screen.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.briribex.cloud.R
import com.briribex.cloud.model.FirebaseAuthLogin

class MoreOptionsRecyclerViewAdapter(private val optList: List<FirebaseAuthLogin>, val listener: MoreOptionsRvListener?) : RecyclerView.Adapter<MoreOptionsRecyclerViewAdapter.ViewHolder>() {

    /**
     * A single listener serves every row. It casts the tag to Int, so it depends on
     * onBindViewHolder having set the tag first. With a null listener, taps do nothing.
     */
    private val onClickListener = View.OnClickListener {
        val position = it.tag as Int
        listener?.onMoreOptionSelected(optList[position])
    }

    interface MoreOptionsRvListener {
        fun onMoreOptionSelected(opt: FirebaseAuthLogin)
    }

    inner class ViewHolder(val view : View) : RecyclerView.ViewHolder(view){
        val ivItemMoreOptIcon : ImageView = view.findViewById(R.id.iv_itemMoreOpt)
        val tvItemMoreOptTitle : TextView = view.findViewById(R.id.tv_itemMoreOpt)
    }

    override fun getItemCount(): Int = optList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val opt = optList[position]

        Glide.with(holder.ivItemMoreOptIcon).load(opt.iconRes).into(holder.ivItemMoreOptIcon)
        holder.tvItemMoreOptTitle.setText(opt.titleRes)

        holder.view.apply {
            // The tag is reset on every bind because recycled views move between positions. A view
            // first bound at 0 and later rebound at 7 then reports option 7.
            tag = position
            setOnClickListener(onClickListener)
        }
    }

    /**
     * The view is inflated with attachToRoot false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        LayoutInflater.from(parent.context).inflate(R.layout.view_item_more_opt, parent, false).run { ViewHolder(this) }
}
