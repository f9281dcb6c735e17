/*
 * Holds the root ConstraintLayout of an item layout together with its single ImageView and single
 * TextView. inflate builds the view tree and hands the root to bind. bind resolves both children
 * by id, in order, and builds the object only when both exist.
 */
package com.briribex.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briribex.cloud.R;

public final class ViewItemMoreOptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemMoreOpt;

  @NonNull
  public final TextView tvItemMoreOpt;

  private ViewItemMoreOptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemMoreOpt, @NonNull TextView tvItemMoreOpt) {
    this.rootView = rootView;
    this.ivItemMoreOpt = ivItemMoreOpt;
    this.tvItemMoreOpt = tvItemMoreOpt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemMoreOptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemMoreOptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added by hand afterwards, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_item_more_opt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemMoreOptBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.iv_itemMoreOpt;
      ImageView ivItemMoreOpt = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMoreOpt == null) {
        break missingId;
      }

      id = R.id.tv_itemMoreOpt;
      TextView tvItemMoreOpt = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMoreOpt == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view message.
      return new ViewItemMoreOptBinding((ConstraintLayout) rootView, ivItemMoreOpt, tvItemMoreOpt);
    }
    // If the image is missing, id still holds R.id.iv_itemMoreOpt and the text lookup never runs,
    // so the message names the image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
