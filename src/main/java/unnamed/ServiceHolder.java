/*
 * Abstract event listener base whose getService fetches the SdkHost module from ModuleManager anew
 * on each call, timing the lookup.
 */
package unnamed;

public abstract class ServiceHolder implements EventListener {
    public SdkHost getService() {
        long __st = System.currentTimeMillis();
        try {
            return ModuleManager.get(SdkHost.class);
        } finally {
            long __cost = System.currentTimeMillis() - __st;
            if (__cost > 1715683031418L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
