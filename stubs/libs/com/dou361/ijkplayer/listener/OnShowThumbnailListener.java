/* Stand-in for the dou361 ijkplayer's OnShowThumbnailListener (com.dou361.ijkplayer, not served):
 * lets the app fill the cover image shown before playback starts. */
package com.dou361.ijkplayer.listener;

import android.widget.ImageView;

public interface OnShowThumbnailListener {
    void onShowThumbnail(ImageView ivThumbnail);
}
