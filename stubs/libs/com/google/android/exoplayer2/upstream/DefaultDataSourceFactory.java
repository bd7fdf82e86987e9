/* Stand-in for ExoPlayer's DefaultDataSourceFactory (com.google.android.exoplayer2, not served):
 * where media is read from; here it keeps the context and user agent. */
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {
    final Context context;
    final String userAgent;

    public DefaultDataSourceFactory(Context context, String userAgent) {
        this.context = context.getApplicationContext();
        this.userAgent = userAgent;
    }
}
