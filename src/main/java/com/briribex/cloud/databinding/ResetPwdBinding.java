/*
 * Binds the reset_pwd layout to a LinearLayout root plus six child views, all of them optional.
 * Unlike a binding that checks its views, bind here never throws for a missing view: each lookup
 * that finds nothing leaves its field null. Callers therefore must null-check any field before
 * use. The inflate overloads only inflate the layout and delegate to bind.
 */
package com.briribex.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briribex.cloud.R;

public final class ResetPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every child field here is Nullable, because bind stores whatever the lookup returns, including
   * null.
   */
  @Nullable
  public final Button btResetPwdCancel;

  @Nullable
  public final Button btResetPwdSend;

  @Nullable
  public final Button btnAccountHelpOk;

  @Nullable
  public final Button button2;

  @Nullable
  public final EditText etResetPwdEmail;

  @Nullable
  public final TextView textView1;

  private ResetPwdBinding(@NonNull LinearLayout rootView, @Nullable Button btResetPwdCancel,
      @Nullable Button btResetPwdSend, @Nullable Button btnAccountHelpOk, @Nullable Button button2,
      @Nullable EditText etResetPwdEmail, @Nullable TextView textView1) {
    this.rootView = rootView;
    this.btResetPwdCancel = btResetPwdCancel;
    this.btResetPwdSend = btResetPwdSend;
    this.btnAccountHelpOk = btnAccountHelpOk;
    this.button2 = button2;
    this.etResetPwdEmail = etResetPwdEmail;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; the addView below attaches only when attachToParent is set, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.reset_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPwdBinding bind(@NonNull View rootView) {
      // Each lookup is independent; a missing id yields null and the next lookup still runs, so no
      // id tracking or labelled block is needed.
      Button btResetPwdCancel = ViewBindings.findChildViewById(rootView, R.id.bt_resetPwd_cancel);
      Button btResetPwdSend = ViewBindings.findChildViewById(rootView, R.id.bt_resetPwd_send);
      Button btnAccountHelpOk = ViewBindings.findChildViewById(rootView, R.id.btn_accountHelp_ok);
      Button button2 = ViewBindings.findChildViewById(rootView, R.id.button2);
      EditText etResetPwdEmail = ViewBindings.findChildViewById(rootView, R.id.et_resetPwd_email);
      TextView textView1 = ViewBindings.findChildViewById(rootView, R.id.textView1);

      // The only failure bind can produce is a ClassCastException, when the root is not a
      // LinearLayout.
      return new ResetPwdBinding((LinearLayout) rootView, btResetPwdCancel,
          btResetPwdSend, btnAccountHelpOk, button2, etResetPwdEmail, textView1);
  }
}
