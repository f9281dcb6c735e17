/*
 * Holds typed references to the views of a ConstraintLayout-rooted layout: a contact button, a
 * close image, an icon image and a description text. Both inflate overloads end in bind, which is
 * also the entry point for a view that was inflated elsewhere. bind looks up the four required
 * children by id and hands them with the root to the private constructor, so a built holder refers
 * to one view tree and none of its fields is null.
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

import com.briribex.cloud.R;

public final class ActivityKdancloudRecoveryBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to ConstraintLayout, so a layout with another
   * root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRecoveryContactUs;

  @NonNull
  public final ImageView ivRecoveryClose;

  @NonNull
  public final ImageView ivRecoveryKdanClodIcon;

  @NonNull
  public final TextView tvRecoveryDescription;

  private ActivityKdancloudRecoveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRecoveryContactUs, @NonNull ImageView ivRecoveryClose,
      @NonNull ImageView ivRecoveryKdanClodIcon, @NonNull TextView tvRecoveryDescription) {
    this.rootView = rootView;
    this.btnRecoveryContactUs = btnRecoveryContactUs;
    this.ivRecoveryClose = ivRecoveryClose;
    this.ivRecoveryKdanClodIcon = ivRecoveryKdanClodIcon;
    this.tvRecoveryDescription = tvRecoveryDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKdancloudRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKdancloudRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while passing false lets it create layout params for that
    // parent without attaching; attaching is then done by addView, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_kdancloud_recovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKdancloudRecoveryBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_recovery_contactUs;
      Button btnRecoveryContactUs = ViewBindings.findChildViewById(rootView, id);
      if (btnRecoveryContactUs == null) {
        break missingId;
      }

      id = R.id.iv_recovery_close;
      ImageView ivRecoveryClose = ViewBindings.findChildViewById(rootView, id);
      if (ivRecoveryClose == null) {
        break missingId;
      }

      id = R.id.iv_recovery_kdanClodIcon;
      ImageView ivRecoveryKdanClodIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRecoveryKdanClodIcon == null) {
        break missingId;
      }

      id = R.id.tv_recovery_description;
      TextView tvRecoveryDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRecoveryDescription == null) {
        break missingId;
      }

      return new ActivityKdancloudRecoveryBinding((ConstraintLayout) rootView, btnRecoveryContactUs,
          ivRecoveryClose, ivRecoveryKdanClodIcon, tvRecoveryDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
