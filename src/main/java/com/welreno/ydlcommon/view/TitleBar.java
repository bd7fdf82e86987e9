/*
 * A reusable title bar: it inflates ui_title_bar into itself and finds a left image, a left text,
 * a centered title, a right text, a right image and a bottom divider. Each constructor runs the
 * same steps in order: inflate, look up views, initRoot reads XML attributes into fields, then
 * setupView pushes those fields onto the views and installs click handlers. The left, title and
 * right text clicks flip a per-view boolean and pass it to an OnTitleBarTextClick callback. If no
 * left callback is set, a left click finishes the host Activity. Public setters then change the
 * views directly, and some also update the matching fields.
 */
package com.welreno.ydlcommon.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welreno.common.tools.RxImageTool;
import com.welreno.ydlcommon.R;

public class TitleBar extends RelativeLayout {

    String mLeftText;
    String mTitle;
    String mRightText;
    TextView tv_left_text;
    TextView tv_center_title;
    TextView tv_right_text;
    ImageView right_image;
    Drawable mLeftStartIcon;
    Drawable mRightStartIcon;
    Drawable mLeftEndIcon;
    Drawable mRightEndIcon;
    Drawable mRight;
    int buttom_color;
    int mTextColor;
    int mSideTextColor;
    View iv_title_divide;
    ImageView image;//设置标题栏左侧图片
    OnTitleBarTextClick mLeftTextClick;
    OnTitleBarTextClick mTitleTextClick;
    OnTitleBarTextClick mRightTextClick;

    OnTitleBarTextClick mRightImageClick;

    /**
     * Toggle flags start false and are flipped before the callback runs, so the first click
     * reports true, the second false, and so on. No setter resets them.
     */
    boolean mIsLeftIconActive = false;
    boolean mIsTitleIconActive = false;
    boolean mIsRightIconActive = false;

    public TitleBar(Context context) {
        super(context);
        View root = LayoutInflater.from(context).inflate(R.layout.ui_title_bar, this);
        image = (ImageView) root.findViewById(R.id.image);
        tv_left_text = (TextView) root.findViewById(R.id.tv_left_text);
        // Inflating with this as the parent attaches the layout and returns this, so
        // root.findViewById and findViewById search the same tree.
        tv_center_title = (TextView) findViewById(R.id.tv_center_title);
        right_image = (ImageView) root.findViewById(R.id.iv_right);
        tv_right_text = (TextView) root.findViewById(R.id.tv_right_text);
        iv_title_divide = root.findViewById(R.id.iv_title_divide);
        // initRoot must run before setupView, because setupView reads the fields that initRoot
        // fills. With null attrs every attribute falls back to its default: null for text and
        // icons, and the fixed colors for text.
        initRoot(null, 0);
        setupView();
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        View root = LayoutInflater.from(context).inflate(R.layout.ui_title_bar, this);
        image = (ImageView) root.findViewById(R.id.image);
        tv_left_text = (TextView) root.findViewById(R.id.tv_left_text);
        tv_center_title = (TextView) findViewById(R.id.tv_center_title);
        right_image = (ImageView) root.findViewById(R.id.iv_right);
        tv_right_text = (TextView) root.findViewById(R.id.tv_right_text);
        iv_title_divide = root.findViewById(R.id.iv_title_divide);
        initRoot(attrs, 0);
        setupView();
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View root = LayoutInflater.from(context).inflate(R.layout.ui_title_bar, this);
        image = (ImageView) root.findViewById(R.id.image);
        tv_left_text = (TextView) root.findViewById(R.id.tv_left_text);
        tv_center_title = (TextView) findViewById(R.id.tv_center_title);
        right_image = (ImageView) root.findViewById(R.id.iv_right);
        tv_right_text = (TextView) root.findViewById(R.id.tv_right_text);
        iv_title_divide = root.findViewById(R.id.iv_title_divide);
        initRoot(attrs, defStyleAttr);
        setupView();
    }

    public void setOnLeftTextClick(OnTitleBarTextClick leftTextClick) {
        this.mLeftTextClick = leftTextClick;
    }

    public void setOnTitleTextClick(OnTitleBarTextClick titleTextClick) {
        this.mTitleTextClick = titleTextClick;
    }

    public void setOnRightTextClick(OnTitleBarTextClick rightTextClick) {
        this.mRightTextClick = rightTextClick;
    }

    /**
     * Null or empty text only hides the view; the previous text and mLeftText stay. Non-empty text
     * is shown but does not make the view visible again if it was hidden earlier.
     */
    public void setmLeftText(String text) {
        if (TextUtils.isEmpty(text)) {
            tv_left_text.setVisibility(GONE);
        } else {
            mLeftText = text;
            tv_left_text.setText(mLeftText);
        }


    }

    public void setLeftTextVisible(int visibility) {
        tv_left_text.setVisibility(visibility);
    }

    public void setDivideVisible(int visibility) {
        iv_title_divide.setVisibility(visibility);
    }


    public void setTitle(String title) {
        // Stored so getTitle returns the last value set here, or the title_text attribute if this
        // was never called.
        mTitle = title;
        tv_center_title.setText(title);

    }

    public String getTitle() {
        return mTitle;
    }

    public void setmRightText(String rightText) {
        mRightText = rightText;
        tv_right_text.setText(mRightText);
    }

    public void setRightTextVisiable(int visibility) {
        tv_right_text.setVisibility(visibility);
    }

    public void setRightTextColor(int color) {
        tv_right_text.setTextColor(color);
    }

    public void setRightTextEnable(boolean isenable) {
        tv_right_text.setEnabled(isenable);
    }

    public void setLeftTextColor(int color) {
        tv_left_text.setTextColor(color);
    }


    public void setTitleColor(int color) {
        tv_center_title.setTextColor(color);
    }


    void initRoot(AttributeSet attrs, int defStyle) {
        // A missing string or drawable attribute reads as null. Both text colors default to the
        // opaque ARGB value 0xff3c3c3c, and the divider color defaults to the divide_color
        // resource.
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TitleBar, defStyle, 0);
        mLeftText = a.getString(R.styleable.TitleBar_left_text);
        mLeftStartIcon = a.getDrawable(R.styleable.TitleBar_left_start_icon);
        mLeftEndIcon = a.getDrawable(R.styleable.TitleBar_left_end_icon);
        mRight = a.getDrawable(R.styleable.TitleBar_right_iv);
        mTitle = a.getString(R.styleable.TitleBar_title_text);
        mRightText = a.getString(R.styleable.TitleBar_right_text);
        mRightStartIcon = a.getDrawable(R.styleable.TitleBar_right_start_icon);
        mRightEndIcon = a.getDrawable(R.styleable.TitleBar_right_end_icon);
        mTextColor = a.getColor(R.styleable.TitleBar_title_bar_text_color, 0xff3c3c3c);
        mSideTextColor = a.getColor(R.styleable.TitleBar_side_text_color, 0xff3c3c3c);
        buttom_color = a.getColor(R.styleable.TitleBar_bm_line_color, getResources().getColor(R.color.divide_color));
        // Recycled only after every read, since the TypedArray must not be used once returned.
        a.recycle();
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * 设置左侧图标
     */
    public void setLeftIcon(Drawable drawable) {
        // Only the start drawable is replaced; the end icon from the attributes is kept.
        // mLeftStartIcon is not updated.
        tv_left_text.setCompoundDrawablesWithIntrinsicBounds(drawable, null, mLeftEndIcon, null);
    }

    /**
     * 设置分割线颜色
     */
    public void setDivideBg(int color) {

        iv_title_divide.setBackgroundColor(color);
    }

    /**
     * 设置图标边距
     */
    public void setPaddingLeft(int padding) {
        try {
            // The value is taken as dp and converted to pixels, so 10 gives the pixel size of 10
            // dp. The top, right and bottom padding are reset to 0. Any exception is printed and
            // ignored, leaving the padding unchanged.
            image.setPadding(RxImageTool.dp2px(padding), 0, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void setupView() {

        tv_left_text.setText(mLeftText);
        tv_left_text.setTextColor(mSideTextColor);
        // A null drawable clears that side, so a bar with no icon attributes shows plain text.
        tv_left_text.setCompoundDrawablesWithIntrinsicBounds(mLeftStartIcon, null, mLeftEndIcon, null);

        tv_center_title.setText(mTitle);
        tv_center_title.setTextColor(mTextColor);

        //设置右侧图标
        right_image.setImageDrawable(mRight);


        tv_right_text.setText(mRightText);
        tv_right_text.setTextColor(mSideTextColor);
        tv_right_text.setCompoundDrawablesWithIntrinsicBounds(mRightStartIcon, null, mRightEndIcon, null);

        iv_title_divide.setBackgroundColor(buttom_color);

        // Listeners are installed last, after the views hold their initial content.
        setupTextClick();
    }


    /**
     * 不显示底线
     */
    public void setDivideHidden(boolean is) {
        if (is) {
            iv_title_divide.setVisibility(View.GONE);
        } else {
            iv_title_divide.setVisibility(View.VISIBLE);
        }
    }


    void setupTextClick() {
        tv_left_text.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag flips even when no callback is set.
                mIsLeftIconActive = !mIsLeftIconActive;
                if (mLeftTextClick != null) {
                    mLeftTextClick.onClick(tv_left_text, mIsLeftIconActive);
                } else {
                    // With no left callback, the bar acts as a back button, but only when its
                    // context is an Activity. Otherwise the click does nothing beyond flipping the
                    // flag.
                    Context context = getContext();
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                }
            }
        });
        tv_center_title.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mIsTitleIconActive = !mIsTitleIconActive;
                if (mTitleTextClick != null) {
                    mTitleTextClick.onClick(tv_center_title, mIsTitleIconActive);
                }
            }
        });
        tv_right_text.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mIsRightIconActive = !mIsRightIconActive;
                if (mRightTextClick != null) {
                    mRightTextClick.onClick(tv_right_text, mIsRightIconActive);
                }
            }
        });

        right_image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRightImageClick != null) {
                    // The right image has no toggle state and always reports true.
                    mRightImageClick.onClick(v, true);
                }
            }
        });
    }

    public void setLeftListener(OnClickListener listener) {
        // This replaces the listener installed by setupTextClick. Neither mLeftTextClick nor the
        // finish fallback runs afterwards, and the toggle flag stops changing.
        tv_left_text.setOnClickListener(listener);
    }

    public void setRightIcon(Drawable o) {
        // The end icon set from attributes is kept beside the new start icon.
        mRightStartIcon = o;
        tv_right_text.setCompoundDrawablesWithIntrinsicBounds(mRightStartIcon, null, mRightEndIcon, null);
    }

    public void setImage(Drawable o) {
        image.setImageDrawable(o);
    }

    // 0 hides the left image, any other value shows it
    public void setImageVis(int isBest) {
        switch (isBest) {
            case 0:
                image.setVisibility(View.GONE);
                break;
            default:
                image.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void setImage_right(Drawable o) {
        right_image.setImageDrawable(o);
    }

    public void setRightImageListener(OnClickListener listener) {
        // This replaces the internal listener, so a callback set through setmRightImageClick is no
        // longer called.
        right_image.setOnClickListener(listener);
    }

    public void setRightImageIfNoSee() {
        // The cast relies on right_image sitting directly in a RelativeLayout. Only rightMargin is
        // cleared; a left margin set by setRightImageIfShouldSee stays.
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) right_image.getLayoutParams();
        layoutParams.rightMargin = 0;
        right_image.setLayoutParams(layoutParams);
    }

    public void setRightImageIfShouldSee() {
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) right_image.getLayoutParams();
        // 30 is applied as raw pixels, not dp, so the gap differs between screen densities. The
        // right margin is left as it was.
        layoutParams.leftMargin = 30;
        right_image.setLayoutParams(layoutParams);
    }

    public void setLeftImageListener(OnClickListener listener) {
        // Same effect as setLeftListener: the internal left handler, including its finish
        // fallback, is replaced.
        tv_left_text.setOnClickListener(listener);
    }

    public void setImageListener(OnClickListener listener) {
        image.setOnClickListener(listener);
    }

    public void setmRightImageClick(OnTitleBarTextClick mRightImageClick) {
        // Called from the right image's internal listener only while that listener is still
        // installed.
        this.mRightImageClick = mRightImageClick;
    }

    public void setRightImageVisibility(int visibility) {
        right_image.setVisibility(visibility);
    }


    /**
     * For the text views, selected is the toggled state after this click; for the right image it
     * is always true.
     */
    public interface OnTitleBarTextClick {
        void onClick(View view, boolean selected);
    }
}
