/*
 * Full-screen, transparent, dimmed blur dialog shown during a phone call. setPramars supplies the
 * avatar URL, phone number and call id before showing, and onCreateView binds the views and calls
 * init. init counts down once a second from 30 on a Timer thread and posts each value to the main
 * thread through mHandler. At zero the countdown row is hidden and the stop button appears. Back
 * is swallowed, so the dialog closes through the stop button, which sends a cancel request for
 * callId, or through dismiss, which also stops the timer.
 */
package com.welreno.phonecall;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.obtenia.ydl_image.module.GlideApp;
import com.obtenia.ydl_image.transform.GlideCircleRingTransform;
import com.welreno.phonecall.param.CancelParam;
import com.welreno.ydlcommon.http.RxUtils;
import com.welreno.ydlcommon.http.ThrowableConsumer;
import com.welreno.ydlcommon.remind.ToastHelper;

import fr.tvbarthel.lib.blurdialogfragment.SupportBlurDialogFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Timer;
import java.util.TimerTask;

import org.jetbrains.annotations.NotNull;

public class PhoneCallDialogFragment extends SupportBlurDialogFragment implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Seconds remaining. The timer thread decrements it and the back-key listener reads it.
     */
    int times = 30;
    /**
     * Runnables posted here run on the looper of the thread that created the fragment. Countdown
     * updates use it to leave the Timer thread before touching views.
     */
    Handler mHandler = new Handler();
    Timer timer;

    public PhoneCallDialogFragment() {

    }

    ImageView sdv_head;
    RelativeLayout rl_head;
    TextView tv_phone;
    ImageView iv_stop;
    TextView tv_hint;
    TextView text_time;
    LinearLayout lin_djs;
    /**
     * head, phoneNum and callId are set only through setPramars. They must be assigned before the
     * dialog is shown, so that init can load the avatar and onClick can send the cancel request.
     */
    String head;
    String phoneNum;
    String callId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 9481, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 9481, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Clears the window background so only the inflated layout and the blur show. onStart sets
        // it again together with the full-screen size.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.fragment_dialog_phone_call, container, false);
        sdv_head = view.findViewById(R.id.sdv_head);
        rl_head = (RelativeLayout) view.findViewById(R.id.rl_head);
        tv_phone = (TextView) view.findViewById(R.id.tv_phone);
        iv_stop = (ImageView) view.findViewById(R.id.iv_stop);
        tv_hint = (TextView) view.findViewById(R.id.tv_hint);
        text_time = (TextView) view.findViewById(R.id.text_time);
        lin_djs = (LinearLayout) view.findViewById(R.id.lin_djs);
        iv_stop.setOnClickListener(this);
        // init runs after the views are bound, because the countdown updates and the avatar load
        // write to them.
        init();
        return view;
    }

    /**
     * Returns this so it can be chained, for example new PhoneCallDialogFragment().setPramars(url,
     * num, id).show(manager, tag).
     */
    public PhoneCallDialogFragment setPramars(String head, String phoneNum, String callId) {
        this.head = head;
        this.phoneNum = phoneNum;
        this.callId = callId;
        return this;
    }

    void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9482, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 9482, new Class[0], Void.TYPE);
            return;
        }
        // Each call creates a new Timer, and dismiss cancels only the one stored last.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9490, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 9490, new Class[0], Void.TYPE);
                    return;
                }
                // Starting at 30, the first run (delay 0) gives 29. After 29 more one-second ticks
                // the value reaches 0, about 29 seconds after init.
                times = times - 1;
                // left fixes the value for the posted Runnable, because times may change again
                // before that Runnable runs.
                final int left = times;
                // Cancelling this task stops further ticks from taking times below zero, while the
                // final update is still posted.
                if (left == 0) cancel();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9491, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 9491, new Class[0], Void.TYPE);
                            return;
                        }
                        text_time.setText(left + "");
                        // On the final value the Timer itself is cancelled, the countdown row is
                        // hidden and the stop button is shown.
                        if (left == 0) {
                            if (timer != null) timer.cancel();
                            lin_djs.setVisibility(View.INVISIBLE);
                            iv_stop.setVisibility(View.VISIBLE);
                        }
                    }
                });

            }
        }, 0, 1000);
        // The avatar loads only when a non-empty URL was given, and it is drawn through the
        // circle-ring transform.
        if (!TextUtils.isEmpty(head)) {
            GlideApp.with(getContext()).load(head).transform(new GlideCircleRingTransform(getContext())).into(sdv_head);
        }
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (PatchProxy.isSupport(new Object[]{dialog, new Integer(keyCode), event}, this, changeQuickRedirect, false, 9492, new Class[]{DialogInterface.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{dialog, new Integer(keyCode), event}, this, changeQuickRedirect, false, 9492, new Class[]{DialogInterface.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE)).booleanValue();
                }
                // Returning true consumes back in every state, so back never closes the dialog.
                // After the countdown ends, a toast points the user to the stop button. Other keys
                // fall through to default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (times == 0) {
                        ToastHelper.Companion.show("请点击挂断按钮～");
                    }
                    return true;
                }
                return false;
            }
        });
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        if (PatchProxy.isSupport(new Object[]{manager, tag}, this, changeQuickRedirect, false, 9483, new Class[]{FragmentManager.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{manager, tag}, this, changeQuickRedirect, false, 9483, new Class[]{FragmentManager.class, String.class}, Void.TYPE);
            return;
        }
        // Skips showing when the fragment is already added, since adding it twice makes
        // FragmentManager throw. The transaction version returns -1 in that case instead of a
        // commit id.
        if (isAdded()) return;
        super.show(manager, tag);
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        if (PatchProxy.isSupport(new Object[]{transaction, tag}, this, changeQuickRedirect, false, 9484, new Class[]{FragmentTransaction.class, String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{transaction, tag}, this, changeQuickRedirect, false, 9484, new Class[]{FragmentTransaction.class, String.class}, Integer.TYPE)).intValue();
        }
        if (isAdded()) return -1;
        return super.show(transaction, tag);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 9485, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 9485, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Only the stop button with a non-empty call id sends the cancel request. Both the result
        // and any error are ignored, and the dialog is dismissed at once without waiting for the
        // reply.
        if (v.getId() == R.id.iv_stop && !TextUtils.isEmpty(callId)) {
            PhoneCallDataManager.INSTANCE.getHttp().cancelListen(new CancelParam(callId))
                    .compose(RxUtils.resultData())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {

                    }, new ThrowableConsumer() {
                        @Override
                        public void accept(@NotNull String errorMessage) {

                        }
                    });
            dismiss();
        }
    }
    @Override
    public boolean isDimmingEnable() {
        // Turns on dimming behind the blurred dialog in SupportBlurDialogFragment.
        return true;
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9486, new Class[]{Bundle.class}, Dialog.class)) {
            return (Dialog) PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9486, new Class[]{Bundle.class}, Dialog.class);
        }
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature must be requested before content is set on it, so the title is removed
        // here on the newly created dialog.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9487, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 9487, new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretches the dialog window to fill the screen. This runs in onStart because the
            // window exists by then, and the null check covers the case where no dialog was
            // created.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9488, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 9488, new Class[0], Void.TYPE);
            return;
        }
        super.dismiss();
        // Stops the countdown so no further updates are posted to the views of a dismissed dialog.
        if (timer != null) timer.cancel();
    }
}
