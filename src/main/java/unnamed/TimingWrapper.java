/*
 * Decorates a TextViewHolder: the holder is passed to the NativeAdWrapper superclass and also kept
 * in wrapped. setTextColor and getTextView are forwarded to it, each timed, and a message is
 * printed only past a fixed millisecond threshold.
 */
package unnamed;

import android.widget.TextView;

public class TimingWrapper extends NativeAdWrapper implements TextViewHolder {
    public final TextViewHolder wrapped;
    public TimingWrapper(TextViewHolder wrapped) {
        super(wrapped);
        this.wrapped = wrapped;
    }

    @Override
    public void setTextColor(int color) {
        long threadStartTime = System.currentTimeMillis();
        wrapped.setTextColor(color);

        long elapsedTime = System.currentTimeMillis() - threadStartTime;

        if (elapsedTime > 1715683030540L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getTextView() {
        long threadStartTime = System.currentTimeMillis();
        // Returns whatever the wrapped holder returns, null included.
        TextView result = wrapped.getTextView();

        long elapsedTime = System.currentTimeMillis() - threadStartTime;

        if (elapsedTime > 1715683030540L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
