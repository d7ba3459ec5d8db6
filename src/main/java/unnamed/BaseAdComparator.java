package unnamed;

/** 广告按分数/价格排序的比较：高者在前。 */
public abstract class BaseAdComparator {
    protected int compareScores(double score1, double score2) {
        return Double.compare(score2, score1);
    }
}
