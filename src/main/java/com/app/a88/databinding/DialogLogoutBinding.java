/*
 * Binds five required views of the dialog_logout layout to final typed fields: two Buttons, a
 * close ImageView and two AppCompatTextViews. inflate passes the root to bind, which resolves them
 * in a fixed order and throws a NullPointerException naming the first absent ID.
 */
package com.app.a88.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.a88.R;

public final class DialogLogoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final Button confrimBtn;

  /**
   * Typed as AppCompatTextView, unlike the plain View used for dialogContext in the other dialog
   * bindings, so the view carrying dialog_context here must be one.
   */
  @NonNull
  public final AppCompatTextView dialogContext;

  @NonNull
  public final AppCompatTextView dialogtitle;

  private DialogLogoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancelBtn,
      @NonNull ImageView closeBtn, @NonNull Button confrimBtn,
      @NonNull AppCompatTextView dialogContext, @NonNull AppCompatTextView dialogtitle) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.closeBtn = closeBtn;
    this.confrimBtn = confrimBtn;
    this.dialogContext = dialogContext;
    this.dialogtitle = dialogtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root inflated without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; addView below attaches the root and needs a parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // For example, if confrimBtn is absent, cancelBtn and closeBtn are found, id is
    // R.id.confrimBtn at the break, and the two text views are never looked up.
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.confrimBtn;
      Button confrimBtn = ViewBindings.findChildViewById(rootView, id);
      if (confrimBtn == null) {
        break missingId;
      }

      id = R.id.dialog_context;
      AppCompatTextView dialogContext = ViewBindings.findChildViewById(rootView, id);
      if (dialogContext == null) {
        break missingId;
      }

      id = R.id.dialogtitle;
      AppCompatTextView dialogtitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogtitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new DialogLogoutBinding((ConstraintLayout) rootView, cancelBtn, closeBtn, confrimBtn,
          dialogContext, dialogtitle);
    }
    // getResourceName turns the failing id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
