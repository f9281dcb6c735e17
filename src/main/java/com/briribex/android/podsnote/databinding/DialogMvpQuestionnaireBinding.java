/*
 * Binds the four text views of the dialog_mvp_questionnaire layout, whose root is a CardView, into
 * final fields. The inflate methods inflate the layout and defer to bind. bind looks up each
 * TextView by ID and throws a NullPointerException naming the first one it cannot find, so a
 * returned binding always has all four set.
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

public final class DialogMvpQuestionnaireBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvMvpQuestionnaireCancel;

  @NonNull
  public final TextView tvMvpQuestionnaireDescription;

  @NonNull
  public final TextView tvMvpQuestionnaireGo;

  @NonNull
  public final TextView tvMvpQuestionnaireTitle;

  /**
   * Private: bind is the only caller, and it passes views already checked for null, in this
   * parameter order.
   */
  private DialogMvpQuestionnaireBinding(@NonNull CardView rootView,
      @NonNull TextView tvMvpQuestionnaireCancel,
      @NonNull TextView tvMvpQuestionnaireDescription, @NonNull TextView tvMvpQuestionnaireGo,
      @NonNull TextView tvMvpQuestionnaireTitle) {
    this.rootView = rootView;
    this.tvMvpQuestionnaireCancel = tvMvpQuestionnaireCancel;
    this.tvMvpQuestionnaireDescription = tvMvpQuestionnaireDescription;
    this.tvMvpQuestionnaireGo = tvMvpQuestionnaireGo;
    this.tvMvpQuestionnaireTitle = tvMvpQuestionnaireTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMvpQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMvpQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the root is added once, by the
    // addView call below. parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_mvp_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMvpQuestionnaireBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Example: if tv_mvpQuestionnaire_go is missing, the cancel and description lookups succeed,
    // and id holds that ID at the break. The title lookup never runs, and the message ends with
    // id/tv_mvpQuestionnaire_go.
    missingId: {
      id = R.id.tv_mvpQuestionnaire_cancel;
      TextView tvMvpQuestionnaireCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvMvpQuestionnaireCancel == null) {
        break missingId;
      }

      id = R.id.tv_mvpQuestionnaire_description;
      TextView tvMvpQuestionnaireDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMvpQuestionnaireDescription == null) {
        break missingId;
      }

      id = R.id.tv_mvpQuestionnaire_go;
      TextView tvMvpQuestionnaireGo = ViewBindings.findChildViewById(rootView, id);
      if (tvMvpQuestionnaireGo == null) {
        break missingId;
      }

      id = R.id.tv_mvpQuestionnaire_title;
      TextView tvMvpQuestionnaireTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMvpQuestionnaireTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; throws ClassCastException if the view given to
      // bind is not a CardView.
      return new DialogMvpQuestionnaireBinding((CardView) rootView, tvMvpQuestionnaireCancel,
          tvMvpQuestionnaireDescription, tvMvpQuestionnaireGo, tvMvpQuestionnaireTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
