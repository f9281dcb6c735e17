/*
 * Binds the sign_in layout. Its root is held as a plain View, so any root type is accepted and no
 * cast is made. Eight child views are required, and two, llSignIn and textView1, are optional and
 * may be null. The inflate overloads inflate the layout and call bind. bind checks the required
 * views in order and throws a NullPointerException naming the first missing id. Otherwise it
 * returns an instance holding every view found.
 */
package com.briribex.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briribex.cloud.R;

public final class SignInBinding implements ViewBinding {
  /**
   * Kept as View rather than a concrete layout type, so bind works whatever root the layout has
   * and cannot throw ClassCastException.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btSignInFbok;

  @NonNull
  public final Button btSignInOk;

  @NonNull
  public final ImageButton btSignInStart;

  @NonNull
  public final EditText etSignInAddress;

  @NonNull
  public final EditText etSignInPwd;

  @NonNull
  public final ImageView ivSignInFbExplain;

  /**
   * May be null: bind stores the lookup result without checking it.
   */
  @Nullable
  public final LinearLayout llSignIn;

  @NonNull
  public final Button newAccount;

  /**
   * May be null for the same reason as llSignIn; callers must check before use.
   */
  @Nullable
  public final TextView textView1;

  @NonNull
  public final TextView tvSignInHelp;

  /**
   * Only bind calls this; the Nullable parameters are the two views bind does not require.
   */
  private SignInBinding(@NonNull View rootView, @NonNull Button btSignInFbok,
      @NonNull Button btSignInOk, @NonNull ImageButton btSignInStart,
      @NonNull EditText etSignInAddress, @NonNull EditText etSignInPwd,
      @NonNull ImageView ivSignInFbExplain, @Nullable LinearLayout llSignIn,
      @NonNull Button newAccount, @Nullable TextView textView1, @NonNull TextView tvSignInHelp) {
    this.rootView = rootView;
    this.btSignInFbok = btSignInFbok;
    this.btSignInOk = btSignInOk;
    this.btSignInStart = btSignInStart;
    this.etSignInAddress = etSignInAddress;
    this.etSignInPwd = etSignInPwd;
    this.ivSignInFbExplain = ivSignInFbExplain;
    this.llSignIn = llSignIn;
    this.newAccount = newAccount;
    this.textView1 = textView1;
    this.tvSignInHelp = tvSignInHelp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so the returned root is the layout itself; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each required lookup first writes its id, so a break leaves the id of the first missing
    // required view.
    missingId: {
      id = R.id.bt_signIn_fbok;
      Button btSignInFbok = ViewBindings.findChildViewById(rootView, id);
      if (btSignInFbok == null) {
        break missingId;
      }

      id = R.id.bt_signIn_ok;
      Button btSignInOk = ViewBindings.findChildViewById(rootView, id);
      if (btSignInOk == null) {
        break missingId;
      }

      id = R.id.bt_signIn_start;
      ImageButton btSignInStart = ViewBindings.findChildViewById(rootView, id);
      if (btSignInStart == null) {
        break missingId;
      }

      id = R.id.et_signIn_address;
      EditText etSignInAddress = ViewBindings.findChildViewById(rootView, id);
      if (etSignInAddress == null) {
        break missingId;
      }

      id = R.id.et_signIn_pwd;
      EditText etSignInPwd = ViewBindings.findChildViewById(rootView, id);
      if (etSignInPwd == null) {
        break missingId;
      }

      id = R.id.iv_signIn_fbExplain;
      ImageView ivSignInFbExplain = ViewBindings.findChildViewById(rootView, id);
      if (ivSignInFbExplain == null) {
        break missingId;
      }

      // Optional: not present in every layout variant
      LinearLayout llSignIn = ViewBindings.findChildViewById(rootView, R.id.ll_signIn_);

      // The optional lookup just above does not touch id, so id is set here before this required
      // check, and a failure here reports new_account rather than a stale id.
      id = R.id.new_account;
      Button newAccount = ViewBindings.findChildViewById(rootView, id);
      if (newAccount == null) {
        break missingId;
      }

      // Optional: not present in every layout variant
      TextView textView1 = ViewBindings.findChildViewById(rootView, R.id.textView1);

      // The optional textView1 lookup above also leaves id alone, so a missing tv_signIn_help is
      // reported by its own id.
      id = R.id.tv_signIn_help;
      TextView tvSignInHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInHelp == null) {
        break missingId;
      }

      // rootView goes in as is with no cast; llSignIn and textView1 may be null here.
      return new SignInBinding(rootView, btSignInFbok, btSignInOk, btSignInStart, etSignInAddress,
          etSignInPwd, ivSignInFbExplain, llSignIn, newAccount, textView1, tvSignInHelp);
    }
    // Only missing required views reach this point, so the name produced always belongs to one of
    // the eight checked ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
