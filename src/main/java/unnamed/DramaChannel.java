package unnamed;

/** A drama series (a "tube") of the Kuaishou content SDK; {@code channelData} keeps the SDK's own object. */
public class DramaChannel {

    public String authorId;
    public String authorName;
    public long tubeId;
    public String tubeName;
    public int totalEpisodeCount;
    public long playCount;
    public String coverUrl;
    public boolean finished;
    public int freeEpisodeCount;
    public int unlockEpisodeCount;
    public Object channelData;
}
