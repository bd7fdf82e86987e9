package com.welreno.im.avchat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.welreno.im.R;
import com.welreno.im.avchat.AVChatProfile;

/**
 * The incoming audio/video call screen: shows who calls and ends the call.
 */
public class AVChatActivity extends AppCompatActivity {
    private static final String KEY_CALL_CONFIG = "KEY_CALL_CONFIG";
    private static final String KEY_SOURCE = "source";

    public static void launch(Context context, AVChatData data, int source) {
        Intent intent = new Intent(context, AVChatActivity.class);
        intent.putExtra(KEY_CALL_CONFIG, data);
        intent.putExtra(KEY_SOURCE, source);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_avchat_activity);
        AVChatData data = (AVChatData) getIntent().getSerializableExtra(KEY_CALL_CONFIG);
        TextView account = findViewById(R.id.avchat_account);
        account.setText(data == null ? "" : NimUserInfoCache.getInstance().getUserName(data.getAccount()));
        findViewById(R.id.avchat_hangup).setOnClickListener(v -> finish());
    }

    @Override
    protected void onDestroy() {
        AVChatProfile.getInstance().setAVChatting(false);
        super.onDestroy();
    }
}
