/*
 * Wraps the item_default_avatar layout, a LinearLayout root holding one required ImageView.
 * inflate builds the layout and delegates to bind, which fails with a NullPointerException if that
 * view is missing.
 */
package com.briribex.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briribex.cloud.R;

public final class ItemDefaultAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView defaultAvatar;

  private ItemDefaultAvatarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView defaultAvatar) {
    this.rootView = rootView;
    this.defaultAvatar = defaultAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDefaultAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDefaultAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_default_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDefaultAvatarBinding bind(@NonNull View rootView) {
    // With only one view to find, the id is used directly and no labelled block is needed.
    ImageView defaultAvatar = ViewBindings.findChildViewById(rootView, R.id.default_avatar);
    // A null here means the layout has no view with that id under the root, so the error names
    // that id.
    if (defaultAvatar == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.default_avatar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the layout root is not a LinearLayout.
    return new ItemDefaultAvatarBinding((LinearLayout) rootView, defaultAvatar);
  }
}
