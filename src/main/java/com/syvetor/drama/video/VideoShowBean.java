package com.syvetor.drama.video;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

/**
 * One video of the short-video feed: its video, cover, question answers, and the viewer's answer state.
 */
@Keep
public class VideoShowBean implements Parcelable {
    private int examId;
    private int type;
    private String playUrl;
    private String coverUrl;
    private Boolean hasAd;
    private int adIconType;
    private List<AnswerVosBean> answerVos = new ArrayList<>();
    private boolean alreadyAnswer;
    private boolean resetAnswer;
    private boolean skipReward;

    public VideoShowBean() {
    }

    protected VideoShowBean(Parcel in) {
        examId = in.readInt();
        type = in.readInt();
        playUrl = in.readString();
        coverUrl = in.readString();
        byte hasAdByte = in.readByte();
        hasAd = hasAdByte == 0 ? null : hasAdByte == 1;
        adIconType = in.readInt();
        answerVos = in.createTypedArrayList(AnswerVosBean.CREATOR);
        alreadyAnswer = in.readByte() != 0;
        resetAnswer = in.readByte() != 0;
        skipReward = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(examId);
        dest.writeInt(type);
        dest.writeString(playUrl);
        dest.writeString(coverUrl);
        dest.writeByte((byte) (hasAd == null ? 0 : hasAd ? 1 : 2));
        dest.writeInt(adIconType);
        dest.writeTypedList(answerVos);
        dest.writeByte((byte) (alreadyAnswer ? 1 : 0));
        dest.writeByte((byte) (resetAnswer ? 1 : 0));
        dest.writeByte((byte) (skipReward ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoShowBean> CREATOR = new Creator<VideoShowBean>() {
        @Override
        public VideoShowBean createFromParcel(Parcel in) {
            return new VideoShowBean(in);
        }

        @Override
        public VideoShowBean[] newArray(int size) {
            return new VideoShowBean[size];
        }
    };

    public int getExamId() {
        return examId;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    /** 1: a question video (answers shown); other values: a plain video. */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public Boolean getHasAd() {
        return hasAd;
    }

    public void setHasAd(Boolean hasAd) {
        this.hasAd = hasAd;
    }

    public int getAdIconType() {
        return adIconType;
    }

    public void setAdIconType(int adIconType) {
        this.adIconType = adIconType;
    }

    public List<AnswerVosBean> getAnswerVos() {
        return answerVos;
    }

    public void setAnswerVos(List<AnswerVosBean> answerVos) {
        this.answerVos = answerVos;
    }

    public boolean isAlreadyAnswer() {
        return alreadyAnswer;
    }

    public void setAlreadyAnswer(boolean alreadyAnswer) {
        this.alreadyAnswer = alreadyAnswer;
    }

    public boolean isResetAnswer() {
        return resetAnswer;
    }

    public void setResetAnswer(boolean resetAnswer) {
        this.resetAnswer = resetAnswer;
    }

    public boolean isSkipReward() {
        return skipReward;
    }

    public void setSkipReward(boolean skipReward) {
        this.skipReward = skipReward;
    }

    /** One answer of a question video. */
    @Keep
    public static class AnswerVosBean implements Parcelable {
        private String content;
        private boolean correct;
        private boolean selected;

        public AnswerVosBean() {
        }

        protected AnswerVosBean(Parcel in) {
            content = in.readString();
            correct = in.readByte() != 0;
            selected = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(content);
            dest.writeByte((byte) (correct ? 1 : 0));
            dest.writeByte((byte) (selected ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<AnswerVosBean> CREATOR = new Creator<AnswerVosBean>() {
            @Override
            public AnswerVosBean createFromParcel(Parcel in) {
                return new AnswerVosBean(in);
            }

            @Override
            public AnswerVosBean[] newArray(int size) {
                return new AnswerVosBean[size];
            }
        };

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public boolean isCorrect() {
            return correct;
        }

        public void setCorrect(boolean correct) {
            this.correct = correct;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /** Whether this answer was chosen. */
        public boolean isChecked() {
            return selected;
        }

        /** Chooses this answer. */
        public void select() {
            selected = true;
        }
    }
}
