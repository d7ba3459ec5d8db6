/*
 * Mutable holder for a shared item's title, URL and summary. Each setter stores its argument as
 * given and each getter returns it, with no validation.
 */
package unnamed;

public class ShareItem {
    private String title;
    private String url;
    private String summary;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }


    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getSummary() {
        return summary;
    }
}
