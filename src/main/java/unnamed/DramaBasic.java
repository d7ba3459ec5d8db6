package unnamed;

/**
 * A drama as the content SDK (and the app's own drama config) describe it: ids, titles, cover,
 * episode counts and the watching position. {@code rawT} keeps the SDK's own object.
 */
public class DramaBasic {

    public String id;
    public String dramaId;
    public String title;
    public String name;
    public String dramaName;
    public String cover;
    public String coverUrl;
    public String desc;
    public String recommendation;
    public String type;
    public String typeName;
    public String scriptName;
    public String scriptAuthor;
    public String extraInfo;
    public String dramaTag;
    public String dramaIdStr;
    public long dramaKey;
    public int status;
    public int total;
    public int totalEpisodes;
    public int maxEpisodeNo;
    public int index;
    public int current;
    public int currentEpisode;
    public int lastEpisode;
    public int finishedNum;
    public int maxFinishedNum;
    public Object rawT;

    /** A field-by-field copy; null stays null. */
    public static DramaBasic copy(DramaBasic src) {
        if (src == null) {
            return null;
        }
        DramaBasic d = new DramaBasic();
        d.id = src.id;
        d.dramaId = src.dramaId;
        d.title = src.title;
        d.name = src.name;
        d.dramaName = src.dramaName;
        d.cover = src.cover;
        d.coverUrl = src.coverUrl;
        d.desc = src.desc;
        d.recommendation = src.recommendation;
        d.type = src.type;
        d.typeName = src.typeName;
        d.scriptName = src.scriptName;
        d.scriptAuthor = src.scriptAuthor;
        d.extraInfo = src.extraInfo;
        d.dramaTag = src.dramaTag;
        d.dramaIdStr = src.dramaIdStr;
        d.dramaKey = src.dramaKey;
        d.status = src.status;
        d.total = src.total;
        d.totalEpisodes = src.totalEpisodes;
        d.maxEpisodeNo = src.maxEpisodeNo;
        d.index = src.index;
        d.current = src.current;
        d.currentEpisode = src.currentEpisode;
        d.lastEpisode = src.lastEpisode;
        d.finishedNum = src.finishedNum;
        d.maxFinishedNum = src.maxFinishedNum;
        d.rawT = src.rawT;
        return d;
    }
}
