/*
 * Base for rows of ListVideoAdapter. It stores the adapter and bean passed to onBind, clears both
 * in onRecycled, and keeps onTheFace to record whether this row is the one on screen.
 * onResume(true) sets that flag and onPause(true) clears it. Subclasses may override these
 * callbacks but must call up, as @CallSuper requires, so this state stays correct.
 */
package com.syvetor.drama.video;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.VideoHolderCallback;

public abstract class TikTokBaseViewHolder extends RecyclerView.ViewHolder implements VideoHolderCallback {

    public static final int AD_ICON_NONE = 0;//没有icon
    public static final int AD_ICON_VIDEO = 1;//使用视频播放器
    public static final int AD_ICON_BOX = 2;//使用盒子

    public VideoShowBean videoShowBean;

    public ListVideoAdapter adapter;

    /**
     * Calls with itemChanged false leave the flag as it is, so only item switches change it.
     */
    private boolean onTheFace = false;


    public TikTokBaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }


    public boolean isOnTheFace() {
        return onTheFace;
    }

    /**
     * @param adapter       ListVideoAdapter
     * @param videoShowBean 数据
     */
    @Override
    @CallSuper
    public void onBind(ListVideoAdapter adapter, VideoShowBean videoShowBean) {
        this.adapter = adapter;
        this.videoShowBean = videoShowBean;
    }

    @Override
    @CallSuper
    public void onPause(boolean itemChanged) {
        if (itemChanged) {
            onTheFace = false;
        }
    }

    /**
     * Holder被回收了，释放资源
     */
    @Override
    @CallSuper
    public void onRecycled() {
        // Both references stay null until the next onBind, so code that runs after recycling must
        // not use them.
        adapter = null;
        videoShowBean = null;
    }

    @Override
    @CallSuper
    public void onResume(boolean itemChanged) {
        if(itemChanged){
            onTheFace = true;
        }
    }

    @Override
    public void onAttachedToWindow() {
    }

    @Override
    public void onDetachedFromWindow() {
    }

}
