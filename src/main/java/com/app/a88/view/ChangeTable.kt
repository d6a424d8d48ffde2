/*
 * Shows a list of game tables under a row of tabs. Tapping a tab asks the server's Lobby call for
 * that tab's tables, and a status 200 reply replaces the shared Constants.allDesks and the
 * adapter's data. Each tap also posts a CHANGE_MENU_TYPE event on EventBus. Each time the view
 * becomes visible, it refills the adapter from Constants.allDesks and marks the tab that matches
 * the game type of Constants.currentDesk. Outside code can push a single changed table into the
 * list through updatedesk.
 */
package com.app.a88.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.a88.adapter.ChangeAdapter
import com.app.a88.api.ApiModel
import com.app.a88.data.Constants
import com.app.a88.databinding.ChangeTableBinding
import com.app.a88.dialog.LoaderDialog
import com.app.a88.module.GameTable
import com.app.a88.module.LobbyData
import com.app.a88.module.ResponseData
import com.app.a88.utils.BussEventCode
import com.app.a88.utils.IntentServiceResult
import com.app.a88.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangeTable @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ChangeTableBinding.inflate(LayoutInflater.from(context), this,true)
    /**
     * Index of the last tapped tab, from 0 to 2; a tap on any other child index leaves it
     * unchanged.
     */
    private var currentType= 0

    private var mAdapter: ChangeAdapter? = null

    init {

        // The adapter must exist before anything else runs, because reLoadViewData and updatedesk
        // use mAdapter with !!.
        setupRecyclerView()
        setupListeners()
        // 初始化选中状态
        when (Constants.currentDesk.gameTypeNo) {
            "G002" -> binding.changeBac.setSelected(true)
            "G003" -> binding.changeDr.setSelected(true)
        }

    }

    private fun setupRecyclerView() {
        binding.changerv.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            mAdapter = ChangeAdapter(context, Constants.allDesks)
            adapter = mAdapter
        }
    }

    private fun setupListeners() {
        // Each child gets its position as its index, so the order of children in the layout
        // decides which game type a tab loads.
        binding.changell.children.forEachIndexed { index, view ->
            view.setOnClickListener {
                handleMenuSelection(index, view)
            }
        }
    }

    private fun handleMenuSelection(index: Int, selectedView: View) {
        // Index 0 loads "G002" with deal type 0 and posts 4, index 1 loads "G003" with deal type 0
        // and posts 2, and index 2 loads an empty game type with deal type 1 and posts 5.
        currentType = when (index) {

            0 -> {
                loadData("G002",0)
                EventBus.getDefault().post(IntentServiceResult(BussEventCode.CHANGE_MENU_TYPE,4))
                0 }
            1 -> {
                loadData("G003",0)
                EventBus.getDefault().post(IntentServiceResult(BussEventCode.CHANGE_MENU_TYPE,2))
                1 }
            2 -> {
                loadData("",1)
                EventBus.getDefault().post(IntentServiceResult(BussEventCode.CHANGE_MENU_TYPE,5))
                2 }
            else -> currentType
        }

        // Runs for every index, including ones outside 0 to 2.
        setSelectedView(selectedView)

    }

    /**
     * Disabling the chosen tab stops its click listener from firing again, so a second tap does
     * not repeat the request. Every other child is enabled again.
     */
    private fun setSelectedView(selectedView: View) {
        binding.changell.children.forEach { child ->
            child.isSelected = false
            child.isEnabled = true
        }
        selectedView.apply {
            isSelected = true
            isEnabled = false
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Refilling from Constants.allDesks shows whatever list the last successful loadData
        // stored.
        if (visibility == View.VISIBLE) {
            reLoadViewData()
            updateSelectedMenu()
        }
    }

    private fun updateSelectedMenu() {
        // A game type other than "G002" or "G003" leaves the tab selection as it was.
        when (Constants.currentDesk?.gameTypeNo) {
            "G002" -> setSelectedView(binding.changeBac)
            "G003" -> setSelectedView(binding.changeDr)
        }
    }

    private fun reLoadViewData() {
        // Nothing is refreshed and the loader stays up while Constants.currentDesk is null.
        Constants.currentDesk?.let {
            mAdapter!!.setData(Constants.allDesks)
            mAdapter!!.notifyDataSetChanged()
            LoaderDialog.hide()
        }
    }

    /**
     * A status of 200 replaces Constants.allDesks, so later refreshes show this list.
     * OPEN_CHANGE_DESK is posted only then.
     */
    fun loadData(gameType: String,dealType:Int) {

        val call = ApiModel.getUserService().Lobby(gameType, dealType,Constants.user.token)

        // enqueue sends the request in the background. Retrofit on Android delivers these
        // callbacks on the main thread, so touching the adapter there is allowed.
        call.enqueue(object : Callback<ResponseData<LobbyData>> {
            override fun onResponse(call: Call<ResponseData<LobbyData>>, response: Response<ResponseData<LobbyData>>) {
                if (response.isSuccessful) {
                    // The loader is hidden for any 2xx HTTP reply, whatever the status field says.
                    // A non-2xx reply changes nothing.
                    LoaderDialog.hide()
                    if (response.body()?.status == 200) {
                        val data = response.body()!!.data
                        Constants.allDesks = data.gameTableList
                        mAdapter?.setData(data.gameTableList)
                        EventBus.getDefault().post(IntentServiceResult(BussEventCode.OPEN_CHANGE_DESK, ""))
                    }
                }
            }

            override fun onFailure(call: Call<ResponseData<LobbyData>>, t: Throwable) {
                // On a network or parsing failure the lists stay as they were and only a short
                // message is shown.
                ToastUtils.showShort("连接服务器失败")
            }
        })
    }

    fun updatedesk(gameTable: GameTable?) {
        // A null table is ignored.
        gameTable?.let {
            mAdapter!!.updateDesk(it)
        }
    }
}
