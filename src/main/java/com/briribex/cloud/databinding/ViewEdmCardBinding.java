/*
 * Binds the view_edm_card layout, whose root is a CardView, to one image view and two text views.
 * inflate builds the tree and passes it to bind. bind requires all three children and throws a
 * NullPointerException naming the first ID it cannot find; otherwise it casts the root to CardView
 * and builds the binding.
 */
package com.briribex.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briribex.cloud.R;

public final class ViewEdmCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivEdmCardIcon;

  @NonNull
  public final TextView tvEdmCardContent;

  @NonNull
  public final TextView tvEdmCardTitle;

  private ViewEdmCardBinding(@NonNull CardView rootView, @NonNull ImageView ivEdmCardIcon,
      @NonNull TextView tvEdmCardContent, @NonNull TextView tvEdmCardTitle) {
    this.rootView = rootView;
    this.ivEdmCardIcon = ivEdmCardIcon;
    this.tvEdmCardContent = tvEdmCardContent;
    this.tvEdmCardTitle = tvEdmCardTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEdmCardBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the root without parent-derived layout parameters and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEdmCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the card itself as its root; the parent, if any, only
    // supplies layout parameters until addView below attaches it.
    View root = inflater.inflate(R.layout.view_edm_card, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEdmCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each required ID is stored in id before its lookup, so a break leaves id on the first view
    // not found; with the content text absent, id stays at R.id.tv_edmCard_content and the title
    // is never looked up.
    missingId: {
      id = R.id.iv_edmCard_icon;
      ImageView ivEdmCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEdmCardIcon == null) {
        break missingId;
      }

      id = R.id.tv_edmCard_content;
      TextView tvEdmCardContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEdmCardContent == null) {
        break missingId;
      }

      id = R.id.tv_edmCard_title;
      TextView tvEdmCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEdmCardTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a CardView.
      return new ViewEdmCardBinding((CardView) rootView, ivEdmCardIcon, tvEdmCardContent,
          tvEdmCardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
