/*
 * Shows one row per BetRecordSummary with its day, id, amounts, optional commission and total,
 * plus a button that opens the HistorySec detail dialog. The tapped day is handed to the dialog
 * through the shared Constants.currentHistorysday before show is called. setFragmentManager has to
 * run before any detail tap, because fragmentManager is lateinit and show uses it.
 */
package com.app.a88.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.app.a88.data.Constants
import com.app.a88.databinding.HistoryItemBinding
import com.app.a88.dialog.HistorySec
import com.app.a88.module.BetRecordSummary

class HistoryAdapter(context: Context, data: List<BetRecordSummary>) :
    RecyclerView.Adapter<HistoryAdapter.MyViewHolder>() {

    private val mdata = mutableListOf<BetRecordSummary>()
    /**
     * A single dialog instance is shared by the detail buttons of every row.
     */
    private var historySecDialog = HistorySec()
    private lateinit var fragmentManager: FragmentManager

    private var mContext:Context = context


    init {
        mdata.addAll(data)
    }

    class MyViewHolder(itemBinding: HistoryItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        var binding = itemBinding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemBinding = HistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(itemBinding)
    }

    override fun getItemCount(): Int { return mdata.size }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val model = mdata[position]
        holder.binding.mday.setText(model.day)
        holder.binding.counts.setText("${model.id}")
        // toInt drops the fractional part, so an amount of 12.9 is shown as 12.
        holder.binding.sumPointed.setText("${model.betAmount.toInt()}")
        holder.binding.sumOrderPoint.setText("${model.winResult.toInt()}")
        holder.binding.sumxmOrderd.setText("${model.betValidAmount.toInt()}")
        // Visibility is set in both branches because a recycled holder may still carry the state
        // of the row it showed before. GONE also frees the space the view would take.
        if(model.expand.showCommission){
            holder.binding.xmf.setVisibility(View.VISIBLE)
            // Unlike the other amounts, the commission is printed with toString and keeps its
            // fractional part.
            holder.binding.xmf.setText(model.expand.commissionAmount.toString())
        }else{
            holder.binding.xmf.setVisibility(View.GONE)
        }
        holder.binding.xj.setText("${model.expand.totalAmount.toInt()}")

        holder.binding.detailedBtn.setOnClickListener{
            Constants.currentHistorysday = model.day
            // The day must be stored first, since it is the only value passed to the dialog.
            historySecDialog.show(fragmentManager,"historySecDialog")
        }
    }

    fun setData(data: List<BetRecordSummary>) {
        mdata.clear()
        mdata.addAll(data)
        notifyDataSetChanged()

    }

    /**
     * Empties the list and redraws, leaving no rows.
     */
    fun clean(){
        mdata.clear()
        notifyDataSetChanged()
    }

    fun setFragmentManager(manager: FragmentManager){
        this.fragmentManager = manager
    }


}
