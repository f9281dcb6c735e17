/*
 * Holds typed references to the six required children of a card layout: a more icon and five
 * labels. inflate builds the layout and passes the root straight to bind, which checks the ids one
 * by one in a fixed order. The object is built only when all six are found. Otherwise a
 * NullPointerException reports the first id that could not be found.
 */
package com.briribex.android.podsnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briribex.android.podsnote.R;

public final class ViewAudioPinCardBinding implements ViewBinding {
  /**
   * Private; getRoot hands it out typed as a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivPinCardMore;

  @NonNull
  public final TextView tvPinCardCardBody;

  @NonNull
  public final TextView tvPinCardLastModified;

  @NonNull
  public final TextView tvPinCardName;

  @NonNull
  public final TextView tvPinCardNoteName;

  @NonNull
  public final TextView tvPinCardTime;

  private ViewAudioPinCardBinding(@NonNull CardView rootView, @NonNull ImageView ivPinCardMore,
      @NonNull TextView tvPinCardCardBody, @NonNull TextView tvPinCardLastModified,
      @NonNull TextView tvPinCardName, @NonNull TextView tvPinCardNoteName,
      @NonNull TextView tvPinCardTime) {
    this.rootView = rootView;
    this.ivPinCardMore = ivPinCardMore;
    this.tvPinCardCardBody = tvPinCardCardBody;
    this.tvPinCardLastModified = tvPinCardLastModified;
    this.tvPinCardName = tvPinCardName;
    this.tvPinCardNoteName = tvPinCardNoteName;
    this.tvPinCardTime = tvPinCardTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAudioPinCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAudioPinCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Inflating detached makes the inflater return
    // this layout's root, which bind expects, and the attach is done after it.
    View root = inflater.inflate(R.layout.view_audio_pin_card, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAudioPinCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if the name label is missing, the first three lookups pass, id is set to the
    // name id, and the break skips the rest, including the time label.
    missingId: {
      id = R.id.iv_pinCard_more;
      ImageView ivPinCardMore = ViewBindings.findChildViewById(rootView, id);
      if (ivPinCardMore == null) {
        break missingId;
      }

      id = R.id.tv_pinCard_cardBody;
      TextView tvPinCardCardBody = ViewBindings.findChildViewById(rootView, id);
      if (tvPinCardCardBody == null) {
        break missingId;
      }

      id = R.id.tv_pinCard_lastModified;
      TextView tvPinCardLastModified = ViewBindings.findChildViewById(rootView, id);
      if (tvPinCardLastModified == null) {
        break missingId;
      }

      id = R.id.tv_pinCard_name;
      TextView tvPinCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvPinCardName == null) {
        break missingId;
      }

      id = R.id.tv_pinCard_noteName;
      TextView tvPinCardNoteName = ViewBindings.findChildViewById(rootView, id);
      if (tvPinCardNoteName == null) {
        break missingId;
      }

      id = R.id.tv_pinCard_time;
      TextView tvPinCardTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPinCardTime == null) {
        break missingId;
      }

      // All six views are non-null at this point. The cast throws ClassCastException if the root
      // view is not a CardView.
      return new ViewAudioPinCardBinding((CardView) rootView, ivPinCardMore, tvPinCardCardBody,
          tvPinCardLastModified, tvPinCardName, tvPinCardNoteName, tvPinCardTime);
    }
    // getResourceName maps the int id left by the break to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
