/*
 * Draws a grid of filled, labelled circles, one per ItemBead, on the cell grid it inherits from
 * Roadmap. setData stores the list and a kind flag and asks for a redraw. onDraw then calls
 * drawItem, which places each item at its (x, y) cell, fills a circle in a palette colour, adds
 * corner dots through drawRedPair and drawBluePair according to the pair code, and writes a text
 * label. The kind chooses both the colour array and the label array, and the item's type indexes
 * both.
 */
package com.app.a88.Rmap;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;

import com.app.a88.R;

import java.util.ArrayList;
import java.util.List;

public class BeadClass extends Roadmap {

    /**
     * Kind passed to setData: 1 selects WColors and WLabel, and any other value selects DColors
     * and DLabel.
     */
    private int type = 1;

    private float mBaseLineX;
    private float mBaseLineY;

    /**
     * Labels indexed by item type when the kind is 1, with DLabel used for other kinds. Each array
     * has three entries, which sets the type range that drawItem checks.
     */
    private String[] WLabel;
    private String[] DLabel;
    private List<ItemBead> mData = new ArrayList<>();
    private String[] mStringArray = new String[3];
    private Paint mDpaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mCharPaint;
    private float mRingWidth;

    public BeadClass(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDpaint.setStyle(Paint.Style.FILL);
        mRingWidth = 2;
        mCharPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCharPaint.setStyle(Paint.Style.FILL);
        mCharPaint.setColor(Color.WHITE);
        WLabel = new String[]{context.getString(R.string.Rb), context.getString(R.string.Rt), context.getString(R.string.Rp)};
        DLabel = new String[]{context.getString(R.string.Rtt), context.getString(R.string.Rt), context.getString(R.string.Rd)};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawItem(canvas);
    }

    private void drawItem(Canvas canvas) {
        float margin = mCWidth / 2;

        float offset = 0.6F;

        int size = mData.size();
        // The text size is set before the empty check, so it follows the cell width even when
        // nothing is drawn. A 40 px cell gives 24 px text.
        mCharPaint.setTextSize(mCWidth * offset);
        if (size == 0) return;

        // First column to show so that the last item ends in the rightmost column
        int minX = mData.get(size - 1).x - (this.mColCount - 1);
        for (ItemBead item : mData) {
            double typeOffset = 0.9;

            boolean onScreen = false;
            int itemX = item.x;
            // Items left of minX are skipped, and the rest shift left by minX. With 20 columns and
            // a last item at x = 25, minX is 6, so x = 6 lands in column 0 and x = 25 in column
            // 19. If minX is zero or negative, items keep their own column.
            if (itemX >= minX) {
                onScreen = true;
                if (minX > 0) {
                    itemX -= minX;
                }
            }
            if (onScreen) {
                float ey = (float) item.y * mCWidth;
                float ex = (float) itemX * mCWidth;
                int pair = item.pair;

                int colorIndex = item.type;
                // Types outside 0..2 are logged and skipped before any drawing, so that item gets
                // no circle, dot or label.
                if (colorIndex < 0 || colorIndex >= WLabel.length) {
                    Log.w("BeadClass", "Invalid color index: " + colorIndex);
                    continue;
                }

                paint.setStyle(Paint.Style.FILL);
                paint.setColor(this.type == 1 ? WColors[colorIndex] : DColors[colorIndex]);
                // The fill radius is 0.45 of the cell, which leaves a small gap to the
                // neighbouring cell.
                canvas.drawCircle(ex + margin, ey + margin, (float) ((mCWidth / 2) * typeOffset), paint);


                // Pair code 1 adds the upper-left dot, 2 the lower-right dot and 3 both. Any other
                // value adds none.
                if (pair == 1) {
                    drawRedPair(canvas, ex, ey);
                } else if (pair == 2) {
                    drawBluePair(canvas, ex, ey);
                } else if (pair == 3) {
                    drawRedPair(canvas, ex, ey);
                    drawBluePair(canvas, ex, ey);
                }

                String text;
                if (this.type == 1) {
                    text = WLabel[colorIndex];
                } else {
                    text = DLabel[colorIndex];
                }
                Paint.FontMetricsInt fmi = mCharPaint.getFontMetricsInt();
                float rowWidth = mCWidth;
                mBaseLineX = (rowWidth - mCharPaint.measureText(WLabel[0])) / 2;
                // fmi.top is negative, so this centres the text vertically. With a 40 px cell, top
                // −22 and bottom 6, the baseline sits at (40 − 6 + 22) / 2 = 28.
                mBaseLineY = (rowWidth - fmi.bottom - fmi.top) / 2;
                canvas.drawText(text, ex + mBaseLineX, ey + mBaseLineY, mCharPaint);
            }
        }
    }

    /**
     * Upper-left dot in WColors[0] whatever the kind. With a 40 px cell the centre is (ex + 10, ey
     * + 6.8) and the radius is 4, with a white 2 px ring stroked over the fill.
     */
    private void drawRedPair(Canvas canvas, float ex, float ey) {
        float margin = mCWidth / 2;
        double offsetSize = 0.2;
        double offsetPosition = 0.66;
        // The style is reset to FILL on every call because the previous dot left mDpaint in STROKE
        // mode for its ring.
        mDpaint.setStyle(Paint.Style.FILL);
        mDpaint.setColor(WColors[0]);
        float centerX = ex - margin / 2 + margin;
        float centerY = (float) (margin + (ey - margin * offsetPosition));
        float radius = (float) ((mCWidth / 2) * offsetSize);
        canvas.drawCircle(centerX, centerY, radius, mDpaint);
        mDpaint.setStyle(Paint.Style.STROKE);
        mDpaint.setColor(Color.WHITE);
        mDpaint.setStrokeWidth(mRingWidth);
        canvas.drawCircle(centerX, centerY, radius, mDpaint);
    }

    /**
     * Lower-right mirror of drawRedPair in WColors[2]. With a 40 px cell the centre is (ex + 30,
     * ey + 33.2).
     */
    private void drawBluePair(Canvas canvas, float ex, float ey) {
        float margin = mCWidth / 2;
        double offsetSize = 0.2;
        double offsetPosition = 0.66;
        mDpaint.setStyle(Paint.Style.FILL);
        mDpaint.setColor(WColors[2]);
        float centerX = ex + margin / 2 + margin;
        float centerY = (float) (margin + (ey + margin * offsetPosition));
        float radius = (float) ((mCWidth / 2) * offsetSize);
        canvas.drawCircle(centerX, centerY, radius, mDpaint);
        mDpaint.setStyle(Paint.Style.STROKE);
        mDpaint.setColor(Color.WHITE);
        mDpaint.setStrokeWidth(mRingWidth);
        canvas.drawCircle(centerX, centerY, radius, mDpaint);
    }


    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show at the
     * next redraw. invalidate schedules that redraw.
     */
    public void setData(List<ItemBead> data, int kind) {
        this.type = kind;
        this.mData = data;
        invalidate();
    }
}
