/*
 * Draws one hollow ring per item on the inherited cell grid, coloured by the item's type from a
 * two-entry colour table. setData stores the list and asks for a redraw. draw paints the
 * superclass first and then the rings, keeping only the columns that end with the last item's
 * column.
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

public class BigEyeClass extends Roadmap {


    private List<BaseRoadMapItem> mData = new ArrayList<>();
    /**
     * Indexed by item.type, so types must be 0 or 1.
     */
    protected int[] colors = new int[2];

    public BigEyeClass(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBundleSize = 2;
        colors[0] = Color.parseColor("#c51c3b");
        colors[1] = Color.parseColor("#0645a6");
    }


    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        float offset = mCWidth / 2;
        int size = this.mData.size();
        if (size == 0) return;

        // First column to show so that the last item ends in the rightmost column
        int minX = this.mData.get(size - 1).x - (this.mColCount - 1);
        Log.i("eye", this.mColCount + "e");
        for (BaseRoadMapItem item : this.mData) {
            boolean need = false;
            int item_x = item.x;
            // Items left of minX are skipped, and when minX is positive the rest shift left by it.
            // Example: with 10 columns and a last x of 14, minX is 5, so x = 5 draws in column 0.
            if (item_x >= minX) {
                need = true;
                if (minX > 0) {
                    item_x = item_x - minX;
                }
            }
            if (need) {
                float ey = item.y * mCWidth;
                float ex = item_x * mCWidth;

                paint.setStrokeWidth(mLineWidth * 2);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(colors[item.type]);
                canvas.drawCircle(ex + offset, ey + offset, (float) ((mCWidth / 2) * 0.9), paint);
            }
        }


    }


    public void setData(List<BaseRoadMapItem> data) {
        this.mData = data;
        invalidate();
    }

}
