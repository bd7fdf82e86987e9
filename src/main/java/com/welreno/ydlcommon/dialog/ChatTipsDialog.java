/*
 * Shows a short tip dialog pinned to the top of the window that closes itself. The single-context
 * constructor inflates the tip layout at full width and starts a five-second RxJava timer right
 * away, so the countdown runs from construction, not from show(). When the timer fires, the dialog
 * disposes the timer and dismisses. show() skips display when the context is null or is an
 * Activity that is finishing.
 */
package com.welreno.ydlcommon.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welreno.ydlcommon.R;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class ChatTipsDialog extends Dialog {
    private Context context;

    /**
     * Handle to the pending auto-dismiss timer, disposed when the dialog dismisses itself.
     */
    private Disposable dissMissTimer;

    public static ChatTipsDialog create(Context mContext){
        return  new ChatTipsDialog(mContext);
    }

    public ChatTipsDialog(Context context){
        super(context, R.style.chatdialog_style);
        this.context = context;
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_chat_tips, null);
        getWindow().setGravity(Gravity.TOP);
        setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        init();
    }

    public ChatTipsDialog(Context context, int themeResId) {
        super(context, R.style.normaldialog_style);

        this.context = context;

    }

    // Dismisses the dialog automatically after five seconds
    private void init(){
        dissMissTimer = Observable.timer(5, TimeUnit.SECONDS).subscribe(aLong -> dissmissDialog());
    }

    private void dissmissDialog(){
        if(dissMissTimer != null){
            dissMissTimer.dispose();
        }
        this.dismiss();
    }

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
