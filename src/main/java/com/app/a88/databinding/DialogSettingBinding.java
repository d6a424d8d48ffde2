/*
 * Provides typed access to the nine views of the dialog_setting layout, which are two AppCompat
 * buttons, two Switch widgets, three text views, a close image and a plain View. inflate creates
 * the view tree and hands its root to bind. bind walks the ids in a fixed sequence and builds the
 * binding only when every lookup succeeds. A missing view ends the sequence early, and its id is
 * turned into a resource name for a NullPointerException. The resulting object only stores the
 * views and exposes the root through getRoot.
 */
package com.app.a88.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.a88.R;

/**
 * The fields are public and final, so callers use the views directly, and a binding can never be
 * pointed at a different tree.
 */
public final class DialogSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton cancelBtn;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final AppCompatButton confirmBtn;

  @NonNull
  public final View dialogContext;

  @NonNull
  public final AppCompatTextView dialogtitle;

  /**
   * This is a framework Switch, not an AppCompat widget; the view with this id must be a Switch or
   * a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final Switch sondswitch;

  @NonNull
  public final AppCompatTextView sondtext;

  @NonNull
  public final Switch vs;

  @NonNull
  public final AppCompatTextView vstext;

  /**
   * The constructor is private and takes ten non-null arguments, in the same order in which bind
   * collects them.
   */
  private DialogSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cancelBtn, @NonNull ImageView closeBtn,
      @NonNull AppCompatButton confirmBtn, @NonNull View dialogContext,
      @NonNull AppCompatTextView dialogtitle, @NonNull Switch sondswitch,
      @NonNull AppCompatTextView sondtext, @NonNull Switch vs, @NonNull AppCompatTextView vstext) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.closeBtn = closeBtn;
    this.confirmBtn = confirmBtn;
    this.dialogContext = dialogContext;
    this.dialogtitle = dialogtitle;
    this.sondswitch = sondswitch;
    this.sondtext = sondtext;
    this.vs = vs;
    this.vstext = vstext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is shorthand for inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets layout params come from the parent while the attachment
    // stays under the caller's control through the flag.
    View root = inflater.inflate(R.layout.dialog_setting, parent, false);
    if (attachToParent) {
      // This dereferences parent, so attachToParent may be true only when a parent is given.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // The labeled block gives each failed lookup a single exit; the loop-free break skips straight
    // to the error, and id keeps the failing value.
    missingId: {
      id = R.id.cancelBtn;
      AppCompatButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      AppCompatButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.dialog_context;
      View dialogContext = ViewBindings.findChildViewById(rootView, id);
      if (dialogContext == null) {
        break missingId;
      }

      id = R.id.dialogtitle;
      AppCompatTextView dialogtitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogtitle == null) {
        break missingId;
      }

      id = R.id.sondswitch;
      // sondswitch is checked before sondtext, vs and vstext, so if it is missing, those three are
      // never looked up.
      Switch sondswitch = ViewBindings.findChildViewById(rootView, id);
      if (sondswitch == null) {
        break missingId;
      }

      id = R.id.sondtext;
      AppCompatTextView sondtext = ViewBindings.findChildViewById(rootView, id);
      if (sondtext == null) {
        break missingId;
      }

      id = R.id.vs;
      Switch vs = ViewBindings.findChildViewById(rootView, id);
      if (vs == null) {
        break missingId;
      }

      id = R.id.vstext;
      AppCompatTextView vstext = ViewBindings.findChildViewById(rootView, id);
      if (vstext == null) {
        break missingId;
      }

      // All nine lookups have passed at this point; the root cast requires a ConstraintLayout.
      return new DialogSettingBinding((ConstraintLayout) rootView, cancelBtn, closeBtn, confirmBtn,
          dialogContext, dialogtitle, sondswitch, sondtext, vs, vstext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
