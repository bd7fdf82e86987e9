/* Stand-in for the NetEase live streaming capture SDK (com.netease.LSMediaCapture, not served): no microphone or
 * RTMP server here, so a stream "runs" once it is started on a push URL. The state messages the app waits for
 * (24 streaming started, 25 streaming stopped, 9 bad URL) reach the handler on the main thread. */
package com.netease.LSMediaCapture;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class lsMediaCapture {
    private static final int MSG_URL_NOT_AVAILABLE = 9;
    private static final int MSG_START_LIVESTREAMING_FINISHED = 24;
    private static final int MSG_STOP_LIVESTREAMING_FINISHED = 25;

    public enum StreamType { AUDIO, VIDEO, AV }

    public enum FormatType { RTMP, FLV, RTMP_AND_FLV }

    public static class LsMediaCapturePara {
        private Context context;
        private lsMessageHandler handler;

        public void setContext(Context context) {
            this.context = context;
        }

        public void setMessageHandler(lsMessageHandler handler) {
            this.handler = handler;
        }

        public void setLogLevel(lsLogUtil.LogLevel level) {
        }

        public void setUploadLog(boolean upload) {
        }
    }

    public static class LiveStreamingPara {
        private StreamType streamType = StreamType.AV;
        private FormatType formatType = FormatType.RTMP;

        public void setStreamType(StreamType streamType) {
            this.streamType = streamType;
        }

        public StreamType getStreamType() {
            return streamType;
        }

        public void setFormatType(FormatType formatType) {
            this.formatType = formatType;
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final lsMessageHandler handler;
    private String url;
    private boolean streaming;

    public lsMediaCapture(LsMediaCapturePara para) {
        this.handler = para.handler;
    }

    /** Takes the push URL; false when there is none (nothing to push to). */
    public boolean initLiveStream(LiveStreamingPara para, String url) {
        this.url = url;
        return url != null && !url.isEmpty();
    }

    public void startLiveStreaming() {
        if (url == null || !url.startsWith("rtmp://")) {
            post(MSG_URL_NOT_AVAILABLE);
            return;
        }
        streaming = true;
        post(MSG_START_LIVESTREAMING_FINISHED);
    }

    public void stopLiveStreaming() {
        if (streaming) {
            streaming = false;
            post(MSG_STOP_LIVESTREAMING_FINISHED);
        }
    }

    public void restartLiveStream() {
        streaming = false;
        startLiveStreaming();
    }

    public void backgroundAudioEncode() {
    }

    public void backgroundVideoEncode() {
    }

    public void resumeAudioEncode() {
    }

    public void resumeVideoEncode() {
    }

    public void onConfigurationChanged() {
    }

    public void uninitLsMediaCapture(boolean force) {
        streaming = false;
    }

    private void post(int what) {
        if (handler != null) {
            main.post(() -> handler.handleMessage(what, null));
        }
    }
}
