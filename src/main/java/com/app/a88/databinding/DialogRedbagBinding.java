/*
 * Holds typed references to the views of the dialog_redbag layout so callers can reach them
 * without repeated id lookups. Both inflate overloads lead into bind, which resolves six child
 * views in a fixed order and builds the binding only if every one is found. If any view is absent
 * it throws a NullPointerException that names the first missing id. Once built, an instance holds
 * no other state and always returns the same view objects.
 */
package com.app.a88.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.a88.R;

/**
 * All fields are final and are set only by the private constructor, so bind is the single way to
 * get an instance, and every view in it is non-null.
 */
public final class DialogRedbagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView amount;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final View dialogContext;

  @NonNull
  public final AppCompatTextView endTime;

  @NonNull
  public final AppCompatTextView remark;

  @NonNull
  public final AppCompatTextView user;

  private DialogRedbagBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView amount,
      @NonNull ImageView closeBtn, @NonNull View dialogContext, @NonNull AppCompatTextView endTime,
      @NonNull AppCompatTextView remark, @NonNull AppCompatTextView user) {
    this.rootView = rootView;
    this.amount = amount;
    this.closeBtn = closeBtn;
    this.dialogContext = dialogContext;
    this.endTime = endTime;
    this.remark = remark;
    this.user = user;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedbagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedbagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachment is always false here, so the inflater can build the
    // root's layout params from the parent without adding the root; adding is done below, and bind
    // always receives the bare root.
    View root = inflater.inflate(R.layout.dialog_redbag, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedbagBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // id is reassigned before each lookup, so on exit it holds the first id that was not found.
    // For example, if amount resolves but closeBtn does not, the error names closeBtn even if user
    // is missing as well.
    missingId: {
      id = R.id.amount;
      AppCompatTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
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

      id = R.id.endTime;
      AppCompatTextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.remark;
      AppCompatTextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.user;
      AppCompatTextView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new DialogRedbagBinding((ConstraintLayout) rootView, amount, closeBtn, dialogContext,
          endTime, remark, user);
    }
    // This line is reached only through a break, because every successful path returns inside the
    // labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
