/* Stand-in for ExoPlayer's ExoPlayer (com.google.android.exoplayer2, not served). */
package com.google.android.exoplayer2;

public interface ExoPlayer extends Player {
    interface EventListener extends Player.EventListener {
    }
}
