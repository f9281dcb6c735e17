/*
 * Holds typed references to the views of the sign_up layout, so callers reach them through fields
 * instead of repeated ID lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each child by ID and throws a NullPointerException naming the first required
 * view it cannot find. Otherwise it builds the binding through the private constructor, and
 * because every field is final, one instance stays tied to the one tree it was bound from.
 */
package com.briribex.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briribex.cloud.R;

public final class SignUpBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btSignUpFbok;

  @NonNull
  public final Button btSignUpOk;

  /**
   * Typed as plain View rather than Button, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View btSignUpStart;

  @NonNull
  public final EditText etSignUpAddress;

  @NonNull
  public final EditText etSignUpName;

  @NonNull
  public final EditText etSignUpPwd;

  @NonNull
  public final ImageView ivSignUpFbExplain;

  /**
   * Nullable because bind looks it up with no check; it stays null when the bound tree has no view
   * with this ID, so callers must test it before use.
   */
  @Nullable
  public final LinearLayout llSignUp;

  @Nullable
  public final TextView textView1;

  @NonNull
  public final TextView tvSignUpDescription;

  @NonNull
  public final TextView tvSignUpDescription2;

  @NonNull
  public final TextView tvSignUpHavaAccount;

  /**
   * Private, so instances come only from bind after its checks; arguments are stored as given,
   * with no checks of their own.
   */
  private SignUpBinding(@NonNull View rootView, @NonNull Button btSignUpFbok,
      @NonNull Button btSignUpOk, @NonNull View btSignUpStart, @NonNull EditText etSignUpAddress,
      @NonNull EditText etSignUpName, @NonNull EditText etSignUpPwd,
      @NonNull ImageView ivSignUpFbExplain, @Nullable LinearLayout llSignUp,
      @Nullable TextView textView1, @NonNull TextView tvSignUpDescription,
      @NonNull TextView tvSignUpDescription2, @NonNull TextView tvSignUpHavaAccount) {
    this.rootView = rootView;
    this.btSignUpFbok = btSignUpFbok;
    this.btSignUpOk = btSignUpOk;
    this.btSignUpStart = btSignUpStart;
    this.etSignUpAddress = etSignUpAddress;
    this.etSignUpName = etSignUpName;
    this.etSignUpPwd = etSignUpPwd;
    this.ivSignUpFbExplain = ivSignUpFbExplain;
    this.llSignUp = llSignUp;
    this.textView1 = textView1;
    this.tvSignUpDescription = tvSignUpDescription;
    this.tvSignUpDescription2 = tvSignUpDescription2;
    this.tvSignUpHavaAccount = tvSignUpHavaAccount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated with no parent to resolve its layout
    // parameters against and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested, so the parent only
    // supplies layout parameters and inflate returns the layout's own root, which is what bind
    // needs; attaching is left to addView below.
    View root = inflater.inflate(R.layout.sign_up, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed required lookup breaks out of this labeled block, skipping the return and reaching
    // the throw below. id is written just before each required lookup, so it then holds the ID
    // that was not found: if et_signUp_name is absent, the first five lookups succeed and id is
    // left at R.id.et_signUp_name.
    missingId: {
      id = R.id.bt_signUp_fbok;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when nothing matches.
      Button btSignUpFbok = ViewBindings.findChildViewById(rootView, id);
      if (btSignUpFbok == null) {
        break missingId;
      }

      id = R.id.bt_signUp_ok;
      Button btSignUpOk = ViewBindings.findChildViewById(rootView, id);
      if (btSignUpOk == null) {
        break missingId;
      }

      id = R.id.bt_signUp_start;
      View btSignUpStart = ViewBindings.findChildViewById(rootView, id);
      if (btSignUpStart == null) {
        break missingId;
      }

      id = R.id.et_signUp_address;
      EditText etSignUpAddress = ViewBindings.findChildViewById(rootView, id);
      if (etSignUpAddress == null) {
        break missingId;
      }

      id = R.id.et_signUp_name;
      EditText etSignUpName = ViewBindings.findChildViewById(rootView, id);
      if (etSignUpName == null) {
        break missingId;
      }

      id = R.id.et_signUp_pwd;
      EditText etSignUpPwd = ViewBindings.findChildViewById(rootView, id);
      if (etSignUpPwd == null) {
        break missingId;
      }

      id = R.id.iv_signUp_fbExplain;
      ImageView ivSignUpFbExplain = ViewBindings.findChildViewById(rootView, id);
      if (ivSignUpFbExplain == null) {
        break missingId;
      }

      // The optional views are found without touching id and without a null check, so their
      // absence neither stops binding nor changes which ID a later failure reports.
      LinearLayout llSignUp = ViewBindings.findChildViewById(rootView, R.id.ll_signUp_);

      TextView textView1 = ViewBindings.findChildViewById(rootView, R.id.textView1);

      id = R.id.tv_signUp_description;
      TextView tvSignUpDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUpDescription == null) {
        break missingId;
      }

      id = R.id.tv_signUp_description2;
      TextView tvSignUpDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUpDescription2 == null) {
        break missingId;
      }

      id = R.id.tv_signUp_hava_account;
      TextView tvSignUpHavaAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUpHavaAccount == null) {
        break missingId;
      }

      return new SignUpBinding(rootView, btSignUpFbok, btSignUpOk, btSignUpStart, etSignUpAddress,
          etSignUpName, etSignUpPwd, ivSignUpFbExplain, llSignUp, textView1, tvSignUpDescription,
          tvSignUpDescription2, tvSignUpHavaAccount);
    }
    // getResourceName turns the numeric ID into its resource name for the message; nothing here
    // catches the exception, so it reaches whoever called bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
