/*
 * Binds view_ellipsis, a LinearLayout root with one required text view. Both inflate overloads
 * inflate the layout and pass it to bind, which throws if that text view is absent.
 */
package com.briribex.android.podsnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briribex.android.podsnote.R;

public final class ViewEllipsisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEllipsisRemain;

  private ViewEllipsisBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEllipsisRemain) {
    this.rootView = rootView;
    this.tvEllipsisRemain = tvEllipsisRemain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEllipsisBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and its layout attributes are not turned into
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEllipsisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's result the LinearLayout root rather than the parent. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_ellipsis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEllipsisBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    // With a single child, the only ID that can be reported on failure is tv_ellipsis_remain.
    missingId: {
      id = R.id.tv_ellipsis_remain;
      TextView tvEllipsisRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvEllipsisRemain == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a LinearLayout.
      return new ViewEllipsisBinding((LinearLayout) rootView, tvEllipsisRemain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
