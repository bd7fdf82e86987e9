/* Stand-in for Umeng share's ShareBoardConfig (com.umeng.socialize, not served). */
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    private boolean indicatorVisibility = true;

    public boolean getIndicatorVisibility() {
        return indicatorVisibility;
    }

    public void setIndicatorVisibility(boolean visible) {
        indicatorVisibility = visible;
    }
}
