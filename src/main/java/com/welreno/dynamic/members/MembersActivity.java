/*
 * Opens one member's posts. newIntent puts the user id in a nested bundle under "bundle".
 * initDataAndEvent reads it back and adds the list fragment in member_trend mode for that id. The
 * list fragment later hands over its handler through setHandler.
 */
package com.welreno.dynamic.members;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.welreno.dynamic.R;
import com.welreno.dynamic.trendList.TrendListInFragment;
import com.welreno.ydlcommon.base.BaseActivity;

/**
 * A member's page: the posts of one user (TrendListInFragment in "member_trend" mode).
 */
public class MembersActivity extends BaseActivity {
    private Handler listHandler;
    private String userId;

    public static Intent newIntent(Activity activity, String userId) {
        Intent intent = new Intent(activity, MembersActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("user_id", userId);
        intent.putExtra("bundle", bundle);
        return intent;
    }

    /** The list page registers its handler here; 32103 (re)loads it for this member. */
    public void setHandler(Handler handler, String tab) {
        // tab is ignored, and a later call replaces the earlier handler.
        listHandler = handler;
    }

    @Override
    public int layoutResId() {
        return R.layout.activity_members;
    }

    @Override
    public void initDataAndEvent() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // With no bundle, the fragment gets a null user id.
        userId = bundle != null ? bundle.getString("user_id") : null;
        ((TextView) findViewById(R.id.tv_center_title)).setText(R.string.dynamic_member_title);
        findViewById(R.id.image_back).setOnClickListener(v -> finish());
        // After recreation, the manager has already restored the fragment; adding it again would
        // stack a second list.
        if (getSupportFragmentManager().findFragmentById(R.id.members_list) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.members_list, TrendListInFragment.newInstance("1", "0", "member_trend", userId))
                    .commit();
        }
    }
}
