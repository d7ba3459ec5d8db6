package unnamed;

/** 比价中的一个候选广告及其价格。 */
public class AdCandidate {
    public double price;
}
