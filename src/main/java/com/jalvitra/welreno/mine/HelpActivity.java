/*
 * Help screen that opens the feedback, customer-service or about-us screen when the matching row
 * is tapped. It also shows a red dot on the about-us row while the local data reports an update.
 * The activity itself is the one click listener for all three rows and dispatches on the tapped
 * view's id.
 */
package com.jalvitra.welreno.mine;

import android.content.Intent;
import android.view.View;

import com.jalvitra.welreno.R;
import com.jalvitra.welreno.data.AppDataManager;
import com.welreno.ydlcommon.base.BaseActivity;
import com.welreno.ydlcommon.view.JumpTextView;

/**
 * 帮助
 */

public class HelpActivity extends BaseActivity implements View.OnClickListener {

    JumpTextView jtv_about_us;//关于我们
    JumpTextView jtv_feed_back;//意见反馈
    JumpTextView jtv_custom_service;//联系客服

    @Override
    public int layoutResId() {
        return R.layout.activity_mine_help;
    }

    @Override
    public void initDataAndEvent() {
        jtv_about_us = (JumpTextView) findViewById(R.id.jtv_about_us);//关于我们
        jtv_feed_back = (JumpTextView) findViewById(R.id.jtv_feed_back);//意见反馈
        jtv_custom_service = (JumpTextView) findViewById(R.id.jtv_custom_service);//联系客服

        jtv_about_us.setOnClickListener(this);
        jtv_feed_back.setOnClickListener(this);
        jtv_custom_service.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids other than the three rows fall to default and do nothing.
        switch (v.getId()) {
            case R.id.jtv_feed_back:
                startActivity(new Intent(HelpActivity.this, FeedBackActivity.class));
                break;
            case R.id.jtv_custom_service:
                startActivity(new Intent(HelpActivity.this, ContactCustomerServiceActivity.class));
                break;
            case R.id.jtv_about_us:
                startActivity(new Intent(HelpActivity.this, AboutUsActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check runs on every resume, so the dot follows the current update flag each time the
        // screen returns to the front.
        if (AppDataManager.INSTANCE.getLocal().hasUpdate()) {
            jtv_about_us.setLeftRedDotVisibility(View.VISIBLE);
        } else {
            jtv_about_us.setLeftRedDotVisibility(View.GONE);
        }
    }

}
