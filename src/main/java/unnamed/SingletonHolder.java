/*
 * Lazily creates one shared AdService with double-checked locking. initInstance uses the class
 * ApiSource reports unless offline mode is on or none is given, and falls back to DefaultAdService
 * when that class is absent or cannot be instantiated.
 */
package unnamed;

public class SingletonHolder {

    /**
     * volatile so a thread that sees non-null in the unlocked check also sees the finished object.
     */
    private static volatile AdService instance;

    private static void initInstance() {
        long startTime = System.currentTimeMillis();
        // 优先使用配置的实现类，否则使用默认实现
        ApiSource apiSource = ModuleManager.get(ApiSource.class);
        Class<? extends AdService> serviceClass = apiSource.isOfflineMode() || apiSource.getAdActivityClass() == null ? null :
            (Class<? extends AdService>) apiSource.getAdActivityClass();
        if (serviceClass != null) {
            try {
                // The cast to AdService is checked here, so a class of another type, or one
                // without a usable no-arg constructor, throws inside the try and lands in the
                // fallback.
                instance = serviceClass.newInstance();
            } catch (Exception e) {
                instance = new DefaultAdService();
            }
        } else {
            instance = new DefaultAdService();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031419L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static AdService getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdService.class) {
                try {
                    // Re-checked under the lock so two threads that both passed the outer check
                    // create only one instance.
                    if (instance == null) {
                        initInstance();
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715683031419L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // If initInstance failed before assigning, instance stays null and the next
                    // call tries again.
                    throw e;
                }

            }


        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031419L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return instance;
    }

}
