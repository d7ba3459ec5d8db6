// Stand-in for the Kuaishou content SDK's com.kwad.sdk.api.tube.KSTubeChannelData: one short drama of a list.
package com.kwad.sdk.api.tube;

public class KSTubeChannelData {
    public String authorId;
    public String authorName;
    public long tubeId;
    public String tubeName;
    public int totalEpisodeCount;
    public long playCount;
    public String coverUrl;
    public boolean isFinished;
    public int freeEpisodeCount;
    public int unlockEpisodeCount;
}
