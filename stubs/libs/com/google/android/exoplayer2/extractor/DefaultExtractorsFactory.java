/* Stand-in for ExoPlayer's DefaultExtractorsFactory (com.google.android.exoplayer2, not served). */
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory {
}
