/*
 * Pauses and resumes the Glide requests of one Activity, Context or Fragment as a RecyclerView
 * scrolls, so new image loads can be held back during a fling. The listener builds its own
 * YDLImageLifecycleManager from the object passed in. On each scroll-state change it calls that
 * manager's pause or resume method together with onStart or onStop.
 */
package com.obtenia.ydl_image.listener;

import android.support.v7.widget.RecyclerView;

import com.obtenia.ydl_image.manager.YDLImageLifecycleManager;

/**
 *
 * RecyclerView滑动监听器
 *
 */
public class YDLImageRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Defaults to true, so a fling both pauses new requests and calls onStop unless
     * withSettlingPause(false) is applied.
     */
    private boolean isSettlingPause = true;//SCROLL_STATE_SETTLING的时候是否暂停请求
    private YDLImageLifecycleManager imageLifecycleManager;

    public YDLImageRecyclerOnScrollListener(Object obj) {
        this.imageLifecycleManager = new YDLImageLifecycleManager(obj);
    }

    /**
     * @param isSettlingPause SCROLL_STATE_SETTLING的时候是否暂停请求.默认状态为true
     */
    public YDLImageRecyclerOnScrollListener withSettlingPause(boolean isSettlingPause) {
        // Returns this so the setting can be chained onto the constructor where the listener is
        // created.
        this.isSettlingPause = isSettlingPause;
        return this;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Idle and dragging are handled alike: requests resume, so images load while the finger is
        // down or once the list rests.
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE: // 列表停止滚动
                if(imageLifecycleManager!=null){
                    imageLifecycleManager.resumeRequests(); //  继续加载图片
                    imageLifecycleManager.onStart();
                }
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING: // 手指触碰屏幕滚动
                if(imageLifecycleManager!=null){
                    imageLifecycleManager.resumeRequests(); //  继续加载图片
                    imageLifecycleManager.onStart();
                }
                break;
            case RecyclerView.SCROLL_STATE_SETTLING: // 惯性滑动
                if(imageLifecycleManager!=null){
                    if (isSettlingPause) { // 如果由惯性滑动引起了onScrollStateChanged事件
                        imageLifecycleManager.pauseRequests(); //  暂停加载图片
                        imageLifecycleManager.onStop();
                    } else {
                        imageLifecycleManager.pauseRequests();
                        imageLifecycleManager.onStart();
                    }
                }
                break;
        }
    }

}
