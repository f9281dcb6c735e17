/*
 * Holds typed references to the views of the fragment_join_inspod layout, so callers reach them
 * without repeated id lookups. The two inflate methods build the layout from XML and hand its root
 * to bind. bind finds each required child by id and passes them all to the private constructor,
 * and it can also wrap a view tree that already exists. Every field is final and set once, so an
 * instance always reflects the one tree it was bound to. A missing child stops binding with a
 * NullPointerException that names that child's id.
 */
package com.briribex.android.podsnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briribex.android.podsnote.R;

/**
 * Implements ViewBinding so code written against that interface can reach the root through
 * getRoot. The class is final and its constructor private, so instances come only from inflate or
 * bind.
 */
public final class FragmentJoinInspodBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields below are the seventeen child views bind found by id. Each is non-null once
   * the constructor runs, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final ImageView ivJoinInspodFragmentBack;

  @NonNull
  public final ImageView ivJoinInspodFragmentDescription1;

  @NonNull
  public final ImageView ivJoinInspodFragmentDescription2;

  @NonNull
  public final ImageView ivJoinInspodFragmentDescription3;

  @NonNull
  public final ImageView ivJoinInspodFragmentDescription4;

  /**
   * Typed as ConstraintLayout, so the view with this id must be a ConstraintLayout or a subclass
   * of it; this is an inner container, separate from the root.
   */
  @NonNull
  public final ConstraintLayout layoutJoinInspodFragmentCreateAccount;

  @NonNull
  public final ConstraintLayout layoutJoinInspodFragmentDescription1;

  @NonNull
  public final ConstraintLayout layoutJoinInspodFragmentDescription2;

  @NonNull
  public final ConstraintLayout layoutJoinInspodFragmentDescription3;

  @NonNull
  public final ConstraintLayout layoutJoinInspodFragmentDescription4;

  @NonNull
  public final TextView tvJoinInspodFragmentDescription1;

  @NonNull
  public final TextView tvJoinInspodFragmentDescription2;

  @NonNull
  public final TextView tvJoinInspodFragmentDescription3;

  @NonNull
  public final TextView tvJoinInspodFragmentDescription4;

  @NonNull
  public final TextView tvJoinInspodFragmentLater;

  @NonNull
  public final TextView tvJoinInspodFragmentSubtitle;

  @NonNull
  public final TextView tvJoinInspodFragmentTitle;

  /**
   * Only stores references and does no lookup or checking. Callers must pass views already
   * verified by bind, in this exact parameter order.
   */
  private FragmentJoinInspodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivJoinInspodFragmentBack, @NonNull ImageView ivJoinInspodFragmentDescription1,
      @NonNull ImageView ivJoinInspodFragmentDescription2,
      @NonNull ImageView ivJoinInspodFragmentDescription3,
      @NonNull ImageView ivJoinInspodFragmentDescription4,
      @NonNull ConstraintLayout layoutJoinInspodFragmentCreateAccount,
      @NonNull ConstraintLayout layoutJoinInspodFragmentDescription1,
      @NonNull ConstraintLayout layoutJoinInspodFragmentDescription2,
      @NonNull ConstraintLayout layoutJoinInspodFragmentDescription3,
      @NonNull ConstraintLayout layoutJoinInspodFragmentDescription4,
      @NonNull TextView tvJoinInspodFragmentDescription1,
      @NonNull TextView tvJoinInspodFragmentDescription2,
      @NonNull TextView tvJoinInspodFragmentDescription3,
      @NonNull TextView tvJoinInspodFragmentDescription4,
      @NonNull TextView tvJoinInspodFragmentLater, @NonNull TextView tvJoinInspodFragmentSubtitle,
      @NonNull TextView tvJoinInspodFragmentTitle) {
    this.rootView = rootView;
    this.ivJoinInspodFragmentBack = ivJoinInspodFragmentBack;
    this.ivJoinInspodFragmentDescription1 = ivJoinInspodFragmentDescription1;
    this.ivJoinInspodFragmentDescription2 = ivJoinInspodFragmentDescription2;
    this.ivJoinInspodFragmentDescription3 = ivJoinInspodFragmentDescription3;
    this.ivJoinInspodFragmentDescription4 = ivJoinInspodFragmentDescription4;
    this.layoutJoinInspodFragmentCreateAccount = layoutJoinInspodFragmentCreateAccount;
    this.layoutJoinInspodFragmentDescription1 = layoutJoinInspodFragmentDescription1;
    this.layoutJoinInspodFragmentDescription2 = layoutJoinInspodFragmentDescription2;
    this.layoutJoinInspodFragmentDescription3 = layoutJoinInspodFragmentDescription3;
    this.layoutJoinInspodFragmentDescription4 = layoutJoinInspodFragmentDescription4;
    this.tvJoinInspodFragmentDescription1 = tvJoinInspodFragmentDescription1;
    this.tvJoinInspodFragmentDescription2 = tvJoinInspodFragmentDescription2;
    this.tvJoinInspodFragmentDescription3 = tvJoinInspodFragmentDescription3;
    this.tvJoinInspodFragmentDescription4 = tvJoinInspodFragmentDescription4;
    this.tvJoinInspodFragmentLater = tvJoinInspodFragmentLater;
    this.tvJoinInspodFragmentSubtitle = tvJoinInspodFragmentSubtitle;
    this.tvJoinInspodFragmentTitle = tvJoinInspodFragmentTitle;
  }

  /**
   * Returns the root held since construction, so repeated calls give the same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is not attached and its XML layout params have no parent to be
   * built for; the caller adds it to a hierarchy itself.
   */
  @NonNull
  public static FragmentJoinInspodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJoinInspodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when the caller asks to attach, because LayoutInflater.inflate with
    // true would return the parent rather than the new root, and bind needs the layout's own root.
    // Passing parent still lets the root's layout params be built for that parent.
    View root = inflater.inflate(R.layout.fragment_join_inspod, parent, false);
    // Attaching is done by hand here; when attachToParent is true, parent must be non-null, since
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any fragment_join_inspod tree, whether it was just inflated here or somewhere else.
   * rootView itself must be a ConstraintLayout because of the cast at the end.
   */
  @NonNull
  public static FragmentJoinInspodBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each lookup sets id first and breaks out of this block on null. The checks run in field
    // order, so the error names only the first missing view, not every missing one.
    missingId: {
      id = R.id.iv_joinInspodFragment_back;
      // findChildViewById searches the views under rootView for this id. Its generic result is
      // assigned to ImageView, so a view of another type with this id fails with
      // ClassCastException rather than the missing-view error.
      ImageView ivJoinInspodFragmentBack = ViewBindings.findChildViewById(rootView, id);
      if (ivJoinInspodFragmentBack == null) {
        break missingId;
      }

      id = R.id.iv_joinInspodFragment_description_1;
      ImageView ivJoinInspodFragmentDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (ivJoinInspodFragmentDescription1 == null) {
        break missingId;
      }

      id = R.id.iv_joinInspodFragment_description_2;
      ImageView ivJoinInspodFragmentDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (ivJoinInspodFragmentDescription2 == null) {
        break missingId;
      }

      id = R.id.iv_joinInspodFragment_description_3;
      ImageView ivJoinInspodFragmentDescription3 = ViewBindings.findChildViewById(rootView, id);
      // Example: if only iv_joinInspodFragment_description_3 is absent, the back image and the
      // first two description images are found, this check breaks, id keeps that view's value, and
      // the throw reports its name; the later lookups never run.
      if (ivJoinInspodFragmentDescription3 == null) {
        break missingId;
      }

      id = R.id.iv_joinInspodFragment_description_4;
      ImageView ivJoinInspodFragmentDescription4 = ViewBindings.findChildViewById(rootView, id);
      if (ivJoinInspodFragmentDescription4 == null) {
        break missingId;
      }

      id = R.id.layout_joinInspodFragment_create_account;
      ConstraintLayout layoutJoinInspodFragmentCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutJoinInspodFragmentCreateAccount == null) {
        break missingId;
      }

      id = R.id.layout_joinInspodFragment_description_1;
      ConstraintLayout layoutJoinInspodFragmentDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutJoinInspodFragmentDescription1 == null) {
        break missingId;
      }

      id = R.id.layout_joinInspodFragment_description_2;
      ConstraintLayout layoutJoinInspodFragmentDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutJoinInspodFragmentDescription2 == null) {
        break missingId;
      }

      id = R.id.layout_joinInspodFragment_description_3;
      ConstraintLayout layoutJoinInspodFragmentDescription3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutJoinInspodFragmentDescription3 == null) {
        break missingId;
      }

      id = R.id.layout_joinInspodFragment_description_4;
      ConstraintLayout layoutJoinInspodFragmentDescription4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutJoinInspodFragmentDescription4 == null) {
        break missingId;
      }

      id = R.id.tv_joinInspodFragment_description_1;
      TextView tvJoinInspodFragmentDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinInspodFragmentDescription1 == null) {
        break missingId;
      }

      id = R.id.tv_joinInspodFragment_description_2;
      TextView tvJoinInspodFragmentDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinInspodFragmentDescription2 == null) {
        break missingId;
      }

      id = R.id.tv_joinInspodFragment_description_3;
      TextView tvJoinInspodFragmentDescription3 = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinInspodFragmentDescription3 == null) {
        break missingId;
      }

      id = R.id.tv_joinInspodFragment_description_4;
      TextView tvJoinInspodFragmentDescription4 = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinInspodFragmentDescription4 == null) {
        break missingId;
      }

      id = R.id.tv_joinInspodFragment_later;
      TextView tvJoinInspodFragmentLater = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinInspodFragmentLater == null) {
        break missingId;
      }

      id = R.id.tv_joinInspodFragment_subtitle;
      TextView tvJoinInspodFragmentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinInspodFragmentSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_joinInspodFragment_title;
      TextView tvJoinInspodFragmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinInspodFragmentTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentJoinInspodBinding((ConstraintLayout) rootView, ivJoinInspodFragmentBack,
          ivJoinInspodFragmentDescription1, ivJoinInspodFragmentDescription2,
          ivJoinInspodFragmentDescription3, ivJoinInspodFragmentDescription4,
          layoutJoinInspodFragmentCreateAccount, layoutJoinInspodFragmentDescription1,
          layoutJoinInspodFragmentDescription2, layoutJoinInspodFragmentDescription3,
          layoutJoinInspodFragmentDescription4, tvJoinInspodFragmentDescription1,
          tvJoinInspodFragmentDescription2, tvJoinInspodFragmentDescription3,
          tvJoinInspodFragmentDescription4, tvJoinInspodFragmentLater, tvJoinInspodFragmentSubtitle,
          tvJoinInspodFragmentTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name of
    // the form package:id/entry, for example one ending in id/tv_joinInspodFragment_later when
    // that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means a caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
