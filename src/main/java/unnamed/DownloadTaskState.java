/*
 * Mutable holder for one download task: URL, final and temporary paths, a type, and a state that
 * starts as STATE_PENDING (0).
 */
package unnamed;

public class DownloadTaskState {

    public static final int STATE_PENDING = 0;
    public static final int STATE_DONE = 1;
    public static final int STATE_FAILED = 2;
    private int state;
    private String path;
    private String tempPath;

    public String getPath() {
        return path;
    }
    private String url;
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public int getState() {
        return state;
    }
    /**
     * Only STATE_DONE counts, so both pending and failed return false.
     */
    public boolean isDone() {
        return state == STATE_DONE;
    }

    public String getTempPath() {
        return tempPath;
    }

    public void setTempPath(String tempPath) {
        this.tempPath = tempPath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
    /**
     * Returns to pending without clearing the paths, URL or type.
     */
    public void reset() {
        state = STATE_PENDING;
    }
    /**
     * Any int is stored unchecked, so values other than the three constants are kept as given.
     */
    public void setState(int state) {
        this.state = state;
    }


}
