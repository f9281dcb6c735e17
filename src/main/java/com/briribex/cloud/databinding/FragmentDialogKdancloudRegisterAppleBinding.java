/*
 * Gives typed access to the views of the fragment_dialog_kdancloud_register_apple layout,
 * including a nested one-time-password section wrapped in its own binding. inflate builds the tree
 * and passes the root to bind. bind finds each view by id in a fixed order, hands the nested
 * container to FragmentDialogOtpVerifyBinding.bind, and only then builds the holder. Every view at
 * this level is required, so any missing one aborts binding with a NullPointerException naming its
 * id. The nested section applies its own rules. The root must be a ConstraintLayout, since bind
 * casts it.
 */
package com.briribex.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.briribex.cloud.R;

public final class FragmentDialogKdancloudRegisterAppleBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the root to it; a layout whose root is another type
   * fails with ClassCastException in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnRegisterAppleBack;

  @NonNull
  public final TextView btnRegisterAppleSubmit;

  /**
   * Holds the nested section's binding rather than its raw view; that binding's getRoot returns
   * the container found by id container_registerApple_otpVerify.
   */
  @NonNull
  public final FragmentDialogOtpVerifyBinding containerRegisterAppleOtpVerify;

  @NonNull
  public final TextInputEditText editTextRegisterAppleBindEmailInput;

  @NonNull
  public final RadioButton radioButtonRegisterAppleHaveId;

  @NonNull
  public final RadioButton radioButtonRegisterAppleNewUser;

  @NonNull
  public final RadioGroup radioGroupRegisterApple;

  @NonNull
  public final TextInputLayout textInputLayoutRegisterAppleBindEmailInput;

  @NonNull
  public final TextView tvRegisterAppleTitle;

  @NonNull
  public final ConstraintLayout viewGroupRegisterAppleBar;

  private FragmentDialogKdancloudRegisterAppleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnRegisterAppleBack, @NonNull TextView btnRegisterAppleSubmit,
      @NonNull FragmentDialogOtpVerifyBinding containerRegisterAppleOtpVerify,
      @NonNull TextInputEditText editTextRegisterAppleBindEmailInput,
      @NonNull RadioButton radioButtonRegisterAppleHaveId,
      @NonNull RadioButton radioButtonRegisterAppleNewUser,
      @NonNull RadioGroup radioGroupRegisterApple,
      @NonNull TextInputLayout textInputLayoutRegisterAppleBindEmailInput,
      @NonNull TextView tvRegisterAppleTitle, @NonNull ConstraintLayout viewGroupRegisterAppleBar) {
    this.rootView = rootView;
    this.btnRegisterAppleBack = btnRegisterAppleBack;
    this.btnRegisterAppleSubmit = btnRegisterAppleSubmit;
    this.containerRegisterAppleOtpVerify = containerRegisterAppleOtpVerify;
    this.editTextRegisterAppleBindEmailInput = editTextRegisterAppleBindEmailInput;
    this.radioButtonRegisterAppleHaveId = radioButtonRegisterAppleHaveId;
    this.radioButtonRegisterAppleNewUser = radioButtonRegisterAppleNewUser;
    this.radioGroupRegisterApple = radioGroupRegisterApple;
    this.textInputLayoutRegisterAppleBindEmailInput = textInputLayoutRegisterAppleBindEmailInput;
    this.tvRegisterAppleTitle = tvRegisterAppleTitle;
    this.viewGroupRegisterAppleBar = viewGroupRegisterAppleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogKdancloudRegisterAppleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for a null parent and no attach, leaving the root detached and without layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogKdancloudRegisterAppleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root rather than the parent, while
    // a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_dialog_kdancloud_register_apple, parent, false);
    // Requires a non-null parent when true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in declaration order, so when several are missing the error names the earliest
   * one reached.
   */
  @NonNull
  public static FragmentDialogKdancloudRegisterAppleBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_registerApple_back;
      ImageView btnRegisterAppleBack = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterAppleBack == null) {
        break missingId;
      }

      id = R.id.btn_registerApple_submit;
      TextView btnRegisterAppleSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterAppleSubmit == null) {
        break missingId;
      }

      id = R.id.container_registerApple_otpVerify;
      // Fetched as a plain View first so that an absent container is reported under its own id
      // before its contents are examined.
      View containerRegisterAppleOtpVerify = ViewBindings.findChildViewById(rootView, id);
      if (containerRegisterAppleOtpVerify == null) {
        break missingId;
      }
      // The nested bind applies its own null checks and ConstraintLayout cast. A child missing
      // there throws with that child's id, not container_registerApple_otpVerify. It does so
      // before the email, radio and title views below are checked.
      FragmentDialogOtpVerifyBinding binding_containerRegisterAppleOtpVerify = FragmentDialogOtpVerifyBinding.bind(containerRegisterAppleOtpVerify);

      id = R.id.editText_registerApple_bindEmailInput;
      TextInputEditText editTextRegisterAppleBindEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (editTextRegisterAppleBindEmailInput == null) {
        break missingId;
      }

      id = R.id.radioButton_registerApple_haveId;
      RadioButton radioButtonRegisterAppleHaveId = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonRegisterAppleHaveId == null) {
        break missingId;
      }

      id = R.id.radioButton_registerApple_newUser;
      RadioButton radioButtonRegisterAppleNewUser = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonRegisterAppleNewUser == null) {
        break missingId;
      }

      id = R.id.radioGroup_registerApple;
      RadioGroup radioGroupRegisterApple = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupRegisterApple == null) {
        break missingId;
      }

      id = R.id.textInputLayout_registerApple_bindEmailInput;
      TextInputLayout textInputLayoutRegisterAppleBindEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutRegisterAppleBindEmailInput == null) {
        break missingId;
      }

      id = R.id.tv_registerApple_title;
      TextView tvRegisterAppleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterAppleTitle == null) {
        break missingId;
      }

      id = R.id.viewGroup_registerApple_bar;
      ConstraintLayout viewGroupRegisterAppleBar = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupRegisterAppleBar == null) {
        break missingId;
      }

      // The cast is unchecked, so a root of another type throws ClassCastException here even after
      // every child was found.
      return new FragmentDialogKdancloudRegisterAppleBinding((ConstraintLayout) rootView,
          btnRegisterAppleBack, btnRegisterAppleSubmit, binding_containerRegisterAppleOtpVerify,
          editTextRegisterAppleBindEmailInput, radioButtonRegisterAppleHaveId,
          radioButtonRegisterAppleNewUser, radioGroupRegisterApple,
          textInputLayoutRegisterAppleBindEmailInput, tvRegisterAppleTitle,
          viewGroupRegisterAppleBar);
    }
    // For example, a missing back arrow leaves id at R.id.btn_registerApple_back, and the message
    // ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
