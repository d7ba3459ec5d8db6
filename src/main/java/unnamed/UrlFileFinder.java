/*
 * Lazily created singleton that searches a file tree depth-first. It returns the first file whose
 * name ends the path of a given URL.
 */
package unnamed;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

/**
 *通过URL查询file 文件
 */
public class UrlFileFinder {
    private static volatile UrlFileFinder instance;

    public static UrlFileFinder getInstance() {

        // Double-checked locking. The volatile field makes the finished instance visible to
        // threads that skip the lock.
        if (instance == null) {
            synchronized (UrlFileFinder.class) {
                if (instance == null) {
                    instance = new UrlFileFinder();
                }
            }
        }
        return instance;
    }

    public File findFileByUrl(File file, String url) {
        File finalFile = null;
        String newUrl=extractUrlPath(url);
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (File f1 : files) {
                if (f1.isDirectory()) {
                    // The recursive call passes the raw url, so the path is extracted again at
                    // each directory level.
                    File fd = findFileByUrl(f1,url);
                    if (fd != null) {
                        return fd;
                    }
                } else {
                    if(newUrl.endsWith(f1.getName()))
                    {
                        return f1;
                    }
                }
            }
        } else {
            if(newUrl.endsWith(file.getName()))
            {
                finalFile = file;
                return finalFile;
            }
        }
        return null;
    }

    public String extractUrlPath(String url)
    {
        String newUrl="";
        // Returns the URL path without its leading slash. A bare slash is returned as is, and a
        // malformed URL yields the empty string.
        try {
            URL netUrl= new URL(url);
            newUrl=netUrl.getPath();
            if(newUrl.startsWith("/")) {
                if(newUrl.length()==1){
                    return newUrl;
                }
                newUrl=  newUrl.substring(1);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return  newUrl;
    }
}
