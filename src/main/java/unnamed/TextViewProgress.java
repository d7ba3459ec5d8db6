package unnamed;

import android.widget.TextView;

/** Gives a template's title the text colour of the ad's current state. */
public class TextViewProgress implements StatusListener {
    private final TextView textView;

    public TextViewProgress(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onStatusChanged(int state) {
        textView.setTextColor(state);
    }
}
