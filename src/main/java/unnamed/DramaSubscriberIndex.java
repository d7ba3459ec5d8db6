/*
 * A precomputed EventBus subscriber index maps each listed subscriber class to its handler
 * methods, so EventBus can find those handlers without reflective method scanning. A static block
 * fills one shared map through addSubscriberInfo when the class loads, and getSubscriberInfo
 * afterwards only reads it. Each handler entry gives a method name as a decoded string, the event
 * type that method takes, and its thread mode.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * EventBus 订阅者索引
 */
public class DramaSubscriberIndex implements SubscriberInfoIndex {
    /**
     * The map is keyed by subscriber class, so a second put for the same class would replace the
     * earlier entry.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The true flag tells EventBus to also check the subscriber's superclasses for handlers.
        // Every handler registered in this block is delivered on the main thread.
        addSubscriberInfo(new SimpleSubscriberInfo(com.syvetor.drama.play.DramaPlayActivity.class, true, new SubscriberMethodInfo[] {
        new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{})
        , RecordBean.class, ThreadMode.MAIN),
        new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{})
        , EmptyHolder2.class, ThreadMode.MAIN),
        new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{})
        , EmptyMarker.class, ThreadMode.MAIN),
        }));

        addSubscriberInfo(new SimpleSubscriberInfo(com.syvetor.drama.play.inner.InnerDramaPlayFragment.class, true, new SubscriberMethodInfo[] {
        new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{})
        , StatusHolder.class, ThreadMode.MAIN),
        }));

        addSubscriberInfo(new SimpleSubscriberInfo(com.syvetor.drama.play.DramaBalanceView.class, true, new SubscriberMethodInfo[] {
        new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{})
        , EmptyPlaceholder.class, ThreadMode.MAIN),
        }));

        addSubscriberInfo(new SimpleSubscriberInfo(com.syvetor.drama.home.DramaHomeFragment.class, true, new SubscriberMethodInfo[] {
        new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{})
        , EmptyPlaceholder.class, ThreadMode.MAIN),
        }));

        addSubscriberInfo(new SimpleSubscriberInfo(com.syvetor.drama.play.ks.KSDramaPlayFragment.class, true, new SubscriberMethodInfo[] {
        new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{})
        , StatusHolder.class, ThreadMode.MAIN),
        }));

        // The first handler uses the longer constructor with priority 0 and sticky set to true. It
        // therefore also receives the last posted sticky event of that type when the fragment
        // registers.
        addSubscriberInfo(new SimpleSubscriberInfo(com.syvetor.drama.main.DramaMainFragment.class, true, new SubscriberMethodInfo[] {
        new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{})
        , MainParams.class, ThreadMode.MAIN, 0, true),
        new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{})
        , TabMaskEvent.class, ThreadMode.MAIN),
        new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{})
        , MainPlayEventSubscriber.class, ThreadMode.MAIN),
        }));

        addSubscriberInfo(new SimpleSubscriberInfo(com.syvetor.drama.play.csj.CSJDramaPlayFragment.class, true, new SubscriberMethodInfo[] {
        new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{})
        , StatusHolder.class, ThreadMode.MAIN),
        }));
    }

    private static void addSubscriberInfo(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // A class that is not listed returns null, which tells EventBus this index has no entry
        // for it.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
