/*
 * Binds five required views of the dialog_historysec layout to final typed fields: a close
 * ImageView, a plain View, a title AppCompatTextView, a RecyclerView and an included header.
 * inflate delegates to bind, which checks each child in order and throws a NullPointerException
 * naming the first absent ID. The header view is wrapped in a HistorysecHeaderBinding before the
 * binding is constructed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.a88.R;

public final class DialogHistorysecBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final View dialogContext;

  @NonNull
  public final AppCompatTextView dialogtitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HistorysecHeaderBinding secondHeader;

  private DialogHistorysecBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeBtn,
      @NonNull View dialogContext, @NonNull AppCompatTextView dialogtitle,
      @NonNull RecyclerView recyclerView, @NonNull HistorysecHeaderBinding secondHeader) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.dialogContext = dialogContext;
    this.dialogtitle = dialogtitle;
    this.recyclerView = recyclerView;
    this.secondHeader = secondHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHistorysecBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHistorysecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; addView below attaches the root and requires a parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_historysec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHistorysecBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // For example, if recyclerView is absent, the first three lookups succeed, id is
    // R.id.recyclerView at the break, and second_header is never looked up.
    missingId: {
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
      AppCompatTextView dialogtitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogtitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.second_header;
      View secondHeader = ViewBindings.findChildViewById(rootView, id);
      if (secondHeader == null) {
        break missingId;
      }
      // Only the header view's presence is checked above; its inner views are resolved by
      // HistorysecHeaderBinding.bind.
      HistorysecHeaderBinding binding_secondHeader = HistorysecHeaderBinding.bind(secondHeader);

      // The root must be a ConstraintLayout for this cast to succeed, otherwise ClassCastException
      // is thrown.
      return new DialogHistorysecBinding((ConstraintLayout) rootView, closeBtn, dialogContext,
          dialogtitle, recyclerView, binding_secondHeader);
    }
    // id holds the failing lookup; getResourceName gives its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
