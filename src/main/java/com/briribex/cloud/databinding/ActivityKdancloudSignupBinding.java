/*
 * Holds typed references to the views of a ConstraintLayout-rooted sign-up layout: buttons, name,
 * email and password fields with their input containers, an icon and several texts. Both inflate
 * overloads delegate to bind, which looks up every child by id and passes the results with the
 * root to the private constructor. The back image is the one view bind insists on; every other
 * field may be null, so callers must check it before use.
 */
package com.briribex.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityKdancloudSignupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nullable because bind stores whatever the lookup returns; it is null when the inflated layout
   * has no view with this id, as are the other Nullable fields.
   */
  @Nullable
  public final Button btnSignUpAlreadyHaveID;

  /**
   * The sole non-null view besides the root; bind throws before construction if it is absent.
   */
  @NonNull
  public final ImageView btnSignUpBack;

  @Nullable
  public final Button btnSignUpFacebook;

  @Nullable
  public final Button btnSignUpGoogle;

  @Nullable
  public final Button btnSignUpMoreOptions;

  @Nullable
  public final Button btnSignUpSubmit;

  @Nullable
  public final TextInputEditText etSignUpEmail;

  @Nullable
  public final TextInputEditText etSignUpName;

  @Nullable
  public final TextInputEditText etSignUpPassword;

  @Nullable
  public final ImageView ivSignUpKdanIcon;

  @Nullable
  public final TextView tvSignUpTerms;

  @Nullable
  public final TextView tvSignUpTitle;

  @Nullable
  public final TextView tvSignupOr;

  @Nullable
  public final TextInputLayout viewGroupSignupEmail;

  @Nullable
  public final TextInputLayout viewGroupSignupName;

  @Nullable
  public final TextInputLayout viewGroupSignupPassword;

  /**
   * Argument order must match the call at the end of bind, since many neighbouring parameters
   * share a type and a swap would still compile.
   */
  private ActivityKdancloudSignupBinding(@NonNull ConstraintLayout rootView,
      @Nullable Button btnSignUpAlreadyHaveID, @NonNull ImageView btnSignUpBack,
      @Nullable Button btnSignUpFacebook, @Nullable Button btnSignUpGoogle,
      @Nullable Button btnSignUpMoreOptions, @Nullable Button btnSignUpSubmit,
      @Nullable TextInputEditText etSignUpEmail, @Nullable TextInputEditText etSignUpName,
      @Nullable TextInputEditText etSignUpPassword, @Nullable ImageView ivSignUpKdanIcon,
      @Nullable TextView tvSignUpTerms, @Nullable TextView tvSignUpTitle,
      @Nullable TextView tvSignupOr, @Nullable TextInputLayout viewGroupSignupEmail,
      @Nullable TextInputLayout viewGroupSignupName,
      @Nullable TextInputLayout viewGroupSignupPassword) {
    this.rootView = rootView;
    this.btnSignUpAlreadyHaveID = btnSignUpAlreadyHaveID;
    this.btnSignUpBack = btnSignUpBack;
    this.btnSignUpFacebook = btnSignUpFacebook;
    this.btnSignUpGoogle = btnSignUpGoogle;
    this.btnSignUpMoreOptions = btnSignUpMoreOptions;
    this.btnSignUpSubmit = btnSignUpSubmit;
    this.etSignUpEmail = etSignUpEmail;
    this.etSignUpName = etSignUpName;
    this.etSignUpPassword = etSignUpPassword;
    this.ivSignUpKdanIcon = ivSignUpKdanIcon;
    this.tvSignUpTerms = tvSignUpTerms;
    this.tvSignUpTitle = tvSignUpTitle;
    this.tvSignupOr = tvSignupOr;
    this.viewGroupSignupEmail = viewGroupSignupEmail;
    this.viewGroupSignupName = viewGroupSignupName;
    this.viewGroupSignupPassword = viewGroupSignupPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKdancloudSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKdancloudSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater create layout params for it; addView
    // attaches afterwards and throws NullPointerException if attachToParent is true with a null
    // parent.
    View root = inflater.inflate(R.layout.activity_kdancloud_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing back image throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityKdancloudSignupBinding bind(@NonNull View rootView) {
    // Only the back button is required; every other view may be absent in some layouts.
    Button btnSignUpAlreadyHaveID = ViewBindings.findChildViewById(rootView,
        R.id.btn_signUp_alreadyHaveID);

    // With one required view no labeled block is needed: the check throws at once, naming the id
    // through getResourceName.
    int id = R.id.btn_signUp_back;
    ImageView btnSignUpBack = ViewBindings.findChildViewById(rootView, id);
    if (btnSignUpBack == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    Button btnSignUpFacebook = ViewBindings.findChildViewById(rootView, R.id.btn_signUp_facebook);

    Button btnSignUpGoogle = ViewBindings.findChildViewById(rootView, R.id.btn_signUp_google);

    Button btnSignUpMoreOptions = ViewBindings.findChildViewById(rootView,
        R.id.btn_signUp_moreOptions);

    Button btnSignUpSubmit = ViewBindings.findChildViewById(rootView, R.id.btn_signUp_submit);

    TextInputEditText etSignUpEmail = ViewBindings.findChildViewById(rootView,
        R.id.et_signUp_email);

    TextInputEditText etSignUpName = ViewBindings.findChildViewById(rootView,
        R.id.et_signUp_name);

    TextInputEditText etSignUpPassword = ViewBindings.findChildViewById(rootView,
        R.id.et_signUp_password);

    ImageView ivSignUpKdanIcon = ViewBindings.findChildViewById(rootView,
        R.id.iv_signUp_kdanIcon);

    TextView tvSignUpTerms = ViewBindings.findChildViewById(rootView, R.id.tv_signUp_terms);

    TextView tvSignUpTitle = ViewBindings.findChildViewById(rootView, R.id.tv_signUp_title);

    TextView tvSignupOr = ViewBindings.findChildViewById(rootView, R.id.tv_signup_or);

    TextInputLayout viewGroupSignupEmail = ViewBindings.findChildViewById(rootView,
        R.id.viewGroup_signup_email);

    TextInputLayout viewGroupSignupName = ViewBindings.findChildViewById(rootView,
        R.id.viewGroup_signup_name);

    TextInputLayout viewGroupSignupPassword = ViewBindings.findChildViewById(rootView,
        R.id.viewGroup_signup_password);

    // Reached once the back image is found; the optional references go in as looked up, possibly
    // null.
    return new ActivityKdancloudSignupBinding((ConstraintLayout) rootView,
        btnSignUpAlreadyHaveID, btnSignUpBack, btnSignUpFacebook, btnSignUpGoogle,
        btnSignUpMoreOptions, btnSignUpSubmit, etSignUpEmail, etSignUpName,
        etSignUpPassword, ivSignUpKdanIcon, tvSignUpTerms, tvSignUpTitle, tvSignupOr,
        viewGroupSignupEmail, viewGroupSignupName, viewGroupSignupPassword);
  }
}
