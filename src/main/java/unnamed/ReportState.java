/*
 * Mutable data holder for text and integer attributes. Each attribute has a plain getter and
 * setter with no validation, so any value, including null or a negative number, is stored as
 * given.
 */
package unnamed;

/**
 * There is no equals, hashCode or toString override, so two instances compare by identity, even
 * when they hold the same values.
 */
public class ReportState {

    /**
     * No field is initialized here, so a new instance holds null for every String and 0 for every
     * int until the matching setter runs.
     */
    private String description;

    private String subtitle;

    private String source;

    private String label;

    private String note;
    private int version;

    private String url;
    private int size;
    private String name;
    private int pageCount;
    private String title;
    private String author;
    private int priority;
    private int duration;

    public int getDuration() {
        return duration;
    }

    /**
     * Setters return void, so they cannot be chained the way builder calls can.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getVersion() {
        return version;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getUrl() {
        return url;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPageCount() {
        return pageCount;
    }

    public String getLabel() {
        return label;
    }

    public String getSource() {
        return source;
    }

    public String getName() {
        return name;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getNote() {
        return note;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDescription() {
        return description;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public String getAuthor() {
        return author;
    }

    public int getPriority() {
        return priority;
    }

    public String getTitle() {
        return title;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSize() {
        return size;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * Nested constant holder. DEFAULT_FLAG is implicitly public, static and final, so it can be
     * read as ReportState.ReportFlags.DEFAULT_FLAG without an instance.
     */
    public interface ReportFlags {

        int DEFAULT_FLAG = 1;

    }


}
