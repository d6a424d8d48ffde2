/*
 * Binds the inflated video_control layout to typed fields. inflate builds the view tree, and bind
 * looks up the four required children by id and throws a NullPointerException naming the first one
 * it cannot find. The fields are final and set once in the private constructor, so a binding
 * exists only when every lookup succeeded. getRoot returns the layout's root, which bind has cast
 * to ConstraintLayout.
 */
package com.app.a88.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.a88.R;

/**
 * Holds the views of R.layout.video_control: the sliding panel bgSwitch with the music and video
 * switches, and the button that slides it.
 */
public final class VideoControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bgSwitch;

  @NonNull
  public final ImageView controlSwitch;

  @NonNull
  public final ImageView musicSwitch;

  @NonNull
  public final ImageView videoSwitch;

  private VideoControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgSwitch, @NonNull ImageView controlSwitch,
      @NonNull ImageView musicSwitch, @NonNull ImageView videoSwitch) {
    this.rootView = rootView;
    this.bgSwitch = bgSwitch;
    this.controlSwitch = controlSwitch;
    this.musicSwitch = musicSwitch;
    this.videoSwitch = videoSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it; the
   * one-argument form passes null and false, so it never attaches. Passing parent to inflate still
   * lets the root take its layout params from that parent.
   */
  @NonNull
  public static VideoControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then attached only on request.
    View root = inflater.inflate(R.layout.video_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoControlBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The labeled block lets any failed lookup jump past the return to the shared error path
    // below. The lookups run in declaration order, so with control_switch and video_switch both
    // absent, the message names control_switch.
    missingId: {
      id = R.id.bg_switch;
      ConstraintLayout bgSwitch = ViewBindings.findChildViewById(rootView, id);
      if (bgSwitch == null) {
        break missingId;
      }

      id = R.id.control_switch;
      ImageView controlSwitch = ViewBindings.findChildViewById(rootView, id);
      if (controlSwitch == null) {
        break missingId;
      }

      id = R.id.music_switch;
      ImageView musicSwitch = ViewBindings.findChildViewById(rootView, id);
      if (musicSwitch == null) {
        break missingId;
      }

      id = R.id.video_switch;
      ImageView videoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (videoSwitch == null) {
        break missingId;
      }

      // The cast means a root that is not a ConstraintLayout throws ClassCastException here, even
      // after all four children were found.
      return new VideoControlBinding((ConstraintLayout) rootView, bgSwitch, controlSwitch,
          musicSwitch, videoSwitch);
    }
    // id holds the last lookup tried, which is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
