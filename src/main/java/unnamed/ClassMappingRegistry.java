/*
 * Registers five implementation classes with ModuleManager, each under the canonical name of the
 * class it is paired with, so later lookups by that name resolve to the paired class.
 */
package unnamed;

public class ClassMappingRegistry {
    /**
     * The key is the canonical name of cls, and the class object registered is cls2.
     */
    private static void registerMapping(Class<?> cls, Class<?> cls2) {
        long nanoTime = System.currentTimeMillis();
        String canonicalName = cls.getCanonicalName();
        cls2.getCanonicalName();
        ModuleManager.register(canonicalName, cls2);
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1715683030329L) {
            System.out.println(nanoTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each call registers its second argument under the first argument's canonical name; for
     * example AlipayManager is stored under the canonical name of UpdateActionHandler.
     */
    public static void registerAll() {
        long nanoTime = System.currentTimeMillis();
        registerMapping(UpdateActionHandler.class, AlipayManager.class);
        registerMapping(ContentBuyFunction.class, TimingAdServiceProxy.class);
        registerMapping(SdkConfig2.class, SdkDelegate.class);
        registerMapping(LifecycleCallback.class, ActivityLauncher.class);
        registerMapping(AdBridgeListener.class, WechatPayManager.class);
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1715683030329L) {
            System.out.println(nanoTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
