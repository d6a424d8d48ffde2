/*
 * A compound view that inflates the chip_class layout into itself and keeps its image and text
 * children, so callers can set a chip picture, show a formatted value and resize the picture to a
 * square.
 */
package com.app.a88.chips;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.a88.R;

public class ChipClass extends ConstraintLayout {

    ImageView chipspic ;
    TextView chipsvalue;

    public ChipClass(Context context) {
        this(context,null);
    }

    public ChipClass(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * The other two constructors chain here, so the layout is inflated only once. Because inflate
     * is given this view as root, the children become part of this view and findViewById can then
     * locate them.
     */
    public ChipClass(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.chip_class,this);
        chipspic = findViewById(R.id.chip);
        chipsvalue = findViewById(R.id.chipsText);
    }

    public void setChipspic(int pic){
        chipspic.setImageResource(pic);
    }

    public void setChipsvalue(double value){
        // The value is shown as the string returned by Number.toNumber, so the text does not have
        // to match the raw double.
        chipsvalue.setText(com.app.a88.utils.Number.toNumber(value));
    }

    /**
     * The picture becomes a square of size pixels per side, and the text size is always 9
     * whatever size is.
     */
    public void setSize(int size){
        // LinearLayout params are set on the picture for both width and height, giving a square of
        // size pixels.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size,size);
        chipspic.setLayoutParams(layoutParams);
        chipsvalue.setTextSize(9);
    }

    /**
     * Returns the displayed, already formatted text rather than the number that was passed to
     * setChipsvalue.
     */
    public String getChipsvalue(){
        return chipsvalue.getText().toString();
    }
}
