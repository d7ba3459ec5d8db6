package unnamed;

import java.util.HashMap;

public class AdConfig5 {
    public boolean enabled;
    public String label;
    public HashMap<String,String> extras;

    public AdConfig5(boolean enabled, String label, HashMap<String, String> extras) {
        this.enabled = enabled;
        this.label = label;
        this.extras = extras;
    }
}
