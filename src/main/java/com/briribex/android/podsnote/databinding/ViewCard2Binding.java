/*
 * Binds the view_card2 layout, whose root is a CardView, to two required text views found by ID.
 * inflate creates the tree and passes it to bind, which returns a binding only when both children
 * exist and otherwise throws.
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

public final class ViewCard2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardPinTime;

  private ViewCard2Binding(@NonNull CardView rootView, @NonNull TextView tvCardName,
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
  public static ViewCard2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the card is returned detached, and the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but attaching afterwards lets the root take layout parameters
    // from the parent, while the inflater still returns the card itself, which bind needs.
    View root = inflater.inflate(R.layout.view_card2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCard2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    // The name is checked before the pin time, so if both are missing the error reports only
    // tv_card_name.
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

      // Throws ClassCastException if the layout's root is not a CardView.
      return new ViewCard2Binding((CardView) rootView, tvCardName, tvCardPinTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
