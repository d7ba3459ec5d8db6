/*
 * Singleton that deduplicates ad loads by ad name, running every request one at a time on a single
 * background thread. A request that is already loading becomes the primary for its name.
 * Non-loading requests that arrive later are linked to that primary and are destroyed when it
 * loads or fails. A non-loading request for a name with no primary is tracked in pendingKeys until
 * its own load ends. The callback reports true when a request was absorbed by an existing one, and
 * false otherwise.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PreloadManager {

    /**
     * Ad name mapped to (primary request mapped to the requests linked to it). doLoad stores a
     * primary only into an empty inner map, so each name has at most one primary.
     */
    private final ConcurrentHashMap<String, ConcurrentHashMap<RequestKey, CopyOnWriteArrayList<RequestKey>>> loaders = new ConcurrentHashMap<>();

    /**
     * Names of non-loading requests in flight. Duplicate names are allowed, and each listener
     * removes a single occurrence.
     */
    private final CopyOnWriteArrayList<String> pendingKeys = new CopyOnWriteArrayList<>();

    /**
     * Serialises doLoad, so its checks and updates of the two collections never interleave with
     * another doLoad call.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Returns the linked list of the first primary with a non-null list. Returns null if the name
     * is null, unregistered or has an empty map.
     */
    private List<RequestKey> findRequests(AdManager request) {
        String adName = request.getAdName();

        if (adName == null) {
            return null;
        }

        if (!loaders.containsKey(adName)) {
            return null;
        }

        ConcurrentHashMap<RequestKey, CopyOnWriteArrayList<RequestKey>> keyListConcurrentHashMap = loaders.get(adName);
        if (keyListConcurrentHashMap == null || keyListConcurrentHashMap.isEmpty()) {
            return null;
        }

        for (RequestKey keys : keyListConcurrentHashMap.keySet()) {
            CopyOnWriteArrayList<RequestKey> linkedRequests = keyListConcurrentHashMap.get(keys);

            if (linkedRequests != null) {
                return linkedRequests;
            }
        }

        return null;
    }

    public static PreloadManager getInstance() {
        return InstanceHolder.get();
    }

    private void doLoad(AdManager target, BooleanCallback<Boolean> callback) {
        String adName = target.getAdName();

        // A null or empty name can't be deduplicated, so the callback gets false at once.
        if (TextUtils.isEmpty(adName)) {
            callback.onResult(false);
            return;
        }

        RequestKey key = new RequestKey();
        key.request = target;

        if (target.isLoading()) {
            // A non-loading request for the same name is already pending, so this one is reported
            // as absorbed.
            if (pendingKeys.contains(adName)) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                final String errorMessage = target.getAdName() + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                callback.onResult(true);
                return;
            }

            ConcurrentHashMap<RequestKey, CopyOnWriteArrayList<RequestKey>> existingMap;

            if (loaders.containsKey(adName)) {
                existingMap = loaders.get(adName);

                if (existingMap == null) {
                    existingMap = new ConcurrentHashMap<>();
                }
            } else {
                existingMap = new ConcurrentHashMap<>();
                loaders.put(adName, existingMap);
            }

            if (!existingMap.isEmpty()) {
                // a loader for this ad is already registered
                callback.onResult(true);
                return;
            }

            // Registers this request as the primary for the name, with no linked requests yet.
            existingMap.put(key, new CopyOnWriteArrayList<>());

            // When the primary loads or fails, every linked request is destroyed and the name's
            // entry is dropped, so the next request for it starts fresh.
            key.request.addListener(new AdLoadCallback(target) {
                @Override
                public void onAdLoaded() {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    final String successMessage = target.getAdName() + StringDecoder.decode(new byte[]{},
                            new byte[]{});

                    List<RequestKey> linkedRequests = PreloadManager.this.findRequests(target);

                    if (linkedRequests == null) {
                        return;
                    }

                    for (RequestKey keys : linkedRequests) {
                        keys.request.destroy();
                    }

                    loaders.remove(target.getAdName());
                }

                @Override
                public void onAdFailed(String message) {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    final String errorMessage = target.getAdName() + StringDecoder.decode(new byte[]{},
                            new byte[]{});

                    List<RequestKey> linkedRequests = PreloadManager.this.findRequests(target);

                    if (linkedRequests == null) {
                        return;
                    }

                    for (RequestKey keys : linkedRequests) {
                        keys.request.destroy();
                    }

                    loaders.remove(target.getAdName());
                }
            });

            callback.onResult(false);
            return;
        } else if (loaders.containsKey(adName)) {

            ConcurrentHashMap<RequestKey, CopyOnWriteArrayList<RequestKey>> valueListConcurrentHashMap =
                    loaders.get(adName);

            if (valueListConcurrentHashMap != null && !valueListConcurrentHashMap.isEmpty()) {

                for (RequestKey keys : valueListConcurrentHashMap.keySet()) {
                    CopyOnWriteArrayList<RequestKey> valueList = valueListConcurrentHashMap.get(keys);

                    if (valueList == null) {
                        valueList = new CopyOnWriteArrayList<>();
                        valueListConcurrentHashMap.put(keys, valueList);
                    }

                    valueList.add(key);
                    callback.onResult(true);
                    return;
                }
            }
        }

        // No primary to join: the name stays in pendingKeys until this request's own load or
        // failure removes it.
        key.request.addListener(new AdLoadCallback(target) {

            @Override
            public void onAdLoaded() {
                pendingKeys.remove(adName);
            }

            @Override
            public void onAdFailed(String message) {
                pendingKeys.remove(adName);
            }
        });

        pendingKeys.add(adName);

        callback.onResult(false);
    }

    /**
     * Returns at once; the callback is invoked later on the executor thread, not the caller's.
     */
    public void load(AdManager target, BooleanCallback<Boolean> callback) {
        executor.execute(() -> PreloadManager.this.doLoad(target, callback));
    }

    public static class InstanceHolder {

        private static final PreloadManager instance = new PreloadManager();

        private InstanceHolder() {
        }

        public static PreloadManager get() {
            return instance;
        }
    }

    /**
     * Map key whose equality and hash delegate to the wrapped AdManager, so two keys for the same
     * request are treated as one. request must be set before the key is hashed or compared.
     */
    public static class RequestKey {
        private AdManager request;

        private RequestKey() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof RequestKey)) return false;

            RequestKey that = (RequestKey) o;

            return request.equals(that.request);

        }

        @Override
        public int hashCode() {
            return request.hashCode();
        }
    }

    /**
     * Listener base that carries the request it was attached to; doLoad's anonymous subclasses
     * override the load and failure hooks.
     */
    public static class AdLoadCallback extends NoOpAdListener {

        public final AdManager request;

        public AdLoadCallback(AdManager request) {
            this.request = request;
        }

    }
}
