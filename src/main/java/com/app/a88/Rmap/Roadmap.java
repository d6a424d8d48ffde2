/*
 * Draws a white six-row grid with gray lines as the base for road-map views. The constructor reads
 * the styled attributes, and onMeasure sizes the view. onDraw derives the cell size from the
 * height and the column count from either the manual attribute or the width, then draws the grid
 * only when mBundleSize is 1. Subclasses that change mBundleSize still get these sizes computed by
 * onDraw, and they read them when drawing their own items.
 */
package com.app.a88.Rmap;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.app.a88.R;

public class Roadmap extends View {
    protected Paint mPaint;
    int small;
    protected float textSize;
    Paint paint;
    public Roadmap(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ctx = context;
        mTypeArray = context.getTheme().obtainStyledAttributes(
                attributeSet, R.styleable.Roadmap, 0, 0);
        // The TypedArray is recycled in finally, so it is released even if a read throws.
        try {
            list = mTypeArray.getInteger(R.styleable.Roadmap_list, 0);
            mColNum = mTypeArray.getInteger(R.styleable.Roadmap_smallCol, 0);
            mColumnWidth = mTypeArray.getDimension(R.styleable.Roadmap_sColumnWidth, 10);
            setColManually = mTypeArray.getBoolean(R.styleable.Roadmap_manual, false);
        } finally {
            mTypeArray.recycle();
        }
        // WColors and DColors hold the same three colours in opposite order.
        WColors[0] = Color.parseColor("#c51c3b");
        WColors[1] = Color.parseColor("#1a8504");
        WColors[2] = Color.parseColor("#0645a6");
        DColors[0] = Color.parseColor("#0645a6");
        DColors[1] = Color.parseColor("#1a8504");
        DColors[2] = Color.parseColor("#c51c3b");
        // A single stroke paint, shared with subclasses, which change its style and colour.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
    }

    float mLineWidth = 0f, mCWidth, mWidth, mHeight, mPairStrokeWidth;
    private Context ctx;
    int mRowCount = 0, mColCount = 0;
    protected int mColNum;
    private TypedArray mTypeArray;
    protected float mColumnWidth;
    int mBundleSize = 1;
    boolean isSmall = false;
    boolean notEqual = false;
    boolean setColManually;

    int list = 0;
    boolean isPrev = false;

    protected int[] WColors = new int[3];
    protected int[] DColors = new int[3];

    @Override
    protected void onDraw(Canvas c) {
        mLineWidth = 0.5f;
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
        // Six rows fill the height, so each cell is a square with side height / 6, and the text
        // size is three fifths of that: a view 120 px tall gives 20 px cells and 12 px text.
        mCWidth = mHeight / 6;
        textSize = (mCWidth * 3) / 5;

        if (setColManually) {
            mColCount = mColNum;
            mWidth = getMeasuredWidth();
        } else {
            // Counts the columns that fit the width; the 0.1 divisor avoids dividing by zero
            // before the view has a height. Example: 300 px wide with 20 px cells gives 15
            // columns.
            mColCount = (int) (mWidth / (mCWidth > 0 ? mCWidth : 0.1));
        }

        if (mBundleSize == 1) {
            drawGridLines(c);
        }
    }

    public void drawGridLines(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(mLineWidth);
        // Draws a vertical line at every column edge, including the right edge of the last column.
        // The horizontal lines share this loop and are drawn only for i up to 6, the seven edges
        // of the six rows.
        for (int i = 0; i <= mColCount; i++) {
            float left = mCWidth * i;
            // The first line is shifted by half its width so the view's left edge doesn't cut it
            // in half.
            if (i == 0) {
                left = left + (mLineWidth / 2);
            }
            canvas.drawLine(left, 0, left, getMeasuredHeight(), paint);
            if (i <= 6) {
                float top = mCWidth * i;
                if (i == 0) {
                    top = top + mLineWidth / 2;
                }
                canvas.drawLine(0, top, mWidth, top, paint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With the manual attribute set, the width is sColumnWidth / 6 per column times smallCol:
        // 60 and 20 give 200.
        if (setColManually) {
            float mColumnHeight = mColumnWidth / 6;
            float mWidth = mColumnHeight * mColNum;
            setMeasuredDimension((int) mWidth, heightMeasureSpec);
        } else {
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
