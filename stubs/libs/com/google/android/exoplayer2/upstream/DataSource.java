/* Stand-in for ExoPlayer's DataSource (com.google.android.exoplayer2, not served). */
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
    }
}
