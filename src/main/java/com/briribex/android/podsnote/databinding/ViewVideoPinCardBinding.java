/*
 * Wraps the pin card layout, a CardView root holding a menu icon, a shaped thumbnail and five text
 * views, in an object whose final fields give typed access to each child. Callers either inflate
 * the layout through one of the two inflate overloads or hand an already inflated root to bind.
 * Both routes end in bind, which looks up every child by id and calls the private constructor only
 * after all seven are found. The binding holds nothing but these references, so it stays valid
 * only as long as the view tree it was built from.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.briribex.android.podsnote.R;

public final class ViewVideoPinCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivPinCardMore;

  @NonNull
  public final ShapeableImageView ivPinCardThumbnail;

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

  /**
   * Private, so bind is the only way to get an instance, and bind reaches this call only when
   * every lookup returned a view.
   */
  private ViewVideoPinCardBinding(@NonNull CardView rootView, @NonNull ImageView ivPinCardMore,
      @NonNull ShapeableImageView ivPinCardThumbnail, @NonNull TextView tvPinCardCardBody,
      @NonNull TextView tvPinCardLastModified, @NonNull TextView tvPinCardName,
      @NonNull TextView tvPinCardNoteName, @NonNull TextView tvPinCardTime) {
    this.rootView = rootView;
    this.ivPinCardMore = ivPinCardMore;
    this.ivPinCardThumbnail = ivPinCardThumbnail;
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
  public static ViewVideoPinCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the layout's root are not resolved against any
    // container, and the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoPinCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater builds layout params of the
    // parent's type from the XML while leaving the attaching to the step below; if attachToParent
    // is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.view_video_pin_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, so a layout missing a required view throws only
    // after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ViewVideoPinCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block and skips the return, so the throw is reached
    // only with id naming the first absent view; if tv_pinCard_name and tv_pinCard_time were both
    // absent, only tv_pinCard_name would be reported.
    missingId: {
      id = R.id.iv_pinCard_more;
      ImageView ivPinCardMore = ViewBindings.findChildViewById(rootView, id);
      if (ivPinCardMore == null) {
        break missingId;
      }

      id = R.id.iv_pinCard_thumbnail;
      ShapeableImageView ivPinCardThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivPinCardThumbnail == null) {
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

      // The cast requires the root to be a CardView; any other root type throws ClassCastException
      // here, after all seven lookups have succeeded.
      return new ViewVideoPinCardBinding((CardView) rootView, ivPinCardMore, ivPinCardThumbnail,
          tvPinCardCardBody, tvPinCardLastModified, tvPinCardName, tvPinCardNoteName, tvPinCardTime);
    }
    // getResourceName yields the package:type/entry form, so an absent thumbnail gives a message
    // ending in id/iv_pinCard_thumbnail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
