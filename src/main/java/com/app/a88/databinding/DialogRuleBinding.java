/*
 * Binds the dialog_rule layout, a ConstraintLayout root that holds two buttons, a nested
 * ConstraintLayout, a close image, a title TextView, a LinearLayout and a plain View. Both inflate
 * overloads lead into bind, which looks up the seven views by id. bind either builds the binding
 * or throws a NullPointerException that carries the resource name of the first missing view. The
 * binding keeps these references fixed for its whole life and exposes the root through getRoot.
 */
package com.app.a88.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.a88.R;

/**
 * Instances are immutable holders of views; the private constructor lets bind make sure that no
 * field is ever null.
 */
public final class DialogRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bjlBtn;

  @NonNull
  public final ConstraintLayout btngroup;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final View dialogContext;

  @NonNull
  public final TextView dialogtitle;

  @NonNull
  public final Button lhBtn;

  @NonNull
  public final LinearLayout llContent;

  private DialogRuleBinding(@NonNull ConstraintLayout rootView, @NonNull Button bjlBtn,
      @NonNull ConstraintLayout btngroup, @NonNull ImageView closeBtn, @NonNull View dialogContext,
      @NonNull TextView dialogtitle, @NonNull Button lhBtn, @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.bjlBtn = bjlBtn;
    this.btngroup = btngroup;
    this.closeBtn = closeBtn;
    this.dialogContext = dialogContext;
    this.dialogtitle = dialogtitle;
    this.lhBtn = lhBtn;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the inflater has no container from which to build layout params
    // for the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rule, parent, false);
    if (attachToParent) {
      // The view is added only after inflation, so a null parent is acceptable as long as
      // attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRuleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // Lookups run in field order; reordering them changes which id is reported when several views
    // are absent at once.
    missingId: {
      id = R.id.bjlBtn;
      Button bjlBtn = ViewBindings.findChildViewById(rootView, id);
      if (bjlBtn == null) {
        break missingId;
      }

      id = R.id.btngroup;
      ConstraintLayout btngroup = ViewBindings.findChildViewById(rootView, id);
      if (btngroup == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.dialog_context;
      View dialogContext = ViewBindings.findChildViewById(rootView, id);
      if (dialogContext == null) {
        break missingId;
      }

      id = R.id.dialogtitle;
      TextView dialogtitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogtitle == null) {
        break missingId;
      }

      id = R.id.lhBtn;
      Button lhBtn = ViewBindings.findChildViewById(rootView, id);
      if (lhBtn == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws before any binding is returned.
      return new DialogRuleBinding((ConstraintLayout) rootView, bjlBtn, btngroup, closeBtn,
          dialogContext, dialogtitle, lhBtn, llContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix to the full resource name of the id that failed to resolve.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
