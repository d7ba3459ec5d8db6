package unnamed;

/**
 * An award the server granted: the award itself and the user's balances after it.
 */
public class ReceiveAwardBean {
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
    public double redpacketPrice;

    public String accountName;
    public String token;
    public String realUserMode;
    public int userLevel;
    public int dayStreak;
    public int awardCoin;
    public long awardExp;
    public double totalBalance;
    public String awardResult;
    public double balance;
    public int totalMovieTicket;

    public DramaItem dramaItem;
}
