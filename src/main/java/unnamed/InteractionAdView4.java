package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView4 extends AbstractBanner {

    public InteractionAdView4(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    @Override
    public TextView getActionView() {
        long startTime = System.currentTimeMillis();
        TextView result = (TextView) rootView.findViewById(R.id.des);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031107L) {
            String debugMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println("" + (endTime - startTime) + debugMessage);
        }
        return result;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView result = (ImageView) rootView.findViewById(R.id.little_icon);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031107L) {
            String debugMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println("" + (endTime - startTime) + debugMessage);
        }
        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup result = (ViewGroup) rootView.findViewById(R.id.banner_container);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031107L) {
            String debugMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println("" + (endTime - startTime) + debugMessage);
        }
        return result;
    }

    @Override
    public TextView getSourceView() {
        long startTime = System.currentTimeMillis();
        TextView result = (TextView) rootView.findViewById(R.id.btn);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031107L) {
            String debugMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println("" + (endTime - startTime) + debugMessage);
        }
        return result;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031107L) {
            String debugMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println("" + (endTime - startTime) + debugMessage);
        }
        return 1;
    }

    @NonNull
    @Override
    public View getActionView3() {
        long startTime = System.currentTimeMillis();
        View result = rootView.findViewById(R.id.btn);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031107L) {
            String debugMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println("" + (endTime - startTime) + debugMessage);
        }
        return result;
    }

    @Override
    public ImageView getAdTagIcon() {
        long startTime = System.currentTimeMillis();
        ImageView result = (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031107L) {
            String debugMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println("" + (endTime - startTime) + debugMessage);
        }
        return result;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int result = R.layout.yg_sdk_interction_style_3;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031107L) {
            String debugMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println("" + (endTime - startTime) + debugMessage);
        }
        return result;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        TextView result = (TextView) rootView.findViewById(R.id.title);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031107L) {
            String debugMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println("" + (endTime - startTime) + debugMessage);
        }
        return result;
    }

    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        TextView result = (TextView) rootView.findViewById(R.id.native_interction_countdown_text);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031107L) {
            String debugMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println("" + (endTime - startTime) + debugMessage);
        }
        return result;
    }

    @Override
    public View getCloseButtonView() {
        long startTime = System.currentTimeMillis();
        View result = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031107L) {
            String debugMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println("" + (endTime - startTime) + debugMessage);
        }
        return result;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031107L) {
            String debugMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println("" + (endTime - startTime) + debugMessage);
        }
        return null;
    }
}
