/*
 * Shows the selectable chip denominations as a list and records the tapped one in shared Constants
 * state. Each position takes its value from chipsValue, which defaults to
 * Constants.currentChipsList or comes from setChipsValue, and its picture from Constants.chipspic
 * at the same index. A tap stores the value in Constants.currentChips and the index in
 * Constants.currentChipsPic. It then rebinds every row so that only rows with a matching value
 * show the rotating selected marker, and posts a HIDE_CUS_CHIP_SELECT event on the default
 * EventBus. hide() clears the marker on all rows until the next tap.
 */
package com.app.a88.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.a88.data.Chip;
import com.app.a88.data.Constants;
import com.app.a88.databinding.ChipItemBinding;
import com.app.a88.utils.BussEventCode;
import com.app.a88.utils.IntentServiceResult;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChipAdapter extends RecyclerView.Adapter<ChipAdapter.MyViewHolder> {

    private List<Chip> data;
    private Context mContext;

    private int[] chipsValue;

    /**
     * True after a tap and false after hide(); while false, onBindViewHolder keeps the selected
     * marker invisible even on the matching row.
     */
    private boolean isShow;

    public ChipAdapter(Context context) {
        this.mContext = context;
        this.data = Constants._setChips;
    }

    @NonNull
    @Override
    public ChipAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(ChipItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChipAdapter.MyViewHolder holder, int position) {
        // Falls back to the shared list when no array was set, so the first bind works without a
        // prior setChipsValue call.
        if (chipsValue == null) {
            chipsValue = Constants.currentChipsList;
        }
        holder.binding.chipscalss.setChipspic(Constants.chipspic[position]);
        holder.binding.chipscalss.setChipsvalue(chipsValue[position]);
        holder.binding.chipscalss.setOnClickListener(v -> {
            isShow = true;
            Constants.currentChips = chipsValue[position];
            notifyDataSetChanged();
            Constants.currentChipsPic = position;
            EventBus.getDefault().post(new IntentServiceResult(BussEventCode.HIDE_CUS_CHIP_SELECT, ""));
        });

        // Selection is matched by value, not position, so two positions holding the same value
        // would both be marked.
        if (Constants.currentChips == chipsValue[position]) {
            holder.binding.selected.setVisibility(View.VISIBLE);
            holder.binding.selected.startRound();
        } else {
            holder.binding.selected.setVisibility(View.INVISIBLE);
            holder.binding.selected.stopRound();
        }
        if (!isShow) {
            holder.binding.selected.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the shared list, not chipsValue, so Constants.chipspic and any array given to
        // setChipsValue need at least this many entries or binding throws.
        return Constants.currentChipsList.length;
    }

    public void update() {
        this.data = Constants._setChips;
        notifyDataSetChanged();
    }

    public void setData(List<Chip> data) {
        // Posts to the main looper so callers on any thread can use it; the list is copied, so
        // later edits to the caller's list do not show here.
        new Handler(Looper.getMainLooper()).post(() -> {
            this.data = new ArrayList<>(data);
            notifyDataSetChanged();
        });
    }

    public void setChipsValue() {
        chipsValue = Constants.currentChipsList;
        notifyDataSetChanged();
    }

    public void setChipsValue(int[] chipslist) {
        this.chipsValue = chipslist;
        notifyDataSetChanged();
    }

    public void hide() {
        isShow = false;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ChipItemBinding binding;
        public MyViewHolder(ChipItemBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }
    }
}
