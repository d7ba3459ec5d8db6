/*
 * Binds one video page of a vertical feed. On bind it resets per-page state, shows the cover image
 * through Glide and asks the video preloader to fetch the play URL for this adapter position. Each
 * page carries a two-option quiz. The click listeners route taps to onAnswerClick, which marks the
 * chosen option in the data bean, shows its result icon, reports a correct pick to the adapter and
 * then forwards the event to the adapter's answer listener. Finger and light guide animations
 * point at the correct option until an answer is given, and ad icons also mark the correct option.
 * resetAnswer clears the selection so the quiz can be answered again.
 */
package com.syvetor.drama.video;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.VideoPreloader;

/**
 * 视屏的 item 样式
 */
public class VideoViewHolder extends TikTokBaseViewHolder {
    public FrameLayout mPlayerContainer;
    public VideoControlView videoControlView;
    public ImageView thumbIv;
    public ImageView playBtn;
    public TextView questionTv;
    public RelativeLayout answerOneRl;
    public TextView answerOneTv;
    public ImageView answerOneAdIconIv;
    public ImageView answerOneResultIv;
    public RelativeLayout answerTwoRl;
    public TextView answerTwoTv;
    public ImageView answerTwoAdIconIv;
    public ImageView answerTwoResultIv;
    /**
     * 答案 1，手指引导的光效 Iv
     */
    public ImageView answerOneLightIv;
    public ImageView answerOneFingerIv;
    public ImageView answerTwoLightIv;
    public ImageView answerTwoFingerIv;
    /**
     * 是否有激励视频广告
     */
    private boolean isHasExcitationAd;
    /**
     * Records whether the most recent real tap picked a correct option; it is cleared on each
     * bind.
     */
    private boolean lastAnswerIsCorrect;
    /**
     * Inflated once on first use and then reused, retargeted at whichever option's finger view is
     * being guided, so only one option animates at a time.
     */
    private AnimatorSet fingerAnimatorSet;
    private AnimatorSet lightAnimatorSet;
    private TextView giveUpRewardTipTv;
    //是否展示过手指提示动画
    private boolean isShowFinger;
    /**
     * Both listeners forward to onAnswerClick with their option flag, then report the click to the
     * analytics helper.
     */
    private final View.OnClickListener answerOneOnClickListener = view -> {
        onAnswerClick(view, true, false);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    };
    private final View.OnClickListener answerTwoOnClickListener = view -> {
        onAnswerClick(view, false, false);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    };

    /**
     * Answer and guide views are looked up inside the control view, and the question and both
     * answer rows start hidden.
     */
    public VideoViewHolder(View itemView) {
        super(itemView);
        mPlayerContainer = itemView.findViewById(R.id.container);
        videoControlView = itemView.findViewById(R.id.video_control_view);
        thumbIv = videoControlView.findViewById(R.id.thumb_iv);
        playBtn = videoControlView.findViewById(R.id.play_btn_iv);
        questionTv = videoControlView.findViewById(R.id.question_tv);
        questionTv.setVisibility(View.GONE);
        answerOneRl = videoControlView.findViewById(R.id.answer1_rl);
        answerOneTv = videoControlView.findViewById(R.id.answer1_tv);
        answerOneAdIconIv = videoControlView.findViewById(R.id.answer_ad_icon1_iv);
        answerOneResultIv = videoControlView.findViewById(R.id.result_icon1_iv);
        answerOneRl.setVisibility(View.GONE);
        answerTwoRl = videoControlView.findViewById(R.id.answer2_rl);
        answerTwoTv = videoControlView.findViewById(R.id.answer2_tv);
        answerTwoAdIconIv = videoControlView.findViewById(R.id.answer_ad_icon2_iv);
        answerTwoResultIv = videoControlView.findViewById(R.id.result_icon2_iv);
        answerTwoRl.setVisibility(View.GONE);
        answerOneLightIv = videoControlView.findViewById(R.id.finger_light1_iv);
        answerOneFingerIv = videoControlView.findViewById(R.id.finger1_iv);
        answerTwoLightIv = videoControlView.findViewById(R.id.finger_light2_iv);
        answerTwoFingerIv = videoControlView.findViewById(R.id.finger2_iv);
    }

    private void hideGiveUpRewardTip() {
        giveUpRewardTipTv.setVisibility(View.GONE);
    }

    /**
     * 处理答案点击事件
     *
     * @param selectView    点击的答案选项
     * @param isAnswerOne   是否是答案 1
     * @param isSkipConfirm 是否跳过奖励
     */
    private void onAnswerClick(View selectView, boolean isAnswerOne, boolean isSkipConfirm) {
        // A holder no longer bound to an adapter row reports -1, and the click is then ignored.
        int position = getAdapterPosition();
        if (position == -1) {
            return;
        }
        // Option one maps to index 0 of the answer list and option two to index 1, so the list
        // needs at least two entries.
        VideoShowBean.AnswerVosBean selectBean = isAnswerOne ? videoShowBean.getAnswerVos().get(0) : videoShowBean.getAnswerVos().get(1);
        if (isSkipConfirm) {
            //跳过奖励时选中正确答案
            for (int i = 0; i < videoShowBean.getAnswerVos().size(); i++) {
                List<VideoShowBean.AnswerVosBean> answerVosList = videoShowBean.getAnswerVos();
                if (answerVosList.get(i).isCorrect()) {
                    selectBean = answerVosList.get(i);
                }
            }
        }
        // State only changes while the adapter allows answering; the answer listener below is
        // still called either way, with the current flag.
        if (adapter.getCanAnswer()) {
            hideGuideAnswer();
            selectBean.setSelected(true);
            videoShowBean.setAlreadyAnswer(true);
            // A skip counts as correct without selecting any row or showing a result icon.
            if (isSkipConfirm) {
                adapter.answerCorrect(position);
                videoShowBean.setSkipReward(true);
            } else {
                selectView.setSelected(true);
                if (isAnswerOne) {
                    answerOneResultIv.setVisibility(View.VISIBLE);
                } else {
                    answerTwoResultIv.setVisibility(View.VISIBLE);
                }
                if (selectBean.isCorrect()) {
                    lastAnswerIsCorrect = true;
                    //答案正确
                    adapter.answerCorrect(position);
                } else {
                    lastAnswerIsCorrect = false;
                }
            }
        }
        if (adapter.getAnswerClickListener() != null) {
            adapter.getAnswerClickListener().onAnswerClick(videoShowBean, adapter.getCanAnswer(), isShowFinger, isSkipConfirm);
        }
        // The ad icon is cleared only for a real tap on a page that has an ad with icon type 2,
        // and only once the pick is correct or the quiz was reset. For example, a wrong first pick
        // keeps the icon, while a wrong pick after resetAnswer removes it.
        if (adapter.getCanAnswer() && !isSkipConfirm) {
            Boolean hasAd = videoShowBean.getHasAd();
            if (hasAd != null && hasAd && videoShowBean.getAdIconType() == 2) {
                if (selectBean.isCorrect() || videoShowBean.isResetAnswer()) {
                    hideAdSign();
                }
            }
        }
    }

    /**
     * Chooses the correct or wrong drawable set from the answer itself, then uses the answer's
     * selected flag to set the row's selected state and show or hide the result icon.
     */
    private void setAnswerBg(VideoShowBean.AnswerVosBean bean, RelativeLayout rlBgView, ImageView iconView) {
        if (bean.isCorrect()) {
            rlBgView.setBackground(ContextCompat.getDrawable(rlBgView.getContext(), R.drawable.video_answer_correct_selector));
            iconView.setImageResource(R.drawable.video_answer_correct_icon);
        } else {
            rlBgView.setBackground(ContextCompat.getDrawable(rlBgView.getContext(), R.drawable.video_answer_wrong_selector));
            iconView.setImageResource(R.drawable.video_answer_wrong_icon);
        }
        if (bean.isSelected()) {
            rlBgView.setSelected(true);
            iconView.setVisibility(View.VISIBLE);
        } else {
            rlBgView.setSelected(false);
            iconView.setVisibility(View.GONE);
        }
    }

    private void showGiveUpRewardTip() {
        giveUpRewardTipTv.setVisibility(View.VISIBLE);
    }

    /**
     * Animators are inflated lazily, retargeted to the given views on every call and started
     * together.
     */
    private void startFingerAnim(View fingerView, View lightView) {
        if (fingerAnimatorSet == null) {
            fingerAnimatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(fingerView.getContext(), R.animator.finger_animator);
        }
        fingerAnimatorSet.setTarget(fingerView);
        if (lightAnimatorSet == null) {
            lightAnimatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(lightView.getContext(), R.animator.light_animator);
        }
        lightAnimatorSet.setTarget(lightView);
        fingerAnimatorSet.start();
        lightAnimatorSet.start();
    }

    public boolean isShowFinger() {
        return isShowFinger;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onBind(ListVideoAdapter adapter, VideoShowBean videoShowBean) {
        // Holders are recycled, so the per-page flags and the answer area are reset before the new
        // bean is shown.
        super.onBind(adapter, videoShowBean);
        isHasExcitationAd = false;
        lastAnswerIsCorrect = false;
        videoControlView.setAnswerVisible(false);
        thumbIv.setVisibility(View.VISIBLE);
        Glide.with(thumbIv.getContext())
                .load(videoShowBean.getCoverUrl())
                .into(thumbIv);
        // Preloading is keyed by the current adapter position, so a page is fetched while it is
        // being bound, before it scrolls into view.
        VideoPreloader.getInstance(itemView.getContext())
                .preload(videoShowBean.getPlayUrl(), getAdapterPosition());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


    private void loadAdIcon(boolean isExperimentedPartition, int iconType) {
    }

    @Override
    public void onResume(boolean isFirstIn) {
        super.onResume(isFirstIn);
        checkAdSign();
        // Each resume clears the flag, so the listener sees the guide as not shown until
        // showGuideAnswer runs again.
        isShowFinger = false;
    }

    private void checkAdSign() {
    }

    //重置答案
    public void resetAnswer() {
        // Does nothing for a holder that is no longer bound to an adapter row.
        if (getAdapterPosition() == -1) {
            return;
        }
        answerOneRl.setSelected(false);
        answerTwoRl.setSelected(false);
        answerOneResultIv.setVisibility(View.GONE);
        answerTwoResultIv.setVisibility(View.GONE);
        for (VideoShowBean.AnswerVosBean answerVosBean : videoShowBean.getAnswerVos()) {
            answerVosBean.setSelected(false);
        }
        videoShowBean.setAlreadyAnswer(false);
        // Setting resetAnswer lets a later wrong pick also hide the ad sign in onAnswerClick.
        videoShowBean.setResetAnswer(true);
    }


    //设置题目、答案距离底部的高度
    public void setAnswerLayoutBottom(int bottom) {
        videoControlView.setAnswerLayoutBottom(bottom);
    }

    public void showAdSign() {
        // The ad icon goes on whichever of the first two options is correct, judged by the first
        // option alone.
        if (videoShowBean.getAnswerVos().get(0).isCorrect()) {
            answerOneAdIconIv.setVisibility(View.VISIBLE);
            answerTwoAdIconIv.setVisibility(View.GONE);
        } else {
            answerOneAdIconIv.setVisibility(View.GONE);
            answerTwoAdIconIv.setVisibility(View.VISIBLE);
        }
    }

    public void hideAdSign() {
        answerOneAdIconIv.setVisibility(View.GONE);
        answerTwoAdIconIv.setVisibility(View.GONE);
    }

    public void hideGuideAnswer() {
        // Only acts when either guide animation has started; it then cancels both and hides the
        // finger and light views of both options.
        if (fingerAnimatorSet != null && fingerAnimatorSet.isStarted() || (lightAnimatorSet != null && lightAnimatorSet.isStarted())) {
            fingerAnimatorSet.cancel();
            lightAnimatorSet.cancel();
            answerOneFingerIv.setVisibility(View.GONE);
            answerOneLightIv.setVisibility(View.GONE);
            answerTwoFingerIv.setVisibility(View.GONE);
            answerTwoLightIv.setVisibility(View.GONE);
        }
    }

    public void showGuideAnswer() {
        // No guide is shown while answering is disabled or after this page has been answered.
        if (!adapter.getCanAnswer() || videoShowBean.isAlreadyAnswer()) {
            return;
        }
        // Does not restart while either guide animation is still running.
        if ((fingerAnimatorSet != null && fingerAnimatorSet.isRunning()) || (lightAnimatorSet != null && lightAnimatorSet.isRunning())) {
            return;
        }
        List<VideoShowBean.AnswerVosBean> answerVosList = videoShowBean.getAnswerVos();
        // With fewer than two answers nothing is shown and isShowFinger stays unchanged.
        if (answerVosList != null && answerVosList.size() > 1) {
            if (answerVosList.get(0).isCorrect()) {
                answerOneLightIv.setVisibility(View.VISIBLE);
                answerOneFingerIv.setVisibility(View.VISIBLE);
                startFingerAnim(answerOneFingerIv, answerOneLightIv);
            } else {
                answerTwoLightIv.setVisibility(View.VISIBLE);
                answerTwoFingerIv.setVisibility(View.VISIBLE);
                startFingerAnim(answerTwoFingerIv, answerTwoLightIv);
            }
            isShowFinger = true;
        }
    }
}
