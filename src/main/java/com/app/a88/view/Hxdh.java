/*
 * A compound view that inflates the hx layout into itself and binds it. startAnimation moves the
 * hxgroub child up 20 pixels and back over two seconds, restarting forever. Both shorter
 * constructors chain into the three-argument one, so inflating and binding happen once whichever
 * constructor is used. startAnimation takes no argument, so it overloads
 * View.startAnimation(Animation) rather than overriding it.
 */
package com.app.a88.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.a88.R;
import com.app.a88.databinding.HxBinding;

public class Hxdh extends ConstraintLayout {

    HxBinding binding;
    public Hxdh(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View rootView = View.inflate(context, R.layout.hx, this);
        binding = HxBinding.bind(rootView);
    }

    public Hxdh(Context context) {
        this(context,null);
    }

    public Hxdh(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }


    public void startAnimation() {
        ObjectAnimator moveHead = ObjectAnimator.ofFloat(binding.hxgroub, "translationY", 0f,-20f,0f);
        moveHead.setDuration(2000);

        moveHead.setRepeatCount(ObjectAnimator.INFINITE);
        moveHead.setRepeatMode(ObjectAnimator.RESTART);
        moveHead.start();
    }

}
