/*
 * Binds view_edit_tag, a CardView holding a delete image and a tag name text, so callers can use
 * both without their own lookups. Both inflate overloads end in bind, which can also wrap a tree
 * inflated elsewhere. bind either returns a binding with both views set or throws.
 */
package com.briribex.android.podsnote.databinding;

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

import com.briribex.android.podsnote.R;

public final class ViewEditTagBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivEditTagDelete;

  @NonNull
  public final TextView tvTagName;

  private ViewEditTagBinding(@NonNull CardView rootView, @NonNull ImageView ivEditTagDelete,
      @NonNull TextView tvTagName) {
    this.rootView = rootView;
    this.ivEditTagDelete = ivEditTagDelete;
    this.tvTagName = tvTagName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the caller gets a detached card and must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_edit_tag, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditTagBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    // The delete image is looked up first, so its ID is the one reported when both children are
    // missing.
    missingId: {
      id = R.id.iv_editTag_delete;
      ImageView ivEditTagDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivEditTagDelete == null) {
        break missingId;
      }

      id = R.id.tv_tag_name;
      TextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      return new ViewEditTagBinding((CardView) rootView, ivEditTagDelete, tvTagName);
    }
    // getResourceName gives the full name of the missing ID, which is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
