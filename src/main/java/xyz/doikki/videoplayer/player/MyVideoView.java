package xyz.doikki.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The video feed's player view: DKPlayer's BaseVideoView that also tells an {@link OnInfoListener}
 * when the first frame is rendered, and keeps the source address of the (possibly proxied) play address.
 */
public class MyVideoView<P extends AbstractPlayer> extends BaseVideoView<P> {

    public interface OnInfoListener {
        void onInfoRenderingStart();
    }

    private OnInfoListener mOnInfoListener;
    protected String mOriginUrl;

    public MyVideoView(Context context) {
        super(context);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnInfoListener(OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    public void setOriginUrl(String originUrl) {
        mOriginUrl = originUrl;
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
        if (what == AbstractPlayer.MEDIA_INFO_RENDERING_START && mOnInfoListener != null) {
            mOnInfoListener.onInfoRenderingStart();
        }
    }
}
