/* Stand-in for ExoPlayer's DefaultTrackSelector (com.google.android.exoplayer2, not served). */
package com.google.android.exoplayer2.trackselection;

public final class DefaultTrackSelector {
    public DefaultTrackSelector(AdaptiveTrackSelection.Factory factory) {
    }
}
