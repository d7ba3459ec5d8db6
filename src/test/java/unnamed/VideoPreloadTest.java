package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The preload rule of the player list's VideoPreloader (the play page's preload of the next episode is in
 * InnerDramaPlayTest): while the list is being scrolled nothing is fetched; when it stops, the episodes ahead
 * of the position in the scroll direction are.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPreloadTest {

    @Test
    public void whileScrollingNothingIsFetchedThenEpisodesAheadAre() throws Exception {
        try (EpisodeServer server = new EpisodeServer()) {
            VideoPreloader preloader = VideoPreloader.getInstance(RuntimeEnvironment.getApplication());
            preloader.onScrollPaused(4, false);
            preloader.preload(server.url("/ep3.mp4"), 3);
            preloader.preload(server.url("/ep6.mp4"), 6);
            assertEquals(0, server.hitsOf("/ep6.mp4", 3));

            preloader.onScrollResumed(4, false);
            assertEquals(1, server.hitsOf("/ep6.mp4"));
            assertEquals(0, server.hitsOf("/ep3.mp4", 3));
        }
    }
}
