package unnamed;

import java.io.File;

/** Names the file an update is downloaded to: the normal download and the background (daemon) one. */
public abstract class FileMapper {
    public abstract File getNormalFile(UpdateInfo2 info);

    public abstract File getDaemonFile(UpdateInfo2 info);
}
