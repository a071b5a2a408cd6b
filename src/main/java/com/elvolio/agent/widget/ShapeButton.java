/*
 * Text button whose background is built in code from XML attributes: a fill color list, stroke
 * width and color, and either one corner radius or four separate ones. getSelector makes a
 * StateListDrawable with three GradientDrawable entries for pressed, disabled and default, each
 * made by createStateDrawable from the color the list gives for that state. initAttributes reads
 * the attributes and applies the background once; setColors rebuilds it, and each rebuild also
 * centres the text.
 */
package com.elvolio.agent.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

import com.elvolio.agent.R;

public class ShapeButton extends AppCompatTextView {
    private float cornerRadius;
    private float strokeWidth;
    private ColorStateList colors;
    private int strokeColor;
    private int bottomLeftRadius;
    private int bottomRightRadius;
    private int topLeftRadius;
    private int topRightRadius;
    /**
     * Reused buffer for per-corner radii, two values (x and y) per corner in top-left, top-right,
     * bottom-right, bottom-left order, as GradientDrawable.setCornerRadii expects.
     */
    private float[] cornerRadii=new float[8];

    public ShapeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public ShapeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs){
        TypedArray typedArray=context.obtainStyledAttributes(attrs,R.styleable.ShapeButton);
        this.cornerRadius=typedArray.getDimension(5,0);
        this.strokeWidth=typedArray.getDimension(6,0);
        // No default is given here, and colors must be present, since the next line and
        // createStateDrawable call methods on it.
        this.colors=typedArray.getColorStateList(0);
        // Without a stroke color attribute, the stroke uses the enabled-state fill color.
        this.strokeColor=typedArray.getColor(7,this.colors.getColorForState(new int[]{android.R.attr.state_enabled},0));

        // Pixel-size reads round to whole pixels, unlike cornerRadius and strokeWidth, which stay
        // fractional.
        this.topLeftRadius=typedArray.getDimensionPixelSize(3,0);
        this.topRightRadius=typedArray.getDimensionPixelSize(4,0);
        this.bottomLeftRadius=typedArray.getDimensionPixelSize(1,0);
        this.bottomRightRadius=typedArray.getDimensionPixelSize(2,0);

        typedArray.recycle();
        // Built only after every field is read, because each state drawable takes its values at
        // creation; later field changes need updateBackground again.
        updateBackground();
    }

    private void updateBackground(){
        StateListDrawable selector=getSelector();
        // setBackground exists only from API 16, so older versions use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT<16){
           setBackgroundDrawable(selector);
        }else{
            setBackground(selector);
        }
        setGravity(Gravity.CENTER);
    }



    public ColorStateList getColors() {
        return colors;
    }

    public void setColors(ColorStateList colors) {
        this.colors = colors;
        updateBackground();
    }

    public GradientDrawable createStateDrawable(int state){
        GradientDrawable gradientDrawable=new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        // Each state color is looked up with a one-state set; 0, fully transparent, is returned
        // only when no entry of the list matches.
        int pressedColor=colors.getColorForState(new int[]{android.R.attr.state_pressed},0);
        int unableColor=colors.getColorForState(new int[]{-android.R.attr.state_enabled},0);
        int enableColor=colors.getColorForState(new int[]{android.R.attr.state_enabled},0);


        // The state argument picks the fill; any other value leaves the drawable with no color or
        // stroke, though corners still apply.
        switch (state){
            case android.R.attr.state_pressed:
                gradientDrawable.setColor(pressedColor);
                gradientDrawable.setStroke((int)strokeWidth,strokeColor);
                break;
            case -android.R.attr.state_enabled:
                gradientDrawable.setColor(unableColor);
                gradientDrawable.setStroke((int)strokeWidth,strokeColor);
                break;
            case android.R.attr.state_enabled:
                gradientDrawable.setColor(enableColor);
                gradientDrawable.setStroke((int)strokeWidth,strokeColor);
                break;
        }
        // Any positive per-corner radius switches to per-corner mode and cornerRadius is then
        // ignored: top-left 8 with the rest 0 rounds only the top-left corner.
        if (topLeftRadius>0 || topRightRadius>0 ||bottomRightRadius>0 ||bottomLeftRadius>0){
            cornerRadii[0]=topLeftRadius;
            cornerRadii[1]=topLeftRadius;
            cornerRadii[2]=topRightRadius;
            cornerRadii[3]=topRightRadius;
            cornerRadii[4]=bottomRightRadius;
            cornerRadii[5]=bottomRightRadius;
            cornerRadii[6]=bottomLeftRadius;
            cornerRadii[7]=bottomLeftRadius;

            gradientDrawable.setCornerRadii(cornerRadii);
        }else{
            gradientDrawable.setCornerRadius(cornerRadius);
        }
        return gradientDrawable;
    }

    public  StateListDrawable getSelector(){
        StateListDrawable stateList=new StateListDrawable();
        // StateListDrawable uses the first matching entry, so pressed-and-enabled must come before
        // disabled, and the empty set comes last to catch every other state.
        stateList.addState(new int[]{android.R.attr.state_pressed,android.R.attr.state_enabled}, createStateDrawable(android.R.attr.state_pressed));
        stateList.addState(new int[]{-android.R.attr.state_enabled}, createStateDrawable(-android.R.attr.state_enabled));
        stateList.addState(new int[]{}, createStateDrawable(android.R.attr.state_enabled));
        return stateList;
    }

}
