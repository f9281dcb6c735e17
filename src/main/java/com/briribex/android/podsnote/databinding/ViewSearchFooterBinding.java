/*
 * Binds the view_search_footer layout, whose LinearLayout root holds a retry button and a progress
 * bar. inflate builds the tree and calls bind, which finds both children by id in order and passes
 * them with the root to the constructor. If either child is absent, bind throws and does not
 * return a partial binding.
 */
package com.briribex.android.podsnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briribex.android.podsnote.R;

public final class ViewSearchFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSearchFooterRetry;

  @NonNull
  public final ProgressBar pbSearchFooter;

  private ViewSearchFooterBinding(@NonNull LinearLayout rootView,
      @NonNull Button btSearchFooterRetry, @NonNull ProgressBar pbSearchFooter) {
    this.rootView = rootView;
    this.btSearchFooterRetry = btSearchFooterRetry;
    this.pbSearchFooter = pbSearchFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to resolve the root's layout params here. The addView below attaches
    // the view when requested and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.view_search_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchFooterBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the value set just before the failed lookup: the retry button is
    // checked first, then the progress bar.
    missingId: {
      id = R.id.bt_searchFooter_retry;
      Button btSearchFooterRetry = ViewBindings.findChildViewById(rootView, id);
      if (btSearchFooterRetry == null) {
        break missingId;
      }

      id = R.id.pb_searchFooter;
      ProgressBar pbSearchFooter = ViewBindings.findChildViewById(rootView, id);
      if (pbSearchFooter == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both children are found, so the missing-view error
      // takes precedence over a wrong root type.
      return new ViewSearchFooterBinding((LinearLayout) rootView, btSearchFooterRetry,
          pbSearchFooter);
    }
    // Turns the failed id into its resource name so the exception names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
