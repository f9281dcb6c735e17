/*
 * Wraps the view_outline_all_tag layout, a ConstraintLayout root with one TextView, in a typed
 * binding. Both inflate overloads end in bind, which finds the TextView by R.id.tv_tag_name or
 * throws naming that id. The same id is used in view_outline_tag, and findChildViewById searches
 * only below the root it is given, so each binding resolves the TextView inside its own tree.
 */
package com.briribex.android.podsnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briribex.android.podsnote.R;

public final class ViewOutlineAllTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTagName;

  private ViewOutlineAllTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTagName) {
    this.rootView = rootView;
    this.tvTagName = tvTagName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOutlineAllTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOutlineAllTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies the root's layout params; addView below attaches it so
    // that bind still gets the layout root.
    View root = inflater.inflate(R.layout.view_outline_all_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOutlineAllTagBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The only lookup, so any failure message names tv_tag_name.
      id = R.id.tv_tag_name;
      TextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      // A tree from view_outline_tag also contains tv_tag_name, but its CardView root fails this
      // cast with ClassCastException.
      return new ViewOutlineAllTagBinding((ConstraintLayout) rootView, tvTagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
