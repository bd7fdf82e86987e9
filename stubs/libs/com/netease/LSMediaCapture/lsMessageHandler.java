/* Stand-in for the NetEase live streaming capture SDK (com.netease.LSMediaCapture, not served): the callback through
 * which the capture reports its state as message numbers. */
package com.netease.LSMediaCapture;

public interface lsMessageHandler {
    void handleMessage(int msgWhat, Object msgObj);
}
