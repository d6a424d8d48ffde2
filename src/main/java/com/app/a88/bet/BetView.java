/*
 * A tappable bet area that adds up chip amounts and shows them with a chip pile. A tap adds
 * Constants.currentChips to the pending total and reports the running total to the BetConfirm
 * delegate. setbetvalue shows a pending total in yellow, Confirm moves it into the confirmed sum,
 * and reset shows a server amount in green when nothing is pending. CancelBet or cleanBet roll
 * these back. chipsCount tracks chips counted since the last reset, so setCancel removes just
 * those from the pile.
 */
package com.app.a88.bet;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.app.a88.R;
import com.app.a88.chips.ChipClass;
import com.app.a88.data.Constants;
import com.app.a88.databinding.BetViewBinding;
import com.app.a88.utils.ToastUtils;
import com.app.a88.view.Sound;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class BetView extends ConstraintLayout implements View.OnClickListener {

    private Context mcontext;

    BetViewBinding binding;

    private BetType betType;
    /**
     * Amount reported through reset(); it is shown in green, and CancelBet puts it back on screen.
     */
    private double webBetvalue = 0;
    private int betvalue = 0;

    private double betConfirm = 0;
    Handler handler = new Handler();

    /**
     * Total at the last tap or setbetvalue call; setbetvalue counts a chip and plays a sound only
     * when the new total exceeds it.
     */
    private double lastBetvalue = 0;

    Map<Integer, Integer> chips = new HashMap<>();//筹码图片 -> 筹码值

    private int chipsCount = 0;//已下筹码数量

    public BetView(Context context) {
        this(context, null);
    }

    public BetView(Context mcontext, AttributeSet attrs) {
        this(mcontext, attrs, 0);
    }

    public BetView(Context mcontext, AttributeSet attrs, int defStyleAttr) {
        super(mcontext, attrs, defStyleAttr);
        this.mcontext = mcontext;
        binding = BetViewBinding.bind(View.inflate(mcontext, R.layout.bet_view, this));

        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.cz);
        binding.label.setTypeface(typeface);

        // Reads label text, colour and pltext, plus BetType as an index into BetType.values();
        // with no attribute the first constant is used.
        TypedArray a = mcontext.getTheme().obtainStyledAttributes(attrs, R.styleable.BetView, 0, 0);
        try {
            binding.label.setText(a.getString(R.styleable.BetView_android_text));
            binding.label.setTextColor(a.getColor(R.styleable.BetView_android_textColor, 0));
            binding.pl.setText(a.getString(R.styleable.BetView_pltext));
            binding.pl.setTextColor(a.getColor(R.styleable.BetView_android_textColor, 0));
            betType = BetType.values()[a.getInt(R.styleable.BetView_BetType, 0)];
        } finally {
            a.recycle();
        }
        setOnClickListener(this);
    }

    public void setText(String text) {
        binding.label.setText(text);
    }

    public void setTextColor(int textColor) {
        binding.label.setTextColor(textColor);
        binding.pl.setTextColor(textColor);
    }

    /**
     * Clears every total, including the confirmed and server amounts, and empties the whole pile
     * rather than only this round's chips.
     */
    public void cleanBet() {
        betConfirm = 0;
        betvalue = 0;
        webBetvalue = 0;
        lastBetvalue = 0;
        chipsCount = 0;
        binding.betvalue.setText(betvalue + "");
        binding.betvalue.setTextColor(Color.WHITE);
        binding.betshow.setVisibility(GONE);
        binding.chipsgroups.removeAllViews();
    }

    @Override
    public void onClick(View v) {
        // -1 means no chip is picked yet; ChipAdapter or setbetvalue later sets an index.
        if (Constants.currentChipsPic > -1) {
            betvalue += Constants.currentChips;
            // Passes the running total, not the single chip, e.g. two taps with a 50 chip report
            // 50 and then 100.
            if (delegate != null) delegate.OnBet(betType, betvalue);
            lastBetvalue = betvalue;
        } else {
            ToastUtils.INSTANCE.showCustomView("请先选择筹码再投注");
        }
    }

    public int getBetvalue() {
        return betvalue;
    }

    public void setPltext(String plvalue) {
        binding.pl.setText(plvalue);
    }

    public void CancelBet() {
        betvalue = 0;
        lastBetvalue = 0;
        // With a confirmed amount but no server amount, neither branch runs and the displayed
        // number is left as it was.
        if (betConfirm == 0 && webBetvalue == 0) {
            binding.betvalue.setTextColor(Color.WHITE);
            binding.betvalue.setText(betvalue + "");
            binding.betshow.setVisibility(GONE);
        }
        if (webBetvalue > 0) {
            binding.betvalue.setText((int) webBetvalue + "");
            binding.betvalue.setTextColor(0xff15f00a);
        }
        setCancel();
    }

    public void setGroupchips(int chipsvalue) {
        if (chipsvalue > 0) reDrawChips(chipsvalue);
    }

    public void reDrawChips(int chipsvalue) {
        binding.chipsgroups.removeAllViews();
        // When found, draws one chip with the picture for that value; otherwise draws one chip
        // with the default chips1 picture and the raw value. The pile is cleared first either way,
        // so exactly one chip remains.
        if (getKey(chipsvalue) != null) {
            int key = getKey(chipsvalue);
            drawChips(chips.get(key), key);
        } else {
            drawChips(chipsvalue, R.mipmap.chips1);
        }
    }

    private Integer getKey(int value) {
        // Rebuilds the picture-to-value map from the shared arrays on every call, pairing only up
        // to the shorter array. A repeated picture keeps its last value, and with repeated values
        // the first match in HashMap order wins.
        chips.clear();
        int maxSize = Math.min(Constants.chipspic.length, Constants.currentChipsList.length);
        for (int i = 0; i < maxSize; i++) {
            chips.put(Constants.chipspic[i], Constants.currentChipsList[i]);
        }
        for (Map.Entry<Integer, Integer> entry : chips.entrySet()) {
            if (entry.getValue() == value) {
                return entry.getKey();
            }
        }
        return null;
    }

    public void setbetvalue(int betvalue) {
        this.betvalue = betvalue;
        binding.betvalue.setTextColor(0xffe8dd5d);
        binding.betvalue.setText(betvalue + "");
        binding.betshow.setVisibility(VISIBLE);
        // A zero or negative total hands over to CancelBet, which replaces the yellow display when
        // nothing or a server amount is held.
        if (betvalue <= 0) CancelBet();
        // Example: with lastBetvalue 100, a new total of 150 plays add_chip and counts one chip; a
        // total of 100 or less does neither.
        if (betvalue - lastBetvalue > 0) {
            if (Constants.soundplay) {
                Sound.playsound(mcontext, R.raw.add_chip);
            }
            chipsCount++;
            // A bet raised from outside with no chip picked selects index 0, so later taps are
            // accepted.
            if(Constants.currentChipsPic==-1){
                Constants.currentChipsPic = 0;
            }
        }
    }

    public void setCancel() {
        // Removes up to chipsCount chips from the end of the pile, stopping early if the pile runs
        // out.
        for (int i = 0; i < chipsCount; i++) {
            if (binding.chipsgroups.getChildCount() > 0)
                binding.chipsgroups.removeViewAt(binding.chipsgroups.getChildCount() - 1);
        }
        chipsCount = 0;
    }

    public void reset(double values) {
        Log.i("betvalue", betvalue + "");
        // Applied only when no pending bet exists, so a bet in progress is not overwritten.
        // chipsCount is zeroed either way, so chips drawn earlier survive a later CancelBet.
        if (values > 0 && betvalue == 0) {
            binding.betvalue.setText((int) values + "");
            binding.betvalue.setTextColor(0xff15f00a);
            webBetvalue = values;
            binding.betshow.setVisibility(VISIBLE);
        } else if (values == 0 && betvalue == 0) {
            webBetvalue = 0;
            betConfirm = 0;
            CancelBet();
        }
        chipsCount = 0;
    }

    /**
     * Folds the pending total into betConfirm and leaves the display as it is.
     */
    public void Confirm() {
        betConfirm += betvalue;
        betvalue = 0;
        lastBetvalue = 0;
    }


    private BetConfirm delegate;

    /**
     * Read while fields initialise, after super() has set up resources; it serves as both the chip
     * size and the minimum offset.
     */
    int size = (int) getResources().getDimension(R.dimen.dp_25);

    private void drawChips(int value, int picture) {
        ChipClass chip = new ChipClass(mcontext);
        chip.setChipsvalue(value);
        chip.setChipspic(picture);
        chip.setSize(size);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = size;
        params.height = size;
        binding.chipsgroups.addView(chip, params);
        int ww = binding.chipsgroups.getMeasuredWidth();
        int hh = binding.chipsgroups.getMeasuredHeight();
        // Picks a random point within the measured pile and raises any coordinate below size up to
        // size. For example, before layout both sizes are 0, nextInt(1) gives 0, both coordinates
        // become size, and the chip ends where it started.
        int newX = new Random().nextInt(ww + 1);
        int newY = new Random().nextInt(hh + 1);
        if (newX > ww) newX -= size;
        else if (newX < size) newX = size;
        if (newY > hh) newY -= size;
        else if (newY < size) newY = size;
        // Slides from the pile's bottom edge (y = hh) to the chosen point minus size; fillAfter
        // keeps the chip there after the 500 ms run.
        Animation animation = new TranslateAnimation(0, newX - size, hh, newY - size);
        chip.setAnimation(animation);
        animation.setDuration(500);
        animation.setFillAfter(true);
        animation.setFillEnabled(true);
        animation.start();
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            binding.winAnim.setVisibility(View.GONE);
        }
    };

    public void setWinAnimation() {
        binding.winAnim.setVisibility(View.VISIBLE);
        // The Handler is bound to the looper of the thread that built the view, and the runnable
        // hides the animation six seconds later even if hideWinAnimation ran sooner.
        handler.postDelayed(runnable, 6000);
    }

    public void hideWinAnimation() {
        binding.winAnim.setVisibility(View.GONE);
    }

    public void setDelegate(BetConfirm delegate) {
        this.delegate = delegate;
    }
}
