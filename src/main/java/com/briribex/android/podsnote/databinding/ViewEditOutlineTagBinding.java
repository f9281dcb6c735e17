/*
 * Binds a tag chip layout with a CardView root to two required children: a delete icon and an
 * editable tag name field, an EditText despite its tv prefix. inflate builds the layout and always
 * hands the root to bind. bind looks up both ids and builds the object only when both are present,
 * otherwise throwing a NullPointerException naming the missing one.
 */
package com.briribex.android.podsnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briribex.android.podsnote.R;

public final class ViewEditOutlineTagBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivEditTagDelete;

  @NonNull
  public final EditText tvTagName;

  private ViewEditOutlineTagBinding(@NonNull CardView rootView, @NonNull ImageView ivEditTagDelete,
      @NonNull EditText tvTagName) {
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
  public static ViewEditOutlineTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditOutlineTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so bind receives the card root. Attaching afterwards needs a
    // non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_edit_outline_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditOutlineTagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The delete icon is checked first, so if both views are missing, its id is the one reported.
    missingId: {
      id = R.id.iv_editTag_delete;
      ImageView ivEditTagDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivEditTagDelete == null) {
        break missingId;
      }

      id = R.id.tv_tag_name;
      // A view with this id that is not an EditText fails with ClassCastException at this
      // assignment.
      EditText tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      // The layout root must be a CardView, or this cast throws ClassCastException.
      return new ViewEditOutlineTagBinding((CardView) rootView, ivEditTagDelete, tvTagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
