/*
 * Dialog whose content view is inflated once from a layout id in the constructor, so
 * getContentView works before show and onCreate simply installs it. show and dismiss catch any
 * exception from the window, show logging its message only when FeatureFlags.getAutoRestore() is
 * true, and stopped turns true at the first onStop with nothing here resetting it.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.syvetor.basis.R;

/**
 * 自定义dialog
 */
public class CustomDialog extends Dialog {
    private int layoutResId;
    private boolean stopped;
    public View contentView;


    public CustomDialog(Activity activity, int layoutResId) {
        this(activity, R.style.customDialog, layoutResId);
    }

    public CustomDialog(Activity activity, int customStyle,
                        int layoutResId) {
        super(activity, customStyle);
        this.layoutResId = layoutResId;
        // Inflated with no parent, so the layout root's own layout params are not applied.
        contentView = LayoutInflater.from(getContext()).inflate(this.layoutResId, null);
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {

        }
    }

    public boolean isStopped() {
        return stopped;
    }

    /**
     * 获取内容布局
     */
    public View getContentView() {
        return contentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
    }

    @Override
    public void onStop() {
        stopped = true;
        super.onStop();
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            if (FeatureFlags.getAutoRestore()) {
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
            }
        }
    }
}
