/*
 * Shows the cards and the winner of one finished round, as baccarat when
 * Constants.currentDesk.gameTypeNo is "G002" and as dragon-tiger otherwise. setData stores the
 * round text and calls initUI, which splits the text and shows one card image per code. initUI
 * then hands off to showBaccarat or showDragonTiger. Those methods work out each side's value into
 * shared fields, mark the winner, play a sound and post a WIN_TYPE IntentServiceResult on the
 * default EventBus. initUI then writes the values into the labels. playanim and hideanim only
 * animate the two side panels.
 */
package com.app.a88.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.app.a88.R;
import com.app.a88.data.Card;
import com.app.a88.data.Constants;
import com.app.a88.databinding.ResultBinding;
import com.app.a88.utils.BussEventCode;
import com.app.a88.utils.IntentServiceResult;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ResultCard extends ConstraintLayout {
    private String cardData;
    private String bankerLabel;
    private String dealerLabel;
    private String playerLabel;
    private String tieLabel;
    ResultBinding binding;

    /**
     * Outside G002, "player" fields hold the dragon side and "banker" fields the tiger side.
     */
    private String[] cardParts;

    private String bankerCards ;
    private String playerCards ;

    private String[] bankerCardCodes ;
    private String[] playerCardCodes ;

    /**
     * Card slot views, filled from the bankercard and playercard children in initUI; slot i on a
     * side shows that side's card i.
     */
    private List<ImageView> bankerViews = new ArrayList<>();
    private List<ImageView> playerViews = new ArrayList<>();

    private Animation animation;

    private Context context;


    public ResultCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        View rootView = View.inflate(context, R.layout.result, this);
        binding = ResultBinding.bind(rootView);
    }

    public ResultCard(Context context) {
        this(context, null);
    }

    public ResultCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * message holds two '#'-separated groups of '$'-separated card codes, and initUI decides by
     * game type which group belongs to the player.
     */
    public void setData(String message) {
        cardData = message;
        // The panel tints swap between the game types, in step with the swap of group order in
        // initUI.
        binding.playeropen.setBackgroundColor(Constants.currentDesk
                .gameTypeNo.equals("G002") ? 0x90263C5B : 0x90602E2B);
        binding.bankeropen.setBackgroundColor(Constants.currentDesk
                .gameTypeNo.equals("G002") ? 0x90602E2B : 0x90263C5B);
        initUI();
    }

    private void initUI() {
        // The loop runs over the banker container's child count and reads the same index from the
        // player container, so the player container needs at least as many children. Each side
        // also needs at least as many slots as it can receive cards.
        for (int i = 0; i < binding.bankercard.getChildCount(); i++) {
            bankerViews.add((ImageView) binding.bankercard.getChildAt(i));
            bankerViews.get(i).setVisibility(INVISIBLE);
            playerViews.add((ImageView) binding.playercard.getChildAt(i));
            playerViews.get(i).setVisibility(INVISIBLE);
        }

        // split takes a regex, hence the escaped separators. Text without '#' leaves a single
        // part, and cardParts[1] then throws.
        cardParts = cardData.split("\\#");
        // In G002 the first group is the player. Otherwise the first group is the banker (tiger)
        // and the second the player (dragon).
        if (Constants.currentDesk.gameTypeNo.equals("G002")) {
            playerCards = cardParts[0];
            bankerCards = cardParts[1];
        } else {
            playerCards = cardParts[1];
            bankerCards = cardParts[0];
        }
        playerCardCodes = playerCards.split("\\$");
        bankerCardCodes = bankerCards.split("\\$");

        // Reset on every call, because showBaccarat adds into the totals and both result methods
        // read the index lists; without this a second setData would add onto the previous round.
        playerIndexes.clear();
        bankerIndexes.clear();
        playerTotal = 0;
        bankerTotal = 0;

        // Both win marks are hidden first and only the winner's is shown again, so a tie in either
        // game leaves both hidden.
        binding.playerwin.setVisibility(GONE);
        binding.bankerwin.setVisibility(GONE);

        for (int i = 0; i < playerCardCodes.length; i++) {
            playerViews.get(i).setVisibility(VISIBLE);

            // Every code must appear in cardCodes(). An unknown code gives -1, and cardImages().get(-1)
            // throws.
            int index = Card.cardCodes().indexOf(playerCardCodes[i]); // 图片索引
            playerIndexes.add(index);
            playerViews.get(i).setImageDrawable(ContextCompat.getDrawable(getContext(), Card.cardImages().get(index)));
        }
        for (int i = 0; i < bankerCardCodes.length; i++) {
            bankerViews.get(i).setVisibility(VISIBLE);
            int index = Card.cardCodes().indexOf(bankerCardCodes[i]);
            bankerIndexes.add(index);
            bankerViews.get(i).setImageDrawable(ContextCompat.getDrawable(getContext(), Card.cardImages().get(index)));
        }
        if (Constants.currentDesk.gameTypeNo.equals("G002")) {
            showBaccarat();
        } else {
            showDragonTiger();
        }

        // playerValue and bankerValue are set by showBaccarat or showDragonTiger just above.
        binding.playerValue.setText(playerValue + "");
        binding.bankerValue.setText(bankerValue + "");

    }

    private void showBaccarat() {
        binding.playertext.setText(context.getString(R.string.player));
        binding.bankertext.setText(context.getString(R.string.banker));
        binding.bankertext.setTextColor(Color.RED);
        binding.bankerValue.setTextColor(Color.RED);
        binding.playertext.setTextColor(0xFF0078FF);
        binding.playerValue.setTextColor(0xFF0078FF);


        // Rank is the position within a block of 13 in cardCodes, plus one, so indexes 0, 13 and
        // 26 all give rank 1. Reading index [1] requires at least two cards on each side.
        playerCard1Rank = Card.cardCodes().indexOf(playerCardCodes[0]) % 13 + 1;
        playerCard2Rank = Card.cardCodes().indexOf(playerCardCodes[1]) % 13 + 1;
        bankerCard1Rank = Card.cardCodes().indexOf(bankerCardCodes[0]) % 13 + 1;
        bankerCard2Rank = Card.cardCodes().indexOf(bankerCardCodes[1]) % 13 + 1;

        // 对子判定（基于点数）
        playerPair = playerCard1Rank == playerCard2Rank;
        bankerPair = bankerCard1Rank == bankerCard2Rank;

        // Ranks above 9 score 0, and each sum is taken mod 10 below. Example: player indexes 8 and
        // 11 give ranks 9 and 12, points 9 and 0, value 9. Banker indexes 5 and 18 give ranks 6
        // and 6, which is a pair, with value 2. The player wins with a banker pair only, so code 1
        // is posted.
        for (int i = 0; i < playerIndexes.size(); i++) {
            playerCardPoint = playerIndexes.get(i) % 13 + 1;
            playerCardPoint = playerCardPoint > 9 ? 0 : playerCardPoint;
            playerTotal += playerCardPoint;
        }
        for (int i = 0; i < bankerIndexes.size(); i++) {
            bankerCardPoint = bankerIndexes.get(i) % 13 + 1;
            bankerCardPoint = bankerCardPoint > 9 ? 0 : bankerCardPoint;
            bankerTotal += bankerCardPoint;
        }

        playerValue = playerTotal % 10;
        bankerValue = bankerTotal % 10;
        // Codes are 0 for a player win, 10 for a banker win and 20 for a tie, plus 1 for a banker
        // pair only, 2 for a player pair only and 3 for both. The three ifs exclude each other, so
        // exactly one code is posted per round.
        if (playerValue > bankerValue) {
            binding.playerwin.setVisibility(VISIBLE);
            if (bankerPair && !playerPair) {
                Sound.playsound(context, R.raw.p_bpair_win);
                EventBus.getDefault().post(new IntentServiceResult(BussEventCode.WIN_TYPE, 1));
            } else if (!bankerPair && playerPair) {
                Sound.playsound(context, R.raw.p_ppair_win);
                EventBus.getDefault().post(new IntentServiceResult(BussEventCode.WIN_TYPE, 2));
            } else if (bankerPair && playerPair) {
                Sound.playsound(context, R.raw.p_bppair_win);
                EventBus.getDefault().post(new IntentServiceResult(BussEventCode.WIN_TYPE, 3));
            } else {
                Sound.playsound(context, R.raw.player_win);
                EventBus.getDefault().post(new IntentServiceResult(BussEventCode.WIN_TYPE, 0));
            }
        }
        if (playerValue < bankerValue) {
            binding.bankerwin.setVisibility(VISIBLE);
            if (bankerPair && !playerPair) {
                Sound.playsound(context, R.raw.b_bpair_win);
                EventBus.getDefault().post(new IntentServiceResult(BussEventCode.WIN_TYPE, 11));
            } else if (!bankerPair && playerPair) {
                Sound.playsound(context, R.raw.b_ppair_win);
                EventBus.getDefault().post(new IntentServiceResult(BussEventCode.WIN_TYPE, 12));
            } else if (bankerPair && playerPair) {
                Sound.playsound(context, R.raw.b_bppair_win);
                EventBus.getDefault().post(new IntentServiceResult(BussEventCode.WIN_TYPE, 13));
            } else {
                Sound.playsound(context, R.raw.banker_win);
                EventBus.getDefault().post(new IntentServiceResult(BussEventCode.WIN_TYPE, 10));
            }
        }
        if (playerValue == bankerValue) {
            if (bankerPair && !playerPair) {
                Sound.playsound(context, R.raw.t_bpair);
                EventBus.getDefault().post(new IntentServiceResult(BussEventCode.WIN_TYPE, 21));
            } else if (!bankerPair && playerPair) {
                Sound.playsound(context, R.raw.t_ppair);
                EventBus.getDefault().post(new IntentServiceResult(BussEventCode.WIN_TYPE, 22));
            } else if (bankerPair && playerPair) {
                Sound.playsound(context, R.raw.t_bppair);
                EventBus.getDefault().post(new IntentServiceResult(BussEventCode.WIN_TYPE, 23));
            } else {
                Sound.playsound(context, R.raw.tie);
                EventBus.getDefault().post(new IntentServiceResult(BussEventCode.WIN_TYPE, 20));
            }

        }
    }

    /**
     * Shared with initUI: the result methods set these fields before initUI reads playerValue and
     * bankerValue.
     */
    private int playerCard1Rank;
    private int playerCard2Rank;
    private int bankerCard1Rank;
    private int bankerCard2Rank;

    private Boolean playerPair;
    private Boolean bankerPair;

    private int playerCardPoint;
    private int bankerCardPoint;

    private int playerValue;
    private int bankerValue;

    private int playerTotal;
    private int bankerTotal;

    /**
     * The card-list index of each shown card, in display order; filled by initUI and read by both
     * result methods.
     */
    private List<Integer> playerIndexes = new ArrayList<>();
    private List<Integer> bankerIndexes = new ArrayList<>();

    /**
     * Only the first card of each side counts here, and its rank from 1 to 13 is both the total
     * and the shown value.
     */
    private void showDragonTiger() {
        binding.playertext.setText(context.getString(R.string.dragon));
        binding.bankertext.setText(context.getString(R.string.tigger));
        binding.bankertext.setTextColor(0xFF0078FF);
        binding.bankerValue.setTextColor(0xFF0078FF);
        binding.playertext.setTextColor(Color.RED);
        binding.playerValue.setTextColor(Color.RED);

        int playerCardIndex1 = Card.cardCodes().indexOf(playerCardCodes[0]);
        int bankerCardIndex1 = Card.cardCodes().indexOf(bankerCardCodes[0]);

        playerTotal = playerIndexes.get(0) % 13 + 1;
        bankerTotal = bankerIndexes.get(0) % 13 + 1;
        playerValue = playerTotal;
        bankerValue = bankerTotal;
        // Equal ranks fall back to the card-list index, and the lower index wins for dragon.
        // Example: indexes 12 and 25 both give rank 13, and 12 < 25 calls dragonWin. Identical
        // indexes only play the tie sound and post no event.
        if (playerTotal > bankerTotal) {
            dragonWin();
        } else if (playerTotal < bankerTotal) {
            tigerWin();
        } else {
            if (playerCardIndex1 < bankerCardIndex1) {
                dragonWin();
            } else if (playerCardIndex1 > bankerCardIndex1) {
                tigerWin();
            } else {
                Sound.playsound(context, R.raw.tie);
            }
        }
    }

    /**
     * Posts 0, the same code as a baccarat player win. tigerWin posts 10, like a banker win.
     */
    private void dragonWin() {
        binding.playerwin.setVisibility(VISIBLE);
        Sound.playsound(context, R.raw.dragon_win);
        EventBus.getDefault().post(new IntentServiceResult(BussEventCode.WIN_TYPE, 0));
    }

    private void tigerWin() {
        binding.bankerwin.setVisibility(VISIBLE);
        Sound.playsound(context, R.raw.tiger_win);
        EventBus.getDefault().post(new IntentServiceResult(BussEventCode.WIN_TYPE, 10));
    }

    /**
     * Slides the two panels in with the left-in and right-in animations at 800 ms each; afterwards
     * the animation field holds only the second one.
     */
    public void playanim() {
        animation = AnimationUtils.loadAnimation(getContext(), R.anim.edtext_left_in);
        animation.setDuration(800);
        binding.playeropen.startAnimation(animation);
        animation = AnimationUtils.loadAnimation(getContext(), R.anim.edtext_right_in);
        animation.setDuration(800);
        binding.bankeropen.startAnimation(animation);
    }

    /**
     * Plays the hide animations on the same two panels, keeping the durations set in their
     * resources.
     */
    public void hideanim() {
        animation = AnimationUtils.loadAnimation(getContext(), R.anim.bluebg_left_hide);
        binding.playeropen.startAnimation(animation);
        animation = AnimationUtils.loadAnimation(getContext(), R.anim.redbg_right_hide);
        binding.bankeropen.startAnimation(animation);
    }


}
