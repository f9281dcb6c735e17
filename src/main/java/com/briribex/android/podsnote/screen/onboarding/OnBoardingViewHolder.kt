/*
 * Bare holder for one onboarding page; the adapter does all binding.
 */
package com.briribex.android.podsnote.screen.onboarding

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class OnBoardingViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)
