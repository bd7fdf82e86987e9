/*
 * Builds the guide's final page from a layout. When its button is tapped, it opens the
 * registration and login screen in its guide mode and closes the host activity with a fade. The
 * click listener and jumpToMain each check PatchProxy first, so a loaded patch can replace them.
 */
package com.jalvitra.welreno.splash;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.jalvitra.welreno.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.welreno.user.ui.login.RegisterAndLoginActivity;

/**
 * 引导页最后一页
 */

public class LastGuideItemView extends LinearLayout {

    /**
     * Kept so jumpToMain can start the next screen from the activity hosting this view and then
     * finish it.
     */
    private Activity activity;

    public static ChangeQuickRedirect changeQuickRedirect;

    public LastGuideItemView(Activity context) {
        super(context);

        activity = context;

        // With this view as the root, the layout's views are attached as its children, which is
        // what lets findViewById below find the button.
        inflate(context, R.layout.ui_item_last_guide, this);

        findViewById(com.jalvitra.qinggan.R.id.rcb_next).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inside the listener, this refers to the anonymous listener, while
                // changeQuickRedirect is the outer class's static field.
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 983, new Class[]{View.class}, Void.TYPE).isSupported) {//检测是增量更新
                    return;
                }
                onNextClicked(view);
            }
        });
    }

    final void onNextClicked(View v) {
        jumpToMain();
    }

    void jumpToMain() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 982, new Class[0], Void.TYPE).isSupported) {//检测是增量更新
            return;
        }
        RegisterAndLoginActivity.Companion.startFromGuide(activity, false, true);
        // The transition is set right after the start call so the fade applies to that switch.
        // Finishing afterwards stops back from returning to the guide.
        activity.overridePendingTransition(R.anim.activity_enter_alpha_anim, R.anim.activity_exit_alpha_anim);
        activity.finish();
    }
}
