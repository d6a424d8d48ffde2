/*
 * A chip picker panel made of a vertical RecyclerView filled by ChipAdapter, two arrow buttons
 * that scroll the list by a fixed step, and a slot for a custom chip. Taps on the custom slot are
 * sorted into single and double clicks by timing, and each kind is sent as a message to a Handler.
 * A single click selects the stored custom value, or posts SET_CHIP when no value is stored. A
 * double click posts SET_CHIP only when a value exists. Selecting a chip writes the shared
 * Constants.currentChips and Constants.currentChipsPic fields, and every handled message hides the
 * adapter's chips.
 */
package com.app.a88.chips;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.a88.R;
import com.app.a88.adapter.ChipAdapter;
import com.app.a88.data.Constants;
import com.app.a88.databinding.ChipsBinding;
import com.app.a88.utils.BussEventCode;
import com.app.a88.utils.IntentServiceResult;
import com.app.a88.utils.Utils;

import org.greenrobot.eventbus.EventBus;

public class ChipsView extends ConstraintLayout {

    ChipsBinding binding ;
    Context mcontext ;
    ChipAdapter chipAdapter;
    RecyclerView.LayoutManager layoutManager ;
    /**
     * The height in pixels of one arrow scroll.
     */
    int step ;
    /**
     * These hold the times of the last two taps on the custom chip, in milliseconds. Both are
     * reset to 0 after a double click.
     */
    long mLastTime = 0 ;
    long mCurTime = 0 ;
    /**
     * A value of 0 means no custom chip value has been set. The handler checks this to decide
     * between selecting the value and asking for one to be set.
     */
    int customValue = 0 ;
    public ChipsView(Context context) {
        this(context,null);
    }

    public ChipsView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ChipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = inflate(context, R.layout.chips, this);
        binding = ChipsBinding.bind(view);
        mcontext = context ;
        // 57 dp is converted to pixels once, and each arrow tap scrolls the list by this amount.
        step = (int) Utils.convertDpToPixel(57,context) ;
        layoutManager = new LinearLayoutManager(mcontext);
        chipAdapter = new ChipAdapter(mcontext);
        binding.chipRv.setAdapter(chipAdapter);
        binding.chipRv.setLayoutManager(layoutManager);
        binding.chipRv.setHasFixedSize(true);
        binding.chipsArrowUp.setOnClickListener(view1 -> {
            binding.chipRv.scrollBy(0,-step);
        });

        binding.chipsArrowDown.setOnClickListener(view1 -> {
            binding.chipRv.scrollBy(0,step);
        });

        // two clicks within 300 ms count as a double click, otherwise a single click fires after 310 ms
        binding.curChips.setOnClickListener(v -> {
            mLastTime = mCurTime ;
            mCurTime = System.currentTimeMillis() ;
            // Example: taps at 1000 and 1200 ms differ by 200, so this counts as a double click,
            // and the single-click message queued for 1310 is removed before it runs. Taps at 1000
            // and 1400 ms differ by 400, so each tap queues its own single click. On the first tap
            // mLastTime is 0, so the difference is large and the tap is treated as single.
            if(mCurTime - mLastTime < 300) {
                // Clearing both times makes a third quick tap start a new pair instead of forming
                // another double click with this one.
                mCurTime = 0 ;
                mLastTime = 0 ;
                handler.removeMessages(1);
                handler.sendEmptyMessage(2);
            }else{
                // The 310 ms delay is just longer than the 300 ms window, so a second tap can
                // still cancel this message.
                handler.sendEmptyMessageDelayed(1,310);
            }
        });
    }

    /**
     * A Handler built with no Looper argument uses the Looper of the thread that creates this
     * view.
     */
    private final Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1 :
                    // When no custom value exists, a single click posts SET_CHIP with an empty
                    // string. Otherwise it selects the custom value, and currentChipsPic is set to
                    // 0 to mark a custom chip.
                    if (customValue == 0) {
                        EventBus.getDefault().post(new IntentServiceResult(BussEventCode.SET_CHIP,""));
                    } else {
                        binding.cuschipsselected.setVisibility(VISIBLE);
                        binding.cuschipsselected.startRound();
                        Constants.currentChips = customValue;
                        Constants.currentChipsPic = 0;
                    }
                    break;
                case 2 :
                    // A double click with no custom value does nothing here, apart from the hide
                    // that follows.
                    if (customValue != 0) {
                        EventBus.getDefault().post(new IntentServiceResult(BussEventCode.SET_CHIP,""));
                    }
                    break;
                default: break;
            }
            // This runs for every message, including ones that match no case.
            chipAdapter.hide();
        }
    };

    /**
     * 更新选择的筹码
     */
    public void updateCustomChips(){
        if (chipAdapter != null) {
            chipAdapter.setData(Constants._setChips);
        }
    }

    /**
     * 重新设置激活筹码的值
     */
    public void reSetChipValue(){
        if(chipAdapter != null){
           chipAdapter.setChipsValue();
        }
    }

    /**
     * This leaves the same state as a single click on the slot, and it also stores the value so
     * later clicks take the selecting path.
     */
    public void setCurChipsvalue(int value){
        binding.curText.setText(value+"");
        customValue = value ;
        Constants.currentChips = value ;
        binding.cuschipsselected.setVisibility(VISIBLE);
        binding.cuschipsselected.startRound();
        Constants.currentChipsPic = 0 ;
    }
    public void hidechips(){
        chipAdapter.hide();
    }

    public void hideSelected(){
        binding.cuschipsselected.setVisibility(INVISIBLE);
        // 显示时会重新 startRound
        binding.cuschipsselected.stopRound();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the round animation when the view leaves the window, matching the call in
        // hideSelected.
        binding.cuschipsselected.stopRound();
    }
}
