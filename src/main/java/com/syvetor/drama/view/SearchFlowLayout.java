/*
 * Keeps a newest-first list of at most ten search tags and mirrors it with clickable TagTextView
 * children placed by FlowLayout. The public methods change tagList at once on the caller's thread,
 * while the matching view changes are posted to the layout's queue, so the children catch up
 * later. setTagList replaces the whole list and rebuilds every child; addTag inserts one tag at
 * the front and evicts the last one when the list is full. Each TagTextView styles itself and
 * passes its own text to the click listener captured when it was created.
 */
package com.syvetor.drama.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;

import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.DimenUtils2;
import unnamed.StringDecoder;

public class SearchFlowLayout extends FlowLayout {
    private OnTagClickListener tagClickListener;
    /**
     * CopyOnWriteArrayList makes the loop in addTag iterate over a snapshot, so a concurrent
     * change cannot raise ConcurrentModificationException.
     */
    private List<String> tagList = new CopyOnWriteArrayList();
    /**
     * Kept in the same order as tagList, index for index, which addTag relies on when it removes
     * index s-1 from both lists.
     */
    private List<TagTextView> tagViews = new CopyOnWriteArrayList();

    public SearchFlowLayout(Context context) {
        super(context);
    }

    private void addTagView(String tag) {
        // The listener is read now, so a later setTagClickListener does not reach views that
        // already exist.
        TagTextView tagTv = new TagTextView(getContext(), tag, this.getTagClickListener());
        this.tagViews.add(0, tagTv);
        this.addView(tagTv, 0);
    }

    /**
     * Rebuilds from scratch in list order, so tagList's first entry becomes the first child.
     */
    private void rebuildTagViews() {
        this.tagViews.clear();
        this.removeAllViews();
        for (int i = 0; i < tagList.size(); ++i) {
            TagTextView tagTv = new TagTextView(this.getContext(), tagList.get(i), this.getTagClickListener());
            this.tagViews.add(tagTv);
            this.addView(tagTv);
        }
    }

    private void removeTagView(TagTextView tagTv) {
        this.removeView(tagTv);
    }


    public SearchFlowLayout.OnTagClickListener getTagClickListener() {
        return this.tagClickListener;
    }

    /**
     * Returns the internal list itself, and edits made through it do not reach the views until
     * setTagList or addTag runs.
     */
    public List<String> getTagList() {
        return this.tagList;
    }

    /**
     * A null list is ignored and an empty one clears every tag. The elements are copied, so later
     * edits to the caller's list have no effect.
     */
    public void setTagList(List<String> tagList) {
        if (tagList == null) {
            return;
        }
        this.tagList.clear();
        this.tagList.addAll(tagList);
        this.post(() -> SearchFlowLayout.this.rebuildTagViews());
    }

    /**
     * Only tags created after this call use the new listener, so set it before setTagList to cover
     * the whole list.
     */
    public void setTagClickListener(SearchFlowLayout.OnTagClickListener tagClickListener) {
        this.tagClickListener = tagClickListener;
    }

    public boolean addTag(String tag) {
        // Rejects null, empty and whitespace-only input such as two spaces, returning false.
        if (TextUtils.isEmpty(tag) || tag.trim().length() == 0) {
            return false;
        }
        for (String it : this.tagList) {
            // The match is exact, case-sensitive and untrimmed, so "Abc" and "abc " are both
            // accepted next to "abc".
            if (tag.equals(it)) {
                return false;
            }
        }
        int s = this.tagList.size();
        // keep at most 10 tags: drop the oldest one
        if (s >= 10) {
            // Example: with ten tags s is 10, so index 9 is dropped from both lists and the new
            // tag goes to index 0, leaving ten.
            this.tagList.remove(s - 1);
            TagTextView tv = this.tagViews.remove(s - 1);
            if (tv != null) {
                this.post(() -> SearchFlowLayout.this.removeTagView(tv));
            }
        }
        this.tagList.add(0, tag);
        // The child is inserted at position 0 to match the front insertion into tagList.
        this.post(() -> SearchFlowLayout.this.addTagView(tag));
        return true;
    }

    public SearchFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnTagClickListener {
        void onTagClick(String tag);
    }


    /**
     * Pill-shaped label for one tag. The constructors that take no tag still apply the style but
     * set no text and no click handling.
     */
    public static class TagTextView extends AppCompatTextView {
        public TagTextView(@NonNull Context context) {
            super(context);
            this.bindTag(null, null);
        }

        public TagTextView(@NonNull Context context, String tag, SearchFlowLayout.OnTagClickListener tagClickListener) {
            super(context);
            this.bindTag(tag, tagClickListener);
        }

        public TagTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            this.bindTag(null, null);
        }

        public TagTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            this.bindTag(null, null);
        }

        private void applyStyle() {
            this.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            this.setGravity(Gravity.CENTER);
            this.setPadding(DimenUtils2.toPx(R.dimen.gz_dp_8), DimenUtils2.toPx(R.dimen.gz_dp_4),
                    DimenUtils2.toPx(R.dimen.gz_dp_8), DimenUtils2.toPx(R.dimen.gz_dp_4));
            this.setBackground(AppCompatResources.getDrawable(this.getContext(), R.drawable.drama_corner_14_solid_ffffff));
        }

        private void bindTag(String tag, OnTagClickListener tagClickListener) {
            this.applyStyle();
            if (tagClickListener != null) {
                // The handler passes the tag string captured here, not the current text, and then
                // reports the click to SensorsData.
                this.setOnClickListener(v -> {
                    tagClickListener.onTagClick(tag);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
            if (tag != null) {
                this.setText(tag);
            }
        }
    }
}
