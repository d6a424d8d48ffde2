/*
 * Holds a logout button that opens a Logout dialog through a FragmentManager supplied from
 * outside. setFragmentManager must be called before the first tap; otherwise reading the lateinit
 * field throws. The same dialog instance is reused, and its listener is set again on every tap.
 */
package com.app.a88.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.app.a88.databinding.MenuBinding
import com.app.a88.dialog.Logout

class Menu @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding =MenuBinding.inflate(LayoutInflater.from(context), this,true)


    private lateinit var fragmentManager: FragmentManager

    private val logoutDialog = Logout()


    init {

        binding.logout.setOnClickListener {

            logoutDialog.setListener(object : Logout.Listener{
                override fun confirm() {

                }
            })

            logoutDialog.show(fragmentManager, "LogoutDialog")

        }



    }

    fun setFragmentManager( manager: FragmentManager){
        this.fragmentManager = manager

    }




}
