/*
 * Gives typed access to the views of the activity_lobby layout. The inflate methods create that
 * tree and pass it to bind, or a caller binds an existing tree directly. bind looks up nineteen
 * child views by resource ID in a fixed order, throws naming the first one it cannot find, and
 * otherwise builds the binding through its private constructor, whose final fields then stay fixed
 * to that tree.
 */
package com.app.a88.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.a88.R;
import com.app.a88.view.MarqueeView;

public final class ActivityLobbyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView allGame;

  @NonNull
  public final AppCompatTextView baccarat;

  @NonNull
  public final ImageView balanceicon;

  @NonNull
  public final AppCompatTextView dragon;

  @NonNull
  public final ConstraintLayout lobbyHeader;

  @NonNull
  public final ConstraintLayout lobbyNotice;

  @NonNull
  public final TextView lobbyUsername;

  @NonNull
  public final TextView lobybalancevalue;

  @NonNull
  public final MarqueeView marquee;

  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final ConstraintLayout menuBtn;

  @NonNull
  public final AppCompatImageView nIcon;

  @NonNull
  public final AppCompatTextView noticeText;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final ImageView tableLogo;

  @NonNull
  public final RecyclerView tableRv;

  @NonNull
  public final Button upBtn;

  @NonNull
  public final ImageView usericon;

  @NonNull
  public final FrameLayout wsConnectingOverlay;

  /**
   * Only bind calls this, and only once all nineteen views have been found, so no field is ever
   * null.
   */
  private ActivityLobbyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView allGame, @NonNull AppCompatTextView baccarat,
      @NonNull ImageView balanceicon, @NonNull AppCompatTextView dragon,
      @NonNull ConstraintLayout lobbyHeader, @NonNull ConstraintLayout lobbyNotice,
      @NonNull TextView lobbyUsername, @NonNull TextView lobybalancevalue,
      @NonNull MarqueeView marquee, @NonNull LinearLayout menu,
      @NonNull ConstraintLayout menuBtn, @NonNull AppCompatImageView nIcon,
      @NonNull AppCompatTextView noticeText, @NonNull ImageView settingIcon,
      @NonNull ImageView tableLogo, @NonNull RecyclerView tableRv, @NonNull Button upBtn,
      @NonNull ImageView usericon, @NonNull FrameLayout wsConnectingOverlay) {
    this.rootView = rootView;
    this.allGame = allGame;
    this.baccarat = baccarat;
    this.balanceicon = balanceicon;
    this.dragon = dragon;
    this.lobbyHeader = lobbyHeader;
    this.lobbyNotice = lobbyNotice;
    this.lobbyUsername = lobbyUsername;
    this.lobybalancevalue = lobybalancevalue;
    this.marquee = marquee;
    this.menu = menu;
    this.menuBtn = menuBtn;
    this.nIcon = nIcon;
    this.noticeText = noticeText;
    this.settingIcon = settingIcon;
    this.tableLogo = tableLogo;
    this.tableRv = tableRv;
    this.upBtn = upBtn;
    this.usericon = usericon;
    this.wsConnectingOverlay = wsConnectingOverlay;
  }

  /**
   * Returns the layout root, which the caller must attach itself after the one-argument inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root element's layout_ attributes wait until the tree is put into a
   * container.
   */
  @NonNull
  public static ActivityLobbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since it is used without a check.
   */
  @NonNull
  public static ActivityLobbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, not the parent; attaching is
    // done by hand just below.
    View root = inflater.inflate(R.layout.activity_lobby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps an existing tree whose root is a ConstraintLayout; each ID below must exist among its
   * children or an exception is thrown.
   */
  @NonNull
  public static ActivityLobbyBinding bind(@NonNull View rootView) {
    // Keeps the ID of the most recent lookup so the throw below can name the view that failed.
    int id;
    missingId: {
      // Lookups are checked in order; for example, if both allGame and dragon are absent, allGame
      // is the one reported because the search stops at it.
      id = R.id.allGame;
      AppCompatTextView allGame = ViewBindings.findChildViewById(rootView, id);
      if (allGame == null) {
        break missingId;
      }

      id = R.id.baccarat;
      AppCompatTextView baccarat = ViewBindings.findChildViewById(rootView, id);
      if (baccarat == null) {
        break missingId;
      }

      id = R.id.balanceicon;
      ImageView balanceicon = ViewBindings.findChildViewById(rootView, id);
      if (balanceicon == null) {
        break missingId;
      }

      id = R.id.dragon;
      AppCompatTextView dragon = ViewBindings.findChildViewById(rootView, id);
      if (dragon == null) {
        break missingId;
      }

      id = R.id.lobbyHeader;
      ConstraintLayout lobbyHeader = ViewBindings.findChildViewById(rootView, id);
      if (lobbyHeader == null) {
        break missingId;
      }

      id = R.id.lobbyNotice;
      ConstraintLayout lobbyNotice = ViewBindings.findChildViewById(rootView, id);
      if (lobbyNotice == null) {
        break missingId;
      }

      id = R.id.lobbyUsername;
      TextView lobbyUsername = ViewBindings.findChildViewById(rootView, id);
      if (lobbyUsername == null) {
        break missingId;
      }

      id = R.id.lobybalancevalue;
      TextView lobybalancevalue = ViewBindings.findChildViewById(rootView, id);
      if (lobybalancevalue == null) {
        break missingId;
      }

      id = R.id.marquee;
      MarqueeView marquee = ViewBindings.findChildViewById(rootView, id);
      if (marquee == null) {
        break missingId;
      }

      id = R.id.menu;
      LinearLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      // Here the resource name menu_btn maps to the field menuBtn; error messages show the
      // resource form.
      id = R.id.menu_btn;
      ConstraintLayout menuBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuBtn == null) {
        break missingId;
      }

      id = R.id.n_icon;
      AppCompatImageView nIcon = ViewBindings.findChildViewById(rootView, id);
      if (nIcon == null) {
        break missingId;
      }

      id = R.id.notice_text;
      AppCompatTextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      id = R.id.setting_icon;
      ImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.table_logo;
      ImageView tableLogo = ViewBindings.findChildViewById(rootView, id);
      if (tableLogo == null) {
        break missingId;
      }

      id = R.id.tableRv;
      RecyclerView tableRv = ViewBindings.findChildViewById(rootView, id);
      if (tableRv == null) {
        break missingId;
      }

      id = R.id.upBtn;
      Button upBtn = ViewBindings.findChildViewById(rootView, id);
      if (upBtn == null) {
        break missingId;
      }

      id = R.id.usericon;
      ImageView usericon = ViewBindings.findChildViewById(rootView, id);
      if (usericon == null) {
        break missingId;
      }

      id = R.id.wsConnectingOverlay;
      FrameLayout wsConnectingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (wsConnectingOverlay == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails at this cast with ClassCastException, after
      // all lookups have already passed.
      return new ActivityLobbyBinding((ConstraintLayout) rootView, allGame, baccarat, balanceicon,
          dragon, lobbyHeader, lobbyNotice, lobbyUsername, lobybalancevalue, marquee, menu, menuBtn,
          nIcon, noticeText, settingIcon, tableLogo, tableRv, upBtn, usericon,
          wsConnectingOverlay);
    }
    // Runs only after a break out of the labeled block; it converts the stored ID into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
