package unnamed;

/**
 * What the red-pocket success dialog shows of a received award.
 */
public class RedPocketSuccessBean {
    public String awardId;
    public String awardType;
    public long startTime;
    public long endTime;
    public int awardCount;
    public double amount;
    public double totalAmount;
    public double extraAmount;
    public String extra;
    public int unlockCount;
}
