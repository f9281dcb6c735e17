/*
 * Gives typed access to the view_label_edit layout: a CardView root with an EditText and an
 * ImageView inside it. inflate creates the tree and calls bind. bind finds the EditText first and
 * the ImageView second, then builds the binding, or throws naming the first id it could not find.
 */
package com.briribex.android.podsnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briribex.android.podsnote.R;

public final class ViewLabelEditBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText etLabelName;

  @NonNull
  public final ImageView ivLabel;

  private ViewLabelEditBinding(@NonNull CardView rootView, @NonNull EditText etLabelName,
      @NonNull ImageView ivLabel) {
    this.rootView = rootView;
    this.etLabelName = etLabelName;
    this.ivLabel = ivLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLabelEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLabelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root; the parent, if given, only decides
    // the root's layout params before the optional addView.
    View root = inflater.inflate(R.layout.view_label_edit, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLabelEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_label_name;
      EditText etLabelName = ViewBindings.findChildViewById(rootView, id);
      if (etLabelName == null) {
        break missingId;
      }

      // Runs only if et_label_name was found, so when both views are absent the error names
      // et_label_name, not iv_label.
      id = R.id.iv_label;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a CardView.
      return new ViewLabelEditBinding((CardView) rootView, etLabelName, ivLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
