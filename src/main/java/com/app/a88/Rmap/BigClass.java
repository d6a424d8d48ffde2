/*
 * Draws a grid of hollow coloured rings, one per ItemBig, on the inherited cell grid, with an
 * optional tie count, tie slash and pair dots. setData stores the list and a kind flag and asks
 * for a redraw. draw lets the superclass paint first and then overlays the items through drawItem.
 * The kind picks WColors or DColors for the rings, indexed by item type, while the tie text, the
 * slash and the pair dots use fixed WColors entries and white.
 */
package com.app.a88.Rmap;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

// 大路
public class BigClass extends Roadmap {

    private List<ItemBig> mData = new ArrayList<>();

    private float mBaselineY;
    private float mBaselineX;
    private Paint mDpaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mCharPaint;
    private float mRingWidth;
    /**
     * 1 selects WColors for the rings, and any other value selects DColors.
     */
    private int type = 1;

    public BigClass(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDpaint.setStyle(Paint.Style.FILL);
        mRingWidth = 2;
        mCharPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCharPaint.setStyle(Paint.Style.FILL);
        mCharPaint.setColor(WColors[1]);
        mCharPaint.setStrokeWidth(mLineWidth * 5);

        // The text offsets are computed once here, from mCWidth and the paint's text size at
        // construction. drawItem later sets a new text size but reuses these offsets.
        Paint.FontMetricsInt fmi = mCharPaint.getFontMetricsInt();
        mBaselineX = (mCWidth - mCharPaint.measureText("0")) / 2;
        mBaselineY = (mCWidth - fmi.bottom - fmi.top) / 2 * 0.9F;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        drawItem(canvas);
    }

    private void drawItem(Canvas canvas) {
        float margin = mCWidth / 2;

        double offset = 0.9;

        int size = this.mData.size();
        if (size == 0) return;

        // First column to show so that the last item ends in the rightmost column
        int minX = this.mData.get(size - 1).x - (this.mColCount - 1);
        // Same column window as the bead view: items before minX are skipped. When minX is
        // positive, the rest move left by it so that the last item ends in the last column.
        for (ItemBig item : this.mData) {

            boolean onScreen = false;
            int itemX = item.x;
            if (itemX >= minX) {
                onScreen = true;
                if (minX > 0) {
                    itemX -= minX;
                }
            }
            if (onScreen) {
                float ey = (float) item.y * mCWidth;
                float ex = (float) itemX * mCWidth;
                paint.setStrokeWidth(mLineWidth * 3);
                paint.setStyle(Paint.Style.STROKE);
                // The ring stroke is three line widths, and a radius of 0.45 of the cell keeps the
                // ring inside its cell.
                paint.setColor(type == 1 ?WColors[item.type]: DColors[item.type]);

                mCharPaint.setTextSize(textSize);

                canvas.drawCircle(ex + margin, ey + margin, (float) ((mCWidth / 2) * offset), paint);

                // A positive tieSize writes the count, offset from the cell centre, and adds the
                // slash. Zero or a negative value draws neither.
                int tie = item.tieSize;
                if (tie > 0) {
                    String text = Integer.toString(tie);
                    canvas.drawText(text, ex + margin + mBaselineX, ey + margin + mBaselineY, mCharPaint);
                    drawLineIndicatorOfTie(canvas, ex, ey);
                }

                // Ordinal 1 draws the upper-left dot, 2 the lower-right dot and 3 both, so the
                // mapping depends on the declaration order of the pair enum.
                int pair = item.pair.ordinal();
                switch (pair) {
                    case 1:
                        drawRedPair(canvas, ex, ey);
                        break;
                    case 2:
                        drawBluePair(canvas, ex, ey);
                        break;
                    case 3:
                        drawRedPair(canvas, ex, ey);
                        drawBluePair(canvas, ex, ey);
                        break;
                    default:
                        break;
                }

            }
        }
    }

    /**
     * Slash rising left to right across the lower part of the cell. With a 48 px cell it runs from
     * (x + 11.0, y + 44.0) to (x + 47.0, y + 27.0). The stroke width is not set here, so it keeps
     * whatever mDpaint last had: the default until a pair dot has set mRingWidth.
     */
    private void drawLineIndicatorOfTie(Canvas canvas, float x, float y) {
        float startX = (float) (x + mCWidth * 0.23D);
        float startY = (float) (y + mCWidth - mCWidth * 0.0833D);
        float endX = (float) (x + (mCWidth - mCWidth * 0.0210D));
        float endY = (float) (y + mCWidth - mCWidth * 0.4375D);
        mDpaint.setStyle(Paint.Style.STROKE);
        mDpaint.setColor(WColors[1]);
        canvas.drawLine(startX, startY, endX, endY, mDpaint);
    }

    private void drawRedPair(Canvas canvas, float ex, float ey) {
        float margin = mCWidth / 2;
        double offsetSize = 0.35;
        double offsetPosition = 0.66;
        mDpaint.setStyle(Paint.Style.FILL);
        mDpaint.setColor(WColors[0]);
        // With a 48 px cell the dot centre is (ex + 12, ey + 8.16) and its radius is 8.4, larger
        // than the bead view's dots. The white ring is stroked over the fill.
        float centerX = ex - margin / 2 + margin;
        float centerY = (float) (margin + (ey - margin * offsetPosition));
        float radius = (float) ((mCWidth / 2) * offsetSize);
        canvas.drawCircle(centerX, centerY, radius, mDpaint);
        mDpaint.setStyle(Paint.Style.STROKE);
        mDpaint.setColor(Color.WHITE);
        mDpaint.setStrokeWidth(mRingWidth);
        canvas.drawCircle(centerX, centerY, radius, mDpaint);

    }

    private void drawBluePair(Canvas canvas, float ex, float ey) {
        float margin = mCWidth / 2;
        double offsetSize = 0.35;
        double offsetPosition = 0.66;
        mDpaint.setStyle(Paint.Style.FILL);
        mDpaint.setColor(WColors[2]);
        // Mirror of drawRedPair: with a 48 px cell the centre is (ex + 36, ey + 39.84).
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
     * Stores the caller's list itself, not a copy, and invalidate then schedules a redraw.
     */
    public void setData(List<ItemBig> data, int kind) {
        this.type = kind;
        this.mData = data;
        invalidate();
    }
}
