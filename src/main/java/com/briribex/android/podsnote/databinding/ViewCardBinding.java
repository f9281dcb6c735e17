/*
 * Binds a card layout's two required labels, a name and a pin time, to typed fields. inflate
 * builds the layout and delegates to bind. bind throws a NullPointerException naming the first
 * missing id, so an instance exists only when both views are present.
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

public final class ViewCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardPinTime;

  private ViewCardBinding(@NonNull CardView rootView, @NonNull TextView tvCardName,
      @NonNull TextView tvCardPinTime) {
    this.rootView = rootView;
    this.tvCardName = tvCardName;
    this.tvCardPinTime = tvCardPinTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no container layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the inflater returns the card itself. Attaching, if requested,
    // follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The name label is checked before the pin time label, so if both are missing, the error names
    // the name id.
    missingId: {
      id = R.id.tv_card_name;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_card_pinTime;
      TextView tvCardPinTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCardPinTime == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new ViewCardBinding((CardView) rootView, tvCardName, tvCardPinTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
