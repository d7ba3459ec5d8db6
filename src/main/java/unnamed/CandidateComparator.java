/*
 * Orders AdCandidate objects by their price field. The raw Comparator entry point casts its
 * arguments and hands them to compareByValue, which returns 0 for identical references and
 * otherwise defers to compareScores from BaseAdComparator.
 */
package unnamed;

import java.util.Comparator;

public class CandidateComparator extends BaseAdComparator implements Comparator {
    @Override
    public int compare(Object obj1, Object obj2) {
        long startTime = System.currentTimeMillis();
        // Both arguments must be AdCandidate instances; anything else throws ClassCastException
        // here.
        int result = compareByValue((AdCandidate) obj1, (AdCandidate) obj2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030679L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    public int compareByValue(AdCandidate p1, AdCandidate p2) {
        long startTime = System.currentTimeMillis();
        double v1 = p1.price;
        double v2 = p2.price;
        // The same instance compares equal without calling compareScores. Both prices are read
        // above, so a null argument fails before this check.
        if (p1 == p2) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030679L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return 0;
        }
        int result = compareScores(v1, v2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030679L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
