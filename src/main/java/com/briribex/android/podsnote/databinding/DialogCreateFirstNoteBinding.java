/*
 * Gives typed access to the dialog_create_first_note layout: a CardView root holding two
 * ImageViews, for close and image, and two TextViews, for subtitle and title. Both inflate
 * overloads end in bind, so a tree built here and one inflated elsewhere are checked the same way.
 * bind fetches the four children in a fixed order. It either builds the binding with all of them
 * or throws, and never returns a partial object.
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

public final class DialogCreateFirstNoteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Fields are public and final and are set once in the private constructor, so every instance
   * obtained from bind holds non-null references for its whole life.
   */
  @NonNull
  public final ImageView ivCreateFirstDialogClose;

  @NonNull
  public final ImageView ivCreateFirstDialogImg;

  @NonNull
  public final TextView tvCreateFirstDialogSubtitle;

  @NonNull
  public final TextView tvCreateFirstDialogTitle;

  private DialogCreateFirstNoteBinding(@NonNull CardView rootView,
      @NonNull ImageView ivCreateFirstDialogClose, @NonNull ImageView ivCreateFirstDialogImg,
      @NonNull TextView tvCreateFirstDialogSubtitle, @NonNull TextView tvCreateFirstDialogTitle) {
    this.rootView = rootView;
    this.ivCreateFirstDialogClose = ivCreateFirstDialogClose;
    this.ivCreateFirstDialogImg = ivCreateFirstDialogImg;
    this.tvCreateFirstDialogSubtitle = tvCreateFirstDialogSubtitle;
    this.tvCreateFirstDialogTitle = tvCreateFirstDialogTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateFirstNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateFirstNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the root's layout params from parent
    // while this method decides attachment. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_create_first_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateFirstNoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_createFirstDialog_close;
      ImageView ivCreateFirstDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateFirstDialogClose == null) {
        break missingId;
      }

      id = R.id.iv_createFirstDialog_img;
      ImageView ivCreateFirstDialogImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateFirstDialogImg == null) {
        break missingId;
      }

      id = R.id.tv_createFirstDialog_subtitle;
      TextView tvCreateFirstDialogSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateFirstDialogSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_createFirstDialog_title;
      TextView tvCreateFirstDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateFirstDialogTitle == null) {
        break missingId;
      }

      return new DialogCreateFirstNoteBinding((CardView) rootView, ivCreateFirstDialogClose,
          ivCreateFirstDialogImg, tvCreateFirstDialogSubtitle, tvCreateFirstDialogTitle);
    }
    // getResourceName turns the integer id into its package:type/entry name, so a missing subtitle
    // would appear as com.briribex.android.podsnote:id/tv_createFirstDialog_subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
