/*
 * Plain mutable download record; errorCode is boxed, so unlike the int fields it can be null.
 */
package unnamed;

public class DownloadRecord {
    public Integer errorCode;
    public int id;
    public String path;
    public String tag;
    public String url;
    public int sofar;
    public int status;
    public String adId;
}
