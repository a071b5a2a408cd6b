/*
 * Builds a title bar from the layout_toolbar layout with a left icon-and-text area, a centered
 * title, an optional right section and a bottom divider, all configured from CustomToolBar XML
 * attributes. The constructor reads the attributes into fields, inflates the views, then pushes
 * the stored values into them through the public setters. The right section takes one of four
 * shapes chosen by rightType: 0 none, 1 up to two text buttons with red dots, 2 up to three
 * images, 3 an icon plus text. Each shape lives in its own ViewStub and is inflated only when
 * selected. Right-side setters check rightType and do nothing when the current shape differs.
 */
package com.elvolio.agent.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolio.agent.R;

/**
 * 自定义标题栏
 */
public class CustomToolBar extends Toolbar {
    // 左边
    private LinearLayout leftContainer;
    private ImageView leftIcon;
    private TextView leftText;
    private boolean leftIconVisible;
    /**
     * Placeholder only; the constructor always replaces it with the attribute value or the
     * title_back drawable.
     */
    private int leftIconRes = -1;
    private String leftTextValue;
    private int leftTextColor;

    // 中间
    private TextView centerText;
    private String centerTextValue;
    private int centerTextColor;

    // 右边
    private ViewStub rightTextStub;
    private View rightTextLayout;
    private TextView rightText;
    private ImageView rightDot;
    /**
     * Selects the right-section shape: 0 none, 1 text, 2 images, 3 icon and text. Any other value
     * inflates nothing and is hidden like 0 by setRightType.
     */
    private int rightType = 0;
    private String rightTextValue;
    private int rightTextColor;
    /**
     * Shared by shapes 1 and 3: it is the second text button in shape 1 and the text beside the
     * icon in shape 3.
     */
    private TextView rightTwoText;
    private ImageView rightDotTwo;

    private ViewStub rightImgStub;
    private View rightImgLayout;
    private ImageView rightImage;
    private ImageView rightRemindImage;
    private ImageView rightTwoImage;
    private ImageView rightThreeImage;
    /**
     * -1 means no image. The image setters skip any id that is not greater than zero, so these
     * defaults leave the image views as inflated.
     */
    private int rightImageRes = -1;
    private int rightTwoImageRes = -1;
    private int rightThreeImageRes = -1;

    private ViewStub rightImgTextStub;
    private View rightImgTextLayout;
    private ImageView rightImgTextIcon;

    private String rightTextTwoValue;

    // 下方的分割线
    private View underline;
    /**
     * Defaults to true. It is read once in initViews and changed later only through
     * setNeedUnderline.
     */
    private boolean needUnderline;

    //右边文字大小(px)
    private int rightTextSize;

    public CustomToolBar(Context context) {
        this(context, null);
    }

    public CustomToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read by position in the CustomToolBar styleable array, each into the
        // field it is assigned to. Each getter's second argument is the value used when the
        // attribute is absent from both XML and style.
        TypedArray tArray = context.obtainStyledAttributes(attrs, R.styleable.CustomToolBar, defStyleAttr, 0);
        int bg = tArray.getResourceId(0, R.color.colorPrimary);
        leftTextValue = tArray.getString(4);
        leftIconRes = tArray.getResourceId(3, R.drawable.title_back);
        centerTextValue = tArray.getString(1);
        rightType = tArray.getInt(14, 0);
        rightTextValue = tArray.getString(10);
        rightTextTwoValue = tArray.getString(11);

        // -1 marks an unset size. The two right-text setters apply it only when it is positive.
        rightTextSize = tArray.getDimensionPixelSize(13, -1);

        rightImageRes = tArray.getResourceId(7, -1);
        rightTwoImageRes = tArray.getResourceId(8, -1);
        rightThreeImageRes = tArray.getResourceId(9, -1);

        centerTextColor = tArray.getColor(2, getResources().getColor(R.color.dark_gray));
        rightTextColor = tArray.getColor(12, getResources().getColor(R.color.gray));
        leftTextColor = tArray.getColor(5, getResources().getColor(R.color.gray));

        needUnderline = tArray.getBoolean(6, true);
        leftIconVisible = tArray.getBoolean(15, true);

        tArray.recycle();

        setBackgroundResource(bg);

        // initViews needs rightType, leftIconVisible and needUnderline already read, and
        // applyInitialValues needs the views. These two calls must therefore stay after the
        // attribute reads and in this order.
        initViews(context);
        applyInitialValues();
    }

    /**
     * Inflates layout_toolbar as children of this toolbar and caches its views. For the right
     * section only the stub matching rightType is inflated, so the fields for the other shapes
     * stay null.
     */
    private void initViews(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (mInflater != null) {
            mInflater.inflate(R.layout.layout_toolbar, this);
        }

        leftContainer = (LinearLayout) findViewById(R.id.ll_left);
        leftIcon = (ImageView) findViewById(R.id.iv_left);
        leftText = (TextView) findViewById(R.id.tv_left);
        leftIcon.setVisibility(leftIconVisible ? View.VISIBLE : View.GONE);

        centerText = (TextView) findViewById(R.id.tv_center);

        // Lookups here search the whole toolbar. Only one right layout is inflated, so shared ids
        // such as iv_right and tv_right resolve to that layout.
        if (rightType == 1) {
            rightTextStub = (ViewStub) findViewById(R.id.vs_right_text);
            rightTextLayout = rightTextStub.inflate();
            rightText = (TextView) findViewById(R.id.tv_right);
            rightDot = (ImageView) findViewById(R.id.iv_dot);
            rightTwoText = (TextView) findViewById(R.id.tv_right_two);
            rightDotTwo = (ImageView) findViewById(R.id.iv_dot_two);
        } else if (rightType == 2) {
            rightImgStub = (ViewStub) findViewById(R.id.vs_right_img);
            rightImgLayout = rightImgStub.inflate();
            rightImage = (ImageView) findViewById(R.id.iv_right);
            rightRemindImage = (ImageView) findViewById(R.id.iv_right_remind);

            rightTwoImage = (ImageView) findViewById(R.id.iv_right_two);
            rightThreeImage = (ImageView) findViewById(R.id.iv_right_three);
        } else if (rightType == 3) {
            rightImgTextStub = (ViewStub) findViewById(R.id.vs_right_img_text);
            rightImgTextLayout = rightImgTextStub.inflate();
            // Shape 3 reuses the iv_right and tv_right ids inside its own layout, and keeps its
            // text view in rightTwoText rather than rightText.
            rightImgTextIcon = (ImageView) findViewById(R.id.iv_right);
            rightTwoText = (TextView) findViewById(R.id.tv_right);
        }

        underline = findViewById(R.id.underline);
        underline.setVisibility(needUnderline ? View.VISIBLE : View.GONE);

        setRightImages(0, 0);
    }

    /**
     * Switches the right section at runtime: it inflates the matching stub on first use, shows it
     * and hides the others. ViewStub.setVisibility on an inflated stub is forwarded to the view it
     * inflated, so the stub fields keep working as handles. Lookups are scoped to the inflated
     * layout, so shapes 1 and 3, which share ids, never see each other's views. Texts, images and
     * click listeners are not reapplied, so call setOnClickListener and the right-side setters
     * after this.
     */
    public void setRightType(int rightType) {
        this.rightType = rightType;

        if (this.rightType == 1) {
            // Inflating removes a stub from the hierarchy, so findViewById is reached only while
            // the stub is still in place. Later calls reuse the stored stub and layout.
            if (rightTextStub == null) {
                rightTextStub = (ViewStub) findViewById(R.id.vs_right_text);
                rightTextLayout = rightTextStub.inflate();
            }
            rightTextStub.setVisibility(VISIBLE);
            if (rightImgStub != null) {
                rightImgStub.setVisibility(GONE);
            }
            if (rightImgTextStub != null) {
                rightImgTextStub.setVisibility(GONE);
            }

            rightText = (TextView) rightTextLayout.findViewById(R.id.tv_right);
            rightDot = (ImageView) rightTextLayout.findViewById(R.id.iv_dot);

            rightTwoText = (TextView) rightTextLayout.findViewById(R.id.tv_right_two);
            rightDotTwo = (ImageView) rightTextLayout.findViewById(R.id.iv_dot_two);
        } else if (this.rightType == 2) {
            if (rightImgStub == null) {
                rightImgStub = (ViewStub) findViewById(R.id.vs_right_img);
                rightImgLayout = rightImgStub.inflate();
            }
            rightImgStub.setVisibility(VISIBLE);
            if (rightTextStub != null) {
                rightTextStub.setVisibility(GONE);
            }
            if (rightImgTextStub != null) {
                rightImgTextStub.setVisibility(GONE);
            }

            rightImage = (ImageView) rightImgLayout.findViewById(R.id.iv_right);
            rightRemindImage = (ImageView) rightImgLayout.findViewById(R.id.iv_right_remind);

            rightTwoImage = (ImageView) rightImgLayout.findViewById(R.id.iv_right_two);
            rightThreeImage = (ImageView) rightImgLayout.findViewById(R.id.iv_right_three);
        } else if (this.rightType == 3) {
            if (rightImgTextStub == null) {
                rightImgTextStub = (ViewStub) findViewById(R.id.vs_right_img_text);
                rightImgTextLayout = rightImgTextStub.inflate();
            }
            rightImgTextStub.setVisibility(VISIBLE);
            if (rightTextStub != null) {
                rightTextStub.setVisibility(GONE);
            }
            if (rightImgStub != null) {
                rightImgStub.setVisibility(GONE);
            }

            rightImgTextIcon = (ImageView) rightImgTextLayout.findViewById(R.id.iv_right);
            rightTwoText = (TextView) rightImgTextLayout.findViewById(R.id.tv_right);
        } else {
            if (rightTextStub != null) {
                rightTextStub.setVisibility(GONE);
            }
            if (rightImgStub != null) {
                rightImgStub.setVisibility(GONE);
            }
            if (rightImgTextStub != null) {
                rightImgTextStub.setVisibility(GONE);
            }
        }
    }

    /**
     * 应用初始值
     */
    private void applyInitialValues() {
        // Pushes the attribute values into the views. The right branch matches the shape initViews
        // inflated, so only one group of right values is used. Shape 3 takes its icon from the
        // same attribute as the first image of shape 2, and its text from the first right text.
        setLeftText(leftTextValue);
        setLeftIco(leftIconRes);

        setCenterText(centerTextValue);
        setCenterTextColor(centerTextColor);

        // 文字
        if (rightType == 1) {
            setRightTexts(rightTextValue, rightTextTwoValue);
        } else if (rightType == 2) { // 图片
            setRightImageResources(rightImageRes, rightTwoImageRes, rightThreeImageRes);
        } else if (rightType == 3) { // 图片和文字
            setRightImageAndText(rightImageRes, rightTextValue);
        }
    }

    /**
     * 中间文本颜色设置
     *
     * @param color 颜色值
     */
    public void setCenterTextColor(int color) {
        // Unlike setCenterTextColorRes, this leaves the stored centerTextColor unchanged.
        centerText.setTextColor(color);
    }

    /**
     * The toolbar itself is not made clickable. The listener goes to the left container and to the
     * right views of the current shape, so the callback receives the tapped child and callers tell
     * the children apart by view id. The right views are picked from rightType at call time, so
     * after setRightType the listener must be set again.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        // 左边
        leftContainer.setOnClickListener(l);

        // 右边
        if (rightType == 1) {
            rightText.setOnClickListener(l);
            rightTwoText.setOnClickListener(l);
        } else if (rightType == 2) {
            rightImage.setOnClickListener(l);

            rightTwoImage.setOnClickListener(l);

            rightThreeImage.setOnClickListener(l);
        } else if (rightType == 3) {
            rightImgTextIcon.setOnClickListener(l);
            rightTwoText.setOnClickListener(l);
        }
    }

    /**
     * 设置左边图标
     *
     * @param iconRes 左边图标
     */
    public void setLeftIco(int iconRes) {
        // Takes a drawable resource id; the constructor passes the attribute value or title_back
        // here.
        leftIcon.setImageResource(iconRes);
    }

    /**
     * 设置左边文本
     *
     * @param text 文本
     */
    public void setLeftText(CharSequence text) {
        // The stored leftTextColor is reapplied on every call, so the color from XML survives text
        // changes.
        leftText.setText(text);
        leftText.setTextColor(leftTextColor);
    }

    /**
     * 设置左边文本
     *
     * @param textRes 文本资源id
     */
    public void setLeftText(int textRes) {
        leftText.setText(textRes);
        leftText.setTextColor(leftTextColor);
    }

    /**
     * 设置中间文本
     *
     * @param text 文本
     */
    public void setCenterText(String text) {
        centerText.setText(text);
    }

    /**
     * 设置中间文本
     *
     * @param textRes 文本资源id
     */
    public void setCenterText(int textRes) {
        centerText.setText(textRes);
    }

    /**
     * 设置中间文本颜色
     *
     * @param color
     */
    public void setCenterTextColorRes(int color) {
        // The value goes straight to setTextColor, so it is a color value, not a resource id.
        // Storing it keeps centerTextColor in step with the view.
        centerTextColor = color;
        centerText.setTextColor(centerTextColor);
    }

    /**
     * 设置中间文本，同时设置字体颜色
     *
     * @param text
     * @param color
     */
    public void setCenterTextAndColor(String text, int color) {
        centerText.setText(text);
        centerTextColor = color;
        centerText.setTextColor(centerTextColor);
    }

    /**
     * 设置右边文本
     *
     * @param text 文本
     */
    public void setRightText(String text) {
        if (rightType == 1) {
            // Routes through setRightTextWithColor with the stored color, so a custom text size is
            // applied too.
            setRightTextWithColor(text, rightTextColor);
        }
    }

    /**
     * 设置右边文本
     *
     * @param textRes 文本资源id
     */
    public void setRightText(int textRes) {
        if (rightType == 1) {
            // Unlike the String overload, this path leaves the text size unchanged.
            rightText.setText(textRes);
            rightText.setTextColor(rightTextColor);
        }
    }

    /**
     * 设置两个按钮的文字
     *
     * @param text
     * @param text2
     */
    public void setRightTexts(String text, String text2) {
        // Both texts are given the same rightTextColor.
        if (rightType == 1) {
            setRightTextWithColor(text, rightTextColor);
            setRightTextTwoWithColor(text2, rightTextColor);
        }
    }

    /**
     * 设置右边文本，同时设置字体颜色
     *
     * @param text
     * @param color
     */
    public void setRightTextWithColor(String text, int color) {
        if (rightType == 1) {
            rightText.setText(text);
            // Storing the color makes later setRightText and setRightTexts calls reuse it. The
            // same field also colors the second text.
            rightTextColor = color;
            rightText.setTextColor(rightTextColor);

            // rightTextSize is a pixel value from the attribute, so the unit must be
            // COMPLEX_UNIT_PX. The unset value -1 keeps the layout's size.
            if (rightTextSize > 0) {
                rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
            }
        }
    }

    /**
     * 设置右边文本，同时设置字体颜色
     *
     * @param text
     * @param color
     */
    public void setRightTextTwoWithColor(String text, int color) {
        if (rightType == 1) {
            rightTwoText.setText(text);
            // This writes the shared rightTextColor, so it also changes the color used later for
            // the first text.
            rightTextColor = color;
            rightTwoText.setTextColor(rightTextColor);

            if (rightTextSize > 0) {
                rightTwoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
            }

            // The second text is shown on every call, whatever text is given.
            rightTwoText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置两个图标
     *
     * @param image
     * @param imageRes2
     */
    public void setRightImages(int image, int imageRes2) {
        if (rightType == 2) {
            // An id of 0 or less leaves that image as it was rather than hiding it. For example,
            // setRightImages(id, 0) changes only the first image.
            if (image > 0) {
                rightImage.setImageResource(image);
                rightImage.setVisibility(VISIBLE);
            }

            if (imageRes2 > 0) {
                rightTwoImage.setImageResource(imageRes2);
                rightTwoImage.setVisibility(VISIBLE);
            }
        }
    }

    public void setRightDrawables(Drawable drawable1, Drawable drawable2) {
        if (rightType == 2) {
            // A null drawable leaves that image unchanged rather than clearing it.
            if (drawable1 != null) {
                rightImage.setImageDrawable(drawable1);
                rightImage.setVisibility(VISIBLE);
            }

            if (drawable2 != null) {
                rightTwoImage.setImageDrawable(drawable2);
                rightTwoImage.setVisibility(VISIBLE);
            }
        }
    }

    public void setRightImageResources(int imageRes1, int imageRes2, int imageRes3) {
        if (rightType == 2) {
            // Each id is applied only when positive, so the -1 attribute defaults leave the
            // matching image views as inflated.
            if (imageRes1 > 0) {
                rightImage.setImageResource(imageRes1);
                rightImage.setVisibility(VISIBLE);
            }

            if (imageRes2 > 0) {
                rightTwoImage.setImageResource(imageRes2);
                rightTwoImage.setVisibility(VISIBLE);
            }

            if (imageRes3 > 0) {
                rightThreeImage.setImageResource(imageRes3);
                rightThreeImage.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * 设置图片和文字
     *
     * @param imageRes
     * @param text
     */
    public void setRightImageAndText(int imageRes, String text) {
        if (rightType == 3) {
            // The icon is set only for a positive id, but the text is set every time, so a null
            // text empties it.
            if (imageRes > 0) {
                rightImgTextIcon.setImageResource(imageRes);
                rightImgTextIcon.setVisibility(VISIBLE);
            }

            rightTwoText.setText(text);
        }
    }

    /**
     * 返回左边的文本控件
     *
     * @return
     */
    public TextView getTvLeft() {
        return leftText;
    }

    /**
     * 显示左边图标
     */
    public void showLeftIcon() {
        // Visibility changes at once; the flag is otherwise read only during initViews.
        leftIconVisible = true;
        leftIcon.setVisibility(View.VISIBLE);
    }

    public void hideLeftIcon() {
        leftIconVisible = false;
        leftIcon.setVisibility(View.GONE);
    }

    /**
     * 设置是否显示下面的分割线
     *
     * @param needUnderline
     */
    public void setNeedUnderline(boolean needUnderline) {
        this.needUnderline = needUnderline;
        underline.setVisibility(this.needUnderline ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置是否显示右边的小红点
     *
     * @param visible
     */
    public void setRightDot(boolean visible) {
        // rightDot stays null until the shape-1 layout is inflated, and until then the call is
        // ignored.
        if (rightDot != null) {
            rightDot.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置第二个按钮是否显示右边的小红点
     *
     * @param visible
     */
    public void setRightDotTwo(boolean visible) {
        // Same null rule as setRightDot, for the second text button's dot.
        if (rightDotTwo != null) {
            rightDotTwo.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
