/*
 * Holds typed references to the views of a LinearLayout-rooted layout: four texts and one plain
 * view. Both inflate overloads delegate to bind, which requires all five children and passes them
 * with the root to the private constructor, so no field of a built holder is null.
 */
package com.briribex.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briribex.cloud.R;

public final class ActivityReadyChangeEmailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to LinearLayout, so another root type fails
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvReadyChangeEmailChange;

  @NonNull
  public final TextView tvReadyChangeEmailContactUs;

  @NonNull
  public final TextView tvReadyChangeEmailContent;

  @NonNull
  public final TextView tvReadyChangeEmailRemind;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewReadyChangeEmailContactUs;

  private ActivityReadyChangeEmailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvReadyChangeEmailChange, @NonNull TextView tvReadyChangeEmailContactUs,
      @NonNull TextView tvReadyChangeEmailContent, @NonNull TextView tvReadyChangeEmailRemind,
      @NonNull View viewReadyChangeEmailContactUs) {
    this.rootView = rootView;
    this.tvReadyChangeEmailChange = tvReadyChangeEmailChange;
    this.tvReadyChangeEmailContactUs = tvReadyChangeEmailContactUs;
    this.tvReadyChangeEmailContent = tvReadyChangeEmailContent;
    this.tvReadyChangeEmailRemind = tvReadyChangeEmailRemind;
    this.viewReadyChangeEmailContactUs = viewReadyChangeEmailContactUs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadyChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadyChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater make layout params for it; addView then
    // attaches, which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_ready_change_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadyChangeEmailBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id for the error message.
    int id;
    missingId: {
      // Setting id before each lookup makes a break report the right view: if
      // tv_readyChangeEmail_content is missing, the third check exits with id holding that id.
      id = R.id.tv_readyChangeEmail_change;
      TextView tvReadyChangeEmailChange = ViewBindings.findChildViewById(rootView, id);
      if (tvReadyChangeEmailChange == null) {
        break missingId;
      }

      id = R.id.tv_readyChangeEmail_contactUs;
      TextView tvReadyChangeEmailContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvReadyChangeEmailContactUs == null) {
        break missingId;
      }

      id = R.id.tv_readyChangeEmail_content;
      TextView tvReadyChangeEmailContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReadyChangeEmailContent == null) {
        break missingId;
      }

      id = R.id.tv_readyChangeEmail_remind;
      TextView tvReadyChangeEmailRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvReadyChangeEmailRemind == null) {
        break missingId;
      }

      id = R.id.view_readyChangeEmail_contactUs;
      View viewReadyChangeEmailContactUs = ViewBindings.findChildViewById(rootView, id);
      if (viewReadyChangeEmailContactUs == null) {
        break missingId;
      }

      return new ActivityReadyChangeEmailBinding((LinearLayout) rootView,
          tvReadyChangeEmailChange, tvReadyChangeEmailContactUs, tvReadyChangeEmailContent,
          tvReadyChangeEmailRemind, viewReadyChangeEmailContactUs);
    }
    // Runs only after a break; getResourceName turns the stored id into the full resource name
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
