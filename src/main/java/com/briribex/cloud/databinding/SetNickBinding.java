/*
 * Binds the set_nick layout, a RelativeLayout root with cancel and submit buttons and one
 * EditText. inflate inflates the layout and passes the root to bind. bind looks up the three views
 * in order and throws a NullPointerException naming the first absent id, or else returns an
 * instance holding all three.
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

public final class SetNickBinding implements ViewBinding {
  /**
   * The root given to bind, cast to RelativeLayout and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btSetNickCancel;

  @NonNull
  public final Button btSetNickSubmit;

  @NonNull
  public final EditText etSetNickName;

  private SetNickBinding(@NonNull RelativeLayout rootView, @NonNull Button btSetNickCancel,
      @NonNull Button btSetNickSubmit, @NonNull EditText etSetNickName) {
    this.rootView = rootView;
    this.btSetNickCancel = btSetNickCancel;
    this.btSetNickSubmit = btSetNickSubmit;
    this.etSetNickName = etSetNickName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetNickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetNickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated detached; the root is added to parent below only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.set_nick, parent, false);
    // parent must be non-null on this path or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetNickBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the current lookup's id, so a break carries the missing view's id to the error
    // below; with bt_setNick_submit absent, id is R.id.bt_setNick_submit.
    missingId: {
      id = R.id.bt_setNick_cancel;
      Button btSetNickCancel = ViewBindings.findChildViewById(rootView, id);
      if (btSetNickCancel == null) {
        break missingId;
      }

      id = R.id.bt_setNick_submit;
      Button btSetNickSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSetNickSubmit == null) {
        break missingId;
      }

      id = R.id.et_setNick_name;
      EditText etSetNickName = ViewBindings.findChildViewById(rootView, id);
      if (etSetNickName == null) {
        break missingId;
      }

      // Reached only when all three views are present; the cast needs a RelativeLayout root.
      return new SetNickBinding((RelativeLayout) rootView, btSetNickCancel, btSetNickSubmit,
          etSetNickName);
    }
    // Converts the id left over from the failed lookup into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
