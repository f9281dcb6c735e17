/*
 * Binds the fragment_home_pin layout, a ConstraintLayout root holding a TabLayout and a
 * ViewPager2, requiring both children and throwing a NullPointerException that names the first
 * missing one.
 */
package com.briribex.android.podsnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.briribex.android.podsnote.R;

public final class FragmentHomePinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayoutPin;

  @NonNull
  public final ViewPager2 vpPin;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private FragmentHomePinBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayoutPin, @NonNull ViewPager2 vpPin) {
    this.rootView = rootView;
    this.tabLayoutPin = tabLayoutPin;
    this.vpPin = vpPin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; a true attachToParent needs a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_home_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePinBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Breaking out of this block skips construction. tabLayout_pin is checked before vp_pin, so if
    // both are absent the error names tabLayout_pin.
    missingId: {
      id = R.id.tabLayout_pin;
      TabLayout tabLayoutPin = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutPin == null) {
        break missingId;
      }

      id = R.id.vp_pin;
      ViewPager2 vpPin = ViewBindings.findChildViewById(rootView, id);
      if (vpPin == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new FragmentHomePinBinding((ConstraintLayout) rootView, tabLayoutPin, vpPin);
    }
    // id holds the failing lookup's id, turned into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
