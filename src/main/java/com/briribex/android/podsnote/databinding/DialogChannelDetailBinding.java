/*
 * Binds the dialog_channel_detail layout, whose root is a CardView, to typed fields for its close,
 * description and title text views. inflate builds the tree and always passes it through bind.
 * bind checks the three children in a fixed order and stops at the first one it cannot find. The
 * returned object only keeps references and reads or changes no view state itself.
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

public final class DialogChannelDetailBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvChannelDialogClose;

  @NonNull
  public final TextView tvChannelDialogDescription;

  @NonNull
  public final TextView tvChannelDialogTitle;

  private DialogChannelDetailBinding(@NonNull CardView rootView,
      @NonNull TextView tvChannelDialogClose, @NonNull TextView tvChannelDialogDescription,
      @NonNull TextView tvChannelDialogTitle) {
    this.rootView = rootView;
    this.tvChannelDialogClose = tvChannelDialogClose;
    this.tvChannelDialogDescription = tvChannelDialogDescription;
    this.tvChannelDialogTitle = tvChannelDialogTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChannelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and leaves adding getRoot() to a window or
    // container to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChannelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_channel_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChannelDetailBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so when a lookup returns null and the block is left, the
    // message names that view. For example, if close is found but description is not, the text
    // ends with com.briribex.android.podsnote:id/tv_channelDialog_description.
    missingId: {
      id = R.id.tv_channelDialog_close;
      TextView tvChannelDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelDialogClose == null) {
        break missingId;
      }

      id = R.id.tv_channelDialog_description;
      TextView tvChannelDialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelDialogDescription == null) {
        break missingId;
      }

      id = R.id.tv_channelDialog_title;
      TextView tvChannelDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelDialogTitle == null) {
        break missingId;
      }

      return new DialogChannelDetailBinding((CardView) rootView, tvChannelDialogClose,
          tvChannelDialogDescription, tvChannelDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
