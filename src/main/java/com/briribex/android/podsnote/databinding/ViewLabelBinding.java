/*
 * Binds view_label, a CardView with a name text view and a plain View, both required. inflate
 * builds the tree and passes it to bind, which either returns the binding with both set or throws
 * naming the first absent ID.
 */
package com.briribex.android.podsnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briribex.android.podsnote.R;

public final class ViewLabelBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvLabelName;

  /**
   * Typed only as View, so the lookup accepts any view class that has this ID.
   */
  @NonNull
  public final View viewLabelSelector;

  private ViewLabelBinding(@NonNull CardView rootView, @NonNull TextView tvLabelName,
      @NonNull View viewLabelSelector) {
    this.rootView = rootView;
    this.tvLabelName = tvLabelName;
    this.viewLabelSelector = viewLabelSelector;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the card itself. A true attachToParent then adds it
    // to parent, which must be non-null.
    View root = inflater.inflate(R.layout.view_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLabelBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    // The name text is checked before the selector view, so that order decides which ID a failure
    // reports.
    missingId: {
      id = R.id.tv_label_name;
      TextView tvLabelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelName == null) {
        break missingId;
      }

      id = R.id.view_label_selector;
      View viewLabelSelector = ViewBindings.findChildViewById(rootView, id);
      if (viewLabelSelector == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a CardView.
      return new ViewLabelBinding((CardView) rootView, tvLabelName, viewLabelSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
