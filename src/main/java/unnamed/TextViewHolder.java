package unnamed;

/** A native ad template whose title text changes colour with the ad's state. */
public interface TextViewHolder extends AdConfig3 {

    void setTextColor(int state);
}
