/*
 * Builds a bottom title bar from an inflated layout: a left text, a center title with an optional
 * smaller line beneath it, a right text, a divider and two image views. Construction reads the
 * styled XML attributes into fields, binds the child views, then applies those fields and installs
 * click handlers, so the view references are ready once the constructor returns. Each click on a
 * side or center text flips a per-text boolean and passes the new value to the matching
 * OnTitleBarTextClick, read at click time. Public setters write straight to the child views, and
 * some also update cached fields that later setters reuse. Every method body sits behind a Robust
 * PatchProxy check that skips it when a patch handles the call.
 */
package com.netease.nim.uikit.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.netease.nim.uikit.R;

public class TitleBarBottom extends RelativeLayout {
    /**
     * Robust patch hook shared by all instances; while it stays null, each PatchProxy guard below
     * reports unsupported and the method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // Toggled on every click of the matching text view
    boolean mIsLeftIconActive = false;
    /**
     * Same flip-on-click state for the center title and the right text; no setter resets any of
     * the three flags, so the state persists when a listener is replaced.
     */
    boolean mIsTitleIconActive = false;
    boolean mIsRightIconActive = false;
    OnTitleBarTextClick mLeftTextClick;
    OnTitleBarTextClick mTitleTextClick;
    OnTitleBarTextClick mRightTextClick;
    /**
     * Side icons read from XML: start icons draw left of the text and end icons right of it. The
     * end icons are reused whenever a side's start icon is replaced later.
     */
    Drawable mLeftStartIcon;
    Drawable mLeftEndIcon;
    Drawable mRightStartIcon;
    Drawable mRightEndIcon;
    /**
     * Secondary line under the title; while it is null or empty, setTitle hides the bottom title
     * view.
     */
    String mMinTitle;
    String mLeftText;
    String mRightText;
    String mTitle;
    /**
     * mTextColor colors only the center title and mSideTextColor both side texts; each is applied
     * once, in setupView.
     */
    int mTextColor;
    int mSideTextColor;
    /**
     * Color int from XML or the theme color, set as this view's background during setup.
     */
    int mTitleBg;
    TextView tv_left_text;
    TextView tv_center_title;
    TextView tv_bottom_title;
    TextView tv_right_text;
    ImageView iv_title_divide;
    ImageView image;
    ImageView rightImage;
    private View root;

    public TitleBarBottom(Context context) {
        this(context, null);
    }

    public TitleBarBottom(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBarBottom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated without a parent so it can be added with explicit MATCH_PARENT params; root
        // must exist before initRoot, because findView looks up every child inside it.
        root = inflate(context, R.layout.nim_ui_title_bar_bottom, null);
        this.addView(root, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Reads attributes, binds views, applies values and wires clicks, in that order; the
        // public setters dereference the bound views and rely on this having run.
        initRoot(attrs, defStyleAttr);
    }

    private void findView() {
        // Children are looked up in root, then setupView runs, which needs both these references
        // and the fields that initRoot has just filled.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3995, new Class[0], Void.TYPE).isSupported) {
            tv_left_text = (TextView) root.findViewById(R.id.tv_left_text);
            tv_center_title = (TextView) root.findViewById(R.id.tv_center_title);
            tv_bottom_title = (TextView) root.findViewById(R.id.tv_bottom_title);
            tv_right_text = (TextView) root.findViewById(R.id.tv_right_text);
            iv_title_divide = (ImageView) root.findViewById(R.id.iv_title_divide);
            image = (ImageView) root.findViewById(R.id.image);
            rightImage = (ImageView) root.findViewById(R.id.rightImage);
            setupView();
        }
    }

    public void setOnLeftTextClick(OnTitleBarTextClick listener) {
        this.mLeftTextClick = listener;
    }

    public void setOnTitleTextClick(OnTitleBarTextClick listener) {
        this.mTitleTextClick = listener;
    }

    public void setOnRightImageClick(View.OnClickListener listener) {
        if (!PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 3996, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            // Replaces any earlier listener on the right image; this is separate from the right
            // text's OnTitleBarTextClick.
            this.rightImage.setOnClickListener(listener);
        }
    }

    public void setRightImageIco(int id) {
        if (!PatchProxy.proxy(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, 3997, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            this.rightImage.setImageResource(id);
        }
    }

    public void setOnRightTextClick(OnTitleBarTextClick listener) {
        this.mRightTextClick = listener;
    }

    public void setmLeftText(String mLeftText) {
        if (!PatchProxy.proxy(new Object[]{mLeftText}, this, changeQuickRedirect, false, 3998, new Class[]{String.class}, Void.TYPE).isSupported) {
            // The cache and the view are updated together; a null text is handed to setText, which
            // shows empty text.
            this.mLeftText = mLeftText;
            this.tv_left_text.setText(this.mLeftText);
        }
    }

    public void setLeftTextVisible(int visible) {
        if (!PatchProxy.proxy(new Object[]{new Integer(visible)}, this, changeQuickRedirect, false, 3999, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            this.tv_left_text.setVisibility(visible);
        }
    }

    public void setDivideVisible(boolean dircet) {
        if (!PatchProxy.proxy(new Object[]{new Byte(dircet ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4000, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            // true hides the divider with GONE, which also frees its layout space, and false shows
            // it.
            if (dircet) {
                this.iv_title_divide.setVisibility(View.GONE);
            } else {
                this.iv_title_divide.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setTitle(String title) {
        if (!PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 4001, new Class[]{String.class}, Void.TYPE).isSupported) {
            // A null title is stored as an empty string, so mTitle is never null after this call.
            if (title == null) {
                title = "";
            }
            this.mTitle = title;
            this.tv_center_title.setText(this.mTitle);
            // Hides the bottom line with 8, View.GONE, only when no min title is set; a non-empty
            // min title keeps its visibility. Example: setTitle("A") with mMinTitle null hides
            // tv_bottom_title, and a later setMinTitleText("b") shows it again.
            if (this.mMinTitle == null || this.mMinTitle.equals("")) {
                setmMinTitleVisiable(8);
            }
        }
    }

    public void setMinTitleText(String title) {
        if (!PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 4002, new Class[]{String.class}, Void.TYPE).isSupported) {
            this.mMinTitle = title;
            // Only a non-empty value updates and shows the bottom line; null or empty just clears
            // the cache and leaves the view's text and visibility as they were, so hiding it takes
            // setmMinTitleVisiable.
            if (this.mMinTitle != null && !this.mMinTitle.equals("")) {
                this.tv_bottom_title.setText(this.mMinTitle);
                this.tv_bottom_title.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setmMinTitleVisiable(int visible) {
        if (!PatchProxy.proxy(new Object[]{new Integer(visible)}, this, changeQuickRedirect, false, 4003, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // Takes a View visibility constant directly, with no check of its value.
            this.tv_bottom_title.setVisibility(visible);
        }
    }

    public void setMinTitleColor(int cl) {
        if (!PatchProxy.proxy(new Object[]{new Integer(cl)}, this, changeQuickRedirect, false, 4004, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            this.tv_bottom_title.setTextColor(cl);
        }
    }

    public void setMinTitleDrawable(Drawable left) {
        if (!PatchProxy.proxy(new Object[]{left}, this, changeQuickRedirect, false, 4005, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            // Intrinsic bounds are used, so the drawable needs no setBounds; the top, right and
            // bottom drawables are cleared.
            this.tv_bottom_title.setCompoundDrawablesWithIntrinsicBounds(left, null, null, null);
        }
    }

    public void setmRightText(String mRightText) {
        if (!PatchProxy.proxy(new Object[]{mRightText}, this, changeQuickRedirect, false, 4006, new Class[]{String.class}, Void.TYPE).isSupported) {
            this.mRightText = mRightText;
            this.tv_right_text.setText(mRightText);
        }
    }

    public void setRightTextColor(int color) {
        if (!PatchProxy.proxy(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 4007, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            this.tv_right_text.setTextColor(color);
        }
    }

    public void setLeftTextColor(int color) {
        if (!PatchProxy.proxy(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 4008, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            this.tv_left_text.setTextColor(color);
        }
    }

    public void setBg(int color) {
        if (!PatchProxy.proxy(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 4009, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // Overrides the background from setupView; mTitleBg is left unchanged.
            setBackgroundColor(color);
        }
    }

    void initRoot(AttributeSet attributeSet, int defStyleAttr) {
        if (!PatchProxy.proxy(new Object[]{attributeSet, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, 4010, new Class[]{AttributeSet.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // With defStyleRes 0, values come from the XML attributes and then the defStyleAttr
            // theme style; a missing string or drawable attribute yields null.
            TypedArray attributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.TitleBarBottom, defStyleAttr, 0);
            this.mLeftText = attributes.getString(R.styleable.TitleBarBottom_left_text);
            this.mLeftStartIcon = attributes.getDrawable(R.styleable.TitleBarBottom_left_start_icon);
            this.mLeftEndIcon = attributes.getDrawable(R.styleable.TitleBarBottom_left_end_icon);
            this.mTitle = attributes.getString(R.styleable.TitleBarBottom_title_text);
            this.mRightText = attributes.getString(R.styleable.TitleBarBottom_right_text);
            this.mRightStartIcon = attributes.getDrawable(R.styleable.TitleBarBottom_right_start_icon);
            this.mRightEndIcon = attributes.getDrawable(R.styleable.TitleBarBottom_right_end_icon);
            // Opaque black is used when the attribute is missing.
            this.mTextColor = attributes.getColor(R.styleable.TitleBarBottom_title_bar_text_color, Color.BLACK);
            this.mSideTextColor = attributes.getColor(R.styleable.TitleBarBottom_side_text_color, Color.BLACK);
            // Without the attribute, the background falls back to the theme_title_bar_color
            // resource.
            this.mTitleBg = attributes.getColor(R.styleable.TitleBarBottom_title_bar_bg, getResources().getColor(R.color.theme_title_bar_color));
            // Recycled only after every read above; the TypedArray must not be touched afterwards.
            attributes.recycle();
            setGravity(Gravity.CENTER_VERTICAL);
            // Must come last: setupView, reached from findView, applies the fields read above.
            findView();
        }
    }

    public void setLeftIcon(Drawable drawable) {
        if (!PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 4011, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            // Swaps the left start icon while keeping the XML end icon; unlike setRightIcon, the
            // drawable is not stored in mLeftStartIcon.
            this.tv_left_text.setCompoundDrawablesWithIntrinsicBounds(drawable, null, this.mLeftEndIcon, null);
        }
    }

    private void setupView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4012, new Class[0], Void.TYPE).isSupported) {
            // Null strings or drawables from missing attributes leave the matching text empty or
            // the icon slot blank.
            this.tv_left_text.setText(this.mLeftText);
            this.tv_left_text.setTextColor(this.mSideTextColor);
            this.tv_left_text.setCompoundDrawablesWithIntrinsicBounds(this.mLeftStartIcon, null, this.mLeftEndIcon, null);
            this.tv_center_title.setText(this.mTitle);
            this.tv_center_title.setTextColor(this.mTextColor);
            this.tv_right_text.setText(this.mRightText);
            this.tv_right_text.setTextColor(this.mSideTextColor);
            this.tv_right_text.setCompoundDrawablesWithIntrinsicBounds(this.mRightStartIcon, null, this.mRightEndIcon, null);
            setBackgroundColor(this.mTitleBg);
            // Click handlers go on last, once all three text views are bound.
            setupTextClick();
        }
    }

    void setupTextClick() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4013, new Class[0], Void.TYPE).isSupported) {
            this.tv_left_text.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    // active ends as the negation of the old flag. Example: on the first click the
                    // flag is false, so active becomes true and true is passed to the listener;
                    // the second click passes false.
                    boolean active = false;
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4019, new Class[]{View.class}, Void.TYPE).isSupported) {
                        TitleBarBottom titleBarBottom = TitleBarBottom.this;
                        if (!TitleBarBottom.this.mIsLeftIconActive) {
                            active = true;
                        }
                        titleBarBottom.mIsLeftIconActive = active;
                        // The listener field is read at click time, so setOnLeftTextClick works at
                        // any point after construction, and setting it to null restores the finish
                        // behavior.
                        if (TitleBarBottom.this.mLeftTextClick != null) {
                            TitleBarBottom.this.mLeftTextClick.onClick(TitleBarBottom.this.tv_left_text, TitleBarBottom.this.mIsLeftIconActive);
                        } else {
                            // Without a listener the left text acts as a back button
                            Context context = TitleBarBottom.this.getContext();
                            // Only an Activity context is finished; a context that merely wraps
                            // one, such as a plain ContextThemeWrapper, fails this check and the
                            // click then does nothing beyond the flag flip.
                            if (context instanceof Activity) {
                                ((Activity) context).finish();
                            }
                        }
                    }
                }
            });
            // Unlike the left text, the center title has no fallback: with no listener a click
            // only flips mIsTitleIconActive.
            this.tv_center_title.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    boolean active = false;
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4020, new Class[]{View.class}, Void.TYPE).isSupported) {
                        TitleBarBottom titleBarBottom = TitleBarBottom.this;
                        if (!TitleBarBottom.this.mIsTitleIconActive) {
                            active = true;
                        }
                        titleBarBottom.mIsTitleIconActive = active;
                        if (TitleBarBottom.this.mTitleTextClick != null) {
                            TitleBarBottom.this.mTitleTextClick.onClick(TitleBarBottom.this.tv_center_title, TitleBarBottom.this.mIsTitleIconActive);
                        }
                    }
                }
            });
            // Same flip-then-notify steps for the right text, also without a fallback when no
            // listener is set.
            this.tv_right_text.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    boolean active = false;
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4021, new Class[]{View.class}, Void.TYPE).isSupported) {
                        TitleBarBottom titleBarBottom = TitleBarBottom.this;
                        if (!TitleBarBottom.this.mIsRightIconActive) {
                            active = true;
                        }
                        titleBarBottom.mIsRightIconActive = active;
                        if (TitleBarBottom.this.mRightTextClick != null) {
                            TitleBarBottom.this.mRightTextClick.onClick(TitleBarBottom.this.tv_right_text, TitleBarBottom.this.mIsRightIconActive);
                        }
                    }
                }
            });
        }
    }

    public void setRightIcon(Drawable drawable) {
        if (!PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 4014, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            // Stored so the cache matches the view; the cached end icon stays on the right, and
            // null removes the start icon.
            this.mRightStartIcon = drawable;
            this.tv_right_text.setCompoundDrawablesWithIntrinsicBounds(this.mRightStartIcon, null, this.mRightEndIcon, null);
        }
    }

    public void setImage(Drawable drawable) {
        if (!PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 4015, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            this.image.setImageDrawable(drawable);
        }
    }

    public void setTitleRightDraw(Drawable drawable) {
        if (!PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 4016, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            // Sets only the right drawable of the center title, clearing any left, top or bottom
            // drawable it had.
            this.tv_center_title.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
    }

    public void setImageVis(int vis) {
        if (!PatchProxy.proxy(new Object[]{new Integer(vis)}, this, changeQuickRedirect, false, 4017, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // 0 hides the image and every other value shows it. Since View.VISIBLE is also 0, this
            // argument is a show flag and not a View visibility constant.
            switch (vis) {
                case 0:
                    this.image.setVisibility(View.GONE);
                    break;
                default:
                    this.image.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    public void setImageListener(View.OnClickListener listener) {
        if (!PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 4018, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            // Replaces any earlier listener on the image view.
            this.image.setOnClickListener(listener);
        }
    }

    /**
     * Callback for the three text views: view is the clicked TextView and active is that text's
     * flag after the flip, true on odd-numbered clicks counted from construction.
     */
    public interface OnTitleBarTextClick {

        void onClick(View view, boolean active);
    }
}
