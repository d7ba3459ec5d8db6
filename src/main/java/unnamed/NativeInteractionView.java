package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeInteractionView extends AbstractBanner {
    private final TextView bottomButton;

    public NativeInteractionView(Context context, ViewGroup parent) {
        super(context, parent);
        bottomButton = rootView.findViewById(R.id.bottom_btn);
        //光圈旋转动画
        View coinLight = rootView.findViewById(R.id.fo_light);
        //设置动画属性
        RotateAnimation rotateAnimation = new RotateAnimation(0F, 360F, RotateAnimation.RELATIVE_TO_SELF, 0.5F, RotateAnimation.RELATIVE_TO_SELF, 0.5F);
        rotateAnimation.setDuration(6000); //6s转一圈
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);

        coinLight.startAnimation(rotateAnimation);

        int animationType = RotateAnimation.RELATIVE_TO_SELF;
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f,
                animationType, 0.5f, animationType, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);

        bottomButton.setAnimation(scaleAnimation);

        scaleAnimation.start();
    }

    @Override
    public TextView getActionView() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.sub_title);
        long endTime = System.currentTimeMillis();

        long totalTime = endTime - startTime;
        if (totalTime > 1715683031109L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView view = (ImageView) rootView.findViewById(R.id.icon);
        long endTime = System.currentTimeMillis();

        long totalTime = endTime - startTime;
        if (totalTime > 1715683031109L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup group = (ViewGroup) rootView.findViewById(R.id.advanced_view_container);
        long endTime = System.currentTimeMillis();

        long totalTime = endTime - startTime;
        if (totalTime > 1715683031109L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return group;
    }

    @Override
    public TextView getSourceView() {
        long startTime = System.currentTimeMillis();
        TextView view = bottomButton;
        long endTime = System.currentTimeMillis();

        long totalTime = endTime - startTime;
        if (totalTime > 1715683031109L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();

        long totalTime = endTime - startTime;
        if (totalTime > 1715683031109L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return 1;
    }

    @NonNull
    @Override
    public View getBottomView() {
        long startTime = System.currentTimeMillis();
        TextView view = bottomButton;
        long endTime = System.currentTimeMillis();

        long totalTime = endTime - startTime;
        if (totalTime > 1715683031109L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView view = (ImageView) rootView.findViewById(R.id.ad_tag);
        long endTime = System.currentTimeMillis();

        long totalTime = endTime - startTime;
        if (totalTime > 1715683031109L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        int layoutRes = R.layout.yg_sdk_interction_style_9;
        long endTime = System.currentTimeMillis();

        long totalTime = endTime - startTime;
        if (totalTime > 1715683031109L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return layoutRes;
    }

    @Override
    public void initTitleView() {
        long startTime = System.currentTimeMillis();


        setListener(new CountdownTextListener(getTextView()));

        long endTime = System.currentTimeMillis();

        long totalTime = endTime - startTime;
        if (totalTime > 1715683031109L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();

        long totalTime = endTime - startTime;
        if (totalTime > 1715683031109L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.native_interction_countdown_text);
        long endTime = System.currentTimeMillis();

        long totalTime = endTime - startTime;
        if (totalTime > 1715683031109L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();

        long totalTime = endTime - startTime;
        if (totalTime > 1715683031109L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();

        long totalTime = endTime - startTime;
        if (totalTime > 1715683031109L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    @Override
    public void setNativeDate(NativeAdController2<?> data) {
        long startTime = System.currentTimeMillis();

        super.setNativeDate(data);
        String brandText = data.getBrand();
        if (bottomButton != null && brandText != null && brandText.length() > 2) {
            String brand = data.getBrand().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 替换后去掉最后一个换行
            int indexOf = brand.lastIndexOf("\n");
            if (indexOf == brand.length() - 1) {
                brand = brand.substring(0, brand.length() - 1);
            }
            bottomButton.setText(brand);
        }

        long endTime = System.currentTimeMillis();

        long totalTime = endTime - startTime;
        if (totalTime > 1715683031109L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static class CountdownTextListener extends WeakTextViewTarget {

        public CountdownTextListener(TextView textView) {
            super(textView);
        }

        @Override
        public void onStatusChanged(int status) {
            long startTime = System.currentTimeMillis();

            TextView textView = getView();

            if (textView != null) {
                if (status > 0) {
                    textView.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), status));
                } else {
                    textView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            long endTime = System.currentTimeMillis();

            long totalTime = endTime - startTime;
            if (totalTime > 1715683031109L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }
}
