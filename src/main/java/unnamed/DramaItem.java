/*
 * JSON-mapped drama record that carries data from one of three sources, held in gzdpDrama,
 * gzKsDrama or gzZpDrama, plus viewing progress and a list of episodes. The accessors read
 * whichever source object is set, checking them in the order gzdpDrama, gzKsDrama, gzZpDrama, and
 * fall back to an empty or zero value. normalizeFrom rebuilds an item from a parsed one, picks the
 * source by dramaSourceType and recomputes the episode counters from copied episodes.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class DramaItem {

    /**
     * Fields marked serialize = false stay in memory only and are left out when the item is
     * written as JSON.
     */
    @JSONField(serialize = false)
    public String localTitle;

    @JSONField(serialize = false)
    public String localTag;

    @JSONField(name = "gzdpDrama")
    public DramaBasic gzdpDrama;

    @JSONField(name = "gzZPDrama")
    public UserInfo3.ConfigInfo.DramaInfo gzZpDrama;

    @JSONField(name = "gzKSDrama")
    public DramaRecord gzKsDrama;

    @JSONField(name = "heatNum")
    public long heatNum;

    @JSONField(name = "heatType")
    public int heatType;

    @JSONField(name = "lastViewNo")
    public int lastViewNo;

    @JSONField(name = "lastViewTime")
    public String lastViewTime;

    @JSONField(name = "unLockEpisodes")
    public List<String> unlockEpisodes;

    @JSONField(name = "finishEpisodes")
    public List<String> finishEpisodes;

    @JSONField(name = "indexUnlock")
    public int unlockIndex;

    @JSONField(name = "episode")
    public List<Episode> episodes;

    @JSONField(name = "isFinishedNum")
    public int finishedNum;

    @JSONField(name = "isFinishedMaxNum")
    public int maxFinishedNum;

    @JSONField(name = "viewOrder")
    public int viewOrder;

    @JSONField(name = "gzType")
    public int gzType;

    /**
     * Stays -1 when the JSON has no value for this key.
     */
    @JSONField(name = "receiveFinishAwardNo")
    public int receiveFinishAwardNo = -1;

    /**
     * Defaults to 1, the code normalizeFrom maps to gzdpDrama; 2 maps to gzKsDrama and 3 to
     * gzZpDrama.
     */
    @JSONField(name = "dramaSourceType")
    public int dramaSourceType = 1;

    @JSONField(serialize = false)
    public Integer localIndex;


    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + gzdpDrama + StringDecoder.decode(new byte[]{}, new byte[]{}) + heatNum +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + lastViewNo +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + lastViewTime + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + unlockEpisodes +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + unlockIndex +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + episodes +
                '}';
    }

    /**
     * The count comes from the first source that is set; for gzdpDrama that is its maxFinishedNum
     * field, and with no source it is 0.
     */
    public int getTotalEpisodeCount() {

        if (gzdpDrama != null) {
            return gzdpDrama.maxFinishedNum;
        }
        if (gzKsDrama != null) {
            return gzKsDrama.info.totalEpisodeCount;
        }
        if (gzZpDrama != null) {
            return gzZpDrama.maxEpisodeNo;
        }
        return 0;

    }

    /**
     * Highest episodeIndex among locked episodes, or 0 when none is locked or the list is null;
     * e.g. locked indexes 3 and 7 give 7.
     */
    public int getMaxLockedEpisode() {
        int maxLock = 0;
        if (episodes != null) {
            for (Episode episode : episodes) {
                if (episode.locked && episode.episodeIndex > maxLock) {
                    maxLock = episode.episodeIndex;
                }
            }
        }
        return maxLock;
    }

    /**
     * Same scan as getMaxLockedEpisode but over finished episodes; normalizeFrom stores its result
     * in maxFinishedNum.
     */
    public int getMaxFinishedEpisode() {
        int max = 0;
        if (episodes != null) {
            for (Episode episode : episodes) {
                if (episode.finished && episode.episodeIndex > max) {
                    max = episode.episodeIndex;
                }
            }
        }
        return max;
    }

    /**
     * Returns a new item and leaves src unchanged. Only the source object named by dramaSourceType
     * is carried over; gzdpDrama and gzZpDrama are copied, while gzKsDrama and the unlock and
     * finish lists are shared with src. The local fields are not carried over.
     */
    public static DramaItem normalizeFrom(DramaItem src) {
        DramaItem normalized = new DramaItem();
        String title = "";
        int sourceType = src.dramaSourceType;
        if (sourceType == 1) {
            normalized.gzdpDrama = DramaBasic.copy(src.gzdpDrama);
            // The name is read from the copy just made, since gzdpDrama is the only source set on
            // normalized at this point.
            title = normalized.getDramaName();
        } else if (sourceType == 3) {
            normalized.gzZpDrama = UserInfo3.ConfigInfo.DramaInfo.copy(src.gzZpDrama);
            title = normalized.gzZpDrama.dramaName;
        } else if (sourceType == 2) {
            normalized.gzKsDrama = src.gzKsDrama;
        }
        // A zero heat is replaced by a value derived from the title's hash, so the same title
        // always gets the same heat.
        if (src.heatNum == 0) {
            normalized.heatNum = calculateHeat(title.hashCode());
        } else {
            normalized.heatNum = src.heatNum;
        }
        normalized.heatType = src.heatType;
        normalized.lastViewNo = src.lastViewNo;
        normalized.lastViewTime = src.lastViewTime;
        normalized.unlockEpisodes = src.unlockEpisodes;
        normalized.finishEpisodes = src.finishEpisodes;
        normalized.unlockIndex = src.unlockIndex;
        normalized.gzType = src.gzType;
        normalized.receiveFinishAwardNo = src.receiveFinishAwardNo;
        // Each Episode is copied so edits to the new list do not reach src; a null list stays
        // null.
        if (src.episodes != null) {
            List<Episode> episodeList = new ArrayList<>();
            for (Episode episode : src.episodes) {
                episodeList.add(Episode.copy(episode));
            }
            normalized.episodes = episodeList;
        }
        // Both counters are recomputed from the copied episodes instead of taken from src, so they
        // match the list; with no episodes both are 0.
        normalized.finishedNum = normalized.countFinishedEpisodes();
        normalized.maxFinishedNum = normalized.getMaxFinishedEpisode();
        normalized.viewOrder = src.viewOrder;
        normalized.dramaSourceType = src.dramaSourceType;
        return normalized;
    }


    /**
     * Absolute value of the seed modulo 10000; e.g. -123456 gives 123456 % 10000 = 3456.
     */
    public static long calculateHeat(int seed) {
        return Math.abs(seed) % 10000;
    }

    public int countFinishedEpisodes() {
        int count = 0;
        if (episodes != null) {
            for (Episode episode : episodes) {
                if (episode.finished) {
                    count++;
                }
            }
        }

        return count;
    }

    /**
     * Counts episodes whose locked flag is false; 0 when the list is null.
     */
    public int countUnlockedEpisodes() {
        int count = 0;
        if (episodes != null) {
            for (Episode episode : episodes) {
                if (!episode.locked) {
                    count++;
                }
            }
        }

        return count;
    }

    /**
     * The index is 1-based: 1 returns the first element. A null list or an index outside 1..size
     * gives null.
     */
    public Episode getEpisode(int index) {
        if (episodes != null) {
            int targetIndex = index - 1;
            if (targetIndex >= 0 && episodes.size() > targetIndex) {
                return episodes.get(targetIndex);
            }
        }
        return null;
    }

    public boolean isEpisodeLocked(int index) {
        if (episodes != null) {
            Episode episode = episodes.get(index - 1);
            return episode.locked;
        }
        return false;
    }

    /**
     * A source whose text is null is skipped in favour of the next one; for gzZpDrama an empty
     * desc falls back to dramaName.
     */
    public String getTitle() {
        String title = "";
        if (gzdpDrama != null && gzdpDrama.title != null) {
            title = gzdpDrama.title;
        } else if (gzKsDrama != null && gzKsDrama.info != null && gzKsDrama.info.description != null) {
            title = gzKsDrama.info.description;
        } else if (gzZpDrama != null) {
            if (TextUtils.isEmpty(gzZpDrama.desc)) {
                title = gzZpDrama.dramaName;
            } else {
                title = gzZpDrama.desc;
            }
        }
        return title;
    }

    /**
     * Unlike getTitle, the first non-null source wins even when its name is null.
     */
    public String getDramaName() {
        String dramaName = "";
        if (gzdpDrama != null) {
            dramaName = gzdpDrama.dramaName;
        } else if (gzKsDrama != null) {
            dramaName = gzKsDrama.info.tubeName;
        } else if (gzZpDrama != null) {
            dramaName = gzZpDrama.dramaName;
        }

        return dramaName;
    }

    /**
     * Null checks work as in getTitle, so a gzdpDrama without a cover falls through to gzKsDrama.
     */
    public String getCoverUrl() {
        String coverUrl = "";
        if (gzdpDrama != null && gzdpDrama.coverUrl != null) {
            coverUrl = gzdpDrama.coverUrl;
        } else if (gzKsDrama != null && gzKsDrama.info != null && gzKsDrama.info.coverUrl != null) {
            coverUrl = gzKsDrama.info.coverUrl;
        } else if (gzZpDrama != null) {
            coverUrl = gzZpDrama.coverUrl;
        }
        return coverUrl;
    }

    /**
     * Numeric ids from gzdpDrama and gzKsDrama become strings; the id from gzZpDrama is already a
     * string and is used as it is.
     */
    public String getDramaId() {
        String dramaId = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (gzdpDrama != null) {
            dramaId = String.valueOf(gzdpDrama.dramaId);
        } else if (gzKsDrama != null) {
            dramaId = String.valueOf(gzKsDrama.info.tubeId);
        } else if (gzZpDrama != null) {
            dramaId = gzZpDrama.dramaId;
        }

        return dramaId;
    }

    /**
     * gzKsDrama has no counterpart here, so an item backed only by it yields an empty string.
     */
    public String getExtraInfo() {
        String extraInfo = "";
        if (gzdpDrama != null) {
            extraInfo = gzdpDrama.extraInfo;
        } else if (gzZpDrama != null) {
            extraInfo = gzZpDrama.typeName;
        }

        return extraInfo;
    }

    public String getDramaTag() {
        String dramaTag = "";
        if (gzdpDrama != null) {
            dramaTag = gzdpDrama.dramaTag;
        }
        return dramaTag;
    }

    public int getCurrentEpisode() {
        int currentEpisode = 0;
        if (gzdpDrama != null) {
            currentEpisode = gzdpDrama.currentEpisode;
        } else if (gzKsDrama != null) {
            currentEpisode = gzKsDrama.info.episodeNumber;
        } else if (gzZpDrama != null) {
            currentEpisode = gzZpDrama.current;
        }
        return currentEpisode;
    }

    /**
     * Writes to both gzdpDrama and gzZpDrama when they are set; gzKsDrama is not changed, so such
     * an item's getCurrentEpisode keeps its old value.
     */
    public void setCurrentEpisode(int episodeNumber) {
        if (gzdpDrama != null) {
            gzdpDrama.currentEpisode = episodeNumber;
        }
        if (gzZpDrama != null) {
            gzZpDrama.current = episodeNumber;
        }
    }


    /**
     * Reads the count stored on gzdpDrama, not this item's finishedNum field; other sources give
     * 0.
     */
    public int getFinishedNum() {
        if (gzdpDrama != null) {
            return gzdpDrama.finishedNum;
        }
        return 0;
    }


    public static class Episode implements Comparable<Episode> {
        @JSONField(name = "episodeIndex")
        public Integer episodeIndex;
        @JSONField(name = "episode")
        public String episodeTitle;
        @JSONField(name = "isFinished")
        public boolean finished;
        @JSONField(name = "isLock")
        public boolean locked;

        /**
         * Field-by-field copy; Integer and String values are immutable, so sharing them does not
         * link the two episodes.
         */
        public static Episode copy(Episode src) {
            Episode episode = new Episode();
            episode.episodeIndex = src.episodeIndex;
            episode.episodeTitle = src.episodeTitle;
            episode.locked = src.locked;
            episode.finished = src.finished;
            return episode;
        }

        /**
         * New episodes start unfinished; the title puts the index between two decoded strings.
         */
        public static Episode create(int index, boolean isLocked) {
            Episode episode = new Episode();
            episode.episodeIndex = index;
            episode.episodeTitle = StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{});
            episode.locked = isLocked;
            return episode;
        }

        /**
         * Sorts ascending by episodeIndex, so sorting a list puts its episodes in index order.
         */
        @Override
        public int compareTo(Episode other) {
            return this.episodeIndex.compareTo(other.episodeIndex);
        }

        @Override
        public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + episodeIndex +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + locked +
                    '}';
        }
    }
}
