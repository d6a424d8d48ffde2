/*
 * Fills a list of game tables, one row per GameTable, each showing a countdown, a road display, a
 * title, result counts and a marker on the table that matches Constants.currentDesk. The adapter
 * keeps its own list in mdata. setData replaces that list and redraws everything, while updateDesk
 * patches one matching table and redraws only that row. Tapping a row stores that entry in the
 * shared Constants.currentDesk and posts a CHANGE_DESK event on the default EventBus, so the
 * actual switch is done by whichever subscriber handles that event.
 */
package com.app.a88.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.a88.R
import com.app.a88.data.Constants
import com.app.a88.databinding.ChangetableItemBinding
import com.app.a88.mapFolder.RoadMapUtils
import com.app.a88.module.GameTable
import com.app.a88.utils.BussEventCode
import com.app.a88.utils.IntentServiceResult
import com.app.a88.utils.ListUtil
import org.greenrobot.eventbus.EventBus

class ChangeAdapter(context: Context, data: List<GameTable>) :
    RecyclerView.Adapter<ChangeAdapter.MyViewHolder>() {

    /**
     * addAll stores references to the caller's GameTable objects, not copies, so the writes
     * updateDesk makes into expand also reach any other holder of those objects.
     */
    private val mdata = mutableListOf<GameTable>()
    private var clicked = true
    /**
     * Minimum gap in milliseconds between accepted row taps, compared against lastClickTime.
     */
    private val clickInterval = 800
    /**
     * One timestamp serves the whole adapter, so a tap on any row within 800 ms of an accepted tap
     * on another row is also dropped.
     */
    private var lastClickTime: Long = 0 // 上次点击时间戳

    private var mContext:Context = context


    init {
        mdata.addAll(data)
    }

    class MyViewHolder(itemBinding: ChangetableItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        var binding = itemBinding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemBinding = ChangetableItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(itemBinding)
    }

    override fun getItemCount(): Int { return mdata.size }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val itemModel = mdata[position]
        val expand = itemModel.expand
        //倒计时
        holder.binding.changetimer.stopTimer()
        holder.binding.changetimer.setTimer(expand.daoJiShiBetTime)
        //路单
        val sets = if(itemModel.gameTypeNo.equals("G002")) 1 else 2
        val roadSizes = ListUtil.listUtil(expand.resultList,sets)
        holder.binding.changeroad.setRoad(expand.resultList,itemModel.gameTypeNo)

        //标题
        holder.binding.changetableTitle.setText(itemModel.gameTypeName +itemModel.tableNo+"桌")
        //table ks
        holder.binding.tableKs.tableKsBankerTitle.setText(if(itemModel.gameTypeNo.equals("G002")) mContext.getString(R.string.banker) else mContext.getString(R.string.Rd))
        holder.binding.tableKs.tableKsPlayerTitle.setText(if(itemModel.gameTypeNo.equals("G002")) mContext.getString(R.string.player) else mContext.getString(R.string.Rtt))
        holder.binding.tableKs.tableBankerPairKs.setVisibility(if(itemModel.gameTypeNo.equals("G002")) View.VISIBLE else View.GONE)
        holder.binding.tableKs.tablePlayerpairKs.setVisibility(if(itemModel.gameTypeNo.equals("G002")) View.VISIBLE else View.GONE)


        //结果
        val data = RoadMapUtils.ParseData(expand.resultList,itemModel.gameTypeNo)
        // The counts are parsed from the same resultList that the road above is drawn from.
        holder.binding.tableKs.tableKsBanker.setText(data.banker.toString())
        holder.binding.tableKs.tableKsPlayer.setText(data.player.toString())
        holder.binding.tableKs.tableKsTie.setText(data.tie.toString())
        holder.binding.tableKs.tableKsBankerPair.setText(data.bankerPair.toString())
        holder.binding.tableKs.tableKsPlayerPair.setText(data.playerPair.toString())
        //当前
        holder.binding.currentdesk.setVisibility(if(Constants.currentDesk.id != itemModel.id) View.GONE else View.VISIBLE)
        //切换桌台
        holder.binding.ctableItems.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            // Example: with lastClickTime at 1000, a tap at 1700 gives 700, which is under 800, so
            // it is ignored. A tap at 1800 is accepted and becomes the new reference time.
            if (currentTime - lastClickTime < clickInterval) {
                return@setOnClickListener
            }
            lastClickTime = currentTime
            // This is set before posting, so subscribers that read Constants.currentDesk see the
            // newly chosen table.
            Constants.currentDesk = mdata[position]
            EventBus.getDefault().post(IntentServiceResult(BussEventCode.CHANGE_DESK,""))

        }

    }

    fun setData(data: List<GameTable>){
        mdata.clear()
        mdata.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Searches by tableNo and stops at the first match, so only the first of any duplicates is
     * updated. Only the countdown and resultList are copied over. If nothing matches, nothing
     * changes and no row is redrawn.
     */
    fun updateDesk(gameTable: GameTable){
        for(i in 0 until mdata.size){
            if(gameTable.tableNo.equals(mdata[i].tableNo)) {
                mdata[i].expand.daoJiShiBetTime = gameTable.expand.daoJiShiBetTime
                mdata[i].expand.resultList = gameTable.expand.resultList
                notifyItemChanged(i)
                break
            }
        }
    }
}
