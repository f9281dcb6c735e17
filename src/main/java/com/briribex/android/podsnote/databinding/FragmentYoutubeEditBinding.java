/*
 * Holds typed references to the views of the fragment_youtube_edit layout, whose root is a
 * DrawerLayout, so callers reach its buttons, cards, player container, list, toolbar and text
 * views without looking each one up. Either inflate overload inflates the layout and hands the
 * root to bind. Bind finds every required child in a fixed order and stops at the first one
 * absent, throwing an exception that names that view's resource. An instance comes only from bind,
 * so every field is set once, is final and is non-null, and the root and the drawer field are the
 * same object.
 */
package com.briribex.android.podsnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.briribex.android.podsnote.R;
import com.briribex.android.podsnote.screen.widget.NoteInformationBar;

public final class FragmentYoutubeEditBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; bind fills it by casting the view it was given, so it
   * is the very object stored in viewGroupYoutubeEditDrawer.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppCompatButton btnYoutubeEditFb;

  @NonNull
  public final AppCompatButton btnYoutubeEditMore;

  @NonNull
  public final AppCompatButton btnYoutubeEditTwitter;

  @NonNull
  public final CardView cardViewYoutubeEditDuration;

  @NonNull
  public final CardView cardViewYoutubeEditToast;

  @NonNull
  public final FloatingActionButton fbYoutubeEditPin;

  @NonNull
  public final FragmentContainerView fragmentYoutubeEditPlayer;

  @NonNull
  public final ImageView ivYoutubeEditFavorite;

  @NonNull
  public final ImageView ivYoutubeEditMore;

  @NonNull
  public final ImageView ivYoutubeEditShare;

  @NonNull
  public final ProgressBar pbYoutubeEdit;

  @NonNull
  public final RecyclerView rvYoutubeEditCards;

  @NonNull
  public final Toolbar toolBarYoutubeEdit;

  @NonNull
  public final TextView tvYoutubeEditDuration;

  @NonNull
  public final TextView tvYoutubeEditTitle;

  @NonNull
  public final ConstraintLayout viewGroupYoutubeEditActionBottomBar;

  @NonNull
  public final DrawerLayout viewGroupYoutubeEditDrawer;

  @NonNull
  public final ConstraintLayout viewGroupYoutubeEditShare;

  @NonNull
  public final View viewYoutubeEditAddText;

  @NonNull
  public final NoteInformationBar viewYoutubeEditInformation;

  /**
   * Private, and called only from bind after every lookup has returned a non-null view, so the
   * constructor itself does no checking.
   */
  private FragmentYoutubeEditBinding(@NonNull DrawerLayout rootView,
      @NonNull AppCompatButton btnYoutubeEditFb, @NonNull AppCompatButton btnYoutubeEditMore,
      @NonNull AppCompatButton btnYoutubeEditTwitter,
      @NonNull CardView cardViewYoutubeEditDuration, @NonNull CardView cardViewYoutubeEditToast,
      @NonNull FloatingActionButton fbYoutubeEditPin,
      @NonNull FragmentContainerView fragmentYoutubeEditPlayer,
      @NonNull ImageView ivYoutubeEditFavorite, @NonNull ImageView ivYoutubeEditMore,
      @NonNull ImageView ivYoutubeEditShare, @NonNull ProgressBar pbYoutubeEdit,
      @NonNull RecyclerView rvYoutubeEditCards, @NonNull Toolbar toolBarYoutubeEdit,
      @NonNull TextView tvYoutubeEditDuration, @NonNull TextView tvYoutubeEditTitle,
      @NonNull ConstraintLayout viewGroupYoutubeEditActionBottomBar,
      @NonNull DrawerLayout viewGroupYoutubeEditDrawer,
      @NonNull ConstraintLayout viewGroupYoutubeEditShare, @NonNull View viewYoutubeEditAddText,
      @NonNull NoteInformationBar viewYoutubeEditInformation) {
    this.rootView = rootView;
    this.btnYoutubeEditFb = btnYoutubeEditFb;
    this.btnYoutubeEditMore = btnYoutubeEditMore;
    this.btnYoutubeEditTwitter = btnYoutubeEditTwitter;
    this.cardViewYoutubeEditDuration = cardViewYoutubeEditDuration;
    this.cardViewYoutubeEditToast = cardViewYoutubeEditToast;
    this.fbYoutubeEditPin = fbYoutubeEditPin;
    this.fragmentYoutubeEditPlayer = fragmentYoutubeEditPlayer;
    this.ivYoutubeEditFavorite = ivYoutubeEditFavorite;
    this.ivYoutubeEditMore = ivYoutubeEditMore;
    this.ivYoutubeEditShare = ivYoutubeEditShare;
    this.pbYoutubeEdit = pbYoutubeEdit;
    this.rvYoutubeEditCards = rvYoutubeEditCards;
    this.toolBarYoutubeEdit = toolBarYoutubeEdit;
    this.tvYoutubeEditDuration = tvYoutubeEditDuration;
    this.tvYoutubeEditTitle = tvYoutubeEditTitle;
    this.viewGroupYoutubeEditActionBottomBar = viewGroupYoutubeEditActionBottomBar;
    this.viewGroupYoutubeEditDrawer = viewGroupYoutubeEditDrawer;
    this.viewGroupYoutubeEditShare = viewGroupYoutubeEditShare;
    this.viewYoutubeEditAddText = viewYoutubeEditAddText;
    this.viewYoutubeEditInformation = viewYoutubeEditInformation;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentYoutubeEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYoutubeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_youtube_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind path runs whether or not the root was attached, so the lookups and the failure
    // on a missing view are identical in both cases.
    return bind(root);
  }

  @NonNull
  public static FragmentYoutubeEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A null lookup breaks out of this block with id still set to the failing id, so code after
    // the block only runs on failure. For example, if btn_youtubeEdit_more is absent, id holds
    // R.id.btn_youtubeEdit_more at the break, and the later views are never searched.
    missingId: {
      id = R.id.btn_youtubeEdit_fb;
      // findChildViewById is generic over the expected class, so a view of another class under
      // this id fails with a ClassCastException here rather than the NullPointerException below.
      AppCompatButton btnYoutubeEditFb = ViewBindings.findChildViewById(rootView, id);
      if (btnYoutubeEditFb == null) {
        break missingId;
      }

      id = R.id.btn_youtubeEdit_more;
      AppCompatButton btnYoutubeEditMore = ViewBindings.findChildViewById(rootView, id);
      if (btnYoutubeEditMore == null) {
        break missingId;
      }

      id = R.id.btn_youtubeEdit_twitter;
      AppCompatButton btnYoutubeEditTwitter = ViewBindings.findChildViewById(rootView, id);
      if (btnYoutubeEditTwitter == null) {
        break missingId;
      }

      id = R.id.cardView_youtubeEdit_duration;
      CardView cardViewYoutubeEditDuration = ViewBindings.findChildViewById(rootView, id);
      if (cardViewYoutubeEditDuration == null) {
        break missingId;
      }

      id = R.id.cardView_youtubeEdit_toast;
      CardView cardViewYoutubeEditToast = ViewBindings.findChildViewById(rootView, id);
      if (cardViewYoutubeEditToast == null) {
        break missingId;
      }

      id = R.id.fb_youtubeEdit_pin;
      FloatingActionButton fbYoutubeEditPin = ViewBindings.findChildViewById(rootView, id);
      if (fbYoutubeEditPin == null) {
        break missingId;
      }

      id = R.id.fragment_youtubeEdit_player;
      FragmentContainerView fragmentYoutubeEditPlayer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentYoutubeEditPlayer == null) {
        break missingId;
      }

      id = R.id.iv_youtubeEdit_favorite;
      ImageView ivYoutubeEditFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutubeEditFavorite == null) {
        break missingId;
      }

      id = R.id.iv_youtubeEdit_more;
      ImageView ivYoutubeEditMore = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutubeEditMore == null) {
        break missingId;
      }

      id = R.id.iv_youtubeEdit_share;
      ImageView ivYoutubeEditShare = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutubeEditShare == null) {
        break missingId;
      }

      id = R.id.pb_youtubeEdit;
      ProgressBar pbYoutubeEdit = ViewBindings.findChildViewById(rootView, id);
      if (pbYoutubeEdit == null) {
        break missingId;
      }

      id = R.id.rv_youtubeEdit_cards;
      RecyclerView rvYoutubeEditCards = ViewBindings.findChildViewById(rootView, id);
      if (rvYoutubeEditCards == null) {
        break missingId;
      }

      id = R.id.toolBar_youtubeEdit;
      Toolbar toolBarYoutubeEdit = ViewBindings.findChildViewById(rootView, id);
      if (toolBarYoutubeEdit == null) {
        break missingId;
      }

      id = R.id.tv_youtubeEdit_duration;
      TextView tvYoutubeEditDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvYoutubeEditDuration == null) {
        break missingId;
      }

      id = R.id.tv_youtubeEdit_title;
      TextView tvYoutubeEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYoutubeEditTitle == null) {
        break missingId;
      }

      id = R.id.viewGroup_youtubeEdit_actionBottomBar;
      ConstraintLayout viewGroupYoutubeEditActionBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupYoutubeEditActionBottomBar == null) {
        break missingId;
      }

      // The drawer is the root itself, taken by a cast instead of a lookup, because the lookup
      // searches only the root's children and would not find the root. A root that is not a
      // DrawerLayout throws a ClassCastException here, after the first fifteen lookups have
      // passed.
      DrawerLayout viewGroupYoutubeEditDrawer = (DrawerLayout) rootView;

      id = R.id.viewGroup_youtubeEdit_share;
      ConstraintLayout viewGroupYoutubeEditShare = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupYoutubeEditShare == null) {
        break missingId;
      }

      id = R.id.view_youtubeEdit_addText;
      View viewYoutubeEditAddText = ViewBindings.findChildViewById(rootView, id);
      if (viewYoutubeEditAddText == null) {
        break missingId;
      }

      id = R.id.view_youtubeEdit_information;
      NoteInformationBar viewYoutubeEditInformation = ViewBindings.findChildViewById(rootView, id);
      if (viewYoutubeEditInformation == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the root is cast again for the private
      // field, so getRoot and viewGroupYoutubeEditDrawer return the same view.
      return new FragmentYoutubeEditBinding((DrawerLayout) rootView, btnYoutubeEditFb,
          btnYoutubeEditMore, btnYoutubeEditTwitter, cardViewYoutubeEditDuration,
          cardViewYoutubeEditToast, fbYoutubeEditPin, fragmentYoutubeEditPlayer,
          ivYoutubeEditFavorite, ivYoutubeEditMore, ivYoutubeEditShare, pbYoutubeEdit,
          rvYoutubeEditCards, toolBarYoutubeEdit, tvYoutubeEditDuration, tvYoutubeEditTitle,
          viewGroupYoutubeEditActionBottomBar, viewGroupYoutubeEditDrawer, viewGroupYoutubeEditShare,
          viewYoutubeEditAddText, viewYoutubeEditInformation);
    }
    // getResourceName gives the full package:type/entry form, so a missing progress bar yields
    // "com.briribex.android.podsnote:id/pb_youtubeEdit".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never get a binding with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
