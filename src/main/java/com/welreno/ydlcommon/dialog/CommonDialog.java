/*
 * Builds a general confirm dialog with an optional title, message, centre image and up to two
 * buttons, configured through chained setters that each return the same instance. The constructor
 * inflates the layout once and caches its views, so every setter works on those cached views.
 * Button and message click handlers dismiss first, then call the caller's listener. setOnDismiss
 * clears the stored context, which makes later show() calls do nothing.
 */
package com.welreno.ydlcommon.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.DrawableRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.welreno.ydlcommon.R;

public class CommonDialog extends Dialog{
    private TextView title_tv,message_tv;
    private Button left_btn,right_btn;
    /**
     * Used only by show() to check the host page, and set to null once a dismiss listener added
     * through setOnDismiss fires.
     */
    private Context context;
    private View view_vertical_line;
    private ImageView imageCenter;

    public static CommonDialog create(Context mContext){
        return  new CommonDialog(mContext);
    }


    public CommonDialog(Context context) {
        this(context, R.style.normaldialog_style);
    }

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);

        this.context = context;
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_common_layout,null);
        title_tv = (TextView) layout.findViewById(R.id.title);
        imageCenter =  (ImageView)layout.findViewById(R.id.img_tip);
        message_tv = (TextView) layout.findViewById(R.id.message);
        left_btn = (Button) layout.findViewById(R.id.cancel_btn);
        view_vertical_line = layout.findViewById(R.id.view_vertical_line);
        right_btn = (Button) layout.findViewById(R.id.confirm_btn);
        setContentView(layout,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Takes a View visibility constant such as View.GONE and does not update the divider. Call it
     * after setLeftOnclick, which forces the left button visible, and before setRightClick, which
     * reads the left button's visibility to set the divider.
     */
    public CommonDialog setCancleIsVisibility(int status){
        if(left_btn!=null){
            left_btn.setVisibility(status);
        }

        return this;
    }

    /**
     * A null message keeps whatever text the layout already shows.
     */
    public CommonDialog setMessage(String content){
        if(content!=null){
            message_tv.setText(content);
        }
        return this;
    }

    /**
     * Runs the shake animation at call time; false leaves the message still.
     */
    public CommonDialog setMessageShake(boolean shake){
        if(shake){
            message_tv.startAnimation(AnimationUtils.loadAnimation(getContext(),R.anim.shake_smail));
        }
        return this;
    }

    /**
     * The argument is a color resource id, resolved through the resources, not a packed color
     * value.
     */
    public CommonDialog setMessageColor(int color){
        message_tv.setTextColor(getContext().getResources().getColor(color));
        return this;
    }

    /**
     * Null or empty hides the title row. For example, setTitle("") makes it GONE, while
     * setTitle("Notice") shows it in fake bold.
     */
    public CommonDialog setTitle(String title){
        if(!"".equals(title)&&title!=null){
            title_tv.setVisibility(View.VISIBLE);
            title_tv.setText(title);
            title_tv.getPaint().setFakeBoldText(true);
        }else{
            title_tv.setVisibility(View.GONE);
        }

        return this;
    }
    public CommonDialog setTitle_color(int color){
        title_tv.setTextColor(getContext().getResources().getColor(color));
        return this;
    }

    public CommonDialog setContent_color(int color){
        message_tv.setTextColor(getContext().getResources().getColor(color));
        return this;
    }
    public CommonDialog setLeftButton_color(int color){
        left_btn.setTextColor(getContext().getResources().getColor(color));
        return this;
    }
    public CommonDialog setRightButton_color(int color){
        right_btn.setTextColor(getContext().getResources().getColor(color));
        return this;
    }


    /**
     * Sets back-key cancel and cancel on touching outside together.
     */
    public CommonDialog setCancelAble(boolean cancelable){
           this.setCancelable(cancelable);
           this.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public CommonDialog setImageCenter(@DrawableRes int imgId){
        imageCenter.setImageResource(imgId);
        imageCenter.setVisibility(View.VISIBLE);
        return this;
    }




    /**
     * Makes the right button visible, then checks the left one: if the left button is GONE, the
     * divider is hidden so a single button has no line beside it.
     */
    public CommonDialog setRightClick(String confirm_btnText, final View.OnClickListener listener) {
        right_btn.setText(confirm_btnText);
        right_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                if(listener!=null)
                   listener.onClick(v);
            }
        });
        right_btn.setVisibility(View.VISIBLE);
        if(left_btn.getVisibility()==View.GONE){
            view_vertical_line.setVisibility(View.GONE);
        }else{
            view_vertical_line.setVisibility(View.VISIBLE);
        }

        return this;
    }

    /**
     * Mirrors setRightClick; whichever click setter runs last decides the divider from the other
     * button's current visibility.
     */
    public CommonDialog setLeftOnclick(String text, final View.OnClickListener listener) {
        left_btn.setText(text);
        left_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                if(listener!=null)
                listener.onClick(v);
            }
        });
        left_btn.setVisibility(View.VISIBLE);
        if(right_btn.getVisibility()==View.GONE){
            view_vertical_line.setVisibility(View.GONE);
        }else{
            view_vertical_line.setVisibility(View.VISIBLE);
        }

        return this;
    }


    /**
     * Turns the message into a tappable area that closes the dialog, then calls the listener if
     * one was given.
     */
    public CommonDialog setMessageOnclick(final View.OnClickListener listener) {

            message_tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dismiss();
                    if(listener!=null)
                        listener.onClick(v);
                }
            });

       return this;
    }

    /**
     * The listener must not be null, since the wrapper calls it without a check when the dialog is
     * dismissed.
     */
    public CommonDialog setOnDismiss(final OnDismissListener listener){
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                context=null;
                listener.onDismiss(dialog);
            }
        });
        return this;
    }

    /**
     * Skips showing when the context has been cleared or its Activity is finishing, so the dialog
     * does not attach to a closing page.
     */
    @Override
    public void show() {
        if(context != null){
            if (context instanceof Activity) {
                if (!((Activity) context).isFinishing() ){  //判断该页面是否已经被关闭了
                    super.show();
                }
            }else{
                super.show();
            }
        }

    }


}
