/*
 * Load-more footer for a BaseViewHolder list that supplies its own layout and view ids and lets
 * callers replace the end and failure texts.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syvetor.syhsdk.R;

public class CustomLoadMoreView extends SimpleLoadMoreView {
    private String failPrompt2;
    private String noMoreText2;

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder) {
        super.convert(baseViewHolder);
        if (!TextUtils.isEmpty(this.noMoreText2)) {
            baseViewHolder.setText(R.id.tv_no_more_data, this.noMoreText2);
        }
        if (!TextUtils.isEmpty(this.failPrompt2)) {
            baseViewHolder.setText(R.id.tv_fail_prompt, this.failPrompt2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.syh_content_cpu_view_simple_load_more2;
    }

    /**
     * Stored here and applied on the next convert.
     */
    @Override
    public void setNoMoreText(String str) {
        this.noMoreText2 = str;
    }

    @Override
    public void setFailPrompt(String str) {
        this.failPrompt2 = str;
    }
}
