/*
 * A full-screen player for a live room's pull URL. startAudience packs the room data into the
 * intent, onCreate builds an NEVideoView as the whole content view and starts playing once the
 * stream is prepared, and onDestroy releases the player.
 */
package com.welreno.im.live.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.welreno.im.chatroom.model.ShareExtra;
import com.welreno.im.media.NEVideoView;

/**
 * 视频直播间（观众）：播放房间的拉流地址
 */
public class LiveRoomActivity extends AppCompatActivity {
    private static final String EXTRA_ROOM_ID = "roomId";
    private static final String EXTRA_PULL_URL = "pullUrl";
    private static final String EXTRA_IS_AUDIENCE = "isAudience";
    private static final String EXTRA_SHARE = "share";

    private NEVideoView videoView;

    /**
     * Of the extras packed here, onCreate reads only the pull URL.
     */
    public static void startAudience(Context context, String roomId, String pullUrl, boolean isAudience, ShareExtra share) {
        Intent intent = new Intent(context, LiveRoomActivity.class);
        intent.putExtra(EXTRA_ROOM_ID, roomId);
        intent.putExtra(EXTRA_PULL_URL, pullUrl);
        intent.putExtra(EXTRA_IS_AUDIENCE, isAudience);
        intent.putExtra(EXTRA_SHARE, share);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoView = new NEVideoView(this);
        setContentView(videoView);
        // The prepared listener is set before the path, so the player starts as soon as the stream
        // is ready and no manual start call is needed.
        videoView.setOnPreparedListener(mp -> videoView.start());
        videoView.setVideoPath(getIntent().getStringExtra(EXTRA_PULL_URL));
    }

    @Override
    protected void onDestroy() {
        // Stops playback before the activity is torn down, so the stream does not keep running
        // after the screen is gone.
        videoView.release();
        super.onDestroy();
    }
}
