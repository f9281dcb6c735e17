/*
 * Binds the view_search_card layout, a CardView root with name and pin-time text views. inflate
 * creates the tree, and bind finds both children by id before wrapping them with the root. If
 * either child is missing, bind throws and returns no binding.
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

public final class ViewSearchCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvSearchCardName;

  @NonNull
  public final TextView tvSearchCardPinTime;

  private ViewSearchCardBinding(@NonNull CardView rootView, @NonNull TextView tvSearchCardName,
      @NonNull TextView tvSearchCardPinTime) {
    this.rootView = rootView;
    this.tvSearchCardName = tvSearchCardName;
    this.tvSearchCardPinTime = tvSearchCardPinTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params from that parent.
    // Attachment happens only in the addView below, so a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_search_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchCardBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search so that, after a break, it identifies the view that was
    // not found. The name view is checked before the pin-time view.
    missingId: {
      id = R.id.tv_searchCard_name;
      TextView tvSearchCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCardName == null) {
        break missingId;
      }

      id = R.id.tv_searchCard_pinTime;
      TextView tvSearchCardPinTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCardPinTime == null) {
        break missingId;
      }

      // The root is cast to CardView only after both lookups succeed, so a missing child is
      // reported even when the root has some other type. A wrong root type surfaces here as
      // ClassCastException.
      return new ViewSearchCardBinding((CardView) rootView, tvSearchCardName, tvSearchCardPinTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
