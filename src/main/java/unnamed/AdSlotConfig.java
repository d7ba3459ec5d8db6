/*
 * Holds one ad slot's settings: a slot id fixed at construction, plus a mutable price and
 * AdChainController that callers fill in later, alongside four shared decoded key constants.
 */
package unnamed;

public class AdSlotConfig {

    public static final String KEY_FIRST = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final String KEY_SECOND    = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_THIRD      = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_FOURTH   = StringDecoder.decode(new byte[]{}, new byte[]{});

    public final String slotId;
    public double price;
    public AdChainController adInfo;

    public AdSlotConfig(String slotId) {
        this.slotId = slotId;
    }
}
