/*
 * Shows one day's bet records in a list fetched from the server once the view exists. onCreate
 * keeps the activity as the context. onViewCreated wires the close button and an empty
 * HistorySecAdapter, turns the chosen day into a millisecond range and calls doApi. doApi shows
 * Loading, sends the HistorySec request with the signed-in user's id and token, and hands the
 * returned items to the adapter. The binding is held from onCreateView until onDestroy.
 */
package com.app.a88.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.a88.R
import com.app.a88.adapter.HistorySecAdapter
import com.app.a88.api.ApiModel
import com.app.a88.data.Constants
import com.app.a88.databinding.DialogHistorysecBinding
import com.app.a88.module.HistorySecData
import com.app.a88.module.ResponseData
import com.app.a88.utils.TimeUtils
import com.app.a88.utils.ToastUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Bets of one day. The day is read from Constants.currentHistorysday, which HistoryAdapter sets
 * before each show.
 */
class HistorySec : FullScreenDialog() {
    var binding: DialogHistorysecBinding? = null
    private var mcontext: Context? = null
    var mAdapter: HistorySecAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mcontext is the host activity, used for the layout manager, the adapter and Loading.
        mcontext = activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogHistorysecBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            closeBtn.setOnClickListener { dismiss() }

            recyclerView.setHasFixedSize(true)
            recyclerView.setLayoutManager(LinearLayoutManager(mcontext))
            // The list shows nothing until the response arrives. mAdapter must be set here before
            // doApi runs, since onResponse dereferences it with !!.
            mAdapter = HistorySecAdapter(mcontext!!, emptyList())
            recyclerView.setAdapter(mAdapter)
        }

        // From 00:00:00.000 to 23:59:59.999 of the chosen "yyyy-MM-dd" day.
        val startTime = TimeUtils.dateStringToMillis(Constants.currentHistorysday)
        // The L suffix makes the product a Long, and startTime plus 86 399 999 gives the inclusive
        // end of the day.
        val endTime = startTime + 24 * 60 * 60 * 1000L - 1
        doApi(startTime, endTime)
    }

    fun doApi(startTime: Long, endTime: Long) {
        // Removed in both onResponse and onFailure.
        Loading.loadingShow(mcontext)

        val call: Call<ResponseData<HistorySecData>> = ApiModel.getUserService().HistorySec(
            Constants.user.id, startTime, endTime, Constants.user.token
        )

        // enqueue sends the request off the main thread, and Retrofit on Android delivers both
        // callbacks on the main thread, so the adapter and Loading can be touched directly.
        call.enqueue(object : Callback<ResponseData<HistorySecData>> {
            override fun onResponse(
                call: Call<ResponseData<HistorySecData>>,
                response: Response<ResponseData<HistorySecData>>
            ) {
                Loading.remove(mcontext)
                if (response.isSuccessful) {
                    val result = response.body()
                    // Any other status leaves the list empty.
                    if (result?.status == 200) {
                        // A null data, betRecordList or items becomes an empty list through
                        // orEmpty instead of throwing.
                        mAdapter!!.setData(result.data?.betRecordList?.items.orEmpty())
                    }
                }
            }

            override fun onFailure(call: Call<ResponseData<HistorySecData>>, t: Throwable) {
                // Any transport or conversion failure ends here: the toast shows and the list
                // stays empty.
                ToastUtils.showShort("连接服务器失败")
                Loading.remove(mcontext)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is read through !! only between onCreateView and this point.
        binding = null
    }

}
