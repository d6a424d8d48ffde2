/*
 * Shows a compact menu pinned near the top-right corner of the screen. Each row either opens a web
 * page through an ACTION_VIEW intent or hands off to another dialog, and the menu dismisses itself
 * after every choice. The caller must pass a FragmentManager through setFragmentManager before any
 * row is tapped, because the child dialogs are shown on that manager rather than on this
 * fragment's own. For logout, the confirm callback shows a loading indicator and runs logoutApi,
 * which reports its result over EventBus instead of returning it.
 */
package com.app.a88.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.app.a88.R
import com.app.a88.api.ApiModel
import com.app.a88.data.Constants
import com.app.a88.databinding.MenuBinding
import com.app.a88.module.ResponseData
import com.app.a88.utils.BussEventCode
import com.app.a88.utils.IntentServiceResult
import com.app.a88.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MenuDialog : DialogFragment() {

    private lateinit var binding: MenuBinding
    /**
     * Late-initialised, so any row tap that reaches it before setFragmentManager has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fragmentManager: FragmentManager
    var mcontext: Context? = null
    /**
     * The child dialogs are created once with this menu and reused on every tap, so a second tap
     * shows the same instance again.
     */
    private val logoutDialog = Logout()

    private var settingDialog = Setting()

    private var changePwd2Dialog = ChangePwd2()

    private var historyDialog = History()

    fun setFragmentManager(manager: FragmentManager) {
        this.fragmentManager = manager
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The host activity captured here is the context for starting intents and for the loading
        // indicator.
        mcontext  = activity
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{
        binding = MenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.servicer.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(Constants.kfUrl))
            mcontext!!.startActivity(intent)
            dismiss()
        }

        binding.changepwd.setOnClickListener {
            changePwd2Dialog.setFragmentManager(fragmentManager)
            // The isAdded check stops a reused instance that is still showing from being added a
            // second time.
            if (!changePwd2Dialog.isAdded) changePwd2Dialog.show(fragmentManager, "changePwdDialog")
            dismiss()
        }

        binding.record.setOnClickListener {
            historyDialog.setFragmentManager(fragmentManager)
            if (!historyDialog.isAdded) historyDialog.show(fragmentManager, "historyDialog")
            dismiss()
        }

        binding.rule.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://app.example/resource/rules/rule_home.html"))
            mcontext!!.startActivity(intent)
            dismiss()
        }

        binding.setting.setOnClickListener {
            settingDialog.show(fragmentManager, "SettingDialog")
            dismiss()
        }

        binding.logout.setOnClickListener {
            // The listener is set again on each tap, before the dialog is shown, so confirm always
            // leads to this menu's logoutApi.
            logoutDialog.setListener(object : Logout.Listener {

                override fun confirm() {
                    Loading.loadingShow(mcontext)
                    logoutApi()
                }
            })

            logoutDialog.show(fragmentManager, "LogoutDialog")
            dismiss()
        }

    }

    /**
     * Sends the stored user id and token. The loading indicator shown on confirm is removed on any
     * HTTP response and on failure.
     */
    fun logoutApi(){
        val call: Call<ResponseData<Boolean>> = ApiModel.getUserService().Logout(Constants.user.id, Constants.user.token)
        call.enqueue(object : Callback<ResponseData<Boolean>> {
            override fun onResponse(call: Call<ResponseData<Boolean>>, response: Response<ResponseData<Boolean>>) {
                Loading.remove(mcontext)
                // A non-2xx response only clears the indicator and neither posts the event nor
                // shows a toast.
                if (response.isSuccessful) {

                    val info = response.body()

                    // Only a description exactly equal to OK posts the LOGOUT event, with an empty
                    // payload. A missing body or any other description shows a toast of that
                    // description, or of an empty string when there is none.
                    if (true == info?.description.equals("OK")) {
                        EventBus.getDefault().post(IntentServiceResult(BussEventCode.LOGOUT, ""))
                    }else{
                        ToastUtils.showShort(info?.description ?: "")
                    }
                }
            }
            override fun onFailure(call: Call<ResponseData<Boolean>>, t: Throwable) {
                Loading.remove(mcontext)
            }
        })
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.let {
            // A transparent window background leaves only the inflated layout visible.
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setGravity(Gravity.END or Gravity.TOP)
            val layoutParams = it.attributes
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // With TOP gravity, y is a downward offset from the top edge, so the menu sits one
            // dp_40 dimension below the top-right corner.
            layoutParams.y = resources.getDimensionPixelSize(R.dimen.dp_40)
            it.attributes = layoutParams
            it.setWindowAnimations(R.style.PauseDialogAnimation)
        }
        return dialog
    }

}
