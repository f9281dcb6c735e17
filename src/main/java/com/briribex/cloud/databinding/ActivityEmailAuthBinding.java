/*
 * Provides typed references to the six TextViews of the activity_email_auth layout and its
 * LinearLayout root. Both inflate overloads funnel into bind, which checks the six IDs one after
 * another and either constructs the instance or throws naming the first ID missing, so a bound
 * object never holds a null view.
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

/**
 * Instances are immutable and hold views found under one root, so binding a new tree needs a new
 * bind call.
 */
public final class ActivityEmailAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvEmailAuthEmail;

  @NonNull
  public final TextView tvEmailAuthHave;

  @NonNull
  public final TextView tvEmailAuthSend;

  @NonNull
  public final TextView tvEmailAuthTitle;

  private ActivityEmailAuthBinding(@NonNull LinearLayout rootView, @NonNull TextView textView2,
      @NonNull TextView textView4, @NonNull TextView tvEmailAuthEmail,
      @NonNull TextView tvEmailAuthHave, @NonNull TextView tvEmailAuthSend,
      @NonNull TextView tvEmailAuthTitle) {
    this.rootView = rootView;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.tvEmailAuthEmail = tvEmailAuthEmail;
    this.tvEmailAuthHave = tvEmailAuthHave;
    this.tvEmailAuthSend = tvEmailAuthSend;
    this.tvEmailAuthTitle = tvEmailAuthTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the returned root has no container and no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root, the view bind searches;
    // adding it below gives the same attachment.
    View root = inflater.inflate(R.layout.activity_email_auth, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailAuthBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // textView2 and textView4 are checked before the tv_emailAuth views, so they are reported
      // first if several are missing.
      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_emailAuth_email;
      TextView tvEmailAuthEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailAuthEmail == null) {
        break missingId;
      }

      id = R.id.tv_emailAuth_have;
      TextView tvEmailAuthHave = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailAuthHave == null) {
        break missingId;
      }

      id = R.id.tv_emailAuth_send;
      TextView tvEmailAuthSend = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailAuthSend == null) {
        break missingId;
      }

      id = R.id.tv_emailAuth_title;
      TextView tvEmailAuthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailAuthTitle == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new ActivityEmailAuthBinding((LinearLayout) rootView, textView2, textView4,
          tvEmailAuthEmail, tvEmailAuthHave, tvEmailAuthSend, tvEmailAuthTitle);
    }
    // Reached only by a break, with id still set to the view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
