/*
 * Holds typed references to the views of the table_item layout, including custom views from the
 * app's view and road packages and one nested binding. The inflate methods build the tree and hand
 * its root to bind. bind resolves each child ID in a fixed order and throws, naming the first ID
 * it cannot find. Unlike a flat binding, one entry is the root itself, and another is a sub-tree
 * wrapped by TableKsBinding. Callers therefore reach that sub-tree's views through tableKs rather
 * than directly.
 */
package com.app.a88.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.a88.R;
import com.app.a88.road.RmapTable;
import com.app.a88.view.LimitListItem;
import com.app.a88.view.Timer;

public final class TableItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dealer;

  @NonNull
  public final TextView gameIDTittle;

  @NonNull
  public final TextView gameId;

  @NonNull
  public final LimitListItem limit1;

  @NonNull
  public final LimitListItem limit2;

  @NonNull
  public final LimitListItem limit3;

  @NonNull
  public final RmapTable roadmapTable;

  @NonNull
  public final AppCompatImageView startBtn;

  @NonNull
  public final AppCompatTextView tableDeskTitile;

  @NonNull
  public final ConstraintLayout tableItems;

  @NonNull
  public final TableKsBinding tableKs;

  @NonNull
  public final ConstraintLayout tableXh;

  @NonNull
  public final Timer timer;

  @NonNull
  public final LinearLayout xhList;

  @NonNull
  public final TextView xhTitle;

  /**
   * Called only from bind, once every reference has been resolved to a non-null value.
   */
  private TableItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView dealer,
      @NonNull TextView gameIDTittle, @NonNull TextView gameId, @NonNull LimitListItem limit1,
      @NonNull LimitListItem limit2, @NonNull LimitListItem limit3, @NonNull RmapTable roadmapTable,
      @NonNull AppCompatImageView startBtn, @NonNull AppCompatTextView tableDeskTitile,
      @NonNull ConstraintLayout tableItems, @NonNull TableKsBinding tableKs,
      @NonNull ConstraintLayout tableXh, @NonNull Timer timer, @NonNull LinearLayout xhList,
      @NonNull TextView xhTitle) {
    this.rootView = rootView;
    this.dealer = dealer;
    this.gameIDTittle = gameIDTittle;
    this.gameId = gameId;
    this.limit1 = limit1;
    this.limit2 = limit2;
    this.limit3 = limit3;
    this.roadmapTable = roadmapTable;
    this.startBtn = startBtn;
    this.tableDeskTitile = tableDeskTitile;
    this.tableItems = tableItems;
    this.tableKs = tableKs;
    this.tableXh = tableXh;
    this.timer = timer;
    this.xhList = xhList;
    this.xhTitle = xhTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent only shapes the root's layout params; with
    // attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.table_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.dealer;
      AppCompatImageView dealer = ViewBindings.findChildViewById(rootView, id);
      if (dealer == null) {
        break missingId;
      }

      // Several Java field names differ from their resource names (gameID_tittle, game_id,
      // table_deskTitile), so search the layout by the R.id name, not the field name.
      id = R.id.gameID_tittle;
      TextView gameIDTittle = ViewBindings.findChildViewById(rootView, id);
      if (gameIDTittle == null) {
        break missingId;
      }

      id = R.id.game_id;
      TextView gameId = ViewBindings.findChildViewById(rootView, id);
      if (gameId == null) {
        break missingId;
      }

      id = R.id.limit1;
      LimitListItem limit1 = ViewBindings.findChildViewById(rootView, id);
      if (limit1 == null) {
        break missingId;
      }

      id = R.id.limit2;
      LimitListItem limit2 = ViewBindings.findChildViewById(rootView, id);
      if (limit2 == null) {
        break missingId;
      }

      id = R.id.limit3;
      LimitListItem limit3 = ViewBindings.findChildViewById(rootView, id);
      if (limit3 == null) {
        break missingId;
      }

      id = R.id.roadmapTable;
      RmapTable roadmapTable = ViewBindings.findChildViewById(rootView, id);
      if (roadmapTable == null) {
        break missingId;
      }

      id = R.id.startBtn;
      AppCompatImageView startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.table_deskTitile;
      AppCompatTextView tableDeskTitile = ViewBindings.findChildViewById(rootView, id);
      if (tableDeskTitile == null) {
        break missingId;
      }

      // Needs no lookup because this entry is the root itself, so it can never be reported
      // missing, though the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout tableItems = (ConstraintLayout) rootView;

      id = R.id.tableKs;
      // Looked up as a plain View because it is only passed to TableKsBinding.bind, which resolves
      // that sub-tree's own views.
      View tableKs = ViewBindings.findChildViewById(rootView, id);
      if (tableKs == null) {
        break missingId;
      }
      TableKsBinding binding_tableKs = TableKsBinding.bind(tableKs);

      id = R.id.tableXh;
      ConstraintLayout tableXh = ViewBindings.findChildViewById(rootView, id);
      if (tableXh == null) {
        break missingId;
      }

      id = R.id.timer;
      Timer timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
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

      return new TableItemBinding((ConstraintLayout) rootView, dealer, gameIDTittle, gameId, limit1,
          limit2, limit3, roadmapTable, startBtn, tableDeskTitile, tableItems, binding_tableKs,
          tableXh, timer, xhList, xhTitle);
    }
    // id still holds the ID whose lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
