/*
 * Binds the dialog_history layout to final typed fields: two DatePickers, a RecyclerView, a search
 * button, six AppCompatTextViews and an included header, among others. inflate creates the layout
 * and delegates to bind. bind resolves fourteen required children in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. The included first_header view is not
 * stored as a raw view; it is wrapped in a HistoryHeaderBinding, so its inner views are reached
 * through firstHeader.
 */
package com.app.a88.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.a88.R;

public final class DialogHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DatePicker calendarover;

  @NonNull
  public final DatePicker calendarstart;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ConstraintLayout datepickerbg;

  @NonNull
  public final View dialogContext;

  @NonNull
  public final AppCompatTextView dialogtitle;

  /**
   * Holds the nested binding built from the view found under first_header, not that view itself.
   */
  @NonNull
  public final HistoryHeaderBinding firstHeader;

  @NonNull
  public final AppCompatTextView noHistory;

  @NonNull
  public final AppCompatTextView overtime;

  @NonNull
  public final AppCompatTextView overtimeTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatButton searchBtn;

  @NonNull
  public final AppCompatTextView starttime;

  @NonNull
  public final AppCompatTextView starttimeTitle;

  private DialogHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull DatePicker calendarover,
      @NonNull DatePicker calendarstart, @NonNull ImageView closeBtn,
      @NonNull ConstraintLayout datepickerbg, @NonNull View dialogContext,
      @NonNull AppCompatTextView dialogtitle, @NonNull HistoryHeaderBinding firstHeader,
      @NonNull AppCompatTextView noHistory, @NonNull AppCompatTextView overtime,
      @NonNull AppCompatTextView overtimeTitle, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatButton searchBtn, @NonNull AppCompatTextView starttime,
      @NonNull AppCompatTextView starttimeTitle) {
    this.rootView = rootView;
    this.calendarover = calendarover;
    this.calendarstart = calendarstart;
    this.closeBtn = closeBtn;
    this.datepickerbg = datepickerbg;
    this.dialogContext = dialogContext;
    this.dialogtitle = dialogtitle;
    this.firstHeader = firstHeader;
    this.noHistory = noHistory;
    this.overtime = overtime;
    this.overtimeTitle = overtimeTitle;
    this.recyclerView = recyclerView;
    this.searchBtn = searchBtn;
    this.starttime = starttime;
    this.starttimeTitle = starttimeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without parent layout params and returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // For example, if calendarstart is absent, calendarover is found, the break leaves id at
    // R.id.calendarstart, and none of the later twelve lookups run.
    missingId: {
      id = R.id.calendarover;
      DatePicker calendarover = ViewBindings.findChildViewById(rootView, id);
      if (calendarover == null) {
        break missingId;
      }

      id = R.id.calendarstart;
      DatePicker calendarstart = ViewBindings.findChildViewById(rootView, id);
      if (calendarstart == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.datepickerbg;
      ConstraintLayout datepickerbg = ViewBindings.findChildViewById(rootView, id);
      if (datepickerbg == null) {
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

      id = R.id.first_header;
      // Looked up as a plain View first, so a missing header takes the same missing-ID path as the
      // other children.
      View firstHeader = ViewBindings.findChildViewById(rootView, id);
      if (firstHeader == null) {
        break missingId;
      }
      // Only the header's presence was checked above. Its contents are resolved by
      // HistoryHeaderBinding.bind, which runs before the lookups below.
      HistoryHeaderBinding binding_firstHeader = HistoryHeaderBinding.bind(firstHeader);

      id = R.id.noHistory;
      AppCompatTextView noHistory = ViewBindings.findChildViewById(rootView, id);
      if (noHistory == null) {
        break missingId;
      }

      id = R.id.overtime;
      AppCompatTextView overtime = ViewBindings.findChildViewById(rootView, id);
      if (overtime == null) {
        break missingId;
      }

      id = R.id.overtime_title;
      AppCompatTextView overtimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (overtimeTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // A view with this ID but of another class fails the generic cast with ClassCastException
      // rather than breaking out as missing.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      AppCompatButton searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.starttime;
      AppCompatTextView starttime = ViewBindings.findChildViewById(rootView, id);
      if (starttime == null) {
        break missingId;
      }

      id = R.id.starttime_title;
      AppCompatTextView starttimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (starttimeTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      // binding_firstHeader is passed in place of the raw header view.
      return new DialogHistoryBinding((ConstraintLayout) rootView, calendarover, calendarstart,
          closeBtn, datepickerbg, dialogContext, dialogtitle, binding_firstHeader, noHistory,
          overtime, overtimeTitle, recyclerView, searchBtn, starttime, starttimeTitle);
    }
    // id still names the lookup that failed; getResourceName makes it readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
