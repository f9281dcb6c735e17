/*
 * Binds the view_product_details layout, rooted at a RelativeLayout, exposing one ProgressBar and
 * four TextViews as final, non-null fields. Both inflate overloads funnel into bind, which finds
 * the five views in a fixed order and either returns a complete binding or throws, naming the
 * first ID it could not find. The binding only holds references; it sets no text or progress
 * values itself.
 */
package com.briribex.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briribex.cloud.R;

public final class ViewProductDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the view reference is held; its range and current progress come from the layout or from
   * callers.
   */
  @NonNull
  public final ProgressBar pbProductDetailsPercentOfUsedDay;

  @NonNull
  public final TextView tvProductDetailsDayLeft;

  @NonNull
  public final TextView tvProductDetailsEndDay;

  @NonNull
  public final TextView tvProductDetailsProductName;

  @NonNull
  public final TextView tvProductDetailsStartDay;

  /**
   * Reached only through bind, so every argument has already been null-checked.
   */
  private ViewProductDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pbProductDetailsPercentOfUsedDay,
      @NonNull TextView tvProductDetailsDayLeft, @NonNull TextView tvProductDetailsEndDay,
      @NonNull TextView tvProductDetailsProductName, @NonNull TextView tvProductDetailsStartDay) {
    this.rootView = rootView;
    this.pbProductDetailsPercentOfUsedDay = pbProductDetailsPercentOfUsedDay;
    this.tvProductDetailsDayLeft = tvProductDetailsDayLeft;
    this.tvProductDetailsEndDay = tvProductDetailsEndDay;
    this.tvProductDetailsProductName = tvProductDetailsProductName;
    this.tvProductDetailsStartDay = tvProductDetailsStartDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; it is applied by hand below, so the returned
    // root is always the layout root and not the parent.
    View root = inflater.inflate(R.layout.view_product_details, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Lookup order is progress bar, day left, end day, product name, start day; if two views are
    // missing, only the earlier one in this order is reported.
    missingId: {
      id = R.id.pb_productDetails_percentOfUsedDay;
      // A view with this ID that is not a ProgressBar fails here with ClassCastException instead
      // of the missing-view error.
      ProgressBar pbProductDetailsPercentOfUsedDay = ViewBindings.findChildViewById(rootView, id);
      if (pbProductDetailsPercentOfUsedDay == null) {
        break missingId;
      }

      id = R.id.tv_productDetails_dayLeft;
      TextView tvProductDetailsDayLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDetailsDayLeft == null) {
        break missingId;
      }

      id = R.id.tv_productDetails_endDay;
      TextView tvProductDetailsEndDay = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDetailsEndDay == null) {
        break missingId;
      }

      id = R.id.tv_productDetails_productName;
      TextView tvProductDetailsProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDetailsProductName == null) {
        break missingId;
      }

      id = R.id.tv_productDetails_startDay;
      TextView tvProductDetailsStartDay = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDetailsStartDay == null) {
        break missingId;
      }

      // The cast needs rootView to be a RelativeLayout; another root type fails here only after
      // all five lookups succeed.
      return new ViewProductDetailsBinding((RelativeLayout) rootView, pbProductDetailsPercentOfUsedDay,
          tvProductDetailsDayLeft, tvProductDetailsEndDay, tvProductDetailsProductName,
          tvProductDetailsStartDay);
    }
    // The name comes from whichever ID the last break left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
