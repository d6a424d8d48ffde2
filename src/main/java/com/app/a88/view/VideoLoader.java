/*
 * Inflates the loader layout into itself and exposes its label and spinner image as public fields
 * for outside code to change. Every constructor chains to the three-argument one, so the layout is
 * inflated exactly once per instance. start and stop only run and clear the rotation on the
 * spinner.
 */
package com.app.a88.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.a88.R;

/**
 * Cover shown over the video: a label and a spinner. VideoStream sets the label and the spinner's
 * visibility itself.
 */
public class VideoLoader extends ConstraintLayout {
    public TextView label;
    public ImageView stackView;

    public VideoLoader(Context context) {
        this(context, null);
    }

    public VideoLoader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoLoader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root attaches the views as children, so the lookups below find
        // them.
        LayoutInflater.from(context).inflate(R.layout.video_loader, this);
        label = findViewById(R.id.vLabel);
        stackView = findViewById(R.id.stack);
    }

    //转圈动画
    public void start() {
        // A fresh animation is loaded on each call; stop clears it.
        stackView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_rotate));
    }

    public void stop() {
        stackView.clearAnimation();
    }
}
