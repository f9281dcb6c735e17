/*
 * Binds the views of the fragment_youtube_edit2 layout to typed, final fields so callers can reach
 * them without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods or hand an already inflated root to bind. Both paths end in bind, which looks up each
 * required child by id and passes them all to the private constructor. The root must be a
 * DrawerLayout and every listed id must be present, or bind throws instead of returning a partial
 * object. Once built, the object only holds view references; it keeps no other state and needs no
 * further calls.
 */
package com.briribex.android.podsnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.briribex.android.podsnote.R;

/**
 * Every public field is final and non-null once an instance exists, because the only constructor
 * is private and bind calls it only after all lookups have succeeded.
 */
public final class FragmentYoutubeEdit2Binding implements ViewBinding {
  /**
   * Same object as viewGroupYoutubeEditDrawer; kept private and exposed through getRoot to meet
   * the ViewBinding contract.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CardView cvYoutubeEditNavigationAddTag;

  @NonNull
  public final EditText etYoutubeEditNavigationAddTag;

  @NonNull
  public final FloatingActionButton fbYoutubeEditPin;

  @NonNull
  public final FragmentContainerView fragmentYoutubeEditPlayer;

  @NonNull
  public final Guideline glYoutubeEditBottomBar;

  @NonNull
  public final ImageView ivYoutubeEditMore;

  @NonNull
  public final ImageView ivYoutubeEditNavigationAddTag;

  @NonNull
  public final ImageView ivYoutubeEditNavigationBack;

  @NonNull
  public final ImageView ivYoutubeEditOutline;

  @NonNull
  public final ImageView ivYoutubeEditShare;

  @NonNull
  public final ConstraintLayout layoutPgYoutubeEdit;

  @NonNull
  public final ConstraintLayout layoutYoutubeEditBottomBar;

  @NonNull
  public final ConstraintLayout layoutYoutubeEditNavigationTag;

  @NonNull
  public final ConstraintLayout layoutYoutubeEditOutline;

  @NonNull
  public final ConstraintLayout layoutYoutubeEditShare;

  @NonNull
  public final ProgressBar pgYoutubeEdit;

  @NonNull
  public final RecyclerView rvYoutubeEditCards;

  @NonNull
  public final RecyclerView rvYoutubeEditNavigationAllTag;

  @NonNull
  public final RecyclerView rvYoutubeEditNavigationCard;

  @NonNull
  public final RecyclerView rvYoutubeEditNavigationTag;

  @NonNull
  public final Toolbar toolBarYoutubeEdit;

  @NonNull
  public final TextView tvYoutubeEditNavigationHashTag;

  /**
   * Typed as EditText, so callers can change its text; bind assigns the view found under
   * tv_youtubeEdit_navigation_title to this type.
   */
  @NonNull
  public final EditText tvYoutubeEditNavigationTitle;

  @NonNull
  public final TextView tvYoutubeEditOutline;

  @NonNull
  public final TextView tvYoutubeEditShare;

  @NonNull
  public final TextView tvYoutubeEditTitle;

  /**
   * Not looked up by id: bind fills it with the root itself cast to DrawerLayout, so this field
   * and getRoot return the same object.
   */
  @NonNull
  public final DrawerLayout viewGroupYoutubeEditDrawer;

  @NonNull
  public final View viewYoutubeEditNavigationAddTagDivider;

  @NonNull
  public final View viewYoutubeEditPopupBg;

  /**
   * Only stores references and checks nothing itself, so the non-null guarantee rests on bind, its
   * only caller here.
   */
  private FragmentYoutubeEdit2Binding(@NonNull DrawerLayout rootView,
      @NonNull CardView cvYoutubeEditNavigationAddTag, @NonNull EditText etYoutubeEditNavigationAddTag,
      @NonNull FloatingActionButton fbYoutubeEditPin,
      @NonNull FragmentContainerView fragmentYoutubeEditPlayer,
      @NonNull Guideline glYoutubeEditBottomBar, @NonNull ImageView ivYoutubeEditMore,
      @NonNull ImageView ivYoutubeEditNavigationAddTag, @NonNull ImageView ivYoutubeEditNavigationBack,
      @NonNull ImageView ivYoutubeEditOutline, @NonNull ImageView ivYoutubeEditShare,
      @NonNull ConstraintLayout layoutPgYoutubeEdit,
      @NonNull ConstraintLayout layoutYoutubeEditBottomBar,
      @NonNull ConstraintLayout layoutYoutubeEditNavigationTag,
      @NonNull ConstraintLayout layoutYoutubeEditOutline,
      @NonNull ConstraintLayout layoutYoutubeEditShare, @NonNull ProgressBar pgYoutubeEdit,
      @NonNull RecyclerView rvYoutubeEditCards, @NonNull RecyclerView rvYoutubeEditNavigationAllTag,
      @NonNull RecyclerView rvYoutubeEditNavigationCard,
      @NonNull RecyclerView rvYoutubeEditNavigationTag, @NonNull Toolbar toolBarYoutubeEdit,
      @NonNull TextView tvYoutubeEditNavigationHashTag,
      @NonNull EditText tvYoutubeEditNavigationTitle, @NonNull TextView tvYoutubeEditOutline,
      @NonNull TextView tvYoutubeEditShare, @NonNull TextView tvYoutubeEditTitle,
      @NonNull DrawerLayout viewGroupYoutubeEditDrawer,
      @NonNull View viewYoutubeEditNavigationAddTagDivider,
      @NonNull View viewYoutubeEditPopupBg) {
    this.rootView = rootView;
    this.cvYoutubeEditNavigationAddTag = cvYoutubeEditNavigationAddTag;
    this.etYoutubeEditNavigationAddTag = etYoutubeEditNavigationAddTag;
    this.fbYoutubeEditPin = fbYoutubeEditPin;
    this.fragmentYoutubeEditPlayer = fragmentYoutubeEditPlayer;
    this.glYoutubeEditBottomBar = glYoutubeEditBottomBar;
    this.ivYoutubeEditMore = ivYoutubeEditMore;
    this.ivYoutubeEditNavigationAddTag = ivYoutubeEditNavigationAddTag;
    this.ivYoutubeEditNavigationBack = ivYoutubeEditNavigationBack;
    this.ivYoutubeEditOutline = ivYoutubeEditOutline;
    this.ivYoutubeEditShare = ivYoutubeEditShare;
    this.layoutPgYoutubeEdit = layoutPgYoutubeEdit;
    this.layoutYoutubeEditBottomBar = layoutYoutubeEditBottomBar;
    this.layoutYoutubeEditNavigationTag = layoutYoutubeEditNavigationTag;
    this.layoutYoutubeEditOutline = layoutYoutubeEditOutline;
    this.layoutYoutubeEditShare = layoutYoutubeEditShare;
    this.pgYoutubeEdit = pgYoutubeEdit;
    this.rvYoutubeEditCards = rvYoutubeEditCards;
    this.rvYoutubeEditNavigationAllTag = rvYoutubeEditNavigationAllTag;
    this.rvYoutubeEditNavigationCard = rvYoutubeEditNavigationCard;
    this.rvYoutubeEditNavigationTag = rvYoutubeEditNavigationTag;
    this.toolBarYoutubeEdit = toolBarYoutubeEdit;
    this.tvYoutubeEditNavigationHashTag = tvYoutubeEditNavigationHashTag;
    this.tvYoutubeEditNavigationTitle = tvYoutubeEditNavigationTitle;
    this.tvYoutubeEditOutline = tvYoutubeEditOutline;
    this.tvYoutubeEditShare = tvYoutubeEditShare;
    this.tvYoutubeEditTitle = tvYoutubeEditTitle;
    this.viewGroupYoutubeEditDrawer = viewGroupYoutubeEditDrawer;
    this.viewYoutubeEditNavigationAddTagDivider = viewYoutubeEditNavigationAddTagDivider;
    this.viewYoutubeEditPopupBg = viewYoutubeEditPopupBg;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to DrawerLayout, which bind ensures
   * through its cast of the root.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root is inflated without parent layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentYoutubeEdit2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYoutubeEdit2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the inflater returns the layout's own root
    // rather than the parent; passing parent still lets the inflater build layout params for the
    // root from the parent's type.
    View root = inflater.inflate(R.layout.fragment_youtube_edit2, parent, false);
    // Attaching by hand keeps root as the value handed to bind. parent must be non-null when
    // attachToParent is true, since addView is called on it directly and a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, the root is already in parent before bind runs, so a missing
    // view makes bind throw after the root has been added.
    return bind(root);
  }

  @NonNull
  public static FragmentYoutubeEdit2Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when a lookup fails, the break leaves it set to that
    // id, so the message after the block names exactly the first missing view.
    int id;
    // Labeled block used as a single exit for every failed lookup: each break jumps to the error
    // code below, while full success returns from inside the block and never reaches it.
    missingId: {
      id = R.id.cv_youtubeEdit_navigation_add_tag;
      // findChildViewById is generic in its return type, so this assignment casts the found view
      // to CardView; a view with this id but another class fails with ClassCastException here, not
      // with the missing-id error.
      CardView cvYoutubeEditNavigationAddTag = ViewBindings.findChildViewById(rootView, id);
      if (cvYoutubeEditNavigationAddTag == null) {
        // Lookups run in field order and stop at the first null, so if two ids are missing, only
        // the earlier one is reported, for example cv_youtubeEdit_navigation_add_tag over any
        // later id.
        break missingId;
      }

      id = R.id.et_youtubeEdit_navigation_add_tag;
      EditText etYoutubeEditNavigationAddTag = ViewBindings.findChildViewById(rootView, id);
      if (etYoutubeEditNavigationAddTag == null) {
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

      id = R.id.gl_youtubeEdit_bottomBar;
      Guideline glYoutubeEditBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (glYoutubeEditBottomBar == null) {
        break missingId;
      }

      id = R.id.iv_youtubeEdit_more;
      ImageView ivYoutubeEditMore = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutubeEditMore == null) {
        break missingId;
      }

      id = R.id.iv_youtubeEdit_navigation_add_tag;
      ImageView ivYoutubeEditNavigationAddTag = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutubeEditNavigationAddTag == null) {
        break missingId;
      }

      id = R.id.iv_youtubeEdit_navigation_back;
      ImageView ivYoutubeEditNavigationBack = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutubeEditNavigationBack == null) {
        break missingId;
      }

      id = R.id.iv_youtubeEdit_outline;
      ImageView ivYoutubeEditOutline = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutubeEditOutline == null) {
        break missingId;
      }

      id = R.id.iv_youtubeEdit_share;
      ImageView ivYoutubeEditShare = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutubeEditShare == null) {
        break missingId;
      }

      id = R.id.layout_pg_youtubeEdit;
      ConstraintLayout layoutPgYoutubeEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutPgYoutubeEdit == null) {
        break missingId;
      }

      id = R.id.layout_youtubeEdit_bottomBar;
      ConstraintLayout layoutYoutubeEditBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutYoutubeEditBottomBar == null) {
        break missingId;
      }

      id = R.id.layout_youtubeEdit_navigation_tag;
      ConstraintLayout layoutYoutubeEditNavigationTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutYoutubeEditNavigationTag == null) {
        break missingId;
      }

      id = R.id.layout_youtubeEdit_outline;
      ConstraintLayout layoutYoutubeEditOutline = ViewBindings.findChildViewById(rootView, id);
      if (layoutYoutubeEditOutline == null) {
        break missingId;
      }

      id = R.id.layout_youtubeEdit_share;
      ConstraintLayout layoutYoutubeEditShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutYoutubeEditShare == null) {
        break missingId;
      }

      id = R.id.pg_youtubeEdit;
      ProgressBar pgYoutubeEdit = ViewBindings.findChildViewById(rootView, id);
      if (pgYoutubeEdit == null) {
        break missingId;
      }

      id = R.id.rv_youtubeEdit_cards;
      RecyclerView rvYoutubeEditCards = ViewBindings.findChildViewById(rootView, id);
      if (rvYoutubeEditCards == null) {
        break missingId;
      }

      id = R.id.rv_youtubeEdit_navigation_all_tag;
      RecyclerView rvYoutubeEditNavigationAllTag = ViewBindings.findChildViewById(rootView, id);
      if (rvYoutubeEditNavigationAllTag == null) {
        break missingId;
      }

      id = R.id.rv_youtubeEdit_navigation_card;
      RecyclerView rvYoutubeEditNavigationCard = ViewBindings.findChildViewById(rootView, id);
      if (rvYoutubeEditNavigationCard == null) {
        break missingId;
      }

      id = R.id.rv_youtubeEdit_navigation_tag;
      RecyclerView rvYoutubeEditNavigationTag = ViewBindings.findChildViewById(rootView, id);
      if (rvYoutubeEditNavigationTag == null) {
        break missingId;
      }

      id = R.id.toolBar_youtubeEdit;
      Toolbar toolBarYoutubeEdit = ViewBindings.findChildViewById(rootView, id);
      if (toolBarYoutubeEdit == null) {
        break missingId;
      }

      id = R.id.tv_youtubeEdit_navigation_hashTag;
      TextView tvYoutubeEditNavigationHashTag = ViewBindings.findChildViewById(rootView, id);
      if (tvYoutubeEditNavigationHashTag == null) {
        break missingId;
      }

      id = R.id.tv_youtubeEdit_navigation_title;
      // The declared local type must match the field type of the same name; the lookup itself does
      // not check the class of the view it returns.
      EditText tvYoutubeEditNavigationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYoutubeEditNavigationTitle == null) {
        break missingId;
      }

      id = R.id.tv_youtubeEdit_outline;
      TextView tvYoutubeEditOutline = ViewBindings.findChildViewById(rootView, id);
      if (tvYoutubeEditOutline == null) {
        break missingId;
      }

      id = R.id.tv_youtubeEdit_share;
      TextView tvYoutubeEditShare = ViewBindings.findChildViewById(rootView, id);
      if (tvYoutubeEditShare == null) {
        break missingId;
      }

      id = R.id.tv_youtubeEdit_title;
      TextView tvYoutubeEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYoutubeEditTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and id is not reassigned, so this step can never
      // take the missing-id path; a root of another class throws ClassCastException instead.
      DrawerLayout viewGroupYoutubeEditDrawer = (DrawerLayout) rootView;

      // Lookups resume after the root cast; a failure here reports this divider's id, since id was
      // updated just above.
      id = R.id.view_youtubeEdit_navigation_add_tag_divider;
      View viewYoutubeEditNavigationAddTagDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewYoutubeEditNavigationAddTagDivider == null) {
        break missingId;
      }

      id = R.id.view_youtubeEdit_popup_bg;
      View viewYoutubeEditPopupBg = ViewBindings.findChildViewById(rootView, id);
      if (viewYoutubeEditPopupBg == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is passed twice, once as
      // rootView and once as viewGroupYoutubeEditDrawer. Arguments must follow the constructor's
      // parameter order exactly, because many neighbours share a type and a swap, such as two
      // RecyclerViews, would still compile.
      return new FragmentYoutubeEdit2Binding((DrawerLayout) rootView, cvYoutubeEditNavigationAddTag,
          etYoutubeEditNavigationAddTag, fbYoutubeEditPin, fragmentYoutubeEditPlayer,
          glYoutubeEditBottomBar, ivYoutubeEditMore, ivYoutubeEditNavigationAddTag,
          ivYoutubeEditNavigationBack, ivYoutubeEditOutline, ivYoutubeEditShare,
          layoutPgYoutubeEdit, layoutYoutubeEditBottomBar, layoutYoutubeEditNavigationTag,
          layoutYoutubeEditOutline, layoutYoutubeEditShare, pgYoutubeEdit, rvYoutubeEditCards,
          rvYoutubeEditNavigationAllTag, rvYoutubeEditNavigationCard, rvYoutubeEditNavigationTag,
          toolBarYoutubeEdit, tvYoutubeEditNavigationHashTag, tvYoutubeEditNavigationTitle,
          tvYoutubeEditOutline, tvYoutubeEditShare, tvYoutubeEditTitle, viewGroupYoutubeEditDrawer,
          viewYoutubeEditNavigationAddTagDivider, viewYoutubeEditPopupBg);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message reads
    // by name; it throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, matching the null lookup that caused it; callers that want
    // to handle a missing view must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
