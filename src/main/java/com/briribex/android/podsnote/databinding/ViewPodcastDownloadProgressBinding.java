/*
 * Binds view_podcast_download_progress, a ConstraintLayout with a required ProgressBar and text
 * view. The inflate overloads inflate it and pass it to bind. bind returns a binding only when
 * both children are found and otherwise throws with the missing ID's name.
 */
package com.briribex.android.podsnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briribex.android.podsnote.R;

public final class ViewPodcastDownloadProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbPodcastDownload;

  @NonNull
  public final TextView tvPodcastDownloadProgress;

  private ViewPodcastDownloadProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbPodcastDownload, @NonNull TextView tvPodcastDownloadProgress) {
    this.rootView = rootView;
    this.pbPodcastDownload = pbPodcastDownload;
    this.tvPodcastDownloadProgress = tvPodcastDownloadProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPodcastDownloadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPodcastDownloadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root rather than the parent. Attaching happens
    // just after, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_podcast_download_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPodcastDownloadProgressBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    // The progress bar is looked up before the text view, so when both are missing
    // pb_podcastDownload is the one reported.
    missingId: {
      id = R.id.pb_podcastDownload;
      ProgressBar pbPodcastDownload = ViewBindings.findChildViewById(rootView, id);
      if (pbPodcastDownload == null) {
        break missingId;
      }

      id = R.id.tv_podcastDownload_progress;
      TextView tvPodcastDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvPodcastDownloadProgress == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewPodcastDownloadProgressBinding((ConstraintLayout) rootView, pbPodcastDownload,
          tvPodcastDownloadProgress);
    }
    // Resolves the ID left by the failed lookup to its full name, so the exception message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
