/*
 * Data model for a drama entry that fastjson serializes. It holds a record-level id, status and
 * timestamp, plus an opaque dramaData object mapped to the JSON key ksDPDrama. A nested DramaInfo
 * carries author, tube, episode, play-count and unlock details. The copy method builds a new
 * record with its own DramaInfo instance.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class DramaRecord {
    public String dramaId;
    public int status;
    public long timestamp;

    @JSONField(name = "ksDPDrama")
    public Object dramaData;
    public DramaInfo info;

    /**
     * Copies the record fields and most info fields into a new DramaInfo; dramaData and
     * info.description are not copied and stay null. A null source or source.info throws
     * NullPointerException. String fields end up referring to the same objects as the source.
     */
    public static DramaRecord copy(DramaRecord source) {
        DramaRecord copy = new DramaRecord();
        DramaInfo copyInfo = new DramaInfo();
        copy.dramaId = source.dramaId;
        copy.status = source.status;
        copy.timestamp = source.timestamp;
        copyInfo.authorId = source.info.authorId;
        copyInfo.authorName = source.info.authorName;
        copyInfo.tubeId = source.info.tubeId;
        copyInfo.tubeName = source.info.tubeName;
        copyInfo.episodeNumber = source.info.episodeNumber;
        copyInfo.totalEpisodeCount = source.info.totalEpisodeCount;
        copyInfo.playCount = source.info.playCount;
        copyInfo.coverUrl = source.info.coverUrl;
        copyInfo.finished = source.info.finished;
        copyInfo.locked = source.info.locked;
        copyInfo.freeEpisodeCount = source.info.freeEpisodeCount;
        copyInfo.unlockEpisodeCount = source.info.unlockEpisodeCount;
        copy.info = copyInfo;
        return copy;
    }

    /**
     * JSON keys match the field names except desc maps to description and isFinished maps to
     * finished.
     */
    public static class DramaInfo {
        @JSONField(name = "authorId")
        public String authorId;
        @JSONField(name = "authorName")
        public String authorName;
        @JSONField(name = "desc")
        public String description;
        @JSONField(name = "tubeId")
        public long tubeId;
        @JSONField(name = "tubeName")
        public String tubeName;
        @JSONField(name = "coverUrl")
        public String coverUrl;
        @JSONField(name = "episodeNumber")
        public int episodeNumber;
        @JSONField(name = "totalEpisodeCount")
        public int totalEpisodeCount;
        @JSONField(name = "playCount")
        public long playCount;
        @JSONField(name = "isFinished")
        public boolean finished;
        @JSONField(name = "locked")
        public boolean locked;
        @JSONField(name = "freeEpisodeCount")
        public int freeEpisodeCount;
        @JSONField(name = "unlockEpisodeCount")
        public int unlockEpisodeCount;
    }
}
