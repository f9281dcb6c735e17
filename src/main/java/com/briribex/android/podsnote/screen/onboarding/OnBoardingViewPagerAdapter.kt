/*
 * Supplies a fixed four-page onboarding pager. Every page inflates the same layout, and its
 * position picks the image and title. Holders can be reused across positions, so each bind sets
 * both views again.
 */
package com.briribex.android.podsnote.screen.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briribex.android.podsnote.R

class OnBoardingViewPagerAdapter : RecyclerView.Adapter<OnBoardingViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnBoardingViewHolder {
        // Inflated with no parent, so the root's XML layout params are not applied. That is why
        // the next line sets match_parent in both directions, making each page fill the pager.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_onboarding_page, null, false)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return OnBoardingViewHolder(view)
    }

    override fun onBindViewHolder(holder: OnBoardingViewHolder, position: Int) {

        // Positions outside 0 to 3 fall through and leave the holder as it was. getItemCount keeps
        // positions within that range.
        when(position) {
            0 -> {
                holder.itemView.findViewById<ImageView>(R.id.iv_onBoarding_img).setImageResource(R.drawable.ic_img_onboarding1)
                holder.itemView.findViewById<TextView>(R.id.tv_onBoarding_title).text = holder.itemView.context.resources.getString(R.string.onboarding_page1_title)
            }
            1 -> {
                holder.itemView.findViewById<ImageView>(R.id.iv_onBoarding_img).setImageResource(R.drawable.ic_img_onboarding2)
                holder.itemView.findViewById<TextView>(R.id.tv_onBoarding_title).text = holder.itemView.context.resources.getString(R.string.onboarding_page2_title)
            }
            2 -> {
                holder.itemView.findViewById<ImageView>(R.id.iv_onBoarding_img).setImageResource(R.drawable.ic_img_onboarding3)
                holder.itemView.findViewById<TextView>(R.id.tv_onBoarding_title).text = holder.itemView.context.resources.getString(R.string.onboarding_page3_title)
            }
            3 -> {
                holder.itemView.findViewById<ImageView>(R.id.iv_onBoarding_img).setImageResource(R.drawable.ic_img_onboarding4)
                holder.itemView.findViewById<TextView>(R.id.tv_onBoarding_title).text = holder.itemView.context.resources.getString(R.string.onboarding_page4_title)
            }
        }
    }

    /**
     * Must match the number of when branches above; adding a page needs a new branch as well as a
     * higher count.
     */
    override fun getItemCount(): Int = 4

}
