/*
 * Probes a fixed list of API base URLs, plus one the user types, by sending a line-test request to
 * each, and lets the user continue with a line that answered. onCreate disables every line button,
 * clears the selected line, shows the loader and sends one probe per preset. Each preset reply
 * enables the button at the same index. Picking a preset, or a custom probe that succeeds, writes
 * Constants.MainApi and Constants.DefaultWS before opening Login. onResume shows the flag for the
 * saved language.
 */
package com.app.a88.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.Toast
import com.app.a88.R
import com.app.a88.api.ApiModel
import com.app.a88.base.BaseActivity
import com.app.a88.data.Constants
import com.app.a88.databinding.ActivityLineBinding
import com.app.a88.dialog.Language
import com.app.a88.dialog.LoaderDialog
import com.app.a88.helper.SharedHelper
import com.app.a88.view.LineBtn
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Line : BaseActivity() {
    lateinit var binding: ActivityLineBinding
    private var customLine: String? = null//获取得到的ip
    private var state = 0//0 线路行测试  1自定义线路测试

    /**
     * Position i here pairs with child i of btngroup, both for enabling the button after its probe
     * and for the URL its click selects.
     */
    var apiArr: Array<String> = arrayOf(
        "https://api.line-one.example/",
        "https://api.line-two.example/",
        "https://apis.line-three.example/"
    )
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLineBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ipAddres.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                customLine = binding.ipAddres.text.toString() //输入的自定义地址
                // Keeps cusBtn disabled on empty input, so customLine is set before the click
                // handler reads it.
                binding.cusBtn.isEnabled = customLine!!.length > 0
            }
        })
        binding.languageBtn.setOnClickListener { Language.newInstance().show(supportFragmentManager, "Language") }
        //自定义测试
        binding.cusBtn.setOnClickListener {
            state = 1
            lineApi(customLine!!, -1)
        }
        //确定使用
        for (i in 0 until binding.btngroup.childCount) {
            val btn = binding.btngroup.getChildAt(i) as LineBtn
            btn.isEnabled = false //默认都不可以点击
            btn.state = false   //默认测试失败
            btn.setOnClickListener {
                Constants.MainApi = apiArr[i]
                var url = apiArr[i].replace("https://", "").replace("http://", "")
                if (url.endsWith("/")) url = url.substring(0, url.length - 1)
                Log.i("wsUrl", url)
                Constants.DefaultWS = url
                startActivity(Intent(this, Login::class.java))
            }
        }
        // One shared loader covers all probes; the first reply or failure from any line hides it.
        LoaderDialog.show(supportFragmentManager)
        Constants.MainApi = "" // 测试前清除已选线路, 否则拦截器把测试请求改到已选线路

        for (i in apiArr.indices) {
            lineApi(apiArr[i], i)
        }

        binding.laday.setOnClickListener {
            val uri = Uri.parse(Constants.kfUrl)
            startActivity(Intent(Intent.ACTION_VIEW, uri))

        }
    }

    override fun onResume() {
        super.onResume()
        val language: String = SharedHelper.getSharedLanguage(Constants.LANGUAGE)
        if (language.isNotEmpty()) {
            updateLanguageFlag(language)
        } else {
            // With no saved language the Chinese flag is shown; codes other than ko, en and zh
            // also fall back to it.
            updateLanguageFlag("zh")
        }
    }

    private fun updateLanguageFlag(language: String) {
        val resId = when (language) {
            "ko" -> R.mipmap.kr
            "en" -> R.mipmap.en
            "zh" -> R.mipmap.cn
            else -> R.mipmap.cn
        }
        binding.languagePic.setImageResource(resId)
    }

    private fun lineApi(apiEndPoint: String, index: Int) { //index -1是自定义线路测试  大于-1的是线路按钮下标
        // The path goes after one slash, whether or not the endpoint (typed input) ends with one.
        ApiModel.getUserService()?.lineTest(
            "${apiEndPoint.removeSuffix("/")}/httpapi.aspx", Constants.skey, Constants.LINETEST
        )?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                LoaderDialog.hide()
                // Replies from preset lines only enable their button, even once the custom test
                // has started.
                if (index >= 0) {
                    // Only successful replies reach here, so a button whose probe failed stays
                    // disabled with state false.
                    val btn = binding.btngroup.getChildAt(index) as LineBtn
                    btn.state = true //线路连接成功
                    btn.isEnabled = true//可以点击
                    return
                }
                // state becomes 1 only through the custom button click and is not reset here.
                if (state == 1) {
                    Constants.MainApi = customLine
                    // The custom URL is stripped the same way as a preset.
                    Constants.DefaultWS = customLine!!.replace("https://", "").replace("http://", "").removeSuffix("/")
                    intentToActivity(Login::class.java)
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                LoaderDialog.hide()
                // Preset failures are silent and leave their button disabled; only a failed custom
                // probe tells the user.
                if (index < 0) {
                    Toast.makeText(this@Line, "网络链接失败,请重试", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }
}
