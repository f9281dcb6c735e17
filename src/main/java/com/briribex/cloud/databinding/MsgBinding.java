/*
 * Binds the msg layout, a LinearLayout root holding an OK button and one text view. The inflate
 * overloads inflate the layout and call bind. bind finds both views and throws a
 * NullPointerException naming the first id it cannot find, or else returns an instance that keeps
 * them.
 */
package com.briribex.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briribex.cloud.R;

public final class MsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btMsgOk;

  @NonNull
  public final TextView tvMsgConent;

  private MsgBinding(@NonNull LinearLayout rootView, @NonNull Button btMsgOk,
      @NonNull TextView tvMsgConent) {
    this.rootView = rootView;
    this.btMsgOk = btMsgOk;
    this.tvMsgConent = tvMsgConent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the method can return the layout root; it adds that root to
    // parent below only when asked.
    View root = inflater.inflate(R.layout.msg, parent, false);
    // attachToParent true with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id records the lookup in progress, so a break leaves the id of the missing view, for example
    // R.id.tv_msg_conent when only the button was found.
    missingId: {
      id = R.id.bt_msg_ok;
      Button btMsgOk = ViewBindings.findChildViewById(rootView, id);
      if (btMsgOk == null) {
        break missingId;
      }

      id = R.id.tv_msg_conent;
      TextView tvMsgConent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgConent == null) {
        break missingId;
      }

      // Reached only when both views are present; the cast needs a LinearLayout root.
      return new MsgBinding((LinearLayout) rootView, btMsgOk, tvMsgConent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
