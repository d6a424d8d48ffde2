/*
 * Binds the changetable_item layout, including an included layout that is exposed as a nested
 * TableKsBinding rather than as a raw view. Lookups run in field order, and the root itself serves
 * as ctableItems. The tableKs child is first found as a plain View, then passed to
 * TableKsBinding.bind before the remaining lookups run. A fully built outer binding therefore also
 * holds a built inner one.
 */
package com.app.a88.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.a88.R;
import com.app.a88.road.RmapChange;
import com.app.a88.view.Timer;

public final class ChangetableItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Cast to RmapChange at bind time, so the layout must use that class under this id.
   */
  @NonNull
  public final RmapChange changeroad;

  @NonNull
  public final AppCompatTextView changetableTitle;

  /**
   * Cast to Timer at bind time; a different view class under this id fails in bind.
   */
  @NonNull
  public final Timer changetimer;

  /**
   * The root itself, not a child; see bind.
   */
  @NonNull
  public final ConstraintLayout ctableItems;

  @NonNull
  public final AppCompatTextView currentdesk;

  @NonNull
  public final ConstraintLayout itemDate;

  /**
   * Holds a binding object rather than a view, so the included views are reached through that
   * binding instead of through this class.
   */
  @NonNull
  public final TableKsBinding tableKs;

  @NonNull
  public final ConstraintLayout tableXh;

  @NonNull
  public final LinearLayout xhList;

  @NonNull
  public final TextView xhTitle;

  /**
   * The constructor receives the nested binding object, not the raw included view found by bind.
   */
  private ChangetableItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RmapChange changeroad, @NonNull AppCompatTextView changetableTitle,
      @NonNull Timer changetimer, @NonNull ConstraintLayout ctableItems,
      @NonNull AppCompatTextView currentdesk, @NonNull ConstraintLayout itemDate,
      @NonNull TableKsBinding tableKs, @NonNull ConstraintLayout tableXh,
      @NonNull LinearLayout xhList, @NonNull TextView xhTitle) {
    this.rootView = rootView;
    this.changeroad = changeroad;
    this.changetableTitle = changetableTitle;
    this.changetimer = changetimer;
    this.ctableItems = ctableItems;
    this.currentdesk = currentdesk;
    this.itemDate = itemDate;
    this.tableKs = tableKs;
    this.tableXh = tableXh;
    this.xhList = xhList;
    this.xhTitle = xhTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangetableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangetableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.changetable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangetableItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.changeroad;
      RmapChange changeroad = ViewBindings.findChildViewById(rootView, id);
      if (changeroad == null) {
        break missingId;
      }

      id = R.id.changetable_title;
      AppCompatTextView changetableTitle = ViewBindings.findChildViewById(rootView, id);
      if (changetableTitle == null) {
        break missingId;
      }

      id = R.id.changetimer;
      Timer changetimer = ViewBindings.findChildViewById(rootView, id);
      if (changetimer == null) {
        break missingId;
      }

      // The root is used directly because a child search never matches the root. This step sets no
      // id, so a later miss is not misreported as this view.
      ConstraintLayout ctableItems = (ConstraintLayout) rootView;

      id = R.id.currentdesk;
      AppCompatTextView currentdesk = ViewBindings.findChildViewById(rootView, id);
      if (currentdesk == null) {
        break missingId;
      }

      id = R.id.item_date;
      ConstraintLayout itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }

      id = R.id.tableKs;
      // Found as a plain View because its contents belong to another binding. The null check here
      // covers only the included root.
      View tableKs = ViewBindings.findChildViewById(rootView, id);
      if (tableKs == null) {
        break missingId;
      }
      // Runs right after the null check and before the tableXh, xhList and xhTitle lookups, so
      // anything this call throws surfaces before a miss among those three. id still names tableKs
      // while it runs.
      TableKsBinding binding_tableKs = TableKsBinding.bind(tableKs);

      id = R.id.tableXh;
      ConstraintLayout tableXh = ViewBindings.findChildViewById(rootView, id);
      if (tableXh == null) {
        break missingId;
      }

      id = R.id.xhList;
      LinearLayout xhList = ViewBindings.findChildViewById(rootView, id);
      if (xhList == null) {
        break missingId;
      }

      id = R.id.xhTitle;
      TextView xhTitle = ViewBindings.findChildViewById(rootView, id);
      if (xhTitle == null) {
        break missingId;
      }

      // Passes binding_tableKs in the tableKs slot, and the root twice: as rootView and as
      // ctableItems.
      return new ChangetableItemBinding((ConstraintLayout) rootView, changeroad, changetableTitle,
          changetimer, ctableItems, currentdesk, itemDate, binding_tableKs, tableXh, xhList,
          xhTitle);
    }
    // Only the outer lookups reach this line; a failure inside the nested bind call is not routed
    // through here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
