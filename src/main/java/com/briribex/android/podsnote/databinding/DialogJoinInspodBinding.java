/*
 * Holds direct references to the ten named children of the dialog_join_inspod layout, whose root
 * is a CardView. Both inflate methods inflate that layout and defer to bind. bind finds each child
 * by ID in order and either returns a fully populated binding or throws a NullPointerException
 * naming the first missing ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briribex.android.podsnote.R;

public final class DialogJoinInspodBinding implements ViewBinding {
  /**
   * Root of the dialog. bind casts the view it receives to CardView, so the layout's top element
   * must be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivJoinInspodDialogClose;

  @NonNull
  public final ImageView ivJoinInspodDialogImg;

  /**
   * The three row containers are separate view objects from the image and text fields, and like
   * them are assigned once in the constructor.
   */
  @NonNull
  public final ConstraintLayout layoutJoinInspodDialogFb;

  @NonNull
  public final ConstraintLayout layoutJoinInspodDialogGoogle;

  @NonNull
  public final ConstraintLayout layoutJoinInspodDialogMore;

  @NonNull
  public final TextView tvJoinInspodDialogDescriptionBottom;

  @NonNull
  public final TextView tvJoinInspodDialogDescriptionMiddle;

  @NonNull
  public final TextView tvJoinInspodDialogMore;

  @NonNull
  public final TextView tvJoinInspodDialogSubtitle;

  @NonNull
  public final TextView tvJoinInspodDialogTitle;

  /**
   * Private, so only bind can create an instance, after all ten lookups succeed. Parameter order
   * must match the call in bind, where adjacent arguments share a type and a swap would compile
   * unnoticed.
   */
  private DialogJoinInspodBinding(@NonNull CardView rootView,
      @NonNull ImageView ivJoinInspodDialogClose, @NonNull ImageView ivJoinInspodDialogImg,
      @NonNull ConstraintLayout layoutJoinInspodDialogFb,
      @NonNull ConstraintLayout layoutJoinInspodDialogGoogle,
      @NonNull ConstraintLayout layoutJoinInspodDialogMore,
      @NonNull TextView tvJoinInspodDialogDescriptionBottom,
      @NonNull TextView tvJoinInspodDialogDescriptionMiddle,
      @NonNull TextView tvJoinInspodDialogMore, @NonNull TextView tvJoinInspodDialogSubtitle,
      @NonNull TextView tvJoinInspodDialogTitle) {
    this.rootView = rootView;
    this.ivJoinInspodDialogClose = ivJoinInspodDialogClose;
    this.ivJoinInspodDialogImg = ivJoinInspodDialogImg;
    this.layoutJoinInspodDialogFb = layoutJoinInspodDialogFb;
    this.layoutJoinInspodDialogGoogle = layoutJoinInspodDialogGoogle;
    this.layoutJoinInspodDialogMore = layoutJoinInspodDialogMore;
    this.tvJoinInspodDialogDescriptionBottom = tvJoinInspodDialogDescriptionBottom;
    this.tvJoinInspodDialogDescriptionMiddle = tvJoinInspodDialogDescriptionMiddle;
    this.tvJoinInspodDialogMore = tvJoinInspodDialogMore;
    this.tvJoinInspodDialogSubtitle = tvJoinInspodDialogSubtitle;
    this.tvJoinInspodDialogTitle = tvJoinInspodDialogTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the same CardView bind was given; the binding holds no other root.
    return rootView;
  }

  @NonNull
  public static DialogJoinInspodBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams; the caller
    // must provide them when placing the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJoinInspodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so LayoutParams can be built. Attaching happens once, in the next
    // step, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_join_inspod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ten children in the order below. The first null result breaks out of the labeled
   * block with id left at that ID, so later lookups are skipped and the throw reports only that
   * one.
   */
  @NonNull
  public static DialogJoinInspodBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_joinInspodDialog_close;
      ImageView ivJoinInspodDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivJoinInspodDialogClose == null) {
        break missingId;
      }

      id = R.id.iv_joinInspodDialog_img;
      ImageView ivJoinInspodDialogImg = ViewBindings.findChildViewById(rootView, id);
      if (ivJoinInspodDialogImg == null) {
        break missingId;
      }

      // Example: if layout_joinInspodDialog_fb is missing, the two image lookups have passed, id
      // holds this ID at the break, and the message ends with id/layout_joinInspodDialog_fb.
      id = R.id.layout_joinInspodDialog_fb;
      ConstraintLayout layoutJoinInspodDialogFb = ViewBindings.findChildViewById(rootView, id);
      if (layoutJoinInspodDialogFb == null) {
        break missingId;
      }

      id = R.id.layout_joinInspodDialog_google;
      ConstraintLayout layoutJoinInspodDialogGoogle = ViewBindings.findChildViewById(rootView, id);
      if (layoutJoinInspodDialogGoogle == null) {
        break missingId;
      }

      id = R.id.layout_joinInspodDialog_more;
      ConstraintLayout layoutJoinInspodDialogMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutJoinInspodDialogMore == null) {
        break missingId;
      }

      id = R.id.tv_joinInspodDialog_description_bottom;
      TextView tvJoinInspodDialogDescriptionBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinInspodDialogDescriptionBottom == null) {
        break missingId;
      }

      id = R.id.tv_joinInspodDialog_description_middle;
      TextView tvJoinInspodDialogDescriptionMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinInspodDialogDescriptionMiddle == null) {
        break missingId;
      }

      id = R.id.tv_joinInspodDialog_more;
      TextView tvJoinInspodDialogMore = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinInspodDialogMore == null) {
        break missingId;
      }

      id = R.id.tv_joinInspodDialog_subtitle;
      TextView tvJoinInspodDialogSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinInspodDialogSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_joinInspodDialog_title;
      TextView tvJoinInspodDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinInspodDialogTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views. If the view passed to bind is not a
      // CardView, this cast throws ClassCastException.
      return new DialogJoinInspodBinding((CardView) rootView, ivJoinInspodDialogClose, ivJoinInspodDialogImg, layoutJoinInspodDialogFb, layoutJoinInspodDialogGoogle, layoutJoinInspodDialogMore, tvJoinInspodDialogDescriptionBottom, tvJoinInspodDialogDescriptionMiddle, tvJoinInspodDialogMore, tvJoinInspodDialogSubtitle, tvJoinInspodDialogTitle);
    }
    // getResourceName turns the failing numeric ID into its package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
