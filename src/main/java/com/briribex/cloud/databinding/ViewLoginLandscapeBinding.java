/*
 * Gives typed, non-null access to the sixteen identified views of the view_login_landscape layout,
 * whose root is a HorizontalScrollView. Callers either let inflate build the tree from the layout
 * or pass an existing tree to bind; both paths end in bind, which looks up every view by ID and
 * hands them all to the private constructor. A binding therefore exists only when each required
 * view was found, so its public fields need no null checks. All fields are final and set once, so
 * a binding stays tied to the one tree it was built from.
 */
package com.briribex.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

public final class ViewLoginLandscapeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is what callers add to a window or container.
   */
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final Button btnLoginCreateNewAccount;

  @NonNull
  public final Button btnLoginFacebook;

  @NonNull
  public final Button btnLoginGoogle;

  @NonNull
  public final Button btnLoginMoreOptions;

  /**
   * Typed as TextView rather than Button, so only TextView members are available through this
   * field.
   */
  @NonNull
  public final TextView btnLoginPasswordHelp;

  @NonNull
  public final Button btnLoginSignin;

  @NonNull
  public final CheckBox cbLoginRememberMe;

  /**
   * Typed as plain View, so any view carrying this ID satisfies the lookup without a narrowing
   * cast.
   */
  @NonNull
  public final View dividerVertical;

  @NonNull
  public final TextInputEditText etLoginEmail;

  @NonNull
  public final TextInputEditText etLoginPassword;

  /**
   * A Guideline is a ConstraintLayout helper view, but it is still required here, so a tree
   * without it fails to bind.
   */
  @NonNull
  public final Guideline guideLineLoginDivider;

  @NonNull
  public final ImageView ivLoginKdanIcon;

  @NonNull
  public final TextView tvLoginTerms;

  @NonNull
  public final TextView tvLoginTittle;

  @NonNull
  public final TextInputLayout viewGroupLoginEmail;

  @NonNull
  public final TextInputLayout viewGroupLoginPassword;

  /**
   * Private so that instances come only from bind, after every argument has passed its null check.
   */
  private ViewLoginLandscapeBinding(@NonNull HorizontalScrollView rootView,
      @NonNull Button btnLoginCreateNewAccount, @NonNull Button btnLoginFacebook,
      @NonNull Button btnLoginGoogle, @NonNull Button btnLoginMoreOptions,
      @NonNull TextView btnLoginPasswordHelp, @NonNull Button btnLoginSignin,
      @NonNull CheckBox cbLoginRememberMe, @NonNull View dividerVertical,
      @NonNull TextInputEditText etLoginEmail, @NonNull TextInputEditText etLoginPassword,
      @NonNull Guideline guideLineLoginDivider, @NonNull ImageView ivLoginKdanIcon,
      @NonNull TextView tvLoginTerms, @NonNull TextView tvLoginTittle,
      @NonNull TextInputLayout viewGroupLoginEmail,
      @NonNull TextInputLayout viewGroupLoginPassword) {
    this.rootView = rootView;
    this.btnLoginCreateNewAccount = btnLoginCreateNewAccount;
    this.btnLoginFacebook = btnLoginFacebook;
    this.btnLoginGoogle = btnLoginGoogle;
    this.btnLoginMoreOptions = btnLoginMoreOptions;
    this.btnLoginPasswordHelp = btnLoginPasswordHelp;
    this.btnLoginSignin = btnLoginSignin;
    this.cbLoginRememberMe = cbLoginRememberMe;
    this.dividerVertical = dividerVertical;
    this.etLoginEmail = etLoginEmail;
    this.etLoginPassword = etLoginPassword;
    this.guideLineLoginDivider = guideLineLoginDivider;
    this.ivLoginKdanIcon = ivLoginKdanIcon;
    this.tvLoginTerms = tvLoginTerms;
    this.tvLoginTittle = tvLoginTittle;
    this.viewGroupLoginEmail = viewGroupLoginEmail;
    this.viewGroupLoginPassword = viewGroupLoginPassword;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    // Returns the same view that was given to bind, already cast to HorizontalScrollView.
    return rootView;
  }

  @NonNull
  public static ViewLoginLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with a null parent the inflater has no container to create layout
    // params for the root, so whoever adds the view later decides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here and
    // the returned root is the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.view_login_landscape, parent, false);
    // Attachment is done by hand; attachToParent true needs a non-null parent, otherwise
    // parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginLandscapeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the view that was not
    // found, and the code after the block reports that one.
    missingId: {
      id = R.id.btn_login_createNewAccount;
      // A view with this ID that is not a Button fails at this assignment with ClassCastException,
      // not with the missing-view message.
      Button btnLoginCreateNewAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginCreateNewAccount == null) {
        break missingId;
      }

      id = R.id.btn_login_facebook;
      Button btnLoginFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginFacebook == null) {
        break missingId;
      }

      id = R.id.btn_login_google;
      Button btnLoginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginGoogle == null) {
        break missingId;
      }

      id = R.id.btn_login_more_options;
      Button btnLoginMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginMoreOptions == null) {
        break missingId;
      }

      id = R.id.btn_login_passwordHelp;
      // Because Button extends TextView, a Button with this ID also satisfies this lookup.
      TextView btnLoginPasswordHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginPasswordHelp == null) {
        break missingId;
      }

      id = R.id.btn_login_signin;
      Button btnLoginSignin = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginSignin == null) {
        break missingId;
      }

      id = R.id.cb_login_rememberMe;
      CheckBox cbLoginRememberMe = ViewBindings.findChildViewById(rootView, id);
      if (cbLoginRememberMe == null) {
        break missingId;
      }

      id = R.id.divider_vertical;
      View dividerVertical = ViewBindings.findChildViewById(rootView, id);
      if (dividerVertical == null) {
        break missingId;
      }

      id = R.id.et_login_email;
      TextInputEditText etLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (etLoginEmail == null) {
        break missingId;
      }

      id = R.id.et_login_password;
      TextInputEditText etLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPassword == null) {
        break missingId;
      }

      id = R.id.guideLine_login_divider;
      Guideline guideLineLoginDivider = ViewBindings.findChildViewById(rootView, id);
      if (guideLineLoginDivider == null) {
        break missingId;
      }

      id = R.id.iv_login_kdanIcon;
      ImageView ivLoginKdanIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginKdanIcon == null) {
        break missingId;
      }

      id = R.id.tv_login_terms;
      TextView tvLoginTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTerms == null) {
        break missingId;
      }

      id = R.id.tv_login_tittle;
      TextView tvLoginTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTittle == null) {
        break missingId;
      }

      id = R.id.viewGroup_login_email;
      TextInputLayout viewGroupLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupLoginEmail == null) {
        break missingId;
      }

      id = R.id.viewGroup_login_password;
      TextInputLayout viewGroupLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupLoginPassword == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast requires rootView to be a
      // HorizontalScrollView.
      return new ViewLoginLandscapeBinding((HorizontalScrollView) rootView,
          btnLoginCreateNewAccount, btnLoginFacebook, btnLoginGoogle, btnLoginMoreOptions,
          btnLoginPasswordHelp, btnLoginSignin, cbLoginRememberMe, dividerVertical, etLoginEmail,
          etLoginPassword, guideLineLoginDivider, ivLoginKdanIcon, tvLoginTerms, tvLoginTittle,
          viewGroupLoginEmail, viewGroupLoginPassword);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only tv_login_terms is absent, the first twelve lookups pass, id is
    // R.id.tv_login_terms at the break, and the message ends with that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
