/*
 * Holds typed references to the three views of video_layout: two NodePlayerView instances and one
 * VideoLoader under a ConstraintLayout root. inflate builds the tree and passes its root to bind.
 * bind looks up each ID in turn and throws, naming the first one that is missing.
 */
package com.app.a88.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.nodemedia.NodePlayerView;

import com.app.a88.R;
import com.app.a88.view.VideoLoader;

public final class VideoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * playerForSpeedTest and streamer share a type, so only their IDs tell them apart, and swapping
   * those IDs in the layout would go unnoticed here.
   */
  @NonNull
  public final NodePlayerView playerForSpeedTest;

  @NonNull
  public final NodePlayerView streamer;

  @NonNull
  public final VideoLoader videoLoader;

  private VideoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull NodePlayerView playerForSpeedTest, @NonNull NodePlayerView streamer,
      @NonNull VideoLoader videoLoader) {
    this.rootView = rootView;
    this.playerForSpeedTest = playerForSpeedTest;
    this.streamer = streamer;
    this.videoLoader = videoLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens separately below; with attachToParent true, a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each search lets the code after this block report exactly which of the
    // three views was not found.
    missingId: {
      id = R.id.playerForSpeedTest;
      NodePlayerView playerForSpeedTest = ViewBindings.findChildViewById(rootView, id);
      if (playerForSpeedTest == null) {
        break missingId;
      }

      id = R.id.streamer;
      NodePlayerView streamer = ViewBindings.findChildViewById(rootView, id);
      if (streamer == null) {
        break missingId;
      }

      id = R.id.videoLoader;
      VideoLoader videoLoader = ViewBindings.findChildViewById(rootView, id);
      if (videoLoader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new VideoLayoutBinding((ConstraintLayout) rootView, playerForSpeedTest, streamer,
          videoLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
