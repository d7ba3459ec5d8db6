package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/** Small named values kept in a properties file in the app's files folder. */
public final class MediaStoreProperties {
    private static final MediaStoreProperties INSTANCE = new MediaStoreProperties();
    private static final String FILE_NAME = "app.properties";
    private Properties properties;

    private MediaStoreProperties() {
    }

    public static MediaStoreProperties getInstance() {
        return INSTANCE;
    }

    private File file() {
        return new File(AppHelper.getApplication().getFilesDir(), FILE_NAME);
    }

    private Properties load() {
        if (properties == null) {
            properties = new Properties();
            File file = file();
            if (file.exists()) {
                try (InputStream in = new FileInputStream(file)) {
                    properties.load(in);
                } catch (IOException ignored) {
                }
            }
        }
        return properties;
    }

    public synchronized String getProperty(String key, String defValue) {
        return load().getProperty(key, defValue);
    }

    public synchronized void putProperty(String key, String value) {
        Properties p = load();
        if (value == null) {
            p.remove(key);
        } else {
            p.setProperty(key, value);
        }
        try (OutputStream out = new FileOutputStream(file())) {
            p.store(out, null);
        } catch (IOException ignored) {
        }
    }
}
