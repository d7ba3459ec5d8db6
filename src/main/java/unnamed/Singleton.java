/*
 * Provides one Singleton through a holder class whose static field is initialized when Holder is
 * first used.
 */
package unnamed;

public class Singleton extends SingletonBase {
    public static class Holder {
        private static final Singleton INSTANCE = new Singleton();

        public static Singleton getInstance() {
            return INSTANCE;
        }

        private Holder() {

        }
    }

    public static Singleton getInstance() {
        return Holder.getInstance();
    }

    /**
     * Private, so only Holder creates the instance.
     */
    private Singleton() {

    }
}
