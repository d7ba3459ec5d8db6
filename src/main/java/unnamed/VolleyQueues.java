/*
 * Keeps two lazily created Volley RequestQueues, each built by createQueue with an OkHttp-backed
 * network and a disk cache, and started before it is returned. Both getters are synchronized, so
 * concurrent first calls create only one queue each.
 */
package unnamed;

import com.android.volley.ExecutorDelivery;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.BasicNetwork;
import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.RequestQueue;

import java.io.File;

import okhttp3.OkHttpClient;

public class VolleyQueues {

    private VolleyQueues(){}

    //1. appQueue
    private static RequestQueue appQueue = null;

    public static synchronized RequestQueue getAppQueue(){

        int processors = Runtime.getRuntime().availableProcessors();

        if (appQueue == null ){
            Application app = AppHelper.getApplication();
            // The thread count is the smaller of 4 and one less than the processor count: 8
            // processors give 4, 3 give 2.
            appQueue = createQueue(app ,Math.min(4, processors - 1));
        }
        return appQueue;
    }

    private static RequestQueue sharedQueue = null;


    //2. contextQueue
    private static RequestQueue contextQueue = null;

    public static synchronized RequestQueue getContextQueue(Context context){

        int processors = Runtime.getRuntime().availableProcessors();

        // Only the first caller's context is used; later calls return the cached queue whatever
        // context they pass. Threads number at least 6: 8 processors give 7, 4 give 6.
        if (contextQueue == null ){
            contextQueue = createQueue(context ,Math.max(6, processors-1));
        }

        return contextQueue;
    }

    public static RequestQueue createQueue(Context context, int corePoolSize){

        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        OkHttpClient httpClient=new OkHttpClient.Builder().build();
        OkHttpStack stack = new OkHttpStack(httpClient);
        BasicNetwork network = new BasicNetwork(stack);

        // Responses are delivered through AsyncTask.SERIAL_EXECUTOR, one at a time in submission
        // order.
        RequestQueue queue = new RequestQueue(
                new DiskBasedCache(cacheDir),
                network,
                corePoolSize,
                new ExecutorDelivery( AsyncTask.SERIAL_EXECUTOR));

        queue.start();
        return queue;
    }
}
