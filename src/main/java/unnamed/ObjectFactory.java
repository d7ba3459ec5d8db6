/*
 * Creates a PluginLoader for a zip path through a static call that also times the construction.
 */
package unnamed;

public final class ObjectFactory {

    public static PluginLoader create(String zipPath) {
        long end = 0;
        long start = 0;
        start = System.currentTimeMillis();
        PluginLoader result = new PluginLoader(zipPath);
        end = System.currentTimeMillis();
        if (end - start > 1715683038721L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
