/*
 * Shows a grid or list of profile icons, one per string in profileIconList, each loaded by Glide
 * from that string into an ImageView. onCreateViewHolder inflates the item layout, and the holder
 * looks up the ImageView once. onBindViewHolder then starts a green spinning placeholder and hands
 * the string at that position to Glide. The item count is simply the list size, so an empty list
 * shows nothing.
 */
package com.briribex.cloud.screen.profileInfo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.bumptech.glide.Glide
import com.briribex.cloud.R

class ProfileIconsRecyclerViewAdapter(private val profileIconList: List<String>, private val context: Context) : RecyclerView.Adapter<ProfileIconsRecyclerViewAdapter.ViewHoder>() {

    /**
     * Caches the ImageView lookup so binding a recycled row does not search the view tree again.
     */
    inner class ViewHoder (profileView: View) : RecyclerView.ViewHolder(profileView) {
        var profileIcon: ImageView =
            profileView.findViewById(R.id.recyclerView_profile_profileIcon)
    }


    override fun getItemCount(): Int {
        return profileIconList.size
    }

    override fun onBindViewHolder(holder: ViewHoder, position: Int) {
        // A fresh spinner is built and started on every bind, so it animates while Glide fetches
        // and is replaced once the image arrives.
        val circularProgressDrawable = CircularProgressDrawable(context)
        circularProgressDrawable.strokeWidth = 5f
        circularProgressDrawable.centerRadius = 30f
        circularProgressDrawable.setColorSchemeColors(ContextCompat.getColor(context, R.color.colorGreenLake))
        circularProgressDrawable.start()

        Glide
            .with(context)
            .load(profileIconList[position])
            .placeholder(circularProgressDrawable)
            .into(holder.profileIcon)



    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHoder {
        // attachToRoot is false because RecyclerView attaches item views itself, but parent is
        // still passed so the layout params from the item layout apply.
        return ViewHoder(LayoutInflater.from(parent.context).inflate(R.layout.view_profileavatar, parent,false))
    }

}
