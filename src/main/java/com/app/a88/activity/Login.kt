/*
 * Drives a login screen. Each onResume hides the logo, inputs, button and service link, then shows
 * them with animations 200 ms later. It also starts a version check and fetches a captcha image
 * whose "Access-Token" header becomes the token sent with login. The login button checks the three
 * fields, sends the login request and shows the loader. A status 200 reply stores the user in
 * Constants and opens Lobby, after a forced password change when firstLogin is below 1. Any other
 * reply or failure shows a toast, fetches a new captcha and clears the code field.
 */
package com.app.a88.activity

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import com.app.a88.R
import com.app.a88.api.ApiModel
import com.app.a88.base.BaseActivity
import com.app.a88.data.Constants
import com.app.a88.databinding.ActivityLoginBinding
import com.app.a88.dialog.ChangePwd2
import com.app.a88.dialog.ChangePwdFirst
import com.app.a88.dialog.LoaderDialog
import com.app.a88.dialog.Update
import com.app.a88.module.LoginData
import com.app.a88.module.ResponseData
import com.app.a88.tools.GZIP
import com.app.a88.utils.ResponseUtils
import com.app.a88.utils.ToastUtils
import java.util.Date
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Login : BaseActivity() {
    /**
     * Holds whichever animation anim() loaded last; it is reassigned four times per run.
     */
    private var animation: Animation? = null
    lateinit var binding: ActivityLoginBinding
    lateinit var username: String
    lateinit var password: String
    lateinit var code: String
    /**
     * One instance per activity, so every checkUpdate run sets its listener again and shows this
     * same dialog.
     */
    val updateDialog = Update()


    /**
     * Set by reloadCaptchaImage() from the "Access-Token" response header and sent with every login
     * request.
     */
    var token: String? = ""

    private var changePwd2Dialog = ChangePwd2()


    /**
     * Only wires click listeners; the visible content, captcha and update check are set up in
     * onResume, which runs after this.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)//初始化页面
        binding.back.setOnClickListener {
            val intent = Intent(this, Line::class.java)
            startActivity(intent); }//场馆列表页面
        binding.loginBtn.setOnClickListener { doLogin() } //执行登录动作
        binding.reloadBtn.setOnClickListener { reloadCaptchaImage() }//刷新登录界面验证码
        binding.laday.setOnClickListener {
            val uri = Uri.parse(Constants.kfUrl)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }//客服
    }

    /**
     * 登录
     */
    private fun doLogin() {
        username = binding.usernameEt.text.toString() //获取输入框输入内容：用户名
        password = binding.passwordEt.text.toString() //获取输入框输入内容：用户密码
        code = binding.codeEt.text.toString() //获取输入框输入内容：验证码
        // Fields are not trimmed, so input of only spaces counts as filled and is sent to the
        // server.
        if (username.isEmpty() || password.isEmpty() || code.isEmpty()) {
            binding.worng.text = "请输入用户名、密码及验证码" //有输入为空时提示
        } else {
            // The request is only enqueued here; Retrofit on Android delivers the callback on the
            // main thread, so the loader is shown before onResponse or onFailure can hide it.
            login(username, password, code)//执行登录接口
            LoaderDialog.show(this.supportFragmentManager)//显示加载弹窗
        }
    }

    /**
     * 执行登录接口
     * @param name 用户名
     * @param pwd 密码
     * @param verify 验证码
     */
    private fun login(name: String, pwd: String, verify: String) {
        // token is "" until a captcha reply arrives, and null if that reply lacked the header, so
        // a login sent before the captcha loads carries no server token.
        val call = ApiModel.getUserService()?.Login(name, pwd, verify, token)
        call?.enqueue(object : Callback<ResponseData<LoginData>> {
            override fun onResponse(call: Call<ResponseData<LoginData>>, response: Response<ResponseData<LoginData>>) {
                LoaderDialog.hide()//删除弹窗
                if (response.isSuccessful) {
                    // Success needs both an HTTP 2xx and a body status of 200; e.g. HTTP 200 with
                    // body status 500 falls to the else branch and shows the server's description.
                    if (response.body() != null && response.body()?.status == 200) { //返回状态OK
                        Constants.user = response.body()?.data?.userInfo //获取登录后返回的用户信息
                        Constants.USER_OUT = false // 重新登录后恢复断线重连
                        //解析用户状态
                        val userInfo = response.body()?.data?.userInfo

                        // firstLogin of 1 or more goes straight to Lobby; 0 or less opens
                        // ChangePwdFirst, and Lobby opens only after its success callback.
                        if (userInfo!!.firstLogin >= 1) {
                            intentToActivity(Lobby::class.java)//前往游戏页面
                            Constants.isFirstLogin = true
                            cleanEt() //清理输入框

                        } else {

                            val changePasswordDialog = ChangePwdFirst()
                            changePasswordDialog.setOnPwdChangeSuccessListener(object :
                                ChangePwdFirst.OnPwdChangeSuccessListener {

                                override fun onPwdChanged() { //强制修改密码界面修改成功
                                    intentToActivity(Lobby::class.java)//前往游戏页面
                                    Constants.isFirstLogin = true

                                }
                            })
                            // On this path the input fields are not cleared, unlike the direct
                            // path above.
                            changePasswordDialog.show(supportFragmentManager, "changePwdDialog")
                        }
                        Log.i("user", "${Constants.user?.firstLogin}--")
                        Log.i("user", "${Constants.user?.id}")
                        Log.i("user", "${Constants.user?.memberType}")
                        Log.i("user", "${Constants.user?.commandType}")
                        Log.i("user", "${Constants.user?.name}")
                    } else {
                        ToastUtils.showShort(response.body()?.description ?: "服务器响应失败")
                        // A rejected attempt gets a fresh image and token, and the typed code is
                        // cleared to match the new image.
                        reloadCaptchaImage()//重新生成服务器图片
                        binding.codeEt.setText("")
                    }
                } else {
                    ToastUtils.showShort("服务器响应失败")
                    reloadCaptchaImage()
                    binding.codeEt.setText("")
                }
            }

            // Network or parsing failure: same recovery as a rejected login, with the loader
            // hidden last.
            override fun onFailure(call: Call<ResponseData<LoginData>>, t: Throwable) {
                ToastUtils.showShort("登录失败，请重试")
                reloadCaptchaImage()
                binding.codeEt.setText("")
                LoaderDialog.hide()//删除弹窗
            }
        })
    }

    private fun cleanEt() {
        binding.usernameEt.setText("")
        binding.passwordEt.setText("")
        binding.codeEt.setText("")
    }

    /**
     * Runs on every return to this screen, e.g. back from Lobby or Line, so views are hidden and
     * re-animated and a new captcha and token are fetched each time.
     */
    override fun onResume() {
        super.onResume()
        firstLoad()
        anim()
        checkUpdate()
        reloadCaptchaImage()


        // Only the checkUpdate callbacks hide this loader; the captcha callbacks never do.
        LoaderDialog.show(this.supportFragmentManager)//显示加载弹窗


    }

    /**
     * 访问服务器重新生成验证码图片，并获取头部信息内的token
     */
    private fun reloadCaptchaImage() {//更新验证码
        // The current time in milliseconds is sent with the captcha request and logged once the
        // image arrives.
        val timer = Date().time
        val call = ApiModel.getUserService().getVerifyCode(timer)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    // decodeStream returns null for bytes it cannot decode, and
                    // setImageBitmap(null) then clears the image.
                    val bitmap = BitmapFactory.decodeStream(response.body()!!.byteStream())
                    binding.verificationPic.setImageBitmap(bitmap)
                    //重新获取头部信息数据
                    token = response.headers().get("Access-Token")
                    Log.i("timer", "$timer-")
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                ToastUtils.showShort("链接失败")
            }
        })
    }

    /**
     * 版本更新检测
     */
    private fun checkUpdate() {
        // The reply body is compressed; it is unpacked with GZIP.unCompress before keys are read.
        val call = ApiModel.getUserService()?.getCall(Constants.skey, Constants.VERSION_UPDATE)
        call?.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                LoaderDialog.hide()
                Toast.makeText(this@Login, "网络链接失败,请重试", Toast.LENGTH_SHORT).show()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                LoaderDialog.hide()
                // An HTTP error body is not read here, so no update dialog appears and only the
                // loader is hidden.
                if (response.body() != null) {
                    val body = GZIP.unCompress(response.body()!!.bytes())
                    Log.i("checkUpdate", body)
                    val version = ResponseUtils.getValueByKey(body, "nowVer")
                    val url = ResponseUtils.getValueByKey(body, "url")
                    // Any difference triggers the dialog, not only a newer version; e.g. server
                    // "1.0.1" against local "1.0.2" still shows it.
                    if (version != Constants.version) {//当前版本与获取版本对比判断是否需要更新
                        Constants.appUpdateUrl = url
                        Constants.getVersion = version
                        // The update URL is read from Constants when the button is pressed, so it
                        // uses the value stored just above.
                        updateDialog.setListener(object : Update.Listener {
                            override fun onUpdate() { //打开新版本下载地址
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Constants.appUpdateUrl)))
                            }
                        })
                        updateDialog.show(supportFragmentManager, "UpdateDialog")
                    }
                }
            }
        })
    }

    /**
     * Hides the views that anim() later makes visible; codeEt, the captcha image and the back
     * button stay visible.
     */
    private fun firstLoad() {
        binding.loginLogo.visibility = View.GONE //登录页面LOGO
        binding.usernameEt.visibility = View.GONE
        binding.passwordEt.visibility = View.GONE
        binding.loginBtn.visibility = View.GONE
        binding.laday.visibility = View.GONE
    }

    private fun anim() {
        // After 200 ms each view is made visible just before its animation starts. usernameEt and
        // laday share the edtext_left_in animation object, so they slide in together.
        Handler().postDelayed({
            binding.loginLogo.visibility = View.VISIBLE
            animation = AnimationUtils.loadAnimation(this, R.anim.loginlogo_top_in)
            binding.loginLogo.startAnimation(animation)
            binding.usernameEt.visibility = View.VISIBLE
            animation = AnimationUtils.loadAnimation(this, R.anim.edtext_left_in)
            binding.usernameEt.startAnimation(animation)
            binding.passwordEt.visibility = View.VISIBLE
            binding.laday.visibility = View.VISIBLE
            binding.laday.startAnimation(animation)
            animation = AnimationUtils.loadAnimation(this, R.anim.edtext_right_in)
            binding.passwordEt.startAnimation(animation)
            binding.loginBtn.visibility = View.VISIBLE
            animation = AnimationUtils.loadAnimation(this, R.anim.loginbtn_bottom_in)
            binding.loginBtn.startAnimation(animation)
        }, 200)
    }

}
