/*
 * Reads a cached response body straight from an OkHttp cache directory. The URL's MD5 hex names
 * the entry: its .0 file holds the stored headers and its .1 file holds the body. A gzip
 * Content-Encoding header makes the body come back decompressed. An empty URL, a missing file or
 * any exception returns null.
 */
package unnamed;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStream;

import okio.ByteString;
import okio.GzipSource;
import okio.Okio;
import okio.Source;

public class CacheReader {

    private final static int PLAIN_FLAG = 0;
    private final static int GZIP_FLAG = 1;

    /**
     * 从okhttp缓存中获取流
     *
     * @param cacheDir 缓存目录
     * @param url      请求地址
     * @return 缓存内容的流，没有缓存时返回 null
     */
    public static InputStream openCachedBody(File cacheDir, String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        // Example: the URL hashes to 32 hex characters k, so the files looked up are k.0 and k.1
        // inside cacheDir.
        String key = ByteString.encodeUtf8((url.toString())).md5().hex();
        int gzipFlag = PLAIN_FLAG;
        // cacheDir is used outside the try, so a null directory throws instead of returning null.
        File headerFile = new File(cacheDir.getAbsolutePath(), key + ".0");
        File bodyFile = new File(cacheDir.getAbsolutePath(), key + ".1");
        if (headerFile.exists() && bodyFile.exists()) {
            try {
                BufferedReader reader = new BufferedReader(new FileReader(headerFile), 1024);
                String line;
                while ((line = reader.readLine()) != null) {
                    // The match is on substrings and is case-sensitive, so a line such as
                    // Content-Encoding: gzip sets the flag, and the first match ends the scan.
                    if (line.contains("Content-Encoding") && line.contains("gzip")) {
                        gzipFlag = GZIP_FLAG;
                        break;
                    }
                }

                InputStream inputStream = new FileInputStream(bodyFile);
                if (gzipFlag == PLAIN_FLAG) {
                    return inputStream;
                }
                Source source = Okio.source(bodyFile);
                return Okio.buffer(new GzipSource(source)).inputStream();
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

}
