/*
 * Feeds a RecyclerView of short-video items from the public videoList. It picks a view type from
 * each VideoShowBean's type field and creates VideoViewHolder rows for ordinary items. Every bind,
 * attach, detach and recycle callback is forwarded to the holder cast as TikTokBaseViewHolder,
 * which receives this adapter and its bean in onBind. Settings read from VideoInitBean at
 * construction (ad ids, ad start and interval, answer bottom offset) are kept in fields. setData
 * replaces the whole list and posts the matching change notifications.
 */
package com.syvetor.drama.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringDecoder;

/**
 * 短视频adapter
 */
public class ListVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final int VIEW_TYPE_VIDEO = 1;
    public static final int VIEW_TYPE_INFO_AD = 2;

    /**
     * Public and changed in place. Editing it directly skips the notifications that setData sends,
     * so the RecyclerView must then be told separately.
     */
    public final List<VideoShowBean> videoList = new ArrayList<>();

    /**
     * Starts true and changes only through setCanAnswer.
     */
    private boolean canAnswer = true;

    private int adDrawId1;
    private int adDrawId2;

    private int adDrawStart;
    private int adDrawInterval;
    /**
     * Stays 0 when no VideoInitBean is given. onCreateViewHolder treats 0 as unset and leaves the
     * holder's layout default.
     */
    private int answerBottom;

    public ListVideoAdapter(Context context, VideoInitBean videoInitBean) {
        // With a null bean every configuration field keeps its default of 0.
        if (videoInitBean != null) {
            adDrawId1 = videoInitBean.getAdDrawId1();
            adDrawId2 = videoInitBean.getAdDrawId2();
            adDrawStart = videoInitBean.getAdDrawStart();
            adDrawInterval = videoInitBean.getAdDrawInterval();
            answerBottom = videoInitBean.getAnswerBottom();
        }
    }


    private void checkAddAdDraw(int position) {
    }

    public boolean addInfoAdToList(int position, int insertOffSet, int removeOffset) {
        //要插入的位置超过列表
        if (position > getItemCount())
            position = getItemCount();

        return false;
    }

    /**
     * 这里判断是否需要插入新的广告item
     */
    public boolean checkAndAddInfoAd(int curPos, int playAutoNextCount) {
        return false;
    }

    private AnswerClickListener onAnswerClickListener;


    @Override
    public int getItemViewType(int position) {
        int videoType = videoList.get(position).getType();
        //如果是广告类型
        if (videoType == 2 || videoType == 3) {
            return VIEW_TYPE_INFO_AD;
        }
        //其他全是普通类型
        return VIEW_TYPE_VIDEO;
    }

    /**
     * The cast assumes every holder from onCreateViewHolder extends TikTokBaseViewHolder. The
     * attach, detach and recycle callbacks below rely on the same cast and throw
     * ClassCastException otherwise.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //保证holder是TikTokBaseViewHolder
        ((TikTokBaseViewHolder) holder).onBind(this, videoList.get(position));
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType != VIEW_TYPE_INFO_AD) {
            VideoViewHolder videoViewHolder = new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.drama_item_video, parent, false));
            if (answerBottom != 0)
                videoViewHolder.setAnswerLayoutBottom(answerBottom);
            return videoViewHolder;
        }
        return null;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ((TikTokBaseViewHolder) holder).onAttachedToWindow();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        ((TikTokBaseViewHolder) holder).onDetachedFromWindow();
    }

    /**
     * Lets the holder drop its adapter and bean references before RecyclerView reuses it for
     * another position.
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((TikTokBaseViewHolder) holder).onRecycled();
    }

    @Override
    public int getItemCount() {
        return videoList == null ? 0 : videoList.size();
    }


    public boolean getCanAnswer() {
        return canAnswer;
    }

    public void setCanAnswer(boolean canAnswer) {
        this.canAnswer = canAnswer;
    }

    public void answerCorrect(int index) {
        checkAddAdDraw(index);
    }


    public void setData(@NonNull List<VideoShowBean> data) {
        int oldLast = videoList.size();
        videoList.clear();
        videoList.addAll(data);
        // Example: a first call with 4 items inserts range 0..3 and then runs checkAndAddInfoAd(1,
        // 1). A later call that replaces those 4 items with 6 first reports 4 removed, then 6
        // inserted, so the item counts RecyclerView sees stay consistent at each step.
        if (oldLast == 0) {
            notifyItemRangeInserted(0, data.size());
            checkAndAddInfoAd(1, 1);
        } else {
            notifyItemRangeRemoved(0, oldLast);
            notifyItemRangeInserted(0, data.size());
        }
    }

    public interface AnswerClickListener {
        void onAnswerClick(VideoShowBean videoShowBean, boolean finalAnswerCorrect, boolean canBack, boolean showVideoDialog);
    }

    public AnswerClickListener getAnswerClickListener() {
        return onAnswerClickListener;
    }

    /**
     * May be set to null, and getAnswerClickListener then returns null, so callers must check it.
     */
    public void setAnswerClickListener(AnswerClickListener onAnswerClickListener) {
        this.onAnswerClickListener = onAnswerClickListener;
    }

    public void onDestroy() {
    }

}
