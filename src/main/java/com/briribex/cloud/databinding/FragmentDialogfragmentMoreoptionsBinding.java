/*
 * Wraps the fragment_dialogfragment_moreoptions layout, exposing its ConstraintLayout root and the
 * single list view that holds its entries. inflate builds the tree and calls bind. bind requires
 * rv_MoreOpt_list and throws a NullPointerException naming that id when it is absent.
 */
package com.briribex.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briribex.cloud.R;

public final class FragmentDialogfragmentMoreoptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMoreOptList;

  private FragmentDialogfragmentMoreoptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMoreOptList) {
    this.rootView = rootView;
    this.rvMoreOptList = rvMoreOptList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogfragmentMoreoptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogfragmentMoreoptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the new root is returned; parent, if given, only supplies layout
    // params, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_dialogfragment_moreoptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogfragmentMoreoptionsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_MoreOpt_list;
      RecyclerView rvMoreOptList = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreOptList == null) {
        break missingId;
      }

      // Casts the root, so a root that is not a ConstraintLayout throws ClassCastException even
      // though the list was found.
      return new FragmentDialogfragmentMoreoptionsBinding((ConstraintLayout) rootView,
          rvMoreOptList);
    }
    // With a single required view, this path always reports rv_MoreOpt_list's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
