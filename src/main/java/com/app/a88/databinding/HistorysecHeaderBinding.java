/*
 * Wraps the historysec_header layout so callers reach its seven AppCompatTextView children through
 * typed final fields instead of repeated findViewById calls. Either inflate overload creates the
 * view tree and passes it to bind, which looks up each child by id and builds the instance. Code
 * that already holds an inflated header view can call bind on it directly. getRoot hands back the
 * ConstraintLayout at the top of the tree, which is the view to add to a screen or container.
 */
package com.app.a88.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.a88.R;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null once
 * an object exists.
 */
public final class HistorysecHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView historybetmount;

  @NonNull
  public final AppCompatTextView historybettype;

  @NonNull
  public final AppCompatTextView historydesk;

  @NonNull
  public final AppCompatTextView historygameid;

  @NonNull
  public final AppCompatTextView historyresult;

  @NonNull
  public final AppCompatTextView historysy;

  @NonNull
  public final AppCompatTextView shoe;

  private HistorysecHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView historybetmount, @NonNull AppCompatTextView historybettype,
      @NonNull AppCompatTextView historydesk, @NonNull AppCompatTextView historygameid,
      @NonNull AppCompatTextView historyresult, @NonNull AppCompatTextView historysy,
      @NonNull AppCompatTextView shoe) {
    this.rootView = rootView;
    this.historybetmount = historybetmount;
    this.historybettype = historybettype;
    this.historydesk = historydesk;
    this.historygameid = historygameid;
    this.historyresult = historyresult;
    this.historysy = historysy;
    this.shoe = shoe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistorysecHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistorysecHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout params are generated for it.
    // Attaching stays false here and is done by hand below, so a caller passing true must also
    // pass a non-null parent.
    View root = inflater.inflate(R.layout.historysec_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistorysecHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step sets id before its lookup, so a break carries the id of the view that was not
    // found. For example, if historydesk is absent, the first two lookups succeed, id holds
    // R.id.historydesk, and the exception names that resource.
    missingId: {
      id = R.id.historybetmount;
      AppCompatTextView historybetmount = ViewBindings.findChildViewById(rootView, id);
      if (historybetmount == null) {
        break missingId;
      }

      id = R.id.historybettype;
      AppCompatTextView historybettype = ViewBindings.findChildViewById(rootView, id);
      if (historybettype == null) {
        break missingId;
      }

      id = R.id.historydesk;
      AppCompatTextView historydesk = ViewBindings.findChildViewById(rootView, id);
      if (historydesk == null) {
        break missingId;
      }

      id = R.id.historygameid;
      AppCompatTextView historygameid = ViewBindings.findChildViewById(rootView, id);
      if (historygameid == null) {
        break missingId;
      }

      id = R.id.historyresult;
      AppCompatTextView historyresult = ViewBindings.findChildViewById(rootView, id);
      if (historyresult == null) {
        break missingId;
      }

      id = R.id.historysy;
      AppCompatTextView historysy = ViewBindings.findChildViewById(rootView, id);
      if (historysy == null) {
        break missingId;
      }

      id = R.id.shoe;
      AppCompatTextView shoe = ViewBindings.findChildViewById(rootView, id);
      if (shoe == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new HistorysecHeaderBinding((ConstraintLayout) rootView, historybetmount,
          historybettype, historydesk, historygameid, historyresult, historysy, shoe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
