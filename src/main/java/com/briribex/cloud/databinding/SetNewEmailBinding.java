/*
 * Binds the set_new_email layout, a ConstraintLayout root with two buttons, an EditText, a warning
 * ImageView and two text views. inflate inflates the layout and calls bind, and bind also accepts
 * a root inflated elsewhere. bind checks the six views in a fixed order and throws a
 * NullPointerException naming the first missing id. When all six exist, it returns an instance
 * whose final fields hold them.
 */
package com.briribex.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briribex.cloud.R;

public final class SetNewEmailBinding implements ViewBinding {
  /**
   * Root passed to bind and cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNewEmailCancel;

  @NonNull
  public final Button btnNewEmailConfirm;

  @NonNull
  public final EditText etSetNewEmail;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvWarning;

  /**
   * Private and called only from bind once all six lookups have returned non-null views.
   */
  private SetNewEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNewEmailCancel, @NonNull Button btnNewEmailConfirm,
      @NonNull EditText etSetNewEmail, @NonNull ImageView ivWarning, @NonNull TextView textView3,
      @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.btnNewEmailCancel = btnNewEmailCancel;
    this.btnNewEmailConfirm = btnNewEmailConfirm;
    this.etSetNewEmail = etSetNewEmail;
    this.ivWarning = ivWarning;
    this.textView3 = textView3;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetNewEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetNewEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the result is always the layout root; parent only shapes its
    // LayoutParams.
    View root = inflater.inflate(R.layout.set_new_email, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetNewEmailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup id is set to that view's id, so a break reports exactly the missing one;
    // if iv_warning is absent, the first three views were found and id is R.id.iv_warning.
    missingId: {
      id = R.id.btn_newEmail_cancel;
      Button btnNewEmailCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnNewEmailCancel == null) {
        break missingId;
      }

      id = R.id.btn_newEmail_confirm;
      Button btnNewEmailConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnNewEmailConfirm == null) {
        break missingId;
      }

      id = R.id.et_setNewEmail;
      EditText etSetNewEmail = ViewBindings.findChildViewById(rootView, id);
      if (etSetNewEmail == null) {
        break missingId;
      }

      id = R.id.iv_warning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // All six views exist; the cast throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new SetNewEmailBinding((ConstraintLayout) rootView, btnNewEmailCancel,
          btnNewEmailConfirm, etSetNewEmail, ivWarning, textView3, tvWarning);
    }
    // Maps the stored numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
