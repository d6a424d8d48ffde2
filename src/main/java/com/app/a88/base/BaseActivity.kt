/*
 * Base for activities that must follow the language saved in SharedHelper. attachBaseContext wraps
 * the base context with that language. onCreate and onConfigurationChanged apply it again, so a
 * system configuration change does not replace the chosen language. intentToActivity opens another
 * activity with the same slide animation the lobby uses, and the back button is disabled.
 */
package com.app.a88.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import com.app.a88.R
import com.app.a88.data.Constants
import com.app.a88.helper.SharedHelper
import com.app.a88.view.LanguageUtil

open class BaseActivity : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        val language = SharedHelper.getSharedLanguage(Constants.LANGUAGE)
        super.attachBaseContext(LanguageUtil.attachBaseContext(newBase, language))
    }

    /**
     * A configuration change can bring in the system locale, so the saved language is applied
     * again after super.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val targetLang = SharedHelper.getSharedLanguage(Constants.LANGUAGE)
        LanguageUtil.changeAppLanguage(this, targetLang)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val targetLang = SharedHelper.getSharedLanguage(Constants.LANGUAGE)
        LanguageUtil.changeAppLanguage(this, targetLang)
    }

    open fun intentToActivity(targetActivity: Class<out Activity?>?) {
        val intent = Intent(this, targetActivity)
        val bundle = ActivityOptionsCompat.makeCustomAnimation(
            this,
            R.anim.right_in, R.anim.left_out
        ).toBundle()
        ActivityCompat.startActivity(this, intent, bundle)
    }

    /**
     * The body is empty and super is not called, so Back does nothing in any subclass that doesn't
     * override this.
     */
    override fun onBackPressed() {

    }

}
