/*
 * Gives typed access to the two buttons and two text views of the fragment_dialogfragment_hint
 * layout, whose root must be a LinearLayout. inflate builds the tree and passes the root to bind.
 * bind requires all four views and throws a NullPointerException naming the first absent id.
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

public final class FragmentDialogfragmentHintBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to it; another root type throws
   * ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccHelpChangeEmail;

  @NonNull
  public final Button btnAccHelpGot;

  @NonNull
  public final TextView tvHintContent;

  @NonNull
  public final TextView tvHintTitle;

  private FragmentDialogfragmentHintBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAccHelpChangeEmail, @NonNull Button btnAccHelpGot,
      @NonNull TextView tvHintContent, @NonNull TextView tvHintTitle) {
    this.rootView = rootView;
    this.btnAccHelpChangeEmail = btnAccHelpChangeEmail;
    this.btnAccHelpGot = btnAccHelpGot;
    this.tvHintContent = tvHintContent;
    this.tvHintTitle = tvHintTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogfragmentHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent and no attach, so the root is returned detached with no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogfragmentHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the new root comes back, not the parent; attachToParent true with a
    // null parent then fails at addView.
    View root = inflater.inflate(R.layout.fragment_dialogfragment_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order. For example, if only tv_hint_content is missing, both
   * buttons are found first and the error names tv_hint_content.
   */
  @NonNull
  public static FragmentDialogfragmentHintBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_accHelp_changeEmail;
      Button btnAccHelpChangeEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnAccHelpChangeEmail == null) {
        break missingId;
      }

      id = R.id.btn_accHelp_got;
      Button btnAccHelpGot = ViewBindings.findChildViewById(rootView, id);
      if (btnAccHelpGot == null) {
        break missingId;
      }

      id = R.id.tv_hint_content;
      TextView tvHintContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHintContent == null) {
        break missingId;
      }

      id = R.id.tv_hint_title;
      TextView tvHintTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHintTitle == null) {
        break missingId;
      }

      // Only reached when all four lookups succeeded; the unchecked cast is the last point where
      // binding can fail.
      return new FragmentDialogfragmentHintBinding((LinearLayout) rootView, btnAccHelpChangeEmail,
          btnAccHelpGot, tvHintContent, tvHintTitle);
    }
    // The id left by the last assignment is turned into its resource name, so the message
    // identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
