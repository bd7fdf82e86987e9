/*
 * Provides an EditText that shows a delete icon at its right edge while it is focused and holds
 * text, and clears the text when a touch lifts inside a strip at the right edge. Each constructor
 * runs initRootView, which sets the strip width and registers a text watcher and a focus listener.
 * Both listeners call setEditTextDrawable, so the icon follows text and focus. onTouchEvent uses
 * mCloseAreaSize to decide whether a lift hit the icon. The setText override puts the cursor at
 * the end after any replacement, including the clear.
 */
package com.welreno.ydlcommon.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.welreno.common.tools.RxImageTool;
import com.welreno.ydlcommon.R;

@SuppressLint("AppCompatCustomView")
public class DeleteEditTextView extends EditText {
    /**
     * Each method first asks PatchProxy whether this redirect handles it; if so, the call and its
     * result go through the redirect and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public DeleteEditTextView(Context context) {
        super(context);
        initRootView();
    }

    public DeleteEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRootView();
    }

    public DeleteEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRootView();
    }

    /**
     * Width in pixels of the right-edge strip that counts as a tap on the delete icon; it is set
     * once in initRootView.
     */
    int mCloseAreaSize;

    /**
     * Every text replacement, including setText("") from the touch handler, leaves the cursor
     * after the last character; getText() is read after super.setText, so the length is that of
     * the new text.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        if (PatchProxy.isSupport(new Object[]{text, type}, this, changeQuickRedirect, false, 13605, new Class[]{CharSequence.class, BufferType.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{text, type}, this, changeQuickRedirect, false, 13605, new Class[]{CharSequence.class, BufferType.class}, Void.TYPE);
            return;
        }

        super.setText(text, type);
        // 光标移到实际文本的末尾
        setSelection(getText().length());
    }

    /**
     * Run once per instance from every constructor; setEditTextDrawable runs before the listeners
     * exist, which sets the icon's starting state from the current text and focus.
     */
    void initRootView() { // 初始化
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13606, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13606, new Class[0], Void.TYPE);
            return;
        }

        // 初始化设置删除图标的关闭的区域数值
        mCloseAreaSize = RxImageTool.dp2px(30);
        //设置图标和文字的间距
        int padding = getResources().getDimensionPixelSize(R.dimen.default_dis_size_small);
        setCompoundDrawablePadding(padding);
        // 设置删除的初始状态
        setEditTextDrawable();
        // The watcher re-evaluates the icon after each edit, so it appears with the first
        // character and disappears when the text becomes empty.
        addTextChangedListener(new TextWatcher() // 监听输入
                {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 13609, new Class[]{Editable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{s}, this, changeQuickRedirect, false, 13609, new Class[]{Editable.class}, Void.TYPE);
                            return;
                        }

                        setEditTextDrawable();
                    }
                }
        );

        // A view holds one focus listener, so a caller's later setOnFocusChangeListener replaces
        // this one, and the icon then no longer updates on focus changes.
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (PatchProxy.isSupport(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 13610, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 13610, new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
                    return;
                }

                setEditTextDrawable();
            }
        });
    }

    /**
     * Keeps whatever drawable is in the left slot (index 0), sets only the right slot, and clears
     * top and bottom to null. Example: empty text or no focus gives no right icon; focused with
     * "abc" shows R.drawable.delete.
     */
    void setEditTextDrawable() { // 设置删除图标
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13607, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13607, new Class[0], Void.TYPE);
            return;
        }

        if (getText().length() == 0 || !isFocused()) {
            setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], null,
                    null, null);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], null,
                    getContext().getResources().getDrawable(R.drawable.delete), null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 13608, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 13608, new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        }

        //这里可以尝试单个图标点击的情况，比较麻烦
        if (event.getAction() == MotionEvent.ACTION_UP) // 抬起
        {
            // Only an ACTION_UP while focused is checked, so a lift on an unfocused field never
            // clears it.
            if (isFocused()) {
                int nX = (int) event.getX(); // 获取相对控件的x坐标
                // Compares the view-relative x of the touch with getWidth() minus mCloseAreaSize (30dp).
                if (nX > getWidth() - mCloseAreaSize) { // 说明点击位置是在图标范围内
                    // Example: width 600 and mCloseAreaSize 90 give a threshold of 510, so a lift
                    // at x=530 clears the text. The test ignores whether the icon is visible, so a
                    // focused empty field also takes this branch.
                    setText("");
                    // Turning the lift into a cancel before passing it on keeps the superclass
                    // from treating it as a tap, such as moving the cursor or running a click
                    // listener.
                    event.setAction(MotionEvent.ACTION_CANCEL);
                }
            }
        }
        return super.onTouchEvent(event);
    }

}
