/*
 * Holds typed references to the views of a LinearLayout-rooted layout with a back image, connect
 * and submit buttons, three email and password edit fields, titles and several input and group
 * containers. Both inflate overloads delegate to bind, which checks the required children in a
 * fixed order and reads the optional ones without checks, then passes everything with the root to
 * the private constructor. Required fields are non-null in any built holder, while the fields
 * marked Nullable can be null, so callers must test them before use. The holder keeps the views of
 * one tree and does not look them up again.
 */
package com.briribex.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.briribex.cloud.R;

public final class ActivityKdancloudRegisterThirdptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnRegisterThirdPtyBack;

  @NonNull
  public final Button btnRegisterThirdPtyConnect;

  @NonNull
  public final Button btnRegisterThirdPtySubmit;

  @NonNull
  public final TextInputEditText etRegisterThirdPtyNewEmail;

  @NonNull
  public final TextInputEditText etRegisterThirdPtyOldEmail;

  @NonNull
  public final TextInputEditText etRegisterThirdPtyPassword;

  /**
   * Filled by a lookup with no null check, so it is null when the inflated layout has no view with
   * this id; the same holds for the other Nullable fields.
   */
  @Nullable
  public final TextInputLayout layoutRegisterFacebookOldEmail;

  @Nullable
  public final TextInputLayout layoutRegisterFacebookPassword;

  @NonNull
  public final TextInputLayout textInputLayoutNewEmail;

  @NonNull
  public final TextView tvRegisterThirdPtyConnectTitle;

  @NonNull
  public final TextView tvRegisterThirdPtyTitle;

  /**
   * Typed as plain View, so only View methods are available without a cast; it is still required
   * like the typed fields.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @Nullable
  public final TextInputLayout viewGroupLoginEmail;

  @Nullable
  public final TextInputLayout viewGroupLoginPassword;

  @Nullable
  public final LinearLayout viewGroupRegisterFacebookDivier;

  @Nullable
  public final LinearLayout viewGroupRegisterFacebookOldEmail;

  @Nullable
  public final LinearLayout viewGroupRegisterFacebookScreen;

  /**
   * Required bar container; its lookup is the last check, so a missing bar is reported only when
   * every earlier required view was found.
   */
  @NonNull
  public final LinearLayout viewGroupRegisterThirdPtyBar;

  /**
   * Assigns each argument to the field of the same name; the argument order must match the call at
   * the end of bind, since several neighbouring parameters share a type and a swap would still
   * compile.
   */
  private ActivityKdancloudRegisterThirdptyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnRegisterThirdPtyBack, @NonNull Button btnRegisterThirdPtyConnect,
      @NonNull Button btnRegisterThirdPtySubmit,
      @NonNull TextInputEditText etRegisterThirdPtyNewEmail,
      @NonNull TextInputEditText etRegisterThirdPtyOldEmail,
      @NonNull TextInputEditText etRegisterThirdPtyPassword,
      @Nullable TextInputLayout layoutRegisterFacebookOldEmail,
      @Nullable TextInputLayout layoutRegisterFacebookPassword,
      @NonNull TextInputLayout textInputLayoutNewEmail,
      @NonNull TextView tvRegisterThirdPtyConnectTitle, @NonNull TextView tvRegisterThirdPtyTitle,
      @NonNull View view, @NonNull View view2, @Nullable TextInputLayout viewGroupLoginEmail,
      @Nullable TextInputLayout viewGroupLoginPassword,
      @Nullable LinearLayout viewGroupRegisterFacebookDivier,
      @Nullable LinearLayout viewGroupRegisterFacebookOldEmail,
      @Nullable LinearLayout viewGroupRegisterFacebookScreen,
      @NonNull LinearLayout viewGroupRegisterThirdPtyBar) {
    this.rootView = rootView;
    this.btnRegisterThirdPtyBack = btnRegisterThirdPtyBack;
    this.btnRegisterThirdPtyConnect = btnRegisterThirdPtyConnect;
    this.btnRegisterThirdPtySubmit = btnRegisterThirdPtySubmit;
    this.etRegisterThirdPtyNewEmail = etRegisterThirdPtyNewEmail;
    this.etRegisterThirdPtyOldEmail = etRegisterThirdPtyOldEmail;
    this.etRegisterThirdPtyPassword = etRegisterThirdPtyPassword;
    this.layoutRegisterFacebookOldEmail = layoutRegisterFacebookOldEmail;
    this.layoutRegisterFacebookPassword = layoutRegisterFacebookPassword;
    this.textInputLayoutNewEmail = textInputLayoutNewEmail;
    this.tvRegisterThirdPtyConnectTitle = tvRegisterThirdPtyConnectTitle;
    this.tvRegisterThirdPtyTitle = tvRegisterThirdPtyTitle;
    this.view = view;
    this.view2 = view2;
    this.viewGroupLoginEmail = viewGroupLoginEmail;
    this.viewGroupLoginPassword = viewGroupLoginPassword;
    this.viewGroupRegisterFacebookDivier = viewGroupRegisterFacebookDivier;
    this.viewGroupRegisterFacebookOldEmail = viewGroupRegisterFacebookOldEmail;
    this.viewGroupRegisterFacebookScreen = viewGroupRegisterFacebookScreen;
    this.viewGroupRegisterThirdPtyBar = viewGroupRegisterThirdPtyBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKdancloudRegisterThirdptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKdancloudRegisterThirdptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater create layout params for it without
    // attaching; addView then attaches, and throws NullPointerException when attachToParent is
    // true but parent is null.
    View root = inflater.inflate(R.layout.activity_kdancloud_register_thirdpty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing required view throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityKdancloudRegisterThirdptyBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id for the error message;
    // optional views may be null.
    int id;
    missingId: {
      // Each required lookup first stores its id, so a break reports the view that was missing;
      // for example, if btn_registerThirdPty_connect is absent, the block exits at the second
      // check with id holding that id and no later lookups run.
      id = R.id.btn_registerThirdPty_back;
      ImageView btnRegisterThirdPtyBack = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterThirdPtyBack == null) {
        break missingId;
      }

      id = R.id.btn_registerThirdPty_connect;
      Button btnRegisterThirdPtyConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterThirdPtyConnect == null) {
        break missingId;
      }

      id = R.id.btn_registerThirdPty_submit;
      Button btnRegisterThirdPtySubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterThirdPtySubmit == null) {
        break missingId;
      }

      id = R.id.et_registerThirdPty_newEmail;
      TextInputEditText etRegisterThirdPtyNewEmail = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterThirdPtyNewEmail == null) {
        break missingId;
      }

      id = R.id.et_registerThirdPty_oldEmail;
      TextInputEditText etRegisterThirdPtyOldEmail = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterThirdPtyOldEmail == null) {
        break missingId;
      }

      id = R.id.et_registerThirdPty_password;
      TextInputEditText etRegisterThirdPtyPassword = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterThirdPtyPassword == null) {
        break missingId;
      }

      // Optional lookups pass the id directly and leave id unchanged, because no break can follow
      // them before the next required lookup sets it again.
      TextInputLayout layoutRegisterFacebookOldEmail = ViewBindings.findChildViewById(rootView,
          R.id.layout_registerFacebook_oldEmail);

      TextInputLayout layoutRegisterFacebookPassword = ViewBindings.findChildViewById(rootView,
          R.id.layout_registerFacebook_password);

      id = R.id.textInputLayout_newEmail;
      TextInputLayout textInputLayoutNewEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutNewEmail == null) {
        break missingId;
      }

      id = R.id.tv_registerThirdPty_connectTitle;
      TextView tvRegisterThirdPtyConnectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterThirdPtyConnectTitle == null) {
        break missingId;
      }

      id = R.id.tv_registerThirdPty_title;
      TextView tvRegisterThirdPtyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterThirdPtyTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      TextInputLayout viewGroupLoginEmail = ViewBindings.findChildViewById(rootView,
          R.id.viewGroup_login_email);

      TextInputLayout viewGroupLoginPassword = ViewBindings.findChildViewById(rootView,
          R.id.viewGroup_login_password);

      LinearLayout viewGroupRegisterFacebookDivier = ViewBindings.findChildViewById(rootView,
          R.id.viewGroup_registerFacebook_divier);

      LinearLayout viewGroupRegisterFacebookOldEmail = ViewBindings.findChildViewById(rootView,
          R.id.viewGroup_registerFacebook_oldEmail);

      LinearLayout viewGroupRegisterFacebookScreen = ViewBindings.findChildViewById(rootView,
          R.id.viewGroup_registerFacebook_screen);

      id = R.id.viewGroup_registerThirdPty_bar;
      LinearLayout viewGroupRegisterThirdPtyBar = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupRegisterThirdPtyBar == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded; the optional references go in as found,
      // possibly null.
      return new ActivityKdancloudRegisterThirdptyBinding((LinearLayout) rootView,
          btnRegisterThirdPtyBack, btnRegisterThirdPtyConnect, btnRegisterThirdPtySubmit,
          etRegisterThirdPtyNewEmail, etRegisterThirdPtyOldEmail, etRegisterThirdPtyPassword,
          layoutRegisterFacebookOldEmail, layoutRegisterFacebookPassword,
          textInputLayoutNewEmail, tvRegisterThirdPtyConnectTitle, tvRegisterThirdPtyTitle, view,
          view2, viewGroupLoginEmail, viewGroupLoginPassword, viewGroupRegisterFacebookDivier,
          viewGroupRegisterFacebookOldEmail, viewGroupRegisterFacebookScreen,
          viewGroupRegisterThirdPtyBar);
    }
    // Runs only after a break, when id names the missing view; getResourceName turns it into the
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
