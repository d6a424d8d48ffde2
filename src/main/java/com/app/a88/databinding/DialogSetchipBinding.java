/*
 * Wraps the dialog_setchip layout in an object with one final field per view, including an
 * editable text field, two buttons and two image views. Callers either inflate the layout, which
 * then calls bind, or call bind directly on a root they already have. bind resolves the seven
 * views one by one and stops at the first that is missing, turning its id into a resource name for
 * the NullPointerException it throws. No state is shared beyond the view references, which never
 * change after construction.
 */
package com.app.a88.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.a88.R;

/**
 * Only bind creates this type; getRoot returns the same ConstraintLayout that bind was given.
 */
public final class DialogSetchipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View Header;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final View dialogContext;

  @NonNull
  public final AppCompatEditText editChip;

  @NonNull
  public final AppCompatImageView pwdicon;

  @NonNull
  public final Button setchipcancel;

  @NonNull
  public final Button setchipconfirm;

  /**
   * The constructor receives views that bind has already checked for null, so it only stores them.
   */
  private DialogSetchipBinding(@NonNull ConstraintLayout rootView, @NonNull View Header,
      @NonNull ImageView closeBtn, @NonNull View dialogContext,
      @NonNull AppCompatEditText editChip, @NonNull AppCompatImageView pwdicon,
      @NonNull Button setchipcancel, @NonNull Button setchipconfirm) {
    this.rootView = rootView;
    this.Header = Header;
    this.closeBtn = closeBtn;
    this.dialogContext = dialogContext;
    this.editChip = editChip;
    this.pwdicon = pwdicon;
    this.setchipcancel = setchipcancel;
    this.setchipconfirm = setchipconfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetchipBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as calling the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetchipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the optional addView below does that, so one code path serves
    // both cases.
    View root = inflater.inflate(R.layout.dialog_setchip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetchipBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // The first lookup is Header, so if Header and every later view are all absent, only Header is
    // reported.
    missingId: {
      id = R.id.Header;
      View Header = ViewBindings.findChildViewById(rootView, id);
      if (Header == null) {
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

      id = R.id.editChip;
      // The generic lookup casts to the declared type when it assigns the value, so the view with
      // this id must be an AppCompatEditText or a subclass of it; any other class throws a
      // ClassCastException instead of the missing-view error.
      AppCompatEditText editChip = ViewBindings.findChildViewById(rootView, id);
      if (editChip == null) {
        break missingId;
      }

      id = R.id.pwdicon;
      AppCompatImageView pwdicon = ViewBindings.findChildViewById(rootView, id);
      if (pwdicon == null) {
        break missingId;
      }

      id = R.id.setchipcancel;
      Button setchipcancel = ViewBindings.findChildViewById(rootView, id);
      if (setchipcancel == null) {
        break missingId;
      }

      id = R.id.setchipconfirm;
      Button setchipconfirm = ViewBindings.findChildViewById(rootView, id);
      if (setchipconfirm == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root type cannot be
      // bound.
      return new DialogSetchipBinding((ConstraintLayout) rootView, Header, closeBtn, dialogContext,
          editChip, pwdicon, setchipcancel, setchipconfirm);
    }
    // id still holds the value set just before the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
