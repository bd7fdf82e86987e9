/* Stand-in for ExoPlayer's TrackGroupArray (com.google.android.exoplayer2, not served). */
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
