/*
 * Binds the account_bind layout to typed fields for its five required children. Both inflate
 * overloads end in bind, which looks each child up by ID and returns an immutable instance holding
 * them and the root, or throws naming the first ID it cannot find.
 */
package com.briribex.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briribex.cloud.R;

public final class AccountBindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btAccountBindBack;

  @NonNull
  public final Button btAccountBindConnect;

  @NonNull
  public final Button btAccountBindCreate;

  @NonNull
  public final EditText etAccountBindEmail;

  @NonNull
  public final EditText etAccountBindPwd;

  private AccountBindBinding(@NonNull RelativeLayout rootView, @NonNull Button btAccountBindBack,
      @NonNull Button btAccountBindConnect, @NonNull Button btAccountBindCreate,
      @NonNull EditText etAccountBindEmail, @NonNull EditText etAccountBindPwd) {
    this.rootView = rootView;
    this.btAccountBindBack = btAccountBindBack;
    this.btAccountBindConnect = btAccountBindConnect;
    this.btAccountBindCreate = btAccountBindCreate;
    this.etAccountBindEmail = etAccountBindEmail;
    this.etAccountBindPwd = etAccountBindPwd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the inflated root takes no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself rather than the parent,
    // which is the view bind expects; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.account_bind, parent, false);
    // With attachToParent true, parent must be non-null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountBindBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Until a lookup fails, id holds the ID being tried, so after a break it still names the
      // missing view; for example, with no connect button the message names
      // bt_accountBind_connect.
      id = R.id.bt_accountBind_back;
      Button btAccountBindBack = ViewBindings.findChildViewById(rootView, id);
      if (btAccountBindBack == null) {
        break missingId;
      }

      id = R.id.bt_accountBind_connect;
      Button btAccountBindConnect = ViewBindings.findChildViewById(rootView, id);
      if (btAccountBindConnect == null) {
        break missingId;
      }

      id = R.id.bt_accountBind_create;
      Button btAccountBindCreate = ViewBindings.findChildViewById(rootView, id);
      if (btAccountBindCreate == null) {
        break missingId;
      }

      id = R.id.et_accountBind_email;
      EditText etAccountBindEmail = ViewBindings.findChildViewById(rootView, id);
      if (etAccountBindEmail == null) {
        break missingId;
      }

      id = R.id.et_accountBind_pwd;
      EditText etAccountBindPwd = ViewBindings.findChildViewById(rootView, id);
      if (etAccountBindPwd == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new AccountBindBinding((RelativeLayout) rootView, btAccountBindBack,
          btAccountBindConnect, btAccountBindCreate, etAccountBindEmail, etAccountBindPwd);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
