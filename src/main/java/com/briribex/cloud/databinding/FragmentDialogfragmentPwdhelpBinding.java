/*
 * Gives typed access to the views of the fragment_dialogfragment_pwdhelp layout: a
 * ConstraintLayout root holding two buttons, a TextInputEditText inside a TextInputLayout, and two
 * text views. Both inflate overloads end in bind, and callers can also pass an already inflated
 * root straight to bind. bind looks up every child by id. It throws a NullPointerException naming
 * the first id it cannot find, and otherwise builds an instance whose final fields point at those
 * views for its whole lifetime.
 */
package com.briribex.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.briribex.cloud.R;

public final class FragmentDialogfragmentPwdhelpBinding implements ViewBinding {
  /**
   * Root view handed to bind, cast to ConstraintLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnResetPwdCancel;

  @NonNull
  public final Button btnResetPwdSend;

  @NonNull
  public final TextInputEditText etResetPwdEmail;

  @NonNull
  public final TextView tvResetPwdContent;

  @NonNull
  public final TextView tvResetPwdTitle;

  @NonNull
  public final TextInputLayout viewGroupLoginEmail;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check there.
   */
  private FragmentDialogfragmentPwdhelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnResetPwdCancel, @NonNull Button btnResetPwdSend,
      @NonNull TextInputEditText etResetPwdEmail, @NonNull TextView tvResetPwdContent,
      @NonNull TextView tvResetPwdTitle, @NonNull TextInputLayout viewGroupLoginEmail) {
    this.rootView = rootView;
    this.btnResetPwdCancel = btnResetPwdCancel;
    this.btnResetPwdSend = btnResetPwdSend;
    this.etResetPwdEmail = etResetPwdEmail;
    this.tvResetPwdContent = tvResetPwdContent;
    this.tvResetPwdTitle = tvResetPwdTitle;
    this.viewGroupLoginEmail = viewGroupLoginEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no LayoutParams from a container
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentDialogfragmentPwdhelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogfragmentPwdhelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies matching LayoutParams and
    // the returned root is the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.fragment_dialogfragment_pwdhelp, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogfragmentPwdhelpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so breaking out of this block leaves the id of the missing
    // view; if btn_resetPwd_send is absent, id equals R.id.btn_resetPwd_send when the block exits.
    missingId: {
      id = R.id.btn_resetPwd_Cancel;
      Button btnResetPwdCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPwdCancel == null) {
        break missingId;
      }

      id = R.id.btn_resetPwd_send;
      Button btnResetPwdSend = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPwdSend == null) {
        break missingId;
      }

      id = R.id.et_resetPwd_email;
      TextInputEditText etResetPwdEmail = ViewBindings.findChildViewById(rootView, id);
      if (etResetPwdEmail == null) {
        break missingId;
      }

      id = R.id.tv_resetPwd_content;
      TextView tvResetPwdContent = ViewBindings.findChildViewById(rootView, id);
      if (tvResetPwdContent == null) {
        break missingId;
      }

      id = R.id.tv_resetPwd_title;
      TextView tvResetPwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResetPwdTitle == null) {
        break missingId;
      }

      id = R.id.viewGroup_login_email;
      TextInputLayout viewGroupLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupLoginEmail == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentDialogfragmentPwdhelpBinding((ConstraintLayout) rootView, btnResetPwdCancel,
          btnResetPwdSend, etResetPwdEmail, tvResetPwdContent, tvResetPwdTitle, viewGroupLoginEmail);
    }
    // Turns the numeric id into its full resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
