package unnamed;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

// Fetches a URL in the background, reading until cancelled or about 3 MB; URLs that failed are skipped later.
public class LimitedDownloadTask implements Runnable {
    private static final String TAG = StringDecoder.decode(new byte []{},new byte []{})+LimitedDownloadTask.class.getSimpleName();

    private static final List<String> failedUrls = new ArrayList<>();

    private boolean scheduled;
    private boolean stopRequested;
    public String imageUri;
    public Cache urlResolver;
    public int taskId;

    private OkHttpClient client;

    private void download() {
        if (failedUrls.contains(imageUri)) {
            String skipMessage = StringDecoder.decode(new byte []{}, new byte [] {}) + imageUri;
            return;
        }

        String startMessage = StringDecoder.decode(new byte []{}, new byte [] {}) + taskId;

        String resolved = urlResolver.resolveUrl(imageUri);
        final Request request = new Request.Builder()
                .url(resolved)
                .build();
        final Call call = getClient().newCall(request);

        try (Response response = call.execute()) {
            final ResponseBody body = response.body();
            if(body == null) return;

            final InputStream input = body.byteStream();

            byte[] data = new byte[8192];
            int total = -1;
            int count;
            while ((count = input.read(data)) != -1) {
                total += count;

                // stop once cancelled or after roughly 3 MB
                if(stopRequested || total >= 3 * 1024 * 1024) {
                    if(stopRequested) {
                        String stopMessage = StringDecoder.decode(new byte []{}, new byte [] {}) + taskId
                                + StringDecoder.decode(new byte []{}, new byte [] {}) + total /* size */
                                + StringDecoder.decode(new byte []{}, new byte [] {});
                    }else {
                        String limitMessage = StringDecoder.decode(new byte []{}, new byte [] {}) + taskId
                                + StringDecoder.decode(new byte []{}, new byte [] {}) + total
                                + StringDecoder.decode(new byte []{}, new byte [] {});
                    }

                    break;
                }
            }
        } catch (Exception e) {
            String errorMessage = StringDecoder.decode(new byte []{}, new byte [] {}) + taskId
                    + StringDecoder.decode(new byte []{}, new byte [] {}) + e.getMessage();
            String failedUrlMessage = StringDecoder.decode(new byte []{}, new byte [] {}) + imageUri;
            failedUrls.add(imageUri);
        }finally {
            String doneMessage = StringDecoder.decode(new byte []{}, new byte [] {}) + taskId;
        }
    }

    private OkHttpClient getClient() {
        if(client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        }

        return client;
    }

    public void schedule(ExecutorService executor) {
        if(scheduled) return;

        scheduled = true;
        executor.submit(this);
    }

    public void cancel() {
        if(scheduled) stopRequested = true;
    }

    @Override
    public void run() {
        if(!stopRequested) download();

        scheduled = false;
        stopRequested = false;
    }
}
