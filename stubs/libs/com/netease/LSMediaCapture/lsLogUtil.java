/* Stand-in for the NetEase live streaming capture SDK (com.netease.LSMediaCapture, not served): its log levels. */
package com.netease.LSMediaCapture;

public class lsLogUtil {
    public enum LogLevel { DEBUG, INFO, WARN, ERROR }
}
