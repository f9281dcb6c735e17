/*
 * Holds typed references to the six required children of an edit row whose root is a
 * ConstraintLayout. The children are a time card, a name EditText, two image buttons, a time label
 * and a divider. inflate builds the layout and always passes the root to bind. bind resolves each
 * id in order, returns the object only when every view is found, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.briribex.android.podsnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briribex.android.podsnote.R;

public final class ViewCardEditBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout, the type that bind's cast demands of the layout
   * root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewCardEditTime;

  @NonNull
  public final EditText etCardEditName;

  @NonNull
  public final ImageView ivCardEditDelete;

  @NonNull
  public final ImageView ivCardEditPin;

  @NonNull
  public final TextView tvCardEditTime;

  /**
   * Held only as a plain View, so callers get just the View methods on the divider.
   */
  @NonNull
  public final View viewCardEditDivider;

  private ViewCardEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewCardEditTime, @NonNull EditText etCardEditName,
      @NonNull ImageView ivCardEditDelete, @NonNull ImageView ivCardEditPin,
      @NonNull TextView tvCardEditTime, @NonNull View viewCardEditDivider) {
    this.rootView = rootView;
    this.cardViewCardEditTime = cardViewCardEditTime;
    this.etCardEditName = etCardEditName;
    this.ivCardEditDelete = ivCardEditDelete;
    this.ivCardEditPin = ivCardEditPin;
    this.tvCardEditTime = tvCardEditTime;
    this.viewCardEditDivider = viewCardEditDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached, so the result is the layout root that bind needs. A requested
    // attach happens by hand next and fails with a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.view_card_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order below decides which id is reported. If both the delete and pin icons are missing,
    // the delete icon's id is reported, because its lookup comes first.
    missingId: {
      id = R.id.cardView_cardEdit_time;
      CardView cardViewCardEditTime = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCardEditTime == null) {
        break missingId;
      }

      id = R.id.et_cardEdit_name;
      // The assignment carries the type check, so a view with this id that is not an EditText
      // throws ClassCastException rather than a missing-view error.
      EditText etCardEditName = ViewBindings.findChildViewById(rootView, id);
      if (etCardEditName == null) {
        break missingId;
      }

      id = R.id.iv_cardEdit_delete;
      ImageView ivCardEditDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivCardEditDelete == null) {
        break missingId;
      }

      id = R.id.iv_cardEdit_pin;
      ImageView ivCardEditPin = ViewBindings.findChildViewById(rootView, id);
      if (ivCardEditPin == null) {
        break missingId;
      }

      id = R.id.tv_cardEdit_time;
      TextView tvCardEditTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCardEditTime == null) {
        break missingId;
      }

      id = R.id.view_cardEdit_divider;
      // As the target type is View, any view carrying this id passes; only its absence stops the
      // bind.
      View viewCardEditDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewCardEditDivider == null) {
        break missingId;
      }

      // Reached only with all six children found. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ViewCardEditBinding((ConstraintLayout) rootView, cardViewCardEditTime, etCardEditName,
          ivCardEditDelete, ivCardEditPin, tvCardEditTime, viewCardEditDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
