/*
 * Binds the view_text_card layout, whose root is itself a TextCard with no child lookups. bind
 * only null-checks and casts the root, so cardTextCard and the root are the same object.
 */
package com.briribex.android.podsnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briribex.android.podsnote.R;
import com.briribex.android.podsnote.screen.widget.TextCard;

public final class ViewTextCardBinding implements ViewBinding {
  @NonNull
  private final TextCard rootView;

  /**
   * Same reference as rootView, because bind passes the one cast view for both.
   */
  @NonNull
  public final TextCard cardTextCard;

  private ViewTextCardBinding(@NonNull TextCard rootView, @NonNull TextCard cardTextCard) {
    this.rootView = rootView;
    this.cardTextCard = cardTextCard;
  }

  @Override
  @NonNull
  public TextCard getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_text_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextCardBinding bind(@NonNull View rootView) {
    // Explicit check because @NonNull is not enforced at runtime. Without it, a null root would
    // pass both casts, which succeed on null, and build a binding that holds nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextCard; there are no id lookups to fail
    // instead.
    TextCard cardTextCard = (TextCard) rootView;

    return new ViewTextCardBinding((TextCard) rootView, cardTextCard);
  }
}
