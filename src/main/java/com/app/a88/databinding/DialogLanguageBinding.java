/*
 * Binds twelve required views of the dialog_language layout to final typed fields: three
 * RadioButtons, their RadioGroup, four TextViews, two Buttons, a close ImageView and a plain View.
 * inflate passes the root to bind, which resolves each child in a fixed order and throws a
 * NullPointerException naming the first missing one. The binding keeps only view references, so
 * the checked option must be read from the RadioButtons or radiogroup themselves.
 */
package com.app.a88.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.a88.R;

public final class DialogLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final RadioButton chinese;

  @NonNull
  public final TextView clang;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final View dialogContext;

  @NonNull
  public final TextView dialogtitle;

  @NonNull
  public final RadioButton english;

  @NonNull
  public final TextView enlang;

  @NonNull
  public final RadioButton korean;

  @NonNull
  public final TextView krlang;

  /**
   * Looked up after every other view, so a missing group is reported only when all earlier views
   * are present.
   */
  @NonNull
  public final RadioGroup radiogroup;

  private DialogLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancelBtn,
      @NonNull RadioButton chinese, @NonNull TextView clang, @NonNull ImageView closeBtn,
      @NonNull Button confirmBtn, @NonNull View dialogContext, @NonNull TextView dialogtitle,
      @NonNull RadioButton english, @NonNull TextView enlang, @NonNull RadioButton korean,
      @NonNull TextView krlang, @NonNull RadioGroup radiogroup) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.chinese = chinese;
    this.clang = clang;
    this.closeBtn = closeBtn;
    this.confirmBtn = confirmBtn;
    this.dialogContext = dialogContext;
    this.dialogtitle = dialogtitle;
    this.english = english;
    this.enlang = enlang;
    this.korean = korean;
    this.krlang = krlang;
    this.radiogroup = radiogroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root matching layout params; addView below
    // attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // For example, if english is absent, the first seven lookups succeed, id is R.id.english at
    // the break, and enlang, korean, krlang and radiogroup are never searched.
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.chinese;
      // A view with this ID that is not a RadioButton fails the generic cast with
      // ClassCastException instead of breaking out as missing.
      RadioButton chinese = ViewBindings.findChildViewById(rootView, id);
      if (chinese == null) {
        break missingId;
      }

      id = R.id.clang;
      TextView clang = ViewBindings.findChildViewById(rootView, id);
      if (clang == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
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

      id = R.id.english;
      RadioButton english = ViewBindings.findChildViewById(rootView, id);
      if (english == null) {
        break missingId;
      }

      id = R.id.enlang;
      TextView enlang = ViewBindings.findChildViewById(rootView, id);
      if (enlang == null) {
        break missingId;
      }

      id = R.id.korean;
      RadioButton korean = ViewBindings.findChildViewById(rootView, id);
      if (korean == null) {
        break missingId;
      }

      id = R.id.krlang;
      TextView krlang = ViewBindings.findChildViewById(rootView, id);
      if (krlang == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new DialogLanguageBinding((ConstraintLayout) rootView, cancelBtn, chinese, clang,
          closeBtn, confirmBtn, dialogContext, dialogtitle, english, enlang, korean, krlang,
          radiogroup);
    }
    // id holds the failing lookup; getResourceName gives its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
