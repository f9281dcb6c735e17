/*
 * Gives typed access to the activity_account_help layout: its root and three required children, a
 * TextView and two Buttons. inflate builds the tree and delegates to bind, which either returns
 * the filled instance or throws for the first child not found.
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

public final class ActivityAccountHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final Button tvAccountHelpChange;

  @NonNull
  public final Button tvAccountHelpGot;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private ActivityAccountHelpBinding(@NonNull LinearLayout rootView, @NonNull TextView textView1,
      @NonNull Button tvAccountHelpChange, @NonNull Button tvAccountHelpGot) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.tvAccountHelpChange = tvAccountHelpChange;
    this.tvAccountHelpGot = tvAccountHelpGot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand keeps root as the layout root that
    // bind looks inside, while parent still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_account_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountHelpBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The lookup order sets which ID is reported when several children are missing: textView1 is
      // checked first, then the two buttons.
      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_accountHelp_change;
      Button tvAccountHelpChange = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountHelpChange == null) {
        break missingId;
      }

      id = R.id.tv_accountHelp_got;
      Button tvAccountHelpGot = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountHelpGot == null) {
        break missingId;
      }

      // Casting requires the layout root to be a LinearLayout.
      return new ActivityAccountHelpBinding((LinearLayout) rootView, textView1, tvAccountHelpChange,
          tvAccountHelpGot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the last ID tried.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
