/*
 * Binds the activity_change_email layout: an EditText and three TextViews under a LinearLayout
 * root. inflate produces the view tree and bind resolves the four children by ID, returning a
 * fixed instance or throwing for the first one absent.
 */
package com.briribex.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briribex.cloud.R;

public final class ActivityChangeEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etChangeEmailEmail;

  @NonNull
  public final TextView tvChangeEmailCancel;

  @NonNull
  public final TextView tvChangeEmailConfirm;

  @NonNull
  public final TextView tvChangeEmailErrormessage;

  /**
   * Only bind calls this, and only after all four lookups returned non-null views.
   */
  private ActivityChangeEmailBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etChangeEmailEmail, @NonNull TextView tvChangeEmailCancel,
      @NonNull TextView tvChangeEmailConfirm, @NonNull TextView tvChangeEmailErrormessage) {
    this.rootView = rootView;
    this.etChangeEmailEmail = etChangeEmailEmail;
    this.tvChangeEmailCancel = tvChangeEmailCancel;
    this.tvChangeEmailConfirm = tvChangeEmailConfirm;
    this.tvChangeEmailErrormessage = tvChangeEmailErrormessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it set layout params while inflate still returns the
    // layout root for bind.
    View root = inflater.inflate(R.layout.activity_change_email, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeEmailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in the order email field, cancel, confirm, error message; a break skips the
      // rest with id left on the failed one.
      id = R.id.et_changeEmail_email;
      EditText etChangeEmailEmail = ViewBindings.findChildViewById(rootView, id);
      if (etChangeEmailEmail == null) {
        break missingId;
      }

      id = R.id.tv_changeEmail_cancel;
      TextView tvChangeEmailCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeEmailCancel == null) {
        break missingId;
      }

      id = R.id.tv_changeEmail_confirm;
      TextView tvChangeEmailConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeEmailConfirm == null) {
        break missingId;
      }

      id = R.id.tv_changeEmail_errormessage;
      TextView tvChangeEmailErrormessage = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeEmailErrormessage == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityChangeEmailBinding((LinearLayout) rootView, etChangeEmailEmail,
          tvChangeEmailCancel, tvChangeEmailConfirm, tvChangeEmailErrormessage);
    }
    // For example, if tv_changeEmail_confirm is absent, id equals R.id.tv_changeEmail_confirm here
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
