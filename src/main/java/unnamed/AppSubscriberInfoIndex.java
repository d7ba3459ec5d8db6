/*
 * Gives EventBus a prebuilt index of subscriber methods, keyed by subscriber class. The static
 * initializer registers six event methods for MainActivity and one for SplashScreen, all delivered
 * on the main thread. getSubscriberInfo is a plain map lookup.
 */
package unnamed;

import com.syvetor.main.MainActivity;
import com.syvetor.main.view.SplashScreen;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class AppSubscriberInfoIndex implements SubscriberInfoIndex {
    /**
     * Written only during class initialization and only read afterwards.
     */
    private static final Map<Class<?>, SubscriberInfo> subscriberInfos = new HashMap<>();

    static {
        // The true flag lets EventBus also check superclasses. Five-argument entries set priority
        // 0 and mark the method sticky; three-argument entries keep the library defaults.
        putSubscriberInfo(new SimpleSubscriberInfo(MainActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), TaskHolder.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), DownloadTarget.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), ReferenceHolder.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), EmptyHolder.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), FlagHolder.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), NoOpHolder.class, ThreadMode.MAIN, 0, true),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(SplashScreen.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), FlagHolder2.class, ThreadMode.MAIN, 0, true),
        }));

    }

    /**
     * A second entry for the same class would replace the first.
     */
    private static void putSubscriberInfo(SubscriberInfo subscriberInfo) {
        subscriberInfos.put(subscriberInfo.getSubscriberClass(), subscriberInfo);
    }

    /**
     * Returns null for any class not registered in the static block.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        SubscriberInfo info = subscriberInfos.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
