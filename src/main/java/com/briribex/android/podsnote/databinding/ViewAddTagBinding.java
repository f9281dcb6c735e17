/*
 * Binds the view_add_tag layout, a CardView root holding one ImageView, so callers get the image
 * without a lookup of their own. Inflate passes the root to bind, which throws a
 * NullPointerException naming iv_outline_tag_add when that child is absent.
 */
package com.briribex.android.podsnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briribex.android.podsnote.R;

public final class ViewAddTagBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivOutlineTagAdd;

  private ViewAddTagBinding(@NonNull CardView rootView, @NonNull ImageView ivOutlineTagAdd) {
    this.rootView = rootView;
    this.ivOutlineTagAdd = ivOutlineTagAdd;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_add_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddTagBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.iv_outline_tag_add;
      ImageView ivOutlineTagAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivOutlineTagAdd == null) {
        break missingId;
      }

      // The root must be a CardView; any other class throws a ClassCastException here even though
      // the image was found.
      return new ViewAddTagBinding((CardView) rootView, ivOutlineTagAdd);
    }
    // Only iv_outline_tag_add can reach this line, since it is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
