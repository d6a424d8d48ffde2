/*
 * Gives typed access to the views of the activity_game layout so callers reach them without
 * repeated lookups. A caller either inflates the layout through one of the inflate methods, which
 * pass the new tree to bind, or hands an already-inflated tree straight to bind. bind looks up
 * thirty-six child views by resource ID in a fixed order and stops at the first one that is
 * absent, throwing an exception that names it. Only when every lookup succeeds does it call the
 * private constructor, so a returned binding never holds a null view. All fields are final, and
 * getRoot returns the same top-level ConstraintLayout the views were found under.
 */
package com.app.a88.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.a88.R;
import com.app.a88.bet.Bet;
import com.app.a88.chips.ChipsView;
import com.app.a88.road.RmapGame;
import com.app.a88.view.ChangeTable;
import com.app.a88.view.Hxdh;
import com.app.a88.view.MarqueeView;
import com.app.a88.view.ShowCard;
import com.app.a88.view.TimerForDesk;
import com.app.a88.view.VideoStream;
import com.app.a88.view.VoiceControl;

public final class ActivityGameBinding implements ViewBinding {
  /**
   * Holds the view given to bind after its cast to ConstraintLayout, so getRoot hands back the
   * very object the caller supplied rather than a new or wrapped view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is set once by the constructor to a view bind found under the root;
   * nothing looks the views up again, so they stay tied to that one tree even if it is later
   * changed.
   */
  @NonNull
  public final ImageView balanceicon;

  @NonNull
  public final AppCompatTextView balancevalue;

  @NonNull
  public final Bet bet;

  @NonNull
  public final AppCompatTextView betinfo;

  @NonNull
  public final ConstraintLayout change;

  @NonNull
  public final ConstraintLayout changeDesk;

  @NonNull
  public final ChangeTable changeTable;

  @NonNull
  public final ChipsView chips;

  @NonNull
  public final ConstraintLayout gameHeader;

  @NonNull
  public final ConstraintLayout gameLimitBtn;

  @NonNull
  public final TimerForDesk gameTimer;

  @NonNull
  public final TextView gameTitle;

  @NonNull
  public final AppCompatTextView gameid;

  @NonNull
  public final ConstraintLayout gamesetting;

  @NonNull
  public final ConstraintLayout homeBtn;

  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final Hxdh hxdh;

  @NonNull
  public final TextView limit;

  @NonNull
  public final ImageView limitArrowDown;

  @NonNull
  public final ImageView limitArrowUp;

  @NonNull
  public final MarqueeView marquee;

  @NonNull
  public final AppCompatImageView nIcon;

  @NonNull
  public final ConstraintLayout noticeGroup;

  @NonNull
  public final AppCompatTextView noticeText;

  @NonNull
  public final VideoStream playerView;

  @NonNull
  public final ShowCard result;

  @NonNull
  public final RmapGame roadmapmain;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final AppCompatTextView showtitle;

  @NonNull
  public final AppCompatTextView showvalue;

  @NonNull
  public final TextView super6Btn;

  @NonNull
  public final ImageView usericon;

  @NonNull
  public final TextView username;

  @NonNull
  public final VoiceControl voiceControl;

  @NonNull
  public final ConstraintLayout winorlost;

  @NonNull
  public final FrameLayout wsConnectingOverlay;

  private ActivityGameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView balanceicon,
      @NonNull AppCompatTextView balancevalue, @NonNull Bet bet, @NonNull AppCompatTextView betinfo,
      @NonNull ConstraintLayout change, @NonNull ConstraintLayout changeDesk,
      @NonNull ChangeTable changeTable, @NonNull ChipsView chips,
      @NonNull ConstraintLayout gameHeader, @NonNull ConstraintLayout gameLimitBtn,
      @NonNull TimerForDesk gameTimer, @NonNull TextView gameTitle,
      @NonNull AppCompatTextView gameid, @NonNull ConstraintLayout gamesetting,
      @NonNull ConstraintLayout homeBtn, @NonNull ImageView homeIcon, @NonNull Hxdh hxdh,
      @NonNull TextView limit, @NonNull ImageView limitArrowDown, @NonNull ImageView limitArrowUp,
      @NonNull MarqueeView marquee, @NonNull AppCompatImageView nIcon,
      @NonNull ConstraintLayout noticeGroup, @NonNull AppCompatTextView noticeText,
      @NonNull VideoStream playerView, @NonNull ShowCard result, @NonNull RmapGame roadmapmain,
      @NonNull ImageView settingIcon, @NonNull AppCompatTextView showtitle,
      @NonNull AppCompatTextView showvalue, @NonNull TextView super6Btn, @NonNull ImageView usericon,
      @NonNull TextView username, @NonNull VoiceControl voiceControl,
      @NonNull ConstraintLayout winorlost, @NonNull FrameLayout wsConnectingOverlay) {
    this.rootView = rootView;
    this.balanceicon = balanceicon;
    this.balancevalue = balancevalue;
    this.bet = bet;
    this.betinfo = betinfo;
    this.change = change;
    this.changeDesk = changeDesk;
    this.changeTable = changeTable;
    this.chips = chips;
    this.gameHeader = gameHeader;
    this.gameLimitBtn = gameLimitBtn;
    this.gameTimer = gameTimer;
    this.gameTitle = gameTitle;
    this.gameid = gameid;
    this.gamesetting = gamesetting;
    this.homeBtn = homeBtn;
    this.homeIcon = homeIcon;
    this.hxdh = hxdh;
    this.limit = limit;
    this.limitArrowDown = limitArrowDown;
    this.limitArrowUp = limitArrowUp;
    this.marquee = marquee;
    this.nIcon = nIcon;
    this.noticeGroup = noticeGroup;
    this.noticeText = noticeText;
    this.playerView = playerView;
    this.result = result;
    this.roadmapmain = roadmapmain;
    this.settingIcon = settingIcon;
    this.showtitle = showtitle;
    this.showvalue = showvalue;
    this.super6Btn = super6Btn;
    this.usericon = usericon;
    this.username = username;
    this.voiceControl = voiceControl;
    this.winorlost = winorlost;
    this.wsConnectingOverlay = wsConnectingOverlay;
  }

  /**
   * Required by ViewBinding; callers typically pass this result to setContentView or add it to a
   * container, because the inflate methods do not attach the tree anywhere when no parent is
   * given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build layout params from, so the layout_
   * attributes on the root element of activity_game are not applied until the tree is later added
   * to a container.
   */
  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_game, optionally attaches it, then binds it; the returned binding always
   * wraps the inflated layout itself, never the parent.
   */
  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout root instead of the
    // parent, which bind needs, while a non-null parent still supplies layout params for that
    // root.
    View root = inflater.inflate(R.layout.activity_game, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, because it is
    // dereferenced here without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout holding every listed ID among its
   * children; it does not inflate anything, so it can wrap a tree that some other code created.
   */
  @NonNull
  public static ActivityGameBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup last tried, so after a break it names the view that was
    // missing and the error message can report it.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below; falling through to
    // its end is impossible because the block finishes with a return.
    missingId: {
      // Lookups run in a fixed order and the first absent view ends the search; for example, if
      // balanceicon, balancevalue and bet are all missing, only balanceicon is reported.
      id = R.id.balanceicon;
      ImageView balanceicon = ViewBindings.findChildViewById(rootView, id);
      if (balanceicon == null) {
        break missingId;
      }

      id = R.id.balancevalue;
      AppCompatTextView balancevalue = ViewBindings.findChildViewById(rootView, id);
      if (balancevalue == null) {
        break missingId;
      }

      id = R.id.bet;
      Bet bet = ViewBindings.findChildViewById(rootView, id);
      if (bet == null) {
        break missingId;
      }

      id = R.id.betinfo;
      AppCompatTextView betinfo = ViewBindings.findChildViewById(rootView, id);
      if (betinfo == null) {
        break missingId;
      }

      id = R.id.change;
      ConstraintLayout change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.changeDesk;
      ConstraintLayout changeDesk = ViewBindings.findChildViewById(rootView, id);
      if (changeDesk == null) {
        break missingId;
      }

      // Resource names use underscores where the Java fields use camel case, so change_table
      // becomes changeTable; the error message shows the resource name, not the field name.
      id = R.id.change_table;
      ChangeTable changeTable = ViewBindings.findChildViewById(rootView, id);
      if (changeTable == null) {
        break missingId;
      }

      id = R.id.chips;
      ChipsView chips = ViewBindings.findChildViewById(rootView, id);
      if (chips == null) {
        break missingId;
      }

      id = R.id.game_header;
      ConstraintLayout gameHeader = ViewBindings.findChildViewById(rootView, id);
      if (gameHeader == null) {
        break missingId;
      }

      id = R.id.game_limitBtn;
      ConstraintLayout gameLimitBtn = ViewBindings.findChildViewById(rootView, id);
      if (gameLimitBtn == null) {
        break missingId;
      }

      id = R.id.gameTimer;
      TimerForDesk gameTimer = ViewBindings.findChildViewById(rootView, id);
      if (gameTimer == null) {
        break missingId;
      }

      id = R.id.game_title;
      TextView gameTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameTitle == null) {
        break missingId;
      }

      id = R.id.gameid;
      AppCompatTextView gameid = ViewBindings.findChildViewById(rootView, id);
      if (gameid == null) {
        break missingId;
      }

      id = R.id.gamesetting;
      ConstraintLayout gamesetting = ViewBindings.findChildViewById(rootView, id);
      if (gamesetting == null) {
        break missingId;
      }

      id = R.id.homeBtn;
      ConstraintLayout homeBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeBtn == null) {
        break missingId;
      }

      id = R.id.home_icon;
      ImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.hxdh;
      Hxdh hxdh = ViewBindings.findChildViewById(rootView, id);
      if (hxdh == null) {
        break missingId;
      }

      id = R.id.limit;
      TextView limit = ViewBindings.findChildViewById(rootView, id);
      if (limit == null) {
        break missingId;
      }

      id = R.id.limit_arrow_down;
      ImageView limitArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (limitArrowDown == null) {
        break missingId;
      }

      id = R.id.limit_arrow_up;
      ImageView limitArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (limitArrowUp == null) {
        break missingId;
      }

      id = R.id.marquee;
      MarqueeView marquee = ViewBindings.findChildViewById(rootView, id);
      if (marquee == null) {
        break missingId;
      }

      id = R.id.n_icon;
      AppCompatImageView nIcon = ViewBindings.findChildViewById(rootView, id);
      if (nIcon == null) {
        break missingId;
      }

      id = R.id.noticeGroup;
      ConstraintLayout noticeGroup = ViewBindings.findChildViewById(rootView, id);
      if (noticeGroup == null) {
        break missingId;
      }

      id = R.id.notice_text;
      AppCompatTextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      id = R.id.playerView;
      VideoStream playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.result;
      ShowCard result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.roadmapmain;
      RmapGame roadmapmain = ViewBindings.findChildViewById(rootView, id);
      if (roadmapmain == null) {
        break missingId;
      }

      id = R.id.setting_icon;
      ImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.showtitle;
      AppCompatTextView showtitle = ViewBindings.findChildViewById(rootView, id);
      if (showtitle == null) {
        break missingId;
      }

      id = R.id.showvalue;
      AppCompatTextView showvalue = ViewBindings.findChildViewById(rootView, id);
      if (showvalue == null) {
        break missingId;
      }

      id = R.id.super6Btn;
      TextView super6Btn = ViewBindings.findChildViewById(rootView, id);
      if (super6Btn == null) {
        break missingId;
      }

      id = R.id.usericon;
      ImageView usericon = ViewBindings.findChildViewById(rootView, id);
      if (usericon == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.voiceControl;
      VoiceControl voiceControl = ViewBindings.findChildViewById(rootView, id);
      if (voiceControl == null) {
        break missingId;
      }

      id = R.id.winorlost;
      ConstraintLayout winorlost = ViewBindings.findChildViewById(rootView, id);
      if (winorlost == null) {
        break missingId;
      }

      // The last required lookup; once it succeeds, all thirty-six views are known to be present.
      id = R.id.wsConnectingOverlay;
      FrameLayout wsConnectingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (wsConnectingOverlay == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child view was found.
      return new ActivityGameBinding((ConstraintLayout) rootView, balanceicon, balancevalue, bet,
          betinfo, change, changeDesk, changeTable, chips, gameHeader, gameLimitBtn, gameTimer,
          gameTitle, gameid, gamesetting, homeBtn, homeIcon, hxdh, limit, limitArrowDown,
          limitArrowUp, marquee, nIcon, noticeGroup, noticeText, playerView, result, roadmapmain,
          settingIcon, showtitle, showvalue, super6Btn, usericon, username, voiceControl, winorlost,
          wsConnectingOverlay);
    }
    // Reached only through a break; getResourceName turns the stored ID into its full
    // package:type/entry name, such as one ending in id/balanceicon, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
