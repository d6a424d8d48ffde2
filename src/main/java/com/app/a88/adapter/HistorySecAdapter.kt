/*
 * Shows bet record items with the game number, shoe and round, table, bet breakdown, amounts, bet
 * time and a result line that includes the dealt cards. Each bind builds two strings.
 * handleBetTypeData lists every filled-in bet type with its amount. The card text adds each
 * non-null card from expand through PokerCardUtils.getCardDisplay, and the game type code chooses
 * the side labels. setData replaces the list and clean empties it, and both redraw the whole list.
 */
package com.app.a88.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.a88.databinding.HistorysecItemBinding
import com.app.a88.module.BetRecordItem
import com.app.a88.utils.PokerCardUtils

class HistorySecAdapter(context: Context, data: List<BetRecordItem>) :
    RecyclerView.Adapter<HistorySecAdapter.MyViewHolder>() {
    private val mdata = mutableListOf<BetRecordItem>()

    private var mContext: Context = context


    init {
        mdata.addAll(data)
    }

    class MyViewHolder(itemBinding: HistorysecItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        var binding = itemBinding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemBinding =
            HistorysecItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return mdata.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val model = mdata[position]
        val cardsText = StringBuilder()
        holder.binding.Historygameid.setText(model.gameNo)
        // Shoe and round are joined with a slash, so shoeNo 3 and juNo 12 give 3/12.
        holder.binding.shoes.setText("${model.shoeNo}/${model.juNo}")
        holder.binding.betdesk.setText("${model.gameTypeName}${model.tableNo}")
        // G002 gives 1, which selects the 庄/闲 labels. Any other code gives 2, which selects 龙/虎.
        val sets = if (model.gameTypeNo.equals("G002")) 1 else 2
        // This placeholder is replaced by the full result text built from the cards below.
        holder.binding.gameresult.setText("${model.gameResult}()")
        holder.binding.betStyel.setText(handleBetTypeData(model))
        holder.binding.betamount.setText("${model.betAmount.toInt()}")
        holder.binding.orderpoint.setText("${model.winResult.toInt()}")
        holder.binding.bettime.setText(model.betTime)


        // A side label appears only before that side's first card, and every card is followed by
        // two spaces. A null card is skipped. Example: with sets 1, two banker cards A and B and
        // one player card C, the text is 庄: A  B  闲: C with trailing spaces.
        model.expand.bankerOne?.let { cardsText.append(if (sets == 1) "庄: " else if (sets == 2) "龙: " else "").append(PokerCardUtils.getCardDisplay(model.expand.bankerOne)).append("  ") }
        model.expand.bankerTwo?.let { cardsText.append(PokerCardUtils.getCardDisplay(model.expand.bankerTwo)).append("  ") }
        model.expand.bankerThree?.let { cardsText.append(PokerCardUtils.getCardDisplay(model.expand.bankerThree)).append("  ") }
        // If playerOne is null, the 闲/虎 label is never added, even when later player cards exist.
        model.expand.playerOne?.let { cardsText.append(if (sets == 1) "闲: " else if (sets == 2) "虎: " else "").append(PokerCardUtils.getCardDisplay(model.expand.playerOne)).append("  ") }
        model.expand.playerTwo?.let { cardsText.append(PokerCardUtils.getCardDisplay(model.expand.playerTwo)).append("  ") }
        model.expand.playerThree?.let { cardsText.append(PokerCardUtils.getCardDisplay(model.expand.playerThree)).append("  ") }

        // The trim removes the trailing spaces and any characters up to the space character. The
        // cards then go inside full-width parentheses after the result, so result R with the cards
        // above gives R（庄: A  B  闲: C）. With no cards it gives R（）.
        holder.binding.gameresult.setText(StringBuilder().append(model.gameResult).append("（").append(cardsText.toString().trim { it <= ' ' }).append("）").toString())

    }

    fun setData(data: List<BetRecordItem>) {
        mdata.clear()
        mdata.addAll(data)
        notifyDataSetChanged()
    }

    fun clean() {
        mdata.clear()
        notifyDataSetChanged()
    }


    /**
     * Checks eleven bet-type fields in a fixed order. Each non-null, non-empty type is written as
     * type(amount) followed by a space, with the amount cut to a whole number by toInt. Example:
     * type P with 100.0 and tie type T with 50.0 give P(100) T(50). If nothing is filled in, the
     * result is empty.
     */
    private fun handleBetTypeData(model: BetRecordItem): String {
        val betTypes = StringBuilder()

        if (!model.betTypeDataOne.isNullOrEmpty()) {
            betTypes.append(model.betTypeDataOne + "(" + model.betAmountOne.toInt() + ") ")
        }
        if (!model.betTypeDataTwo.isNullOrEmpty()) {
            betTypes.append(model.betTypeDataTwo + "(" + model.betAmountTwo.toInt() + ") ")
        }
        if (!model.betTypeDataTie.isNullOrEmpty()) {
            betTypes.append(model.betTypeDataTie + "(" + model.betAmountTie.toInt() + ") ")
        }
        if (!model.betTypeDataZdui.isNullOrEmpty()) {
            betTypes.append(model.betTypeDataZdui + "(" + model.betAmountZdui.toInt() + ") ")
        }
        if (!model.betTypeDataXdui.isNullOrEmpty()) {
            betTypes.append(model.betTypeDataXdui + "(" + model.betAmountXdui.toInt() + ") ")
        }
        if (!model.betTypeDataSuperSix.isNullOrEmpty()) {
            betTypes.append(model.betTypeDataSuperSix + "(" + model.betAmountSuperSix.toInt() + ") ")
        }
        if (!model.betTypeDataZhuangFree.isNullOrEmpty()) {
            betTypes.append(model.betTypeDataZhuangFree + "(" + model.betAmountZhuangFree.toInt() + ") ")
        }
        if (!model.betTypeDataDragonSeven.isNullOrEmpty()) {
            betTypes.append(model.betTypeDataDragonSeven + "(" + model.betAmountDragonSeven.toInt() + ") ")
        }
        if (!model.betTypeDataBearEight.isNullOrEmpty()) {
            betTypes.append(model.betTypeDataBearEight + "(" + model.betAmountBearEight.toInt() + ") ")
        }
        if (!model.betTypeDataBigTiger.isNullOrEmpty()) {
            betTypes.append(model.betTypeDataBigTiger + "(" + model.betAmountBigTiger.toInt() + ") ")
        }
        if (!model.betTypeDataSmallTiger.isNullOrEmpty()) {
            betTypes.append(model.betTypeDataSmallTiger + "(" + model.betAmountSmallTiger.toInt() + ") ")
        }
        // trim removes the space left after the last entry.
        return betTypes.toString().trim()
    }


}
