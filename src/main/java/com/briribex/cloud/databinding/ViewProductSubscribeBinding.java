/*
 * Binds the view_product_subscribe layout, rooted at a LinearLayout, exposing four TextViews and
 * one ProgressBar as final, non-null fields. inflate builds the tree from the layout and passes it
 * to bind, which checks each of the five views in order and constructs the binding only when all
 * exist. The binding sets no values on its views; callers fill them in through the public fields.
 */
package com.briribex.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briribex.cloud.R;

public final class ViewProductSubscribeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subscribeProductEndDate;

  @NonNull
  public final TextView subscribeProductName;

  @NonNull
  public final TextView subscribeProductRemainDay;

  @NonNull
  public final ProgressBar subscribeProductRemainProgress;

  @NonNull
  public final TextView subscribeProductStartDate;

  /**
   * Private, so a binding can only be produced by bind once all five views were found.
   */
  private ViewProductSubscribeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView subscribeProductEndDate, @NonNull TextView subscribeProductName,
      @NonNull TextView subscribeProductRemainDay,
      @NonNull ProgressBar subscribeProductRemainProgress,
      @NonNull TextView subscribeProductStartDate) {
    this.rootView = rootView;
    this.subscribeProductEndDate = subscribeProductEndDate;
    this.subscribeProductName = subscribeProductName;
    this.subscribeProductRemainDay = subscribeProductRemainDay;
    this.subscribeProductRemainProgress = subscribeProductRemainProgress;
    this.subscribeProductStartDate = subscribeProductStartDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: null parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned root is the layout's own LinearLayout; the
    // parent, if given, only supplies layout params at this step.
    View root = inflater.inflate(R.layout.view_product_subscribe, parent, false);
    // Attaching by hand requires a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductSubscribeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Order is end date, name, remain day, remain progress, start date; for example, with
    // remain_day missing, the first two lookups pass and id is left at
    // R.id.subscribe_product_remain_day.
    missingId: {
      id = R.id.subscribe_product_end_date;
      TextView subscribeProductEndDate = ViewBindings.findChildViewById(rootView, id);
      if (subscribeProductEndDate == null) {
        break missingId;
      }

      id = R.id.subscribe_product_name;
      TextView subscribeProductName = ViewBindings.findChildViewById(rootView, id);
      if (subscribeProductName == null) {
        break missingId;
      }

      id = R.id.subscribe_product_remain_day;
      TextView subscribeProductRemainDay = ViewBindings.findChildViewById(rootView, id);
      if (subscribeProductRemainDay == null) {
        break missingId;
      }

      id = R.id.subscribe_product_remain_progress;
      // A view with this ID that is not a ProgressBar fails at this assignment with
      // ClassCastException, not with the missing-view message.
      ProgressBar subscribeProductRemainProgress = ViewBindings.findChildViewById(rootView, id);
      if (subscribeProductRemainProgress == null) {
        break missingId;
      }

      id = R.id.subscribe_product_start_date;
      TextView subscribeProductStartDate = ViewBindings.findChildViewById(rootView, id);
      if (subscribeProductStartDate == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires rootView to be a
      // LinearLayout.
      return new ViewProductSubscribeBinding((LinearLayout) rootView, subscribeProductEndDate,
          subscribeProductName, subscribeProductRemainDay, subscribeProductRemainProgress,
          subscribeProductStartDate);
    }
    // Turns the ID left by the break into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
