/*
 * Load-more footer view for a BaseRecyclerViewAdapterHelper adapter, using a layout with loading,
 * failed and ended views. Each bind writes default label texts, replaces the fail and no-more
 * labels with caller-set text when present, then defers to the base class.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.syvetor.basis.R;

public class SimpleLoadMoreView extends LoadMoreView {

    private String noMoreText;

    private String failPrompt;

    @Override
    public void convert(BaseViewHolder holder) {
        // Defaults are written on every bind so a recycled holder never keeps text from an earlier
        // custom value.
        holder.setText(R.id.loading_text, StringDecoder.decode(new byte[]{}, new byte[]{}));

        int tv_fail_prompt = R.id.tv_fail_prompt;
        holder.setText(tv_fail_prompt, StringDecoder.decode(new byte[]{}, new byte[]{}));

        int tv_no_more_data = R.id.tv_no_more_data;
        holder.setText(tv_no_more_data, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // TextUtils.isEmpty treats null and "" alike, so an unset or cleared value keeps the
        // default.
        if (!TextUtils.isEmpty(noMoreText)) {
            holder.setText(tv_no_more_data, noMoreText);
        }
        if (!TextUtils.isEmpty(failPrompt)) {
            // The stored prompt is a prefix, with decoded text appended after it.
            holder.setText(tv_fail_prompt, failPrompt +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Runs after the texts are set, so the base class then picks which of the three views to
        // show.
        super.convert(holder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_simple_load_more;
    }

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

    /**
     * 设置没有更多显示的文本
     *
     * @param noMoreText 文本
     */
    public void setNoMoreText(String noMoreText) {
        this.noMoreText = noMoreText;
    }

    /**
     * 设置加载失败的提示显示的前缀
     *
     * @param failPrompt 加载失败的提示
     */
    public void setFailPrompt(String failPrompt) {
        this.failPrompt = failPrompt;
    }
}
