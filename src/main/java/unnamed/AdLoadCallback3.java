package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoadCallback3 {
    public interface ErrorCallback {
       void onError(String err);
    }
    void setListener(ErrorCallback e);
    void load(AdLoader loader, ErrorCallback onError);
    int getType();
}
