/*
 * Runs the betting board: a layout of bet areas for baccarat (desk type G002) or for the
 * dragon-tiger layout, which clamps each chip placement against balance and table limits, sends
 * confirmed bets to the server and plays result animations. Chip placements arrive through the
 * BetConfirm delegate or as BET events on the EventBus; both go through OnBet and checkLimit and
 * end up as pending amounts in the *Bet fields. Amounts the server already holds for the round
 * live in the *Web fields. The confirm button copies the views into the confirmed* fields and
 * betApi sends them, retrying on network failure, and a success reloads the *Web fields from the
 * returned table. The constructor registers this view with the default EventBus, so the host must
 * call unregisterEventBus when the view is done.
 */
package com.app.a88.bet;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.a88.R;
import com.app.a88.api.ApiModel;
import com.app.a88.data.Constants;
import com.app.a88.data.Desk;
import com.app.a88.databinding.BetBinding;
import com.app.a88.dialog.Loading;
import com.app.a88.module.BetData;
import com.app.a88.module.BetItemData;
import com.app.a88.module.GameExpand;
import com.app.a88.module.GameTable;
import com.app.a88.module.ResponseData;
import com.app.a88.utils.BussEventCode;
import com.app.a88.utils.IntentServiceResult;
import com.app.a88.utils.ToastUtil;
import com.app.a88.utils.ToastUtils;
import com.app.a88.view.Sound;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements BetConfirm so that each bet area view can report a changed amount through OnBet and a
 * cancel through onCancelBet; BET events from the EventBus are routed into the same OnBet.
 */
public class Bet extends ConstraintLayout implements BetConfirm {
    BetBinding binding;
    Context mcontext;
    /**
     * Pending amounts, one per bet area, that are not yet sent. Each holds the value checkLimit
     * accepted for that area, cleanBetvalue zeroes them all, and OnBet sums them into allow and
     * totalBet.
     */
    private int tieBet = 0;
    private int bankerBet = 0;
    private int playerBet = 0;
    /**
     * Sum of the pending amounts on every area except the one being changed. OnBet sets it just
     * before each checkLimit call, so the balance check covers the whole pending slip. Example:
     * 200 pending on player and 100 on tie give allow 300 while the banker amount changes.
     */
    private int allow = 0;
    private int confirmallow = 0;
    private int super6Bet = 0;
    private int playerPairBet = 0;
    /**
     * Recomputed at the end of every OnBet call; the confirm and cancel buttons are enabled only
     * while it is above zero.
     */
    private int totalBet;
    private int bankerPairBet = 0;
    private int bear8Bet = 0;
    private int smallTigerBet = 0;
    private int bigTigerBet = 0;
    private int dragon7Bet = 0;
    /**
     * Snapshot read from the views by getConfirmValue, then sent by betApi. Retries reuse it
     * unchanged.
     */
    private int confirmedPlayerPair;
    private int confirmedBankerPair;
    private int confirmedSuper6;
    private int confirmedTie;
    private int confirmedPlayer;
    private int confirmedBanker;
    private int confirmedSuperBanker;
    /**
     * Amounts the server has already accepted for the current user this round, one per area.
     * checkbetType fills them from a bet list and cleanBet zeroes them; checkLimit counts them
     * toward the limits, and setViewValue draws them.
     */
    private double tieWeb = 0;
    private double playerWeb = 0;
    private double bankerWeb = 0;
    private double playerPairWeb = 0;
    private double bankerPairWeb = 0;
    private double super6Web = 0;
    /**
     * Banker amount placed while the super-six mode is on. It has no view of its own, and
     * setViewValue shows it on the banker view in place of bankerWeb when it is above zero.
     */
    private double superBankerWeb = 0;
    private double bear8Web = 0;
    private double smallTigerWeb = 0;
    private double bigTigerWeb = 0;
    private double dragon7Web = 0;
    Desk newdesk = new Desk();
    private int confirmedBear8;
    /**
     * Set by setSuperSixSwitch, which changes it only on G002 desks, and by setfirstChips. It
     * decides whether the banker amount is sent as a normal or as a super-banker bet, and which
     * placed banker amount the limit checks use.
     */
    private boolean isSuper6 = false;//免佣
    private int confirmedSmallTiger;
    private int confirmedBigTiger;
    private int confirmedDragon7;
    /**
     * 1 for a G002 desk and 2 otherwise, fixed when the view is built from Constants.currentDesk.
     */
    private int gameType;
    /**
     * Flags cleared by resetflag, which cancel calls.
     */
    private boolean isPlayerBet = false;
    private boolean isBankerBet = false;
    private boolean isTieBet = false;
    private boolean isPairBet = false;
    private boolean isPlayerBankerMaxBet = false;
    private boolean isTieMaxBet = false;
    private boolean isPairMaxBet = false;
    private String[] temp;
    /**
     * Counts resends after network failures for the current confirm, and the confirm click resets
     * it to 0. With MAX_RETRY_COUNT at 2, one confirm makes at most three requests: failures one
     * and two each trigger a resend, and failure three gives up.
     */
    private int retryCount = 0;
    private static final int MAX_RETRY_COUNT = 2;


    public Bet(Context context) {
        this(context, null);
    }

    public Bet(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, so the layout, the EventBus registration and the listeners are
     * set up once per instance.
     */
    public Bet(Context mcontext, AttributeSet attrs, int defStyleAttr) {
        super(mcontext, attrs, defStyleAttr);
        // Inflates the bet layout into this ConstraintLayout and binds its child views.
        binding = BetBinding.bind(View.inflate(mcontext, R.layout.bet, this));
        this.mcontext = mcontext;
        // Registration keeps this instance reachable from the EventBus until unregisterEventBus is
        // called.
        EventBus.getDefault().register(this);
        // Reads Constants.currentDesk, so the current desk must be set before this view is
        // created.
        gameType = Constants.currentDesk.gameTypeNo.equals("G002") ? 1 : 2;
        // Both buttons start disabled; OnBet enables them once a pending total above zero exists.
        binding.betConfirmBtn.setEnabled(false);
        binding.betCancelBtn.setEnabled(false);
        // Each area reports chip changes back to this view through the BetConfirm callbacks.
        binding.playerView.setDelegate(this);
        binding.bankerView.setDelegate(this);
        binding.tieView.setDelegate(this);
        binding.playerpairView.setDelegate(this);
        binding.bankerpairView.setDelegate(this);
        binding.super6View.setDelegate(this);
        binding.bear8.setDelegate(this);
        binding.smallTiger.setDelegate(this);
        binding.bigTiger.setDelegate(this);
        binding.dragon7.setDelegate(this);
        binding.betCancelBtn.setOnClickListener(view -> {
            cancel();

        });
        binding.betConfirmBtn.setOnClickListener(view -> {
            // A new confirm starts with the full retry allowance, whatever an earlier confirm used
            // up.
            retryCount = 0; // 重置重试计数
            // Must run before betApi, because the request is built from the confirmed* fields and
            // not from the views.
            getConfirmValue();
            betApi();
            // The dialog is shown right after the request is queued. onResponse removes it on
            // every reply, while onFailure removes it only after the last retry, so it stays up
            // through the resends.
            Loading.loadingShow(mcontext);

        });

    }

    public void resetflag() {
        isPlayerBet = false;
        isBankerBet = false;
        isTieBet = false;
        isPairBet = false;
        isPlayerBankerMaxBet = false;
        isTieMaxBet = false;
        isPairMaxBet = false;
    }

    /**
     * Switches labels, colours, payout texts and visible areas between the layout for gametype 1,
     * which shows banker, player and all side bets, and the other layout, which relabels banker
     * and player and hides every side area. It does not change the gameType field.
     */
    public void setGametype(int gametype) {

        binding.bankerView.setText(mcontext.getString(gametype == 1 ? R.string.banker : R.string.tigger));
        binding.playerView.setText(mcontext.getString(gametype == 1 ? R.string.player : R.string.dragon));
        // The banker and player colours trade places between the two layouts.
        binding.bankerView.setTextColor(gametype == 1 ? 0xFFFE0100 : 0xFF0060FF);
        binding.bankerView.setPltext(gametype == 1 ? "1:0.95" : "1:1");
        binding.tieView.setPltext(gametype == 1 ? "1:8" : "1:10");
        binding.playerView.setTextColor(gametype == 1 ? 0xFF0060FF : 0xFFFE0100);
        binding.playerpairView.setVisibility(gametype == 1 ? VISIBLE : GONE);
        binding.bankerpairView.setVisibility(gametype == 1 ? VISIBLE : GONE);
        // These five areas exist only in the gametype 1 layout.
        if (gametype != 1) {
            binding.super6View.setVisibility(GONE);
            binding.bear8.setVisibility(GONE);
            binding.smallTiger.setVisibility(GONE);
            binding.bigTiger.setVisibility(GONE);
            binding.dragon7.setVisibility(GONE);
        } else {
            binding.super6View.setVisibility(VISIBLE);
            binding.bear8.setVisibility(VISIBLE);
            binding.smallTiger.setVisibility(VISIBLE);
            binding.bigTiger.setVisibility(VISIBLE);
            binding.dragon7.setVisibility(VISIBLE);
        }
    }

    /**
     * Has no effect on desks other than G002. It only sets the flag and the banker payout text;
     * pending and placed amounts are left as they are.
     */
    public void setSuperSixSwitch(boolean isSuperSix) {
        if (Constants.currentDesk.gameTypeNo.equals("G002")) {
            isSuper6 = isSuperSix;
            binding.bankerView.setPltext(isSuperSix ? "1:1" : "1:0.95");
        }
    }

    /**
     * Discards the pending slip: the amounts, each area's unconfirmed chips, the buttons and the
     * flags. The *Web amounts the server already holds are left untouched.
     */
    public void cancel() {
        cleanBetvalue();
        binding.playerpairView.CancelBet();
        binding.bankerpairView.CancelBet();
        binding.bankerView.CancelBet();
        binding.playerView.CancelBet();
        binding.tieView.CancelBet();
        binding.super6View.CancelBet();
        binding.bear8.CancelBet();
        binding.smallTiger.CancelBet();
        binding.bigTiger.CancelBet();
        binding.dragon7.CancelBet();
        binding.betConfirmBtn.setEnabled(false);
        binding.betCancelBtn.setEnabled(false);
        resetflag();
    }

    private void reDraw() {
        binding.playerView.setGroupchips(Double.valueOf(playerWeb).intValue());
        binding.bankerView.setGroupchips(Double.valueOf(bankerWeb).intValue());
        binding.tieView.setGroupchips(Double.valueOf(tieWeb).intValue());
        binding.bankerpairView.setGroupchips(Double.valueOf(bankerPairWeb).intValue());
        binding.playerpairView.setGroupchips(Double.valueOf(playerPairWeb).intValue());
        binding.super6View.setGroupchips(Double.valueOf(super6Web).intValue());
        binding.bear8.setGroupchips(Double.valueOf(bear8Web).intValue());
        binding.smallTiger.setGroupchips(Double.valueOf(smallTigerWeb).intValue());
        binding.bigTiger.setGroupchips(Double.valueOf(bigTigerWeb).intValue());
        binding.dragon7.setGroupchips(Double.valueOf(dragon7Web).intValue());
    }

    /**
     * Zeroes only the pending amounts; the views are left for the caller to reset.
     */
    private void cleanBetvalue() {
        playerBet = 0;
        bankerBet = 0;
        tieBet = 0;
        playerPairBet = 0;
        bankerPairBet = 0;
        super6Bet = 0;
        bear8Bet = 0;
        smallTigerBet = 0;
        bigTigerBet = 0;
        dragon7Bet = 0;
    }

    /**
     * Delivery on the main thread keeps the view updates in OnBet on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleEvent(IntentServiceResult response) {
        if (response.getResult() == BussEventCode.BET) {
            // Only BET events are handled here. The double value is cast to int, which truncates
            // toward zero, so 99.9 becomes 99.
            OnBet(response.getBetType(), (int) response.getDoubleValue());
        }
    }

    /**
     * Returns the amount to accept for one area. The requested pending amount bet is first clamped
     * to the balance left after the other pending areas, then checked against the area's table
     * limits, where web is the amount already placed there. Going over the maximum returns the
     * largest amount still allowed, going under the minimum cancels the area's view and returns 0,
     * and any other amount is returned as it is.
     */
    private int checkLimit(int bet, BetView view, BetType type, double web) {
        // Example: UserPoint 1000 and allow 300 turn a request of 900 into 700 and show the
        // balance toast; the limit checks below then work on 700.
        if (bet > Constants.UserPoint - allow) {
            bet = Constants.UserPoint - allow;
            ToastUtils.INSTANCE.showCustomView(mcontext.getString(R.string.insufficient_balance));
        }
        switch (type) {
            // The banker maximum is raised by the player side's pending and placed amounts.
            // Example: maxlimit 500, player 200 pending and 0 placed, banker placed 100 gives a
            // cap of 500 + 200 + 0 - 100 = 600 more on banker.
            case Banker:
                if (bet + web > Constants.maxlimit + playerBet + playerWeb) {
                    int maxlimit = (int) (playerWeb + playerBet + Constants.maxlimit - web);
                    ToastUtils.INSTANCE.showCustomView(mcontext.getString(R.string.exceed_max_limit));
                    return maxlimit;
                }
                // The minimum counts the amount already placed. Example: minlimit 50 and web 30
                // accept any pending amount of 20 or more; with web 50 or more, every amount of
                // zero or above passes. A negative amount skips this check.
                if (bet >= 0 && bet < Constants.minlimit - web) {
                    view.CancelBet();
                    ToastUtils.INSTANCE.showCustomView(mcontext.getString(R.string.below_min_limit));
                    return 0;
                }
                break;
            case Player:
                // With the super-six mode on a G002 desk, the player cap is measured against the
                // super-banker amount placed instead of the normal banker amount.
                if (Constants.currentDesk.gameTypeNo.equals("G002") && isSuper6) {
                    if (bet + web > Constants.maxlimit + bankerBet + superBankerWeb) {
                        int maxlimit = (int) (Constants.maxlimit + bankerBet + superBankerWeb - web);
                        ToastUtils.INSTANCE.showCustomView(mcontext.getString(R.string.exceed_max_limit));
                        return maxlimit;
                    }
                    if (bet >= 0 && bet < Constants.minlimit - web) {
                        view.CancelBet();
                        ToastUtils.INSTANCE.showCustomView(mcontext.getString(R.string.below_min_limit));
                        return 0;
                    }
                    break;
                }
                // Mirrors the banker rule: the player maximum grows with the banker side's pending
                // and placed amounts.
                if (bet + web > Constants.maxlimit + bankerBet + bankerWeb) {
                    int maxlimit = (int) (Constants.maxlimit + bankerBet + bankerWeb - web);
                    ToastUtils.INSTANCE.showCustomView(mcontext.getString(R.string.exceed_max_limit));
                    return maxlimit;
                }
                if (bet >= 0 && bet < Constants.minlimit - web) {
                    view.CancelBet();
                    ToastUtils.INSTANCE.showCustomView(mcontext.getString(R.string.below_min_limit));
                    return 0;
                }
                break;
            case Tie:
                // Tie has its own fixed range with no offset from other areas. Example: TieMax
                // 1000 and tieWeb 400 cap the pending tie amount at 600.
                if (bet > Constants.TieMax - web) {
                    int tieMax = (int) (Constants.TieMax - web);
                    ToastUtils.INSTANCE.showCustomView(mcontext.getString(R.string.exceed_max_limit));
                    return tieMax;
                }
                if (bet >= 0 && bet < Constants.TieMin - web) {
                    view.CancelBet();
                    ToastUtils.INSTANCE.showCustomView(mcontext.getString(R.string.below_min_limit));
                    return 0;
                }
                break;
            case BankerPair:
                // The two pair areas share one ceiling: this area's pending and placed amounts
                // plus the player pair's pending and placed amounts may not pass PairMax. Example:
                // PairMax 500, player pair 100 pending and 100 placed, banker pair 50 placed allow
                // 250 here.
                if (bet + web + playerPairBet + playerPairWeb > Constants.PairMax) {
                    int pairMax = (int) (Constants.PairMax - playerPairBet - playerPairWeb - web);
                    ToastUtils.INSTANCE.showCustomView(mcontext.getString(R.string.exceed_max_limit));
                    return pairMax;
                }
                if (bet >= 0 && bet < Constants.PairMin - web) {
                    view.CancelBet();
                    ToastUtils.INSTANCE.showCustomView(mcontext.getString(R.string.below_min_limit));
                    return 0;
                }
                break;
            case PlayerPair:
                // Same shared pair ceiling, measured from the player pair side.
                if (bet + web + bankerPairBet + bankerPairWeb > Constants.PairMax) {
                    int pairMax = (int) (Constants.PairMax - bankerPairBet - bankerPairWeb - web);
                    ToastUtils.INSTANCE.showCustomView(mcontext.getString(R.string.exceed_max_limit));
                    return pairMax;
                }
                if (bet >= 0 && bet < Constants.PairMin - web) {
                    view.CancelBet();
                    ToastUtils.INSTANCE.showCustomView(mcontext.getString(R.string.below_min_limit));
                    return 0;
                }
                break;
            case SuperSix:
                // This area and the three after it each cap only their own pending plus placed
                // amount, with a minimum taken from Constants.
                if (bet > Constants.Super6Max - web) {
                    int super6Max = (int) (Constants.Super6Max - web);
                    ToastUtils.INSTANCE.showCustomView(mcontext.getString(R.string.exceed_max_limit));
                    return super6Max;
                }
                if (bet >= 0 && bet < Constants.Super6Min - web) {
                    view.CancelBet();
                    ToastUtils.INSTANCE.showCustomView(mcontext.getString(R.string.below_min_limit));
                    return 0;
                }
                break;
            case Bear8:
                if (bet > Constants.Bear8Max - web) {
                    int bear8Max = (int) (Constants.Bear8Max - web);
                    ToastUtils.INSTANCE.showCustomView(mcontext.getString(R.string.exceed_max_limit));
                    return bear8Max;
                }
                if (bet >= 0 && bet < Constants.Bear8Min - web) {
                    view.CancelBet();
                    ToastUtils.INSTANCE.showCustomView(mcontext.getString(R.string.below_min_limit));
                    return 0;
                }
                break;
            case SmallTiger:
                if (bet > Constants.SmallTigerMax - web) {
                    int smallTigerMax = (int) (Constants.SmallTigerMax - web);
                    ToastUtils.INSTANCE.showCustomView(mcontext.getString(R.string.exceed_max_limit));
                    return smallTigerMax;
                }
                if (bet >= 0 && bet < Constants.SmallTigerMin - web) {
                    view.CancelBet();
                    ToastUtils.INSTANCE.showCustomView(mcontext.getString(R.string.below_min_limit));
                    return 0;
                }
                break;
            case BigTiger:
                if (bet > Constants.BigTigerMax - web) {
                    int bigTigerMax = (int) (Constants.BigTigerMax - web);
                    ToastUtils.INSTANCE.showCustomView(mcontext.getString(R.string.exceed_max_limit));
                    return bigTigerMax;
                }
                if (bet >= 0 && bet < Constants.BigTigerMin - web) {
                    view.CancelBet();
                    ToastUtils.INSTANCE.showCustomView(mcontext.getString(R.string.below_min_limit));
                    return 0;
                }
                break;
            case Dragon7:
                if (bet > Constants.Dragon7Max - web) {
                    int dragon7Max = (int) (Constants.Dragon7Max - web);
                    ToastUtils.INSTANCE.showCustomView(mcontext.getString(R.string.exceed_max_limit));
                    return dragon7Max;
                }
                if (bet >= 0 && bet < Constants.Dragon7Min - web) {
                    view.CancelBet();
                    ToastUtils.INSTANCE.showCustomView(mcontext.getString(R.string.below_min_limit));
                    return 0;
                }
                break;
        }
        // Reached when the amount is within range, possibly after the balance clamp.
        return bet;
    }

    /**
     * Copies the amounts currently shown on the views into the confirmed* fields that betApi
     * sends. It reads the views, not the pending fields, and it recomputes the desk type instead
     * of using the gameType field.
     */
    private void getConfirmValue() {
        confirmedPlayerPair = binding.playerpairView.getBetvalue();
        confirmedBankerPair = binding.bankerpairView.getBetvalue();
        confirmedTie = binding.tieView.getBetvalue();
        confirmedSuper6 = binding.super6View.getBetvalue();
        confirmedBear8 = binding.bear8.getBetvalue();
        confirmedSmallTiger = binding.smallTiger.getBetvalue();
        confirmedBigTiger = binding.bigTiger.getBetvalue();
        confirmedDragon7 = binding.dragon7.getBetvalue();
        int gameType = Constants.currentDesk.gameTypeNo.equals("G002") ? 1 : 2;
        int playerBet = binding.playerView.getBetvalue();
        int bankerBet = binding.bankerView.getBetvalue();
        // On a G002 desk the banker amount goes to exactly one of the two banker fields, chosen by
        // isSuper6, and the other is sent as 0.
        if (gameType == 1) {
            confirmedPlayer = playerBet;
            if (isSuper6) {
                confirmedSuperBanker = bankerBet;
                confirmedBanker = 0;
            } else {
                confirmedBanker = bankerBet;
                confirmedSuperBanker = 0;
            }
        } else {
            confirmedBanker = playerBet;
            confirmedPlayer = bankerBet;
            confirmedSuperBanker = 0;
        }
    }

    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Enables or disables every bet area. Closing also disables both buttons, while opening leaves
     * them for OnBet to enable once a pending amount exists.
     */
    public void betOpen(boolean isOpen) {
        binding.playerpairView.setEnabled(isOpen);
        binding.bankerpairView.setEnabled(isOpen);
        binding.bankerView.setEnabled(isOpen);
        binding.playerView.setEnabled(isOpen);
        binding.tieView.setEnabled(isOpen);
        binding.super6View.setEnabled(isOpen);
        binding.bear8.setEnabled(isOpen);
        binding.smallTiger.setEnabled(isOpen);
        binding.bigTiger.setEnabled(isOpen);
        binding.dragon7.setEnabled(isOpen);
        if (!isOpen) {
            binding.betConfirmBtn.setEnabled(false);
            binding.betCancelBtn.setEnabled(false);
        }
    }

    public void setViewValue() {
        // Redraws every area from the placed *Web amounts; checkbetType must have filled them
        // first.
        binding.playerView.reset(playerWeb);
        binding.tieView.reset(tieWeb);
        binding.bankerpairView.reset(bankerPairWeb);
        binding.playerpairView.reset(playerPairWeb);
        // 更新莊的值，優先顯示免佣莊
        binding.bankerView.reset(superBankerWeb > 0 ? superBankerWeb : bankerWeb);
        binding.super6View.reset(super6Web);
        binding.bear8.reset(bear8Web);
        binding.smallTiger.reset(smallTigerWeb);
        binding.bigTiger.reset(bigTigerWeb);
        binding.dragon7.reset(dragon7Web);
    }

    /**
     * Loads the user's placed bets from a table snapshot, draws them, and restores the super-six
     * mode from them. The mode counts as on when either a super-six or a super-banker amount is
     * already placed.
     */
    public void setfirstChips(GameExpand expand) {
        checkbetType(expand.betFormList);
        setViewValue();
        isSuper6 = (super6Web + superBankerWeb) > 0;
        // On G002 desks this sets isSuper6 again to the same value and updates the banker payout
        // text; on other desks only the assignment above takes effect.
        setSuperSixSwitch((super6Web + superBankerWeb) > 0);
        // Sums only the main bets, the pairs, super six and super banker; bear 8, the tigers and
        // dragon 7 are left out of this total.
        double total = bankerWeb + playerWeb + tieWeb + bankerPairWeb + playerPairWeb + super6Web + superBankerWeb;
        if (Constants.currentDesk.gameTypeNo.equals("G002")) {
            // Tells listeners whether the super-six switch may still change (false when nothing is
            // placed yet) and whether the mode is on.
            EventBus.getDefault().post(new IntentServiceResult(BussEventCode.SUPER6_SWITCH, total > 0));
            EventBus.getDefault().post(new IntentServiceResult(BussEventCode.IS_SUPER6, (super6Web + superBankerWeb)> 0));
        }

    }

    /**
     * Called only after the server accepts a bet, so that each area turns its pending chips into
     * placed chips.
     */
    private void onConfirm() {
        binding.playerpairView.Confirm();
        binding.bankerpairView.Confirm();
        binding.bankerView.Confirm();
        binding.playerView.Confirm();
        binding.tieView.Confirm();
        binding.super6View.Confirm();
        binding.bear8.Confirm();
        binding.smallTiger.Confirm();
        binding.bigTiger.Confirm();
        binding.dragon7.Confirm();
    }

    /**
     * Clears every area's chips and zeroes all placed amounts. The pending amounts are left as
     * they are, so cancel or cleanBetvalue is still needed to clear those.
     */
    public void cleanBet() {
        binding.playerpairView.cleanBet();
        binding.bankerpairView.cleanBet();
        binding.bankerView.cleanBet();
        binding.playerView.cleanBet();
        binding.tieView.cleanBet();
        binding.super6View.cleanBet();
        binding.bear8.cleanBet();
        binding.smallTiger.cleanBet();
        binding.bigTiger.cleanBet();
        binding.dragon7.cleanBet();
        playerWeb = 0;
        bankerWeb = 0;
        tieWeb = 0;
        playerPairWeb = 0;
        bankerPairWeb = 0;
        super6Web = 0;
        superBankerWeb = 0;
        bear8Web = 0;
        smallTigerWeb = 0;
        bigTigerWeb = 0;
        dragon7Web = 0;
    }

    /**
     * Rebuilds the placed amounts from a server bet list. Every field is zeroed first, so an area
     * missing from the list ends at 0 and an empty list clears them all.
     */
    public void checkbetType(List<BetItemData> betFormList) {
        playerWeb = 0;
        bankerWeb = 0;
        tieWeb = 0;
        playerPairWeb = 0;
        bankerPairWeb = 0;
        super6Web = 0;
        superBankerWeb = 0;
        bear8Web = 0;
        smallTigerWeb = 0;
        bigTigerWeb = 0;
        dragon7Web = 0;

        for (int i = 0; i < betFormList.size(); i++) {
            // Only entries whose memberId equals the current user's id are counted.
            if (betFormList.get(i).memberId == Constants.user.getId()) {
                Log.i("checkbetType", betFormList.get(i).playName);
                // Each play name maps to one field, and several fields accept two names. A name
                // that matches no case is ignored.
                switch (betFormList.get(i).playName) {
                    case "闲":
                    case "龙":
                        Log.i("checkbetType", "checkbetType: ");
                        // Each match assigns rather than adds, so when two entries share a name,
                        // the later one wins.
                        playerWeb = betFormList.get(i).amount;
                        break;
                    case "庄":
                    case "虎":
                        bankerWeb = betFormList.get(i).amount;
                        break;
                    case "和":
                        tieWeb = betFormList.get(i).amount;
                        break;
                    case "闲对":
                        playerPairWeb = betFormList.get(i).amount;
                        break;
                    case "庄对":
                        bankerPairWeb = betFormList.get(i).amount;
                        break;
                    case "超级六":
                        super6Web = betFormList.get(i).amount;
                        break;
                    case "免佣庄":
                        superBankerWeb = betFormList.get(i).amount;
                        break;
                    case "熊8":
                    case "熊八":
                        bear8Web = betFormList.get(i).amount;
                        break;
                    case "小老虎":
                        smallTigerWeb = betFormList.get(i).amount;
                        break;
                    case "大老虎":
                        bigTigerWeb = betFormList.get(i).amount;
                        break;
                    case "龙7":
                    case "龙七":
                        dragon7Web = betFormList.get(i).amount;
                        break;
                }
            }
        }
    }

    /**
     * The delegate's cancel clears the whole pending slip, not only the area that sent it.
     */
    public void onCancelBet() {
        cancel();
    }

    /**
     * Decodes a packed result: the tens give the winner (0 player, 1 banker, 2 tie), the units
     * divided by 2 flag the player pair, and the units modulo 2 flag the banker pair.
     */
    public void WinType(int who_win) {
        // Example: 13 gives win 1, ppair 3 / 2 = 1 and bpair 1, so banker and both pairs animate;
        // 21 gives a tie with only the banker pair, because 1 / 2 is 0.
        int win = who_win / 10;
        int ppair = who_win % 10 / 2;
        int bpair = who_win % 2;
        switch (win) {
            case 0:
                binding.playerView.setWinAnimation();
                break;
            case 1:
                binding.bankerView.setWinAnimation();
                break;
            case 2:
                binding.tieView.setWinAnimation();
                break;
        }
        if (bpair == 1) binding.bankerpairView.setWinAnimation();
        if (ppair == 1) binding.playerpairView.setWinAnimation();
    }

    public void stopAnimation() {
        binding.bankerView.hideWinAnimation();
        binding.playerView.hideWinAnimation();
        binding.bankerpairView.hideWinAnimation();
        binding.playerpairView.hideWinAnimation();
        binding.tieView.hideWinAnimation();
        binding.super6View.hideWinAnimation();
        binding.bear8.hideWinAnimation();
        binding.smallTiger.hideWinAnimation();
        binding.bigTiger.hideWinAnimation();
        binding.dragon7.hideWinAnimation();

    }

    /**
     * Sends the confirmed snapshot with the desk, shoe, round and game numbers and the user token.
     * Because the fields are read again on every call, a retry sends the same values unless
     * getConfirmValue ran in the meantime.
     */
    private void betApi() {
        Log.i("betValueForComfirm", "庄：" + confirmedBanker + "——" + "闲：" + confirmedPlayer + "——" + "和：" + confirmedTie + "——" + "庄对：" + confirmedBankerPair + "——" + "闲对：" + confirmedPlayerPair + "——" + "免佣庄：" + confirmedSuperBanker + "——" + "超级6：" + confirmedSuper6 + "——" + "熊8：" + confirmedBear8 + "——" + "小老虎：" + confirmedSmallTiger + "——" + "大老虎：" + confirmedBigTiger + "——" + "龙7：" + confirmedDragon7);
        // The service argument order is banker, tie, player, banker pair, player pair, super
        // banker, super six, dragon 7, bear 8, big tiger, small tiger, and it differs from the
        // order of the fields above.
        Call<ResponseData<BetData>> betData = ApiModel.getUserService().Bet(Constants.user.getId(), Constants.currentDesk.id, Constants.currentDesk.expand.shoeNo, Constants.currentDesk.expand.juNo, Constants.currentDesk.expand.gameNo, confirmedBanker, confirmedTie, confirmedPlayer, confirmedBankerPair, confirmedPlayerPair, confirmedSuperBanker, confirmedSuper6, confirmedDragon7, confirmedBear8, confirmedBigTiger, confirmedSmallTiger, Constants.user.getToken());
        betData.enqueue(new Callback<ResponseData<BetData>>() {
            @Override
            public void onResponse(Call<ResponseData<BetData>> call, Response<ResponseData<BetData>> response) {
                // Only HTTP-successful replies are read here; any reply removes the loading dialog.
                // Status 200 in the body means the bet was accepted; any other status shows the
                // server's description and drops the round.
                if (response.isSuccessful()) {
                    if (response.body().status == 200) {
                        if (Constants.soundplay)
                            Sound.playsound(mcontext, R.raw.bet_success);

                        ToastUtils.INSTANCE.showCustomView2(mcontext.getString(R.string.bet_success));
                        // Order matters: the views first turn their pending chips into placed
                        // chips, then the placed amounts are reloaded from the returned table and
                        // redrawn, and only then are the pending amounts zeroed, so the next OnBet
                        // measures limits against the new totals.
                        onConfirm();
                        GameTable table = response.body().data.gameTable;
                        checkbetType(table.expand.betFormList);
                        setViewValue();
                        cleanBetvalue();
                        // Announces that a bet is now placed.
                        EventBus.getDefault().post(new IntentServiceResult(BussEventCode.SUPER6_SWITCH, true));
                        // Nothing is pending after success, so both buttons go back to disabled
                        // until the next chip change.
                        binding.betConfirmBtn.setEnabled(false);
                        binding.betCancelBtn.setEnabled(false);
                    } else {
                        ToastUtils.INSTANCE.showCustomView2(response.body().description);
                        cancel();
                    }
                }
                Loading.remove(mcontext);

            }

            @Override
            public void onFailure(Call<ResponseData<BetData>> call, Throwable t) {
                // Resends right away on a network failure while the retry count is below
                // MAX_RETRY_COUNT; the loading dialog stays up in the meantime.
                if (retryCount < MAX_RETRY_COUNT) {
                    retryCount++; // 增加重试计数
                    Log.w("betApi", "请求失败，重试第 " + retryCount + " 次...");
                    betApi();
                } else {
                    Loading.remove(mcontext);
                    ToastUtil.showToast(mcontext, mcontext.getString(R.string.tryAgain));

                    // Resets the counter after the final failure; the pending slip and the views
                    // are kept, so the user can confirm again.
                    retryCount = 0;
                    betData.cancel();
                    Log.w("betApi", "请求失败，取消");
                }

            }
        });
    }

    /**
     * Shows the round result, using only the last code in the list. An empty list makes
     * result.get(-1) throw. Codes that match no case do nothing.
     */
    public void Result(List<Integer> result) {
        switch (result.get(result.size() - 1)) {
            // Code 1 marks banker on a G002 desk and otherwise the area labelled dragon, which is
            // playerView; WHO_WIN posts 1 for banker and 0 for the player-side view.
            case 1:
                if (Constants.currentDesk.gameTypeNo.equals("G002")) {
                    binding.bankerView.setWinAnimation();
                    if (Constants.soundplay)
                        Sound.playsound(getContext(), R.raw.banker_win);
                    EventBus.getDefault().post(new IntentServiceResult(BussEventCode.WHO_WIN, 1));
                } else {
                    binding.playerView.setWinAnimation();
                    EventBus.getDefault().post(new IntentServiceResult(BussEventCode.WHO_WIN, 0));
                    if (Constants.soundplay)
                        Sound.playsound(getContext(), R.raw.dragon_win);
                }

                break;
            // Code 2 is the reverse of code 1: player on G002, otherwise the bankerView area.
            case 2:
                if (Constants.currentDesk.gameTypeNo.equals("G002")) {
                    binding.playerView.setWinAnimation();
                    if (Constants.soundplay)
                        Sound.playsound(getContext(), R.raw.player_win);
                    EventBus.getDefault().post(new IntentServiceResult(BussEventCode.WHO_WIN, 0));
                } else {
                    binding.bankerView.setWinAnimation();
                    if (Constants.soundplay)
                        Sound.playsound(getContext(), R.raw.tiger_win);
                    EventBus.getDefault().post(new IntentServiceResult(BussEventCode.WHO_WIN, 1));
                }
                break;
            // A plain tie posts no WHO_WIN event.
            case 3:
                binding.tieView.setWinAnimation();
                if (Constants.soundplay)
                    Sound.playsound(getContext(), R.raw.tie);
                break;
            // Codes 5 and 6 animate the playerView and bankerView areas regardless of desk type.
            case 5:
                binding.playerView.setWinAnimation();
                if (Constants.soundplay)
                    Sound.playsound(getContext(), R.raw.dragon_win);
                EventBus.getDefault().post(new IntentServiceResult(BussEventCode.WHO_WIN, 0));
                break;
            case 6:
                binding.bankerView.setWinAnimation();
                if (Constants.soundplay)
                    Sound.playsound(getContext(), R.raw.tiger_win);
                EventBus.getDefault().post(new IntentServiceResult(BussEventCode.WHO_WIN, 1));
                break;
            // For the 7, 8, 9 and 10 families the base code names the side bet and main winner,
            // and a trailing 1 means banker pair, 2 player pair, 3 both. Example: 73 animates
            // dragon 7, banker and both pairs. These families post no WHO_WIN event.
            case 7://Dragon7+banker
            case 71://Dragon7+bpair
            case 72://Dragon7+ppair
            case 73://Dragon7+bppair
                binding.dragon7.setWinAnimation();
                binding.bankerView.setWinAnimation();
                if (result.get(result.size() - 1) >= 71) {//pair win
                    if (result.get(result.size() - 1) == 71 || result.get(result.size() - 1) == 73) {
                        binding.bankerpairView.setWinAnimation();
                    }
                    if (result.get(result.size() - 1) == 72 || result.get(result.size() - 1) == 73) {
                        binding.playerpairView.setWinAnimation();
                    }
                }
                if (Constants.soundplay) {
                    if (result.get(result.size() - 1) == 7)
                        Sound.playsound(getContext(), R.raw.banker_win);
                    else {
                        if (result.get(result.size() - 1) == 71)
                            Sound.playsound(getContext(), R.raw.b_bpair_win);
                        else if (result.get(result.size() - 1) == 72)
                            Sound.playsound(getContext(), R.raw.b_ppair_win);
                        else
                            Sound.playsound(getContext(), R.raw.b_bppair_win);
                    }
                }
                break;

            // Bear 8 comes with a player win; the trailing digit decodes the pairs the same way.
            case 8://player
            case 81://player+bpair
            case 82://player+ppair
            case 83://player+bppair
                binding.bear8.setWinAnimation();
                binding.playerView.setWinAnimation();
                if (result.get(result.size() - 1) >= 81) {//pair win
                    if (result.get(result.size() - 1) == 81 || result.get(result.size() - 1) == 83) {
                        binding.bankerpairView.setWinAnimation();
                    }
                    if (result.get(result.size() - 1) == 82 || result.get(result.size() - 1) == 83) {
                        binding.playerpairView.setWinAnimation();
                    }
                }
                if (Constants.soundplay) {
                    if (result.get(result.size() - 1) == 8)
                        Sound.playsound(getContext(), R.raw.player_win);
                    else {
                        if (result.get(result.size() - 1) == 81)
                            Sound.playsound(getContext(), R.raw.p_bpair_win);
                        else if (result.get(result.size() - 1) == 82)
                            Sound.playsound(getContext(), R.raw.p_ppair_win);
                        else
                            Sound.playsound(getContext(), R.raw.p_bppair_win);
                    }
                }

                break;
            // Big tiger animates banker and super six as well.
            case 9://bigtiger
            case 91://bigtiger+bpair
            case 92://bigtiger+ppair
            case 93://bigtiger+bppair
                binding.bigTiger.setWinAnimation();
                binding.bankerView.setWinAnimation();
                binding.super6View.setWinAnimation();
                if (result.get(result.size() - 1) >= 91) {//pair win
                    if (result.get(result.size() - 1) == 91 || result.get(result.size() - 1) == 93) {
                        binding.bankerpairView.setWinAnimation();
                    }
                    if (result.get(result.size() - 1) == 92 || result.get(result.size() - 1) == 93) {
                        binding.playerpairView.setWinAnimation();
                    }
                }
                if (Constants.soundplay) {
                    if (result.get(result.size() - 1) == 9)
                        Sound.playsound(getContext(), R.raw.banker_win);
                    else {
                        if (result.get(result.size() - 1) == 91)
                            Sound.playsound(getContext(), R.raw.b_bpair_win);
                        else if (result.get(result.size() - 1) == 92)
                            Sound.playsound(getContext(), R.raw.b_ppair_win);
                        else
                            Sound.playsound(getContext(), R.raw.b_bppair_win);
                    }
                }

                break;

            // Small tiger also animates banker and super six.
            case 10://banker
            case 101://banker+bpair
            case 102://banker+ppair
            case 103://banker+bppair
                binding.smallTiger.setWinAnimation();
                binding.bankerView.setWinAnimation();
                binding.super6View.setWinAnimation();

                if (result.get(result.size() - 1) >= 101) {//pair win
                    if (result.get(result.size() - 1) == 101 || result.get(result.size() - 1) == 103) {
                        binding.bankerpairView.setWinAnimation();
                    }
                    if (result.get(result.size() - 1) == 102 || result.get(result.size() - 1) == 103) {
                        binding.playerpairView.setWinAnimation();
                    }
                }
                if (Constants.soundplay) {
                    if (result.get(result.size() - 1) == 10)
                        Sound.playsound(getContext(), R.raw.banker_win);
                    else {
                        if (result.get(result.size() - 1) == 101)
                            Sound.playsound(getContext(), R.raw.b_bpair_win);
                        else if (result.get(result.size() - 1) == 102)
                            Sound.playsound(getContext(), R.raw.b_ppair_win);
                        else
                            Sound.playsound(getContext(), R.raw.b_bppair_win);
                    }
                }


                break;
            // For 11 to 13, 21 to 23 and 31 to 33 the tens digit is the winner (1 banker, 2
            // player, 3 tie) and the units follow the same pair rule: 1 banker pair, 2 player
            // pair, 3 both.
            case 11://banker+bpair
                binding.bankerView.setWinAnimation();
                EventBus.getDefault().post(new IntentServiceResult(BussEventCode.WHO_WIN, 1));
                binding.bankerpairView.setWinAnimation();
                if (Constants.soundplay)
                    Sound.playsound(getContext(), R.raw.b_bpair_win);
                break;
            case 12://banker+ppair
                binding.bankerView.setWinAnimation();
                EventBus.getDefault().post(new IntentServiceResult(BussEventCode.WHO_WIN, 1));
                binding.playerpairView.setWinAnimation();
                if (Constants.soundplay)
                    Sound.playsound(getContext(), R.raw.b_ppair_win);
                break;
            case 13://banker+ppair+bpair
                binding.bankerView.setWinAnimation();
                binding.bankerpairView.setWinAnimation();
                binding.playerpairView.setWinAnimation();
                if (Constants.soundplay)
                    Sound.playsound(getContext(), R.raw.b_bppair_win);
                EventBus.getDefault().post(new IntentServiceResult(BussEventCode.WHO_WIN, 1));
                break;
            case 21://player+bpair
                binding.playerView.setWinAnimation();
                binding.bankerpairView.setWinAnimation();
                if (Constants.soundplay)
                    Sound.playsound(getContext(), R.raw.p_bpair_win);
                EventBus.getDefault().post(new IntentServiceResult(BussEventCode.WHO_WIN, 0));
                break;
            case 22://player+ppair
                binding.playerView.setWinAnimation();
                binding.playerpairView.setWinAnimation();
                if (Constants.soundplay)
                    Sound.playsound(getContext(), R.raw.p_ppair_win);
                EventBus.getDefault().post(new IntentServiceResult(BussEventCode.WHO_WIN, 0));
                break;
            case 23://player+ppair+bpair
                binding.playerView.setWinAnimation();
                binding.bankerpairView.setWinAnimation();
                binding.playerpairView.setWinAnimation();
                if (Constants.soundplay)
                    Sound.playsound(getContext(), R.raw.p_bppair_win);
                EventBus.getDefault().post(new IntentServiceResult(BussEventCode.WHO_WIN, 0));
                break;

            // Tie results with pairs post no WHO_WIN event, the same as a plain tie.
            case 31://tie+bpair
                binding.tieView.setWinAnimation();
                binding.bankerpairView.setWinAnimation();
                if (Constants.soundplay)
                    Sound.playsound(getContext(), R.raw.t_bpair);
                break;
            case 32://tie+ppair
                binding.tieView.setWinAnimation();
                binding.playerpairView.setWinAnimation();
                if (Constants.soundplay)
                    Sound.playsound(getContext(), R.raw.t_ppair);
                break;
            case 33://tie+ppair+bpair
                binding.tieView.setWinAnimation();
                binding.bankerpairView.setWinAnimation();
                binding.playerpairView.setWinAnimation();
                if (Constants.soundplay)
                    Sound.playsound(getContext(), R.raw.t_bppair);
                break;
        }
    }


    /**
     * Applies a new pending amount for one area: it works out allow from the other areas, runs
     * checkLimit with the area's placed amount, stores the accepted value and writes it back to
     * the view, so a clamped or cancelled amount replaces what the user chose. Example: a banker
     * request of 800 with allow 300 and UserPoint 1000 passes the balance check, then a table cap
     * of 600 stores and shows 600.
     */
    @Override
    public void OnBet(BetType type, int betValue) {
        if (type == BetType.Banker) {
            if (Constants.currentDesk.gameTypeNo.equals("G002") && isSuper6) {
                // allow is computed the same way in both branches; only the placed banker amount
                // given to checkLimit differs, superBankerWeb in the super-six mode and bankerWeb
                // otherwise.
                allow = playerBet + tieBet + bankerPairBet + playerPairBet + super6Bet + bear8Bet + smallTigerBet + bigTigerBet + dragon7Bet;
                bankerBet = checkLimit(betValue, binding.bankerView, BetType.Banker, superBankerWeb);
            } else {
                allow = playerBet + tieBet + bankerPairBet + playerPairBet + super6Bet + bear8Bet + smallTigerBet + bigTigerBet + dragon7Bet;
                bankerBet = checkLimit(betValue, binding.bankerView, BetType.Banker, bankerWeb);
            }



            binding.bankerView.setbetvalue(bankerBet);
        } else if (type == BetType.Player) {
            allow = bankerBet + tieBet + bankerPairBet + playerPairBet + super6Bet + bear8Bet + smallTigerBet + bigTigerBet + dragon7Bet;
            playerBet = checkLimit(betValue, binding.playerView, BetType.Player, playerWeb);
            binding.playerView.setbetvalue(playerBet);
        } else if (type == BetType.Tie) {
            allow = bankerBet + playerBet + bankerPairBet + playerPairBet + super6Bet + bear8Bet + smallTigerBet + bigTigerBet + dragon7Bet;
            tieBet = checkLimit(betValue, binding.tieView, BetType.Tie, tieWeb);
            binding.tieView.setbetvalue(tieBet);
        } else if (type == BetType.BankerPair) {
            allow = bankerBet + tieBet + playerBet + playerPairBet + super6Bet + bear8Bet + smallTigerBet + bigTigerBet + dragon7Bet;
            bankerPairBet = checkLimit(betValue, binding.bankerpairView, BetType.BankerPair, bankerPairWeb);
            binding.bankerpairView.setbetvalue(bankerPairBet);

        } else if (type == BetType.PlayerPair) {
            allow = bankerBet + tieBet + bankerPairBet + playerBet + super6Bet + bear8Bet + smallTigerBet + bigTigerBet + dragon7Bet;
            playerPairBet = checkLimit(betValue, binding.playerpairView, BetType.PlayerPair, playerPairWeb);
            binding.playerpairView.setbetvalue(playerPairBet);
        } else if (type == BetType.SuperSix) {
            allow = bankerBet + tieBet + bankerPairBet + playerBet + playerPairBet + bear8Bet + smallTigerBet + bigTigerBet + dragon7Bet;
            super6Bet = checkLimit(betValue, binding.super6View, BetType.SuperSix, super6Web);
            binding.super6View.setbetvalue(super6Bet);

        } else if (type == BetType.Bear8) {
            allow = bankerBet + tieBet + bankerPairBet + playerBet + playerPairBet + super6Bet + smallTigerBet + bigTigerBet + dragon7Bet;
            bear8Bet = checkLimit(betValue, binding.bear8, BetType.Bear8, bear8Web);
            binding.bear8.setbetvalue(bear8Bet);
        } else if (type == BetType.SmallTiger) {
            allow = bankerBet + tieBet + bankerPairBet + playerBet + playerPairBet + super6Bet + bear8Bet + bigTigerBet + dragon7Bet;
            smallTigerBet = checkLimit(betValue, binding.smallTiger, BetType.SmallTiger, smallTigerWeb);
            binding.smallTiger.setbetvalue(smallTigerBet);

        } else if (type == BetType.BigTiger) {
            allow = bankerBet + tieBet + bankerPairBet + playerBet + playerPairBet + super6Bet + bear8Bet + smallTigerBet + dragon7Bet;
            bigTigerBet = checkLimit(betValue, binding.bigTiger, BetType.BigTiger, bigTigerWeb);
            binding.bigTiger.setbetvalue(bigTigerBet);

        } else if (type == BetType.Dragon7) {
            allow = bankerBet + tieBet + bankerPairBet + playerBet + playerPairBet + super6Bet + bear8Bet + smallTigerBet + bigTigerBet;
            dragon7Bet = checkLimit(betValue, binding.dragon7, BetType.Dragon7, dragon7Web);
            binding.dragon7.setbetvalue(dragon7Bet);

        }
        // The total counts pending amounts only, so an area that is placed but not pending does
        // not enable the buttons.
        totalBet = playerBet + bankerBet +
                tieBet + playerPairBet +
                bankerPairBet + super6Bet +
                bear8Bet + smallTigerBet +
                bigTigerBet + dragon7Bet;

        binding.betConfirmBtn.setEnabled(totalBet > 0);
        binding.betCancelBtn.setEnabled(totalBet > 0);

    }

}
