/*
 * Gives typed access to the views of the login layout. Both inflate overloads end in bind, and
 * bind can also be called directly with a root that is already inflated. Only the back button is
 * required: when it is absent, bind throws a NullPointerException that names its ID. Every other
 * view is looked up and stored whether it is found or is null. bind casts the root to
 * ConstraintLayout, so the layout's root must be one, and getRoot returns it with that type.
 */
package com.briribex.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.briribex.cloud.R;

public final class ActivityKdancloudLoginBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so callers can use its layout methods through getRoot without
   * casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only view field marked NonNull; bind guarantees it by throwing when this view is absent.
   */
  @NonNull
  public final ImageView btnLoginBack;

  /**
   * Null when the layout lacks this ID; the same holds for every field after btnLoginBack.
   */
  @Nullable
  public final Button btnLoginCreateNewAccount;

  @Nullable
  public final Button btnLoginFacebook;

  @Nullable
  public final Button btnLoginGoogle;

  @Nullable
  public final Button btnLoginMoreOptions;

  /**
   * Declared as a TextView even though its name has the btn prefix, so it must match the view's
   * class in the layout.
   */
  @Nullable
  public final TextView btnLoginPasswordHelp;

  @Nullable
  public final Button btnLoginSignin;

  @Nullable
  public final CheckBox cbLoginRememberMe;

  @Nullable
  public final TextInputEditText etLoginEmail;

  @Nullable
  public final TextInputEditText etLoginPassword;

  @Nullable
  public final ImageView ivLoginKdanIcon;

  @Nullable
  public final TextView tvLoginDividerText;

  @Nullable
  public final TextView tvLoginTerms;

  @Nullable
  public final TextView tvLoginTittle;

  @Nullable
  public final TextInputLayout viewGroupLoginEmail;

  @Nullable
  public final TextInputLayout viewGroupLoginPassword;

  private ActivityKdancloudLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnLoginBack, @Nullable Button btnLoginCreateNewAccount,
      @Nullable Button btnLoginFacebook, @Nullable Button btnLoginGoogle,
      @Nullable Button btnLoginMoreOptions, @Nullable TextView btnLoginPasswordHelp,
      @Nullable Button btnLoginSignin, @Nullable CheckBox cbLoginRememberMe,
      @Nullable TextInputEditText etLoginEmail, @Nullable TextInputEditText etLoginPassword,
      @Nullable ImageView ivLoginKdanIcon, @Nullable TextView tvLoginDividerText,
      @Nullable TextView tvLoginTerms, @Nullable TextView tvLoginTittle,
      @Nullable TextInputLayout viewGroupLoginEmail,
      @Nullable TextInputLayout viewGroupLoginPassword) {
    this.rootView = rootView;
    this.btnLoginBack = btnLoginBack;
    this.btnLoginCreateNewAccount = btnLoginCreateNewAccount;
    this.btnLoginFacebook = btnLoginFacebook;
    this.btnLoginGoogle = btnLoginGoogle;
    this.btnLoginMoreOptions = btnLoginMoreOptions;
    this.btnLoginPasswordHelp = btnLoginPasswordHelp;
    this.btnLoginSignin = btnLoginSignin;
    this.cbLoginRememberMe = cbLoginRememberMe;
    this.etLoginEmail = etLoginEmail;
    this.etLoginPassword = etLoginPassword;
    this.ivLoginKdanIcon = ivLoginKdanIcon;
    this.tvLoginDividerText = tvLoginDividerText;
    this.tvLoginTerms = tvLoginTerms;
    this.tvLoginTittle = tvLoginTittle;
    this.viewGroupLoginEmail = viewGroupLoginEmail;
    this.viewGroupLoginPassword = viewGroupLoginPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKdancloudLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKdancloudLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so that the layout root, not the parent, comes back; when
    // asked, the root is attached by addView instead.
    View root = inflater.inflate(R.layout.activity_kdancloud_login, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKdancloudLoginBinding bind(@NonNull View rootView) {
    // Only the back button is required; the other views may be missing and stay null.
    int id;
    // Breaking out of this labeled block is the only way to skip the return; control then falls to
    // the throw below, with id still holding the ID that failed.
    missingId: {
      // id is set before the lookup so that the error message can name this view if it is missing.
      id = R.id.btn_login_back;
      ImageView btnLoginBack = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginBack == null) {
        break missingId;
      }

      // No result from here on is checked, so a missing view only leaves its field null.
      Button btnLoginCreateNewAccount = ViewBindings.findChildViewById(rootView,
          R.id.btn_login_createNewAccount);
      Button btnLoginFacebook = ViewBindings.findChildViewById(rootView, R.id.btn_login_facebook);
      Button btnLoginGoogle = ViewBindings.findChildViewById(rootView, R.id.btn_login_google);
      Button btnLoginMoreOptions = ViewBindings.findChildViewById(rootView,
          R.id.btn_login_more_options);
      TextView btnLoginPasswordHelp = ViewBindings.findChildViewById(rootView,
          R.id.btn_login_passwordHelp);
      Button btnLoginSignin = ViewBindings.findChildViewById(rootView, R.id.btn_login_signin);
      CheckBox cbLoginRememberMe = ViewBindings.findChildViewById(rootView,
          R.id.cb_login_rememberMe);
      TextInputEditText etLoginEmail = ViewBindings.findChildViewById(rootView,
          R.id.et_login_email);
      TextInputEditText etLoginPassword = ViewBindings.findChildViewById(rootView,
          R.id.et_login_password);
      ImageView ivLoginKdanIcon = ViewBindings.findChildViewById(rootView, R.id.iv_login_kdanIcon);
      TextView tvLoginDividerText = ViewBindings.findChildViewById(rootView,
          R.id.tv_login_dividerText);
      TextView tvLoginTerms = ViewBindings.findChildViewById(rootView, R.id.tv_login_terms);
      TextView tvLoginTittle = ViewBindings.findChildViewById(rootView, R.id.tv_login_tittle);
      TextInputLayout viewGroupLoginEmail = ViewBindings.findChildViewById(rootView,
          R.id.viewGroup_login_email);
      TextInputLayout viewGroupLoginPassword = ViewBindings.findChildViewById(rootView,
          R.id.viewGroup_login_password);

      // The cast runs only after the back button has been found; a root that is not a
      // ConstraintLayout then fails with ClassCastException rather than the missing-view error.
      return new ActivityKdancloudLoginBinding((ConstraintLayout) rootView, btnLoginBack,
          btnLoginCreateNewAccount, btnLoginFacebook, btnLoginGoogle, btnLoginMoreOptions,
          btnLoginPasswordHelp, btnLoginSignin, cbLoginRememberMe, etLoginEmail, etLoginPassword,
          ivLoginKdanIcon, tvLoginDividerText, tvLoginTerms, tvLoginTittle, viewGroupLoginEmail,
          viewGroupLoginPassword);
    }
    // getResourceName turns the numeric ID into its full name, in the form package:id/entry; for
    // example, a missing back button gives a message ending in id/btn_login_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
