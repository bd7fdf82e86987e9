/*
 * Team chat screen built on the one-to-one screen. After the parent has set everything up, the
 * title becomes the team name when the team is found locally. Back can go to an activity class
 * named in the intent.
 */
package com.netease.nim.uikit.session.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;

/**
 * 群聊界面：标题是群名，返回时可回到指定界面
 */
public class TeamMessageActivity extends P2PMessageActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Team team = NIMClient.getService(TeamService.class).queryTeamBlock(sessionId);
        if (team != null) {
            tb.setTitle(team.getName());
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBackPressed() {
        Class<? extends Activity> backTo = (Class<? extends Activity>) getIntent().getSerializableExtra(NimUIKit.EXTRA_BACK_TO_CLASS);
        if (backTo != null) {
            // If that activity is already in the task, CLEAR_TOP closes the screens above it.
            Intent intent = new Intent(this, backTo);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return;
        }
        super.onBackPressed();
    }
}
