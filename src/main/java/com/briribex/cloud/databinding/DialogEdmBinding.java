/*
 * Binds the views of the dialog_edm layout to typed fields so callers reach them without repeated
 * lookups. The inflate overloads build the view tree from the layout and hand its root to bind.
 * bind looks up each view by id, checks that the required ones exist, and builds the immutable
 * holder. barrierEdm is the only lookup allowed to come back null. Any other absent view stops
 * binding with an exception that names its id.
 */
package com.briribex.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briribex.cloud.R;

public final class DialogEdmBinding implements ViewBinding {
  /**
   * Kept as a plain View, and bind never casts it, so any root type in the layout is accepted.
   */
  @NonNull
  private final View rootView;

  /**
   * Nullable because bind fetches it without a presence check, so code reading it must test for
   * null first.
   */
  @Nullable
  public final Barrier barrierEdm;

  @NonNull
  public final Button btnEdmOk;

  @NonNull
  public final CheckBox cbEdmOptions;

  @NonNull
  public final ImageView ivEdmAppIcon;

  @NonNull
  public final ImageView ivEdmClose;

  @NonNull
  public final RecyclerView rvEdmCards;

  @NonNull
  public final TextView tvEdmDescription;

  @NonNull
  public final TextView tvEdmTitle;

  private DialogEdmBinding(@NonNull View rootView, @Nullable Barrier barrierEdm,
      @NonNull Button btnEdmOk, @NonNull CheckBox cbEdmOptions, @NonNull ImageView ivEdmAppIcon,
      @NonNull ImageView ivEdmClose, @NonNull RecyclerView rvEdmCards,
      @NonNull TextView tvEdmDescription, @NonNull TextView tvEdmTitle) {
    this.rootView = rootView;
    this.barrierEdm = barrierEdm;
    this.btnEdmOk = btnEdmOk;
    this.cbEdmOptions = cbEdmOptions;
    this.ivEdmAppIcon = ivEdmAppIcon;
    this.ivEdmClose = ivEdmClose;
    this.rvEdmCards = rvEdmCards;
    this.tvEdmDescription = tvEdmDescription;
    this.tvEdmTitle = tvEdmTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false: the root gets no layout params from a parent and
   * stays detached.
   */
  @NonNull
  public static DialogEdmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so parent only supplies layout params, then adds the root
   * itself when asked; attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static DialogEdmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Collects the views in a fixed order and returns a binding only if all seven required ones are
   * present; the first missing one ends the search.
   */
  @NonNull
  public static DialogEdmBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // No id assignment and no null check here, so an absent barrier never triggers the
      // missing-view error and leaves the field null.
      Barrier barrierEdm = ViewBindings.findChildViewById(rootView, R.id.barrier_edm);

      id = R.id.btn_edm_ok;
      Button btnEdmOk = ViewBindings.findChildViewById(rootView, id);
      if (btnEdmOk == null) {
        break missingId;
      }

      id = R.id.cb_edm_options;
      CheckBox cbEdmOptions = ViewBindings.findChildViewById(rootView, id);
      if (cbEdmOptions == null) {
        break missingId;
      }

      id = R.id.iv_edm_app_icon;
      ImageView ivEdmAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEdmAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_edm_close;
      ImageView ivEdmClose = ViewBindings.findChildViewById(rootView, id);
      if (ivEdmClose == null) {
        break missingId;
      }

      id = R.id.rv_edm_cards;
      RecyclerView rvEdmCards = ViewBindings.findChildViewById(rootView, id);
      if (rvEdmCards == null) {
        break missingId;
      }

      id = R.id.tv_edm_description;
      TextView tvEdmDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEdmDescription == null) {
        break missingId;
      }

      id = R.id.tv_edm_title;
      TextView tvEdmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEdmTitle == null) {
        break missingId;
      }

      // Only reached when every required lookup above returned a view; the barrier is passed
      // through whatever it is.
      return new DialogEdmBinding(rootView, barrierEdm, btnEdmOk, cbEdmOptions, ivEdmAppIcon,
          ivEdmClose, rvEdmCards, tvEdmDescription, tvEdmTitle);
    }
    // Reached only by a break. For example, a missing OK button leaves id at R.id.btn_edm_ok, so
    // the message ends with its resource name in the form package:id/btn_edm_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
