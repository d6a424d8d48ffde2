/*
 * A modal dialog that takes the old password and a new one entered twice, validates them locally,
 * and submits all three to the user service. A confirm click stores the inputs in fields, calls
 * doApi and shows the loading overlay. The Retrofit callback removes the overlay, shows a toast
 * and closes the dialog on any successful HTTP reply. Only when the server answers "OK" does it
 * also call the registered OnPwdChangeSuccessListener.
 */
package com.app.a88.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.app.a88.R
import com.app.a88.api.ApiModel
import com.app.a88.data.Constants
import com.app.a88.databinding.DialogChangepwdBinding
import com.app.a88.module.ResponseData
import com.app.a88.utils.ToastUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangePwdFirst : DialogFragment() {

    var binding: DialogChangepwdBinding? = null

    private var fragmentManager: FragmentManager? = null

    /**
     * Captured in onCreate so that the overlay is shown and removed with one context.
     */
    private var mcontext: Context? = null //存储主窗口的context

    /** 监听器 */
    private var pwdChangeListener: OnPwdChangeSuccessListener? = null

    //输入的值
    private var newPwd: String = ""
    private var oldPwd: String = ""
    private var newPwdAgain: String = ""

    interface OnPwdChangeSuccessListener {
        fun onPwdChanged()
    }
    fun setOnPwdChangeSuccessListener(listener: OnPwdChangeSuccessListener) {
        this.pwdChangeListener = listener
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mcontext = activity
    }

    fun setFragmentManager(manager: FragmentManager) {
        this.fragmentManager = manager
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The requestFeature call below has to come before the dialog's content is set, which
        // happens after this method returns.
        binding = DialogChangepwdBinding.inflate(inflater, container, false)
        //设置背景透明
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        //去除标题
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        //取消
        binding!!.cancelBtn.setOnClickListener {
            this.dismiss()
        }

        //关闭窗口
        binding!!.closeBtn.setOnClickListener {
            this.dismiss()
        }

        //点击按钮
        binding!!.confirmBtn.setOnClickListener {
            // Validation stops at the first failed rule, in this order: old password present, new
            // password present, at least 6 characters, then the repeat equal to it. For example,
            // "abcdef" with a repeat of "abcdeg" passes the length check and fails the match.
            oldPwd = binding!!.oldpwd.text.toString()
            if (oldPwd.isEmpty()) {
                binding!!.wornginfo.text = "请输入原密码"
                return@setOnClickListener
            }

            newPwd = binding!!.newpwd.text.toString()
            if (newPwd.isEmpty()) {
                binding!!.wornginfo.text = "新密码不能为空"
                return@setOnClickListener
            }

            if (newPwd.length < 6) {
                binding!!.wornginfo.text = "设定的密码不少于6位数"
                return@setOnClickListener
            }

            newPwdAgain = binding!!.newpwdre.text.toString()
            if (newPwd != newPwdAgain) {
                binding!!.wornginfo.text = "两次输入的新密码不一样"
                return@setOnClickListener
            }

            // The error line is cleared only after every check passes.
            binding!!.wornginfo.text = ""
            doApi()
            // Main-thread callback delivery in Retrofit means the overlay is always up before the
            // response handler can remove it.
            Loading.loadingShow(mcontext)
        }

    }

    //远程查询
    private fun doApi() {
        //----获取api
        val call = ApiModel.getUserService().ChangePwd(Constants.user.id, oldPwd, newPwd, newPwdAgain, Constants.user.token)
        call.enqueue(object : Callback<ResponseData<Boolean?>> {
            override fun onResponse(call: Call<ResponseData<Boolean?>?>, response: Response<ResponseData<Boolean?>?>) {
                if (response.isSuccessful) {
                    Loading.remove(mcontext)
                    val data = response.body()
                    // Only the exact description "OK" counts as success and notifies the listener.
                    // A null body or any other text shows that text instead, but the dialog still
                    // closes.
                    if (data?.description.equals("OK")) {
                        ToastUtils.showShort("修改密码完成")
                        // 成功时通知监听器
                        pwdChangeListener?.onPwdChanged()
                    }
                    else {
                        ToastUtils.showShort(data?.description?: "")
                    }
                    //关闭窗口
                    this@ChangePwdFirst.dismiss()
                } else {
                    // A reply that is not successful, or a network failure below, leaves the
                    // dialog open so the user can resubmit.
                    Loading.remove(mcontext)
                    ToastUtils.showShort("服务器响应失败")
                }
            }

            override fun onFailure(call: Call<ResponseData<Boolean?>?>?, t: Throwable?) {
                Loading.remove(mcontext)
                ToastUtils.showShort("网络连接失败")
            }
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Only the buttons or back close the dialog; taps outside it are ignored.
        dialog.setCanceledOnTouchOutside(false)
        val window = dialog.window ?: return dialog // 设置对话框动画
        val layoutParams = window.attributes ?: return dialog
        // Enter and exit animations come from the DialogAnimation style.
        layoutParams.windowAnimations = R.style.DialogAnimation
        return dialog
    }


    override fun onDestroy() {
        super.onDestroy()
        // dismiss reaches the inputs through safe calls, so it still works after this.
        binding = null
    }

    //隐藏系统UI
    private fun hideVirtualButtons() {
        val decorView = dialog?.window?.decorView?:return
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }

    override fun onResume() {
        super.onResume()
        // Reapplies immersive mode whenever the dialog resumes, because the system bars can come
        // back while it is in the background.
        hideVirtualButtons()
    }


    //对话框关闭动作
    override fun dismiss() {
        super.dismiss()
        // Clearing the inputs after closing means a later show of this instance starts empty.
        binding?.oldpwd?.setText("")
        binding?.newpwd?.setText("")
        binding?.newpwdre?.setText("")
    }
}
