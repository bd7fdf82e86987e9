/* Stand-in for ExoPlayer's TrackSelectionArray (com.google.android.exoplayer2, not served). */
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
