package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 广告请求合并管理器。
 *
 * <p>同一场景的并发请求只发起一次加载，其余请求排队等待，
 * 加载成功后共享同一个 {@link AdLoader}，失败时统一收到失败回调。</p>
 */
public class AdCacheManager2 {
    private final Map<String, CopyOnWriteArrayList<PendingRequest>> pendingRequests = new ConcurrentHashMap<>();

    public static Map getPendingRequests(AdCacheManager2 manager) {
        long startTime = System.currentTimeMillis();
        Map<String, CopyOnWriteArrayList<PendingRequest>> result = manager.pendingRequests;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683030964L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static List takeListenersFor(AdCacheManager2 manager, AdLoadTask adLoadTask) {
        long startTime = System.currentTimeMillis();
        List<PendingRequest> result = manager.takeListeners(adLoadTask);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683030964L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdCacheManager2 getInstance() {
        long startTime = System.currentTimeMillis();
        AdCacheManager2 result = InstanceHolder.getInstance();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683030964L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isRequestAllowed(AdLoadTask adLoadTask) {
        long startTime = System.currentTimeMillis();
        if ((adLoadTask != null ? adLoadTask.getSceneId() : null) == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683030964L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        AdLoader loader = adLoadTask.getCurrentLoader();
        if (loader == null || loader.isLoadFinished()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683030964L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (loader.isPending()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683030964L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (loader.isReady()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683030964L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683030964L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public boolean addRequest(String sceneId, AdLoadTask adLoadTask) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(sceneId)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683030964L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        CopyOnWriteArrayList<PendingRequest> pendingRequestList;
        if (this.pendingRequests.containsKey(sceneId)) {
            pendingRequestList = this.pendingRequests.get(sceneId);
            if (pendingRequestList == null) {
                pendingRequestList = new CopyOnWriteArrayList<>();
            }
        } else {
            pendingRequestList = new CopyOnWriteArrayList<>();
            this.pendingRequests.put(sceneId, pendingRequestList);
        }
        PendingRequest pendingRequest = new PendingRequest();
        PendingRequest.setRequest(pendingRequest, adLoadTask);
        if (!pendingRequestList.isEmpty()) {
            int indexOf = pendingRequestList.contains(pendingRequest) ? pendingRequestList.indexOf(pendingRequest) : -1;
            if (indexOf >= 0) {
                PendingRequest existing = pendingRequestList.get(indexOf);
                if (PendingRequest.getRequest(existing) == adLoadTask) {
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1715683030964L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                if (PendingRequest.isStarted(existing)) {
                    Logger4.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1715683030964L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            }
            pendingRequestList.add(pendingRequest);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683030964L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // 第一个请求负责真正发起加载，后续同场景请求在回调中统一分发结果
        PendingRequest.setStarted(pendingRequest, true);
        adLoadTask.addCallback(new LoaderCallback(adLoadTask) {
            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                List listeners = AdCacheManager2.takeListenersFor(AdCacheManager2.this, request);
                if (listeners == null) {
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1715683030963L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                AdLoader loader = request.getCurrentLoader();
                if (loader != null) {
                    loader.markCached();
                    Iterator iterator = listeners.iterator();
                    while (iterator.hasNext()) {
                        PendingRequest next = (PendingRequest) iterator.next();
                        loader.retain();
                        PendingRequest.getRequest(next).setAdLoader(loader);
                    }
                    AdCacheManager2.getPendingRequests(AdCacheManager2.this).remove(request.getSceneId());
                } else {
                    onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1715683030963L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String error) {
                long startTime = System.currentTimeMillis();
                List listeners = AdCacheManager2.takeListenersFor(AdCacheManager2.this, request);
                if (listeners == null) {
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1715683030963L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                Iterator iterator = listeners.iterator();
                while (iterator.hasNext()) {
                    PendingRequest.getRequest((PendingRequest) iterator.next()).getEventListener().onAdFailed(error);
                }
                AdCacheManager2.getPendingRequests(AdCacheManager2.this).remove(request.getSceneId());
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1715683030963L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        adLoadTask.refreshSlot();
        pendingRequestList.add(pendingRequest);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683030964L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    private List<PendingRequest> takeListeners(AdLoadTask adLoadTask) {
        long startTime = System.currentTimeMillis();
        String sceneId = adLoadTask.getSceneId();
        if (sceneId == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683030964L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (!this.pendingRequests.containsKey(sceneId)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683030964L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        CopyOnWriteArrayList<PendingRequest> list = this.pendingRequests.get(sceneId);
        if (list == null || list.isEmpty()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683030964L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PendingRequest pendingRequest = new PendingRequest();
        PendingRequest.setRequest(pendingRequest, adLoadTask);
        list.remove(pendingRequest);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683030964L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    public void notifyFailed(AdLoadTask adLoadTask) {
        long startTime = System.currentTimeMillis();
        String sceneId = null;
        if (adLoadTask != null) {
            sceneId = adLoadTask.getSceneId();
        }
        if (sceneId == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683030964L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        List<PendingRequest> listeners = takeListeners(adLoadTask);
        if (listeners != null && !listeners.isEmpty()) {
            Iterator<PendingRequest> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                PendingRequest.getRequest(iterator.next()).getEventListener().onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        this.pendingRequests.remove(sceneId);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683030964L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static class InstanceHolder {
        private static final AdCacheManager2 INSTANCE = new AdCacheManager2();

        private InstanceHolder() {
        }

        public static AdCacheManager2 getInstance() {
            long startTime = System.currentTimeMillis();
            AdCacheManager2 result = INSTANCE;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683030964L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public static class PendingRequest {
        private AdLoadTask request;
        private boolean started;

        private PendingRequest() {
        }

        public static AdLoadTask setRequest(PendingRequest pendingRequest, AdLoadTask task) {
            long startTime = System.currentTimeMillis();
            pendingRequest.request = task;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683030964L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return task;
        }

        public static boolean setStarted(PendingRequest pendingRequest, boolean started) {
            long startTime = System.currentTimeMillis();
            pendingRequest.started = started;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683030964L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return started;
        }

        public static boolean isStarted(PendingRequest pendingRequest) {
            long startTime = System.currentTimeMillis();
            boolean started = pendingRequest.started;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683030964L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return started;
        }

        public static AdLoadTask getRequest(PendingRequest pendingRequest) {
            long startTime = System.currentTimeMillis();
            AdLoadTask adLoadTask = pendingRequest.request;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683030964L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoadTask;
        }

        @Override
        public boolean equals(Object obj) {
            long startTime = System.currentTimeMillis();
            if (this == obj) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1715683030964L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (!(obj instanceof PendingRequest)) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1715683030964L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            boolean result = this.request.equals(((PendingRequest) obj).request);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683030964L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        @Override
        public int hashCode() {
            long startTime = System.currentTimeMillis();
            int i = this.request.hashCode();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683030964L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        }
    }

    public static class LoaderCallback extends NoOpAdListener {
        public final AdLoadTask request;

        public LoaderCallback(AdLoadTask adLoadTask) {
            this.request = adLoadTask;
        }
    }
}
