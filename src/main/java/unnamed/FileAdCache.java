package unnamed;

import java.io.File;

/**
 * Base class for checking a cached file.
 */
public abstract class FileAdCache {

    public UpdateInfo2 config;
    public File file;

    /**
     * Prepares the cached file.
     *
     * @throws Exception if preparation fails
     */
    public abstract void prepare() throws Exception;

    /**
     * Parses and validates the cached file.
     *
     * @return true if the file is valid and usable
     * @throws Exception if parse fails
     */
    public abstract boolean parseFile() throws Exception;

    /**
     * Checks if the cached file exists and parses successfully.
     *
     * @return true if valid, false otherwise
     */
    public final boolean isFileValid() {
        if (file == null || !file.exists()) {
            return false;
        }
        try {
            return parseFile();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Sets up cache config and file reference.
     *
     * @param config configuration object
     * @param file   cached file
     */
    public final void setup(UpdateInfo2 config, File file) {
        this.config = config;
        this.file = file;
    }
}
