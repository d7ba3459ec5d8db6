package unnamed;

/**
 * The result of a WeChat authorisation: a code (0 = success) and message, and on success the
 * access token, open id, union id and the profile (name, sex, avatar).
 */
public class Snapshot {
    private int version;
    private String host;
    private boolean enabled;
    private String owner;
    private String path;
    private String region;
    private Details details;

    public int getVersion() { return version; }
    public void setVersion(int version) { this.version = version; }
    public boolean isVersionZero() { return version == 0; }
    public String getHost() { return host; }
    public void setHost(String host) { this.host = host; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public String getOwner() { return owner; }
    public void setOwner(String owner) { this.owner = owner; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getRegion() { return region; }
    public void setRegion(String region) { this.region = region; }
    public Details getDetails() { return details; }
    public void setDetails(Details details) { this.details = details; }

    public static class Details {
        private String kind;
        private int level;
        private String summary;

        public String getKind() { return kind; }
        public void setKind(String kind) { this.kind = kind; }
        public int getLevel() { return level; }
        public void setLevel(int level) { this.level = level; }
        public String getSummary() { return summary; }
        public void setSummary(String summary) { this.summary = summary; }
    }
}
