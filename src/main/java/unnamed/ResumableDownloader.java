/*
 * Downloads a URL into a target file through a temporary file and resumes a partial temporary file
 * when the server advertises byte ranges. handleFile drives the whole process. It connects, reads
 * the content length, returns early if the target already has that length, then prepares the temp
 * file and opens an output stream through openOutputStream, which may reconnect with a Range
 * header. It then copies the body in 8 KB chunks, reporting progress at most about once a second,
 * and finishDownload replaces the target with the temp file. The helpers share the instance
 * fields, so handleFile must set targetFile and contentLength before prepareTempFile, and tempFile
 * must exist before openOutputStream.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.lzh.framework.updatepluginlib.impl.HttpException;

/**
 * 支持断点续传的下载器
 */
public class ResumableDownloader extends DownloadTask4 {

    private File tempFile;
    private File targetFile;
    private HttpURLConnection connection;
    /**
     * Holds the value of getContentLength, which is -1 when the server sends no length.
     */
    private long contentLength;



    /**
     * Deletes the old target first to clear the way for the rename; the finished callback gets the
     * target path whether or not the rename succeeded.
     */
    private void finishDownload() {
        targetFile.delete();
        tempFile.renameTo(targetFile);
        notifyFinished(targetFile);
    }

    private void configureConnection() throws IOException {
        connection.setRequestProperty("Content-Type", "text/html; charset=UTF-8");
        connection.setRequestMethod("GET");
        // Only a connect timeout of 10 seconds is set here; reads use the connection's own
        // default.
        connection.setConnectTimeout(10000);

    }

    private void prepareTempFile() {
        tempFile = new File(String.format("",
                targetFile.getAbsolutePath(), contentLength));
    }

    /**
     * The positive-length guard means an unknown length (-1) or an empty body never counts as
     * already downloaded, so such URLs are fetched again.
     */
    private boolean isDownloaded() {
        return targetFile.length() == contentLength && contentLength > 0;
    }

    private FileOutputStream openOutputStream(URL url) throws IOException {
        String ranges = connection.getHeaderField("Accept-Ranges");
        // Resumes only when the server's Accept-Ranges header begins with "bytes".
        if (!TextUtils.isEmpty(ranges) && ranges.startsWith("bytes")) {
            // Bytes already in the temp file give the resume offset: with 4000 bytes stored and
            // length 10000, the request header becomes "bytes=4000-10000".
            long startIndex = tempFile.length();
            // A request header cannot be added to a connection that is already open, so the first
            // connection is dropped and a new one is opened with the range set.
            connection.disconnect();
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestProperty("RANGE", "bytes=" + startIndex + "-" + contentLength);
            configureConnection();
            connection.connect();
            int responseCode = connection.getResponseCode();
            if (responseCode >= 200 && responseCode < 300) {
                // Appends so the new bytes follow those already in the temp file.
                return new FileOutputStream(tempFile, true);
            } else {
                throw new HttpException(responseCode, connection.getResponseMessage());
            }
        } else {
            // Without range support the partial file is useless, so it is discarded and writing
            // restarts from byte zero.
            tempFile.delete();
            return new FileOutputStream(tempFile, false);
        }
    }

    @Override
    public void handleFile(String url, File targetFile) throws Exception {
        this.targetFile = targetFile;
        URL u1 = new URL(url);
        connection = (HttpURLConnection) u1.openConnection();
        configureConnection();
        connection.connect();
        int responseCode = connection.getResponseCode();
        if (responseCode >= 200 && responseCode < 300) {
            contentLength = connection.getContentLength();
            if (isDownloaded()) {
                connection.disconnect();
                connection = null;
                notifyFinished(this.targetFile);
                return;
            }
            prepareTempFile();
            FileOutputStream fos = openOutputStream(u1);
            // The progress count starts at the resumed offset, so reports show overall progress,
            // not just this session's bytes.
            long start = tempFile.length();
            InputStream is = connection.getInputStream();
            byte[] bs = new byte[8192];
            int len;
            long now = System.currentTimeMillis();
            while ((len = is.read(bs)) != -1) {
                fos.write(bs, 0, len);
                start += len;
                // 每隔一秒回调一次进度
                if (System.currentTimeMillis() - now > 1000) {
                    notifyProgress(start, contentLength);
                    now = System.currentTimeMillis();
                }
            }
            connection.disconnect();
            fos.close();
            connection = null;
            finishDownload();
        } else {
            // Any non-2xx status on the first request ends the download with an HttpException
            // carrying the code and message.
            connection.disconnect();
            throw new HttpException(responseCode, connection.getResponseMessage());
        }
    }
}
