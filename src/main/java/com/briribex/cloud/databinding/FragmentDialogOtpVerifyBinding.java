/*
 * Gives typed access to the views of the fragment_dialog_otp_verify layout, and also serves as the
 * nested binding inside the register layout's container. inflate builds the tree and hands the
 * root to bind. bind looks up each view by id and stops at the first required one that is missing,
 * throwing with its resource name. Otherwise it fills the immutable fields. guidelineOtpVerify and
 * ivOtpVerify are optional and may be null. bind casts the root to ConstraintLayout.
 */
package com.briribex.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.briribex.cloud.R;

public final class FragmentDialogOtpVerifyBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the root to it, including when bind is called on a
   * container inside another layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnOtpVerifyBack;

  @NonNull
  public final TextInputEditText etOtpVerifyOtpInput;

  /**
   * May be null: bind looks it up without a presence check, so callers must test it before use.
   */
  @Nullable
  public final Guideline guidelineOtpVerify;

  /**
   * Optional for the same reason as the guideline; reading it without a null test can fail where
   * the layout lacks the image.
   */
  @Nullable
  public final ImageView ivOtpVerify;

  @NonNull
  public final TextInputLayout textInputLayoutOtpVerifyOtpInput;

  @NonNull
  public final TextView tvOtpVerifyDone;

  @NonNull
  public final TextView tvOtpVerifyError;

  @NonNull
  public final TextView tvOtpVerifyMessage;

  @NonNull
  public final TextView tvOtpVerifyTitle;

  @NonNull
  public final ConstraintLayout viewGroupOtpVerifyBar;

  private FragmentDialogOtpVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnOtpVerifyBack, @NonNull TextInputEditText etOtpVerifyOtpInput,
      @Nullable Guideline guidelineOtpVerify, @Nullable ImageView ivOtpVerify,
      @NonNull TextInputLayout textInputLayoutOtpVerifyOtpInput, @NonNull TextView tvOtpVerifyDone,
      @NonNull TextView tvOtpVerifyError, @NonNull TextView tvOtpVerifyMessage,
      @NonNull TextView tvOtpVerifyTitle, @NonNull ConstraintLayout viewGroupOtpVerifyBar) {
    this.rootView = rootView;
    this.btnOtpVerifyBack = btnOtpVerifyBack;
    this.etOtpVerifyOtpInput = etOtpVerifyOtpInput;
    this.guidelineOtpVerify = guidelineOtpVerify;
    this.ivOtpVerify = ivOtpVerify;
    this.textInputLayoutOtpVerifyOtpInput = textInputLayoutOtpVerifyOtpInput;
    this.tvOtpVerifyDone = tvOtpVerifyDone;
    this.tvOtpVerifyError = tvOtpVerifyError;
    this.tvOtpVerifyMessage = tvOtpVerifyMessage;
    this.tvOtpVerifyTitle = tvOtpVerifyTitle;
    this.viewGroupOtpVerifyBar = viewGroupOtpVerifyBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogOtpVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent and no attach, so the returned root is detached and has no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogOtpVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the new root is returned; parent, if given, only supplies layout
    // params, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_dialog_otp_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks required views in declaration order. For example, if both et_otpVerify_otpInput and
   * tv_otpVerify_done are absent, id stops at et_otpVerify_otpInput and that is the one reported.
   */
  @NonNull
  public static FragmentDialogOtpVerifyBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_otpVerify_back;
      ImageView btnOtpVerifyBack = ViewBindings.findChildViewById(rootView, id);
      if (btnOtpVerifyBack == null) {
        break missingId;
      }

      id = R.id.et_otpVerify_otpInput;
      TextInputEditText etOtpVerifyOtpInput = ViewBindings.findChildViewById(rootView, id);
      if (etOtpVerifyOtpInput == null) {
        break missingId;
      }

      // The two optional lookups skip the id assignment and the null check, so an absent guideline
      // or image leaves its field null instead of failing.
      Guideline guidelineOtpVerify = ViewBindings.findChildViewById(rootView, R.id.guideline_otpVerify);

      ImageView ivOtpVerify = ViewBindings.findChildViewById(rootView, R.id.iv_otpVerify);

      // id is reassigned before each required lookup, so a failure below never reports an optional
      // view's id.
      id = R.id.textInputLayout_otpVerify_otpInput;
      TextInputLayout textInputLayoutOtpVerifyOtpInput = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutOtpVerifyOtpInput == null) {
        break missingId;
      }

      id = R.id.tv_otpVerify_done;
      TextView tvOtpVerifyDone = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpVerifyDone == null) {
        break missingId;
      }

      id = R.id.tv_otpVerify_error;
      TextView tvOtpVerifyError = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpVerifyError == null) {
        break missingId;
      }

      id = R.id.tv_otpVerify_message;
      TextView tvOtpVerifyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpVerifyMessage == null) {
        break missingId;
      }

      id = R.id.tv_otpVerify_title;
      TextView tvOtpVerifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpVerifyTitle == null) {
        break missingId;
      }

      id = R.id.viewGroup_otpVerify_bar;
      ConstraintLayout viewGroupOtpVerifyBar = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupOtpVerifyBar == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root, or a nested container passed in,
      // is not a ConstraintLayout.
      return new FragmentDialogOtpVerifyBinding((ConstraintLayout) rootView, btnOtpVerifyBack,
          etOtpVerifyOtpInput, guidelineOtpVerify, ivOtpVerify, textInputLayoutOtpVerifyOtpInput,
          tvOtpVerifyDone, tvOtpVerifyError, tvOtpVerifyMessage, tvOtpVerifyTitle,
          viewGroupOtpVerifyBar);
    }
    // Reached only by a break; the message carries the resource name of whatever required id was
    // last assigned, e.g. one ending in id/tv_otpVerify_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
