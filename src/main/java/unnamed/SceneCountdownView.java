package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.R;

/** Native ad style template: the InteractionAdView views in layout yg_sdk_interction_style_26. */
public class SceneCountdownView extends InteractionAdView {

    public SceneCountdownView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_26;
    }
}
