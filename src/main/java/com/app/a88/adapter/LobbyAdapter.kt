/*
 * Shows the lobby's game tables in a RecyclerView. It keeps the full list in mdata and the shown
 * subset in filterdata, and every adapter position indexes filterdata. A full bind fills in the
 * countdown, round number, road map and result counts. Tapping a row toggles selectedIndex and
 * sends a "partial_update" payload, so only the limit panel is rebound. In the expanded row,
 * tapping a limit stores the table and limit in Constants and opens Game. updatedesk edits the
 * shared GameTable objects in place, while setData and filterData rebuild filterdata and refresh
 * every row.
 */
package com.app.a88.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.a88.R
import com.app.a88.activity.Game
import com.app.a88.data.Constants
import com.app.a88.databinding.TableItemBinding
import com.app.a88.helper.SharedHelper
import com.app.a88.mapFolder.RoadMapUtils
import com.app.a88.module.GameTable

class LobbyAdapter(
    context: Context,
    data: List<GameTable>
) :
    RecyclerView.Adapter<LobbyAdapter.MyViewHolder>() {

    /**
     * Used for string lookups and as the context that starts Game.
     */
    private var mContext: Context = context
    /**
     * Holds every table given to the constructor or to setData; filterData always filters from
     * this list.
     */
    private val mdata = mutableListOf<GameTable>()
    /**
     * The rows actually shown; holds the same GameTable references as mdata, not copies.
     */
    private val filterdata = mutableListOf<GameTable>()

    /**
     * With clickInterval, debounces limit taps: if one is accepted at 1000 ms, a tap at 1500 ms is
     * ignored and one at 1800 ms is accepted.
     */
    private var lastClickTime: Long = 0
    private val clickInterval: Int = 800
    /**
     * Position in filterdata of the one expanded row, or -1 when no row is expanded.
     */
    var selectedIndex: Int = -1

    class MyViewHolder(itemBinding: TableItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        var binding: TableItemBinding

        init {
            binding = itemBinding
        }
    }

    init {
        mdata.addAll(data)
        filterdata.addAll(data)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(TableItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return filterdata.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val data = filterdata[position]
        val expand = data.expand
        // The holder may be reused from another row, so its running countdown is stopped before
        // this table's countdown is set.
        holder.binding.timer.stopTimer()
        holder.binding.timer.setTimer(expand.daoJiShiBetTime)
        holder.binding.gameId.text = expand.gameNo

        holder.binding.roadmapTable.setRoad(expand.resultList, data.gameTypeNo)
        // Only Chinese ("zh", or "" before a language is saved) rewrites the desk title, as
        // game type name + table number + "桌".
        when (SharedHelper.getSharedLanguage(Constants.LANGUAGE)) {
            "zh", "" -> {
                holder.binding.tableDeskTitile.text = data.gameTypeName + data.tableNo + "桌"
                holder.binding.startBtn.setImageResource(R.mipmap.gamestart)
            }

            "en" -> {
                // For English and Korean only the start image changes, and the desk title is not
                // rewritten here.
                holder.binding.startBtn.setImageResource(R.mipmap.gamestart_en)
            }

            "ko" -> {
                holder.binding.startBtn.setImageResource(R.mipmap.gamestart_ko)

            }
        }


        // Type "G002" labels the columns with banker and player and shows both pair counts; every
        // other type uses the Rd and Rtt strings and hides the pair views.
        holder.binding.tableKs.tableKsBankerTitle.text =
            if (data.gameTypeNo == "G002") mContext.getString(
                R.string.banker
            ) else
                mContext.getString(R.string.Rd)

        holder.binding.tableKs.tableKsPlayerTitle.text =
            if (data.gameTypeNo == "G002") mContext.getString(
                R.string.player
            ) else
                mContext.getString(R.string.Rtt)

        holder.binding.tableKs.tableBankerPairKs.visibility =
            if (data.gameTypeNo == "G002") View.VISIBLE else View.GONE
        // Same rule as the line above, written as a negation: pair views show only for "G002".
        holder.binding.tableKs.tablePlayerpairKs.visibility =
            if (data.gameTypeNo != "G002") View.GONE else View.VISIBLE


        // The counts come from the same resultList the road map draws, and are recomputed on every
        // full bind.
        val counts = RoadMapUtils.ParseData(expand.resultList, data.gameTypeNo)

        holder.binding.tableKs.tableKsBanker.text = counts.banker.toString()
        holder.binding.tableKs.tableKsPlayer.text = counts.player.toString()
        holder.binding.tableKs.tableKsTie.text = counts.tie.toString()
        holder.binding.tableKs.tableKsBankerPair.text = counts.bankerPair.toString()
        holder.binding.tableKs.tableKsPlayerPair.text = counts.playerPair.toString()


        // Toggles the expansion. Tapping the expanded row sets -1; tapping another row moves the
        // selection. For example, with selectedIndex 2, a tap on row 5 sets 5 and notifies rows 2
        // and 5.
        holder.binding.tableItems.setOnClickListener {
            val current = selectedIndex
            selectedIndex = if (selectedIndex == position) -1 else position

            if (current != -1 && current != position) {
                // The payload routes the rebind to the three-argument onBindViewHolder, which
                // redraws only the limit panel and leaves the timer and road map alone.
                notifyItemChanged(current, "partial_update")
            }
            notifyItemChanged(position, "partial_update")
        }

        // A full bind also applies the expansion state, so a reused holder does not keep another
        // row's open panel.
        updateExpandArea(holder, position)

    }

    override fun onBindViewHolder(
        holder: MyViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload falls through to super, which calls the two-argument onBindViewHolder
        // for a full bind.
        if (payloads.isNotEmpty()) {
            updateExpandArea(holder, position)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }

    }


    /**
     * Opens or closes the limit panel depending on whether this position is selectedIndex.
     */
    private fun updateExpandArea(holder: LobbyAdapter.MyViewHolder, position: Int) {
        if (position == selectedIndex) {
            holder.binding.tableXh.visibility = View.VISIBLE
            holder.binding.xhList.visibility = View.VISIBLE

            val layouts = listOf(
                holder.binding.limit1,
                holder.binding.limit2,
                holder.binding.limit3
            )

            // 先隐藏全部布局
            layouts.forEach { it.visibility = View.GONE }

            // Only the first three limits can be shown. With five limits, limit1 to limit3 get the
            // first three; with one limit, only limit1 is visible.
            val count = minOf(Constants.LimitList.size, layouts.size)

            for (i in 0 until count) {
                val item = Constants.LimitList[i]
                layouts[i].apply {
                    visibility = View.VISIBLE
                    setValue(item.downLimit, item.upLimit)


                }

                // Rebinding sets a new listener, which captures this item and this bind's
                // position.
                layouts[i].setOnClickListener {

                    val currentTime = System.currentTimeMillis()
                    if (currentTime - lastClickTime < clickInterval) return@setOnClickListener
                    lastClickTime = currentTime
                    val current = selectedIndex
                    // The row is collapsed before Game is opened, so it shows closed on return.
                    selectedIndex = -1
                    if (current != -1) {
                        notifyItemChanged(current, "partial_update")
                    }

                    // The chosen table and limit are passed through Constants, not Intent extras,
                    // so they are set before the activity starts.
                    Constants.currentDesk = filterdata[position]
                    Constants.activeLimit = item
                    val intent = Intent(mContext, Game::class.java)
                    val options = ActivityOptionsCompat.makeCustomAnimation(
                        mContext,
                        R.anim.right_in, R.anim.left_out
                    )
                    // Game slides in with right_in while the lobby leaves with left_out.
                    ActivityCompat.startActivity(mContext, intent, options.toBundle())

                }
            }
        } else {
            holder.binding.tableXh.visibility = View.GONE
            holder.binding.xhList.visibility = View.GONE
        }

    }


    /**
     * Matches by tableNo and copies the round's number, the countdown, results and reserverd.
     * Only tables currently in filterdata are reached. Both lists hold the same objects, so the change also
     * shows in mdata.
     */
    fun updatedesk(gameTable: GameTable, gametype: Int) {
        // The loop does not stop at the first match, so every row sharing that tableNo is updated.
        for (i in 0 until filterdata.size) {
            if (gameTable.tableNo == filterdata[i].tableNo) {

                filterdata[i].expand.gameNo = gameTable.expand.gameNo
                filterdata[i].expand.daoJiShiBetTime = gameTable.expand.daoJiShiBetTime
                filterdata[i].expand.resultList = gameTable.expand.resultList
                filterdata[i].reserverd = gameTable.reserverd
                // No payload is sent, so this is a full rebind that restarts the timer with the
                // new countdown and redraws the road map and counts.
                notifyItemChanged(i)
            }
        }
    }

    /**
     * Replaces both lists with the new data, then rebinds every row.
     */
    fun setData(data: List<GameTable>) {
        mdata.clear()
        mdata.addAll(data)
        filterdata.clear()
        filterdata.addAll(data)
        notifyDataSetChanged()
    }


    /**
     * Filters always start from mdata, so they don't stack: each call shows the mdata tables
     * matching only its own predicate.
     */
    fun filterData(predicate: (GameTable) -> Boolean) {
        filterdata.clear()
        filterdata.addAll(mdata.filter(predicate))
        notifyDataSetChanged()
    }

}
