/*
 * Wraps the view_label_add layout, a ConstraintLayout root holding one AppCompatTextView, in a
 * typed binding. Both inflate overloads end in bind, which finds the text view by id or throws
 * with that id's name when it is absent.
 */
package com.briribex.android.podsnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briribex.android.podsnote.R;

public final class ViewLabelAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvLabelAdd;

  private ViewLabelAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvLabelAdd) {
    this.rootView = rootView;
    this.tvLabelAdd = tvLabelAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLabelAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLabelAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params for the root; attachment goes through
    // addView so that bind still receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.view_label_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLabelAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // With a single lookup, any break reports R.id.tv_label_add.
      id = R.id.tv_label_add;
      AppCompatTextView tvLabelAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelAdd == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ViewLabelAddBinding((ConstraintLayout) rootView, tvLabelAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
