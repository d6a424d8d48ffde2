package com.app.a88.Rmap;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Each visible item is drawn as a diagonal slash coloured by item.type.
 */
public class CockroachClass extends Roadmap {

    private List<BaseRoadMapItem> mData = new ArrayList<>();
    /**
     * There are only two colours, so item.type must be 0 or 1; any other value throws.
     */
    protected int[] colors = new int[2];

    public CockroachClass(Context context, AttributeSet attrs) {
        super(context, attrs);

        mBundleSize = 2;
        colors[0] = Color.parseColor("#c51c3b");
        colors[1] = Color.parseColor("#0645a6");
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        float offset = mCWidth;
        int size = this.mData.size();
        if (size == 0) return;

        // First column to show so that the last item ends in the rightmost column
        int minX = this.mData.get(size - 1).x - (this.mColCount - 1);
        for (BaseRoadMapItem item : this.mData) {
            boolean need = false;
            int item_x = item.x;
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
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(colors[item.type]);
                // The line runs from the cell's lower-left to its upper-right, spanning 90% of the
                // cell. With a 20 px cell it goes from (ex, ey + 18) to (ex + 18, ey). Its
                // thickness comes from the stroke width.
                canvas.drawLine(ex, (float) (ey + offset * 0.9), (float) (ex + offset * 0.9), ey, paint);
            }
        }
    }

    /**
     * Keeps the list itself, not a copy. data must not be null.
     */
    public void setData(List<BaseRoadMapItem> data) {
        this.mData = data;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
