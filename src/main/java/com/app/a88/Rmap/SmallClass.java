/*
 * Draws a derived road as filled circles on the Roadmap grid, scrolled so that the last item's
 * column lands in the rightmost visible column. It sets mBundleSize to 2 so Roadmap skips the
 * grid, and it relies on super.draw running onDraw to set the cell size and column count before
 * the circles are drawn. setData swaps in a new item list and requests a redraw.
 */
package com.app.a88.Rmap;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class SmallClass extends Roadmap {

    private List<BaseRoadMapItem> mData;
    protected int[] colors;

    public float s;

    public SmallClass(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mData = new ArrayList<>();
        // Indexed by item type: Red (0) uses colors[0] and Blue (1) uses colors[1].
        colors = new int[2];
        mBundleSize = 2;
        isSmall = true;
        colors[0] = Color.parseColor("#c51c3b");
        colors[1] = Color.parseColor("#0645a6");
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        float cWidth2 = mCWidth / 2;
        int mSize = mData.size();
        // An empty list draws nothing, which also keeps get(mSize - 1) from running on it.
        if (mSize == 0) {
            return;
        }
        // First grid column to show. Example: with 15 columns and the last item at x = 20,
        // colStart is 6, so x = 6 draws in column 0 and lower columns are skipped. When colStart
        // is zero or less, every item is drawn without a shift.
        int colStart = (mData.get(mSize - 1).x - (mColCount - 1));
        Log.i("eye", mWidth + "s");
        for (BaseRoadMapItem item : mData) {
            boolean onScreen = false;
            int x = item.x;

            if (x >= colStart) {
                onScreen = true;
                if (colStart > 0) {
                    x = x - colStart;
                }
            }
            if (onScreen) {
                float cy = item.y * mCWidth;
                float cx = x * mCWidth;

                paint.setStrokeWidth(mLineWidth * 2);
                paint.setStyle(Paint.Style.FILL);

                paint.setColor(colors[item.type]);
                // The radius is 90% of half a cell, which leaves a gap between neighbouring
                // circles.
                canvas.drawCircle(cx + cWidth2, cy + cWidth2, (float) ((mCWidth / 2) * 0.9), paint);

            }
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Keeps the caller's list itself, so later changes to that list appear on the next redraw.
     */
    public void setData(List<BaseRoadMapItem> mData) {
        this.mData = mData;
        invalidate();
    }

}
