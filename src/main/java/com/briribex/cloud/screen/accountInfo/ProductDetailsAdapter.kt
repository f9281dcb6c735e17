/*
 * Binds a list of ProductDetails into rows inflated from view_product_details, and lets
 * ListAdapter's DiffUtil callback work out which rows changed when a new list is submitted.
 * Permanent products show only their display name. Other products also show start and end dates, a
 * days-left label parsed as HTML, and a progress bar set to percentOfUsedDay and then animated.
 */
package com.briribex.cloud.screen.accountInfo

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.animation.ObjectAnimator
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.briribex.cloud.R

class ProductDetailsAdapter(private val context: Context) :
    ListAdapter<ProductDetails, ProductDetailsAdapter.ViewHolder>(object :
        DiffUtil.ItemCallback<ProductDetails>() {
        override fun areItemsTheSame(oldItem: ProductDetails, newItem: ProductDetails): Boolean {
            // Rows count as the same item when productName matches, so two entries with equal
            // names are treated as one item when moves and changes are detected.
            return oldItem.productName == newItem.productName
        }

        override fun areContentsTheSame(oldItem: ProductDetails, newItem: ProductDetails): Boolean {
            // Data class equality compares every constructor property, so any change in the dates,
            // days left or percentage rebinds the row.
            return oldItem == newItem
        }
    }) {

    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val tvProductDetailsProductName: TextView =
            v.findViewById(R.id.tv_productDetails_productName)
        val tvProductDetailsDayLeft: TextView = v.findViewById(R.id.tv_productDetails_dayLeft)
        val tvProductDetailsStartDay: TextView = v.findViewById(R.id.tv_productDetails_startDay)
        val tvProductDetailsEndDay: TextView = v.findViewById(R.id.tv_productDetails_endDay)
        val pbProductDetailsPercentOfUsedDay: ProgressBar =
            v.findViewById(R.id.pb_productDetails_percentOfUsedDay)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_product_details, parent, false)
        return ViewHolder(v)
    }

    @SuppressLint("ObjectAnimatorBinding")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val productDetail = getItem(position)

        holder.tvProductDetailsProductName.text = productDetail.productDisplayName
        // Permanent items hide every view except the name, and their date, day and progress values
        // are not bound.
        if (productDetail.isPermanent) {
            holder.tvProductDetailsEndDay.visibility = View.GONE
            holder.pbProductDetailsPercentOfUsedDay.visibility = View.GONE
            holder.tvProductDetailsDayLeft.visibility = View.GONE
            holder.tvProductDetailsStartDay.visibility = View.GONE
        } else {
            // Recycled holders may have been hidden by a permanent item
            holder.tvProductDetailsEndDay.visibility = View.VISIBLE
            holder.pbProductDetailsPercentOfUsedDay.visibility = View.VISIBLE
            holder.tvProductDetailsDayLeft.visibility = View.VISIBLE
            holder.tvProductDetailsStartDay.visibility = View.VISIBLE
            holder.tvProductDetailsStartDay.text = productDetail.startDay
            holder.tvProductDetailsEndDay.text = productDetail.endDay
            // Given one value, ObjectAnimator reads its start from the bar's current progress,
            // which was just set to this same number; the animation waits 5000 ms and runs for
            // 1500 ms.
            holder.pbProductDetailsPercentOfUsedDay.progress = productDetail.percentOfUsedDay
            val animator: ObjectAnimator = ObjectAnimator.ofInt(
                holder.pbProductDetailsPercentOfUsedDay,
                "progress",
                productDetail.percentOfUsedDay
            )
            animator.duration = 1500
            animator.startDelay = 5000
            animator.interpolator = FastOutSlowInInterpolator()
            animator.start()
            // The day_left string is formatted with leftDay and then parsed as HTML. From API 24
            // the two-argument fromHtml with FROM_HTML_MODE_LEGACY is used, and below that the
            // single-argument form.
            val dayLeft = context.getString(R.string.day_left, productDetail.leftDay)
            holder.tvProductDetailsDayLeft.text =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                    dayLeft,
                    Html.FROM_HTML_MODE_LEGACY
                ) else Html.fromHtml(
                    dayLeft
                )
        }
    }
}
