/*
 * Binds the nine required views of the dialog_changepwd layout to final typed fields: three
 * AppCompatEditText inputs, two AppCompatButtons, a close ImageView, two AppCompatTextViews and a
 * plain View. The inflate overloads inflate R.layout.dialog_changepwd and pass the root to bind.
 * bind resolves each child under that root in a fixed order and either returns a fully populated
 * binding or throws for the first ID it cannot find. Callers read and wire up these views; the
 * binding itself keeps no other state.
 */
package com.app.a88.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.a88.R;

public final class DialogChangepwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton cancelBtn;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final AppCompatButton confirmBtn;

  /**
   * Typed as plain View, so whatever view class carries dialog_context satisfies the lookup.
   */
  @NonNull
  public final View dialogContext;

  @NonNull
  public final AppCompatTextView dialogtitle;

  @NonNull
  public final AppCompatEditText newpwd;

  @NonNull
  public final AppCompatEditText newpwdre;

  @NonNull
  public final AppCompatEditText oldpwd;

  @NonNull
  public final AppCompatTextView wornginfo;

  private DialogChangepwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cancelBtn, @NonNull ImageView closeBtn,
      @NonNull AppCompatButton confirmBtn, @NonNull View dialogContext,
      @NonNull AppCompatTextView dialogtitle, @NonNull AppCompatEditText newpwd,
      @NonNull AppCompatEditText newpwdre, @NonNull AppCompatEditText oldpwd,
      @NonNull AppCompatTextView wornginfo) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.closeBtn = closeBtn;
    this.confirmBtn = confirmBtn;
    this.dialogContext = dialogContext;
    this.dialogtitle = dialogtitle;
    this.newpwd = newpwd;
    this.newpwdre = newpwdre;
    this.oldpwd = oldpwd;
    this.wornginfo = wornginfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangepwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangepwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_changepwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangepwdBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A failed lookup leaves the block with id still set. For example, if newpwd is absent, the
    // first five lookups succeed, the break leaves id at R.id.newpwd, and newpwdre, oldpwd and
    // wornginfo are never searched.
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

      id = R.id.newpwd;
      // findChildViewById casts to the declared type, so a view with this ID that is not an
      // AppCompatEditText throws ClassCastException instead of taking the missing-ID path.
      AppCompatEditText newpwd = ViewBindings.findChildViewById(rootView, id);
      if (newpwd == null) {
        break missingId;
      }

      id = R.id.newpwdre;
      AppCompatEditText newpwdre = ViewBindings.findChildViewById(rootView, id);
      if (newpwdre == null) {
        break missingId;
      }

      id = R.id.oldpwd;
      AppCompatEditText oldpwd = ViewBindings.findChildViewById(rootView, id);
      if (oldpwd == null) {
        break missingId;
      }

      id = R.id.wornginfo;
      AppCompatTextView wornginfo = ViewBindings.findChildViewById(rootView, id);
      if (wornginfo == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a ConstraintLayout.
      return new DialogChangepwdBinding((ConstraintLayout) rootView, cancelBtn, closeBtn,
          confirmBtn, dialogContext, dialogtitle, newpwd, newpwdre, oldpwd, wornginfo);
    }
    // Converts id to its package:type/entry resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
