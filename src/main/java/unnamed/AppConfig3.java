package unnamed;

public class AppConfig3 {

    public String title;

    public boolean enabled;

    public String downloadUrl;

    public String versionName;
}
