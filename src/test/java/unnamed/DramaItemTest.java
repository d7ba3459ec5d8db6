package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Content job 4: a drama from the server's JSON, whatever its source, answers the same questions. */
@RunWith(RobolectricTestRunner.class)
public class DramaItemTest {

    private static final String SELF_RUN = "{\"dramaSourceType\":3,\"heatNum\":0,"
            + "\"gzZPDrama\":{\"dramaId\":\"77\",\"dramaName\":\"D\",\"maxEpisodeNo\":3,\"current\":2,\"typeName\":\"t\"},"
            + "\"episode\":[{\"episodeIndex\":1,\"isFinished\":true,\"isLock\":false},"
            + "{\"episodeIndex\":2,\"isFinished\":true,\"isLock\":false},"
            + "{\"episodeIndex\":3,\"isFinished\":false,\"isLock\":true}]}";

    @Test
    public void selfRunDramaFromServerJson() {
        DramaItem item = DramaItem.normalizeFrom(JSON.parseObject(SELF_RUN, DramaItem.class));

        assertEquals("77", item.getDramaId());
        assertEquals(3, item.getTotalEpisodeCount());
        assertEquals(2, item.getCurrentEpisode());
        assertEquals("t", item.getExtraInfo());
        assertEquals(2, item.finishedNum);
        assertEquals(2, item.maxFinishedNum);
        assertEquals(2, item.countUnlockedEpisodes());
        assertEquals(3, item.getMaxLockedEpisode());
        assertTrue(item.isEpisodeLocked(3));
        assertFalse(item.isEpisodeLocked(1));
        assertNull(item.getEpisode(4));
        assertEquals(DramaItem.calculateHeat("D".hashCode()), item.heatNum);
        item.setCurrentEpisode(3);
        assertEquals(3, item.gzZpDrama.current);
    }

    @Test
    public void contentSdkDramaIsCopiedNotShared() {
        DramaItem src = new DramaItem();
        src.dramaSourceType = 1;
        src.gzdpDrama = new DramaBasic();
        src.gzdpDrama.dramaId = "9";
        src.gzdpDrama.title = "T";
        src.gzdpDrama.dramaName = "T";
        src.gzdpDrama.currentEpisode = 4;

        DramaItem item = DramaItem.normalizeFrom(src);
        item.setCurrentEpisode(5);

        assertNotSame(src.gzdpDrama, item.gzdpDrama);
        assertEquals("9", item.getDramaId());
        assertEquals(5, item.getCurrentEpisode());
        assertEquals(4, src.getCurrentEpisode());
    }
}
