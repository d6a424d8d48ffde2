/*
 * A dialog fragment that lists history records for a range of days fetched from the user service.
 * When the view is created it sets the range to today, shows it in two date labels and calls
 * doApi. Picking a start or end date in a trimmed DatePickerDialog moves the matching timestamp
 * and queries again. doApi shows a loading indicator and enqueues the call with the stored user id
 * and token; on status 200 it fills the adapter and shows or hides a header column from the first
 * record's flag. setFragmentManager must be called before the view is created, because
 * onViewCreated hands that manager to the adapter.
 */
package com.app.a88.dialog

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.a88.R
import com.app.a88.adapter.HistoryAdapter
import com.app.a88.api.ApiModel
import com.app.a88.data.Constants
import com.app.a88.databinding.DialogHistoryBinding
import com.app.a88.module.HistoryData
import com.app.a88.module.ResponseData
import com.app.a88.utils.ToastUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class History : DialogFragment() {
    var binding: DialogHistoryBinding? = null
    private var layoutManager: RecyclerView.LayoutManager? = null
    private var strStart: String? = null
    private var strOver: String? = null
    private var mcontext: Context? = null
    var mAdapter: HistoryAdapter? = null
    /**
     * Because this is lateinit, onViewCreated throws if setFragmentManager was not called first.
     */
    private lateinit var fragmentManager: FragmentManager

    @JvmField
    var endTimestamp: Long = 0

    @JvmField
    var startTimestamp: Long = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity context is used for the adapter, the pickers and the loading indicator; it
        // is null if the fragment is not attached.
        mcontext = activity
    }
    fun setFragmentManager(manager: FragmentManager) {
        fragmentManager = manager
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogHistoryBinding.inflate(inflater, container, false)
        // requestFeature has to run before the dialog content is set, which is why it sits in
        // onCreateView.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            closeBtn.setOnClickListener { dismiss() }

            // RecyclerView 设置
            recyclerView.setHasFixedSize(true)
            layoutManager = LinearLayoutManager(mcontext)
            recyclerView.setLayoutManager(layoutManager)

            // Adapter 设置
            mAdapter = HistoryAdapter(mcontext!!, emptyList())
            // Passes on the manager given to setFragmentManager; the adapter starts empty until
            // doApi returns.
            mAdapter!!.setFragmentManager(fragmentManager)
            recyclerView.setAdapter(mAdapter)

            // 初始化时间
            val calendar = Calendar.getInstance()
            // Until a date is picked, the query covers today, from 00:00:00 to 23:59:59 as the
            // pickers set their days.
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            calendar.set(year, month, day, 0, 0, 0)
            startTimestamp = calendar.timeInMillis
            calendar.set(year, month, day, 23, 59, 59)
            endTimestamp = calendar.timeInMillis
            starttime.text = formatDate(startTimestamp)
            overtime.text = formatDate(endTimestamp)
            // Loads today's records as soon as the dialog opens.
            doApi(startTimestamp, endTimestamp)

            // 开始时间选择
            starttime.setOnClickListener {
                // The start picker has no lower bound beyond the 47-day window, because minDay
                // defaults to 0.
                showDatePickerDialog { year, month, day ->
                    val startCalendar = Calendar.getInstance().apply {
                        set(year, month, day, 0, 0, 0)
                    }
                    startTimestamp = startCalendar.timeInMillis
                    starttime.text = formatDate(startTimestamp)

                    // 结束时间选择器设置
                    setMinEndDate(year, month, day)
                    // Both timestamps are already non-zero from onViewCreated, so each pick
                    // queries again with the current pair.
                    if (startTimestamp != 0L && endTimestamp != 0L) {
                        doApi(startTimestamp, endTimestamp)
                    }
                }
            }

            // 结束时间选择
            overtime.setOnClickListener {
                // The end picker's lower bound is calendarover.minDate, which setMinEndDate raises
                // to the chosen start day.
                showDatePickerDialog(calendarover.minDate) { year, month, day ->
                    val endCalendar = Calendar.getInstance().apply {
                        set(year, month, day, 23, 59, 59)
                    }
                    // The end day runs to 23:59:59 so that the whole day is included.
                    endTimestamp = endCalendar.timeInMillis
                    overtime.text = formatDate(endTimestamp)

                    if (startTimestamp != 0L && endTimestamp != 0L) {
                        doApi(startTimestamp, endTimestamp)
                    }
                }
            }
        }
    }

    // 格式化日期
    fun formatDate(timestamp: Long): String {
        // Formats with the device's default locale and time zone, and builds a new formatter on
        // each call.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return sdf.format(Date(timestamp))
    }

    // 显示日期选择器
    private fun showDatePickerDialog(minDay: Long = 0, onDateSet: (Int, Int, Int) -> Unit) {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        // No listener is passed here; the date-change callback set by init below does the work, so
        // a single tap on a day picks it with no OK step.
        val datePickerDialog = DatePickerDialog(mcontext!!, null, year, month, day)

        // 隐藏日期选择器的头部
        val header = datePickerDialog.datePicker.findViewById<View>(Resources.getSystem().getIdentifier("date_picker_header", "id", "android"))
        header?.visibility = View.GONE

        // 监听日期变化并根据用户选择执行动作
        datePickerDialog.datePicker.init(year, month, day) { _, selectedYear, selectedMonth, selectedDay ->
            onDateSet(selectedYear, selectedMonth, selectedDay)
            datePickerDialog.dismiss() // 选择日期后关闭对话框
        }

        // 设置最大日期为当前日期
        datePickerDialog.datePicker.maxDate = Calendar.getInstance().timeInMillis

        // 设置最小日期为当前日期减去47天
        val minDate = Calendar.getInstance().apply {
            // Picking is limited to the last 47 days up to now, and to minDay (the start day for
            // the end date) or later.
            add(Calendar.DAY_OF_YEAR, -47) // 减去47天
        }.timeInMillis

        // Example: if the start day was ten days ago, minDay is later than the 47-day bound, so
        // the end picker cannot go before the start day; with minDay 0 the 47-day bound applies.
        datePickerDialog.datePicker.minDate = maxOf(minDate, minDay)

        // 显示对话框
        datePickerDialog.show()
    }

    // 设置结束日期选择器的最小日期
    fun setMinEndDate(year: Int, month: Int, day: Int) {
        // set(year, month, day) keeps the current time of day, so the minimum falls at the current
        // clock time on that day, not at midnight.
        val minDate = Calendar.getInstance().apply {
            set(year, month, day)
        }.timeInMillis

        // The end picker reads this minDate back as its minDay.
        binding!!.calendarover.minDate = minDate
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Taps outside the dialog do not close it; closeBtn dismisses it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.let { window ->
            window.attributes.windowAnimations = R.style.DialogAnimation
        }
        return dialog
    }

    // 调用 API 获取历史记录数据
    fun doApi(startTime: Long, endTime : Long) {
        // Every call shows the indicator, and both callbacks remove it.
        Loading.loadingShow(mcontext)

        // Constants.user must already be set, because its id and token are sent along with the
        // range.
        val call: Call<ResponseData<HistoryData?>?> = ApiModel.getUserService().History(
            Constants.user.id, startTime, endTime, Constants.user.token
        )

        call.enqueue(object : Callback<ResponseData<HistoryData?>?> {
            override fun onResponse(
                call: Call<ResponseData<HistoryData?>?>,
                response: Response<ResponseData<HistoryData?>?>
            ) {
                Loading.remove(mcontext)
                // Non-2xx responses, and bodies whose status is not 200, leave the list and header
                // as they were and show no message.
                if (response.isSuccessful) {
                    val result = response.body()
                    if (result?.status == 200) {
                        val data = result.data
                        val betRecordSummaryList = data?.betRecordSummaryList

                        // 更新 Adapter 数据
                        mAdapter!!.setData(betRecordSummaryList.orEmpty())

                        // 安全地检查是否需要展示 xmf
                        val shouldShowXmf = betRecordSummaryList?.firstOrNull()?.expand?.showCommission == true
                        // The first record's expand.showCommission decides the column for the
                        // whole list, and an empty list hides it; binding is null here if the
                        // fragment was destroyed before the reply arrived.
                        binding?.firstHeader?.xmf?.visibility = if (shouldShowXmf) View.VISIBLE else View.GONE
                    }
                }
            }

            override fun onFailure(call: Call<ResponseData<HistoryData?>?>, t: Throwable) {
                // A failed connection shows a toast and clears the loading indicator.
                ToastUtils.showShort("连接服务器失败")
                Loading.remove(mcontext)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is dropped in onDestroy rather than onDestroyView, so it is kept for the
        // fragment's whole life.
        binding = null
    }

    /**
     * The immersive sticky flags hide the navigation and status bars; bars revealed by a swipe
     * hide again by themselves.
     */
    private fun hideVirtualButtons() {
        val decorView = dialog?.window?.decorView  // 获取 DialogFragment 的 DecorView
        decorView?.let {
            // 设置系统 UI 可见性标志
            it.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // 隐藏虚拟按键
                    or View.SYSTEM_UI_FLAG_FULLSCREEN // 全屏
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) // 粘性沉浸式模式
        }
    }

    // 恢复时隐藏虚拟按键
    override fun onResume() {
        super.onResume()
        // Runs on every resume so the bars are hidden again when the dialog returns to the
        // foreground.
        hideVirtualButtons()
    }
}
