package unnamed;

/** A comparison rule of the red-packet check: how many recent plays to look at, and the rate their eCPM must reach. */
public class RateRule {

    public int sampleCount;
    public double rate;

    @Override
    public String toString() {
        return "RateRule{sampleCount=" + sampleCount + ", rate=" + rate + '}';
    }
}
