/*
 * Builds a typed holder for the landscape registration layout, whose root is a horizontal scroll
 * view, and exposes its sixteen child views as public final fields. Both inflate methods inflate
 * the layout resource and hand the root to bind. bind looks up every child by id and passes them
 * all to the private constructor. Because that constructor is reached only through bind, each
 * instance holds a full set of non-null views; bind throws rather than return a partial holder.
 */
package com.briribex.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.briribex.cloud.R;

/**
 * Holds only view references, each set once in the constructor, so it keeps no state of its own
 * beyond the inflated tree.
 */
public final class ViewRegisterLandscapeBinding implements ViewBinding {
  /**
   * Kept private and typed as the concrete scroll view so getRoot can return it without a cast; it
   * is the view passed to bind, not a child found by id.
   */
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final Button btnSignUpAlreadyHaveID;

  @NonNull
  public final Button btnSignUpFacebook;

  @NonNull
  public final Button btnSignUpGoogle;

  @NonNull
  public final Button btnSignUpMoreOptions;

  @NonNull
  public final Button btnSignUpSubmit;

  /**
   * Typed as plain View, so a widget of any class under this id satisfies the lookup in bind.
   */
  @NonNull
  public final View dividerVertical;

  @NonNull
  public final TextInputEditText etSignUpEmail;

  @NonNull
  public final TextInputEditText etSignUpName;

  @NonNull
  public final TextInputEditText etSignUpPassword;

  @NonNull
  public final Guideline guideLineRegisterDivider;

  @NonNull
  public final ImageView ivSignUpKdanCloudicon;

  @NonNull
  public final TextView tvRegisterTitle;

  @NonNull
  public final TextView tvSignUpTerms;

  @NonNull
  public final TextInputLayout viewGroupSignupEmail;

  @NonNull
  public final TextInputLayout viewGroupSignupName;

  @NonNull
  public final TextInputLayout viewGroupSignupPassword;

  /**
   * Private, so bind is the only way to create an instance; it stores each reference without
   * checks of its own and relies on bind's null tests.
   */
  private ViewRegisterLandscapeBinding(@NonNull HorizontalScrollView rootView,
      @NonNull Button btnSignUpAlreadyHaveID, @NonNull Button btnSignUpFacebook,
      @NonNull Button btnSignUpGoogle, @NonNull Button btnSignUpMoreOptions,
      @NonNull Button btnSignUpSubmit, @NonNull View dividerVertical,
      @NonNull TextInputEditText etSignUpEmail, @NonNull TextInputEditText etSignUpName,
      @NonNull TextInputEditText etSignUpPassword, @NonNull Guideline guideLineRegisterDivider,
      @NonNull ImageView ivSignUpKdanCloudicon, @NonNull TextView tvRegisterTitle,
      @NonNull TextView tvSignUpTerms, @NonNull TextInputLayout viewGroupSignupEmail,
      @NonNull TextInputLayout viewGroupSignupName,
      @NonNull TextInputLayout viewGroupSignupPassword) {
    this.rootView = rootView;
    this.btnSignUpAlreadyHaveID = btnSignUpAlreadyHaveID;
    this.btnSignUpFacebook = btnSignUpFacebook;
    this.btnSignUpGoogle = btnSignUpGoogle;
    this.btnSignUpMoreOptions = btnSignUpMoreOptions;
    this.btnSignUpSubmit = btnSignUpSubmit;
    this.dividerVertical = dividerVertical;
    this.etSignUpEmail = etSignUpEmail;
    this.etSignUpName = etSignUpName;
    this.etSignUpPassword = etSignUpPassword;
    this.guideLineRegisterDivider = guideLineRegisterDivider;
    this.ivSignUpKdanCloudicon = ivSignUpKdanCloudicon;
    this.tvRegisterTitle = tvRegisterTitle;
    this.tvSignUpTerms = tvSignUpTerms;
    this.viewGroupSignupEmail = viewGroupSignupEmail;
    this.viewGroupSignupName = viewGroupSignupName;
    this.viewGroupSignupPassword = viewGroupSignupPassword;
  }

  /**
   * Returns the same scroll view on every call, narrowed from the interface's View return type.
   */
  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root's layout attributes are not resolved against
   * any container; callers that will add the root to a parent should use the three-argument form.
   */
  @NonNull
  public static ViewRegisterLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRegisterLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, so the inflater uses parent only to build layout params and
    // returns the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.view_register_landscape, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since parent is dereferenced
      // here.
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Checks ids in a fixed order and stops at the first lookup that returns null; for example, if
   * only the name field and the terms text are absent, id ends as R.id.et_signUp_name, the eighth
   * lookup, and only that name appears in the exception.
   */
  @NonNull
  public static ViewRegisterLandscapeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Writing id before each lookup lets the code after the block report the right view, since a
    // break carries no value of its own.
    missingId: {
      id = R.id.btn_signUp_alreadyHaveID;
      // The lookup returns its result as whatever type the variable asks for, so a view with this
      // id but a different class fails here with ClassCastException rather than a null.
      Button btnSignUpAlreadyHaveID = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUpAlreadyHaveID == null) {
        break missingId;
      }

      id = R.id.btn_signUp_facebook;
      Button btnSignUpFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUpFacebook == null) {
        break missingId;
      }

      id = R.id.btn_signUp_google;
      Button btnSignUpGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUpGoogle == null) {
        break missingId;
      }

      id = R.id.btn_signUp_moreOptions;
      Button btnSignUpMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUpMoreOptions == null) {
        break missingId;
      }

      id = R.id.btn_signUp_submit;
      Button btnSignUpSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUpSubmit == null) {
        break missingId;
      }

      id = R.id.divider_vertical;
      View dividerVertical = ViewBindings.findChildViewById(rootView, id);
      if (dividerVertical == null) {
        break missingId;
      }

      id = R.id.et_signUp_email;
      TextInputEditText etSignUpEmail = ViewBindings.findChildViewById(rootView, id);
      if (etSignUpEmail == null) {
        break missingId;
      }

      id = R.id.et_signUp_name;
      TextInputEditText etSignUpName = ViewBindings.findChildViewById(rootView, id);
      if (etSignUpName == null) {
        break missingId;
      }

      id = R.id.et_signUp_password;
      TextInputEditText etSignUpPassword = ViewBindings.findChildViewById(rootView, id);
      if (etSignUpPassword == null) {
        break missingId;
      }

      id = R.id.guideLine_register_divider;
      Guideline guideLineRegisterDivider = ViewBindings.findChildViewById(rootView, id);
      if (guideLineRegisterDivider == null) {
        break missingId;
      }

      id = R.id.iv_signUp_kdanCloudicon;
      ImageView ivSignUpKdanCloudicon = ViewBindings.findChildViewById(rootView, id);
      if (ivSignUpKdanCloudicon == null) {
        break missingId;
      }

      id = R.id.tv_register_title;
      TextView tvRegisterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterTitle == null) {
        break missingId;
      }

      id = R.id.tv_signUp_terms;
      TextView tvSignUpTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUpTerms == null) {
        break missingId;
      }

      id = R.id.viewGroup_signup_email;
      TextInputLayout viewGroupSignupEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupSignupEmail == null) {
        break missingId;
      }

      id = R.id.viewGroup_signup_name;
      TextInputLayout viewGroupSignupName = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupSignupName == null) {
        break missingId;
      }

      id = R.id.viewGroup_signup_password;
      TextInputLayout viewGroupSignupPassword = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupSignupPassword == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a HorizontalScrollView; any other root class throws
      // ClassCastException even when all sixteen children were found.
      return new ViewRegisterLandscapeBinding((HorizontalScrollView) rootView,
          btnSignUpAlreadyHaveID, btnSignUpFacebook, btnSignUpGoogle, btnSignUpMoreOptions,
          btnSignUpSubmit, dividerVertical, etSignUpEmail, etSignUpName, etSignUpPassword,
          guideLineRegisterDivider, ivSignUpKdanCloudicon, tvRegisterTitle, tvSignUpTerms,
          viewGroupSignupEmail, viewGroupSignupName, viewGroupSignupPassword);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so the failure surfaces at bind time with the view's name
    // rather than later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
