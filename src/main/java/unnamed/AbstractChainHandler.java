/*
 * Base class for an AdChain chain of responsibility. Each handler holds a link to the next
 * handler, set through setNext. canHandle first asks this handler's own canHandle2 and, if that
 * refuses, passes the same context and string to the next handler. The query therefore walks the
 * chain in link order until one handler accepts or the chain ends. Subclasses supply only
 * canHandle2, and the caller builds the chain by calling setNext on each node.
 */
package unnamed;

import android.content.Context;

/**
 * 责任链抽象基类
 */
public abstract class AbstractChainHandler implements AdChain {
    // 下一个处理器
    public AdChain next;

    /**
     * Overwrites any earlier link, so calling it again re-routes the chain; null makes this
     * handler the last one.
     */
    @Override
    public void setNext(AdChain next) {
        long currentTimeMillis = System.currentTimeMillis();
        this.next = next;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030994L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the link as set, or null when this handler ends the chain.
     */
    @Override
    public AdChain getNext() {
        long currentTimeMillis = System.currentTimeMillis();
        AdChain adChain = this.next;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030994L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adChain;
    }

    @Override
    public boolean canHandle(Context context, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // A local match wins at once, so later handlers are never asked once an earlier one
        // accepts.
        if (canHandle2(context, str)) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715683030994L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Delegation recurses through each next handler's canHandle, so a chain of three that all
        // refuse makes three canHandle2 calls and then returns false.
        AdChain adChain = this.next;
        if (adChain != null) {
            boolean canHandle = adChain.canHandle(context, str);
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1715683030994L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return canHandle;
        } else {
            // No next handler and no local match means the whole chain refused.
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1715683030994L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * 判断本处理器是否支持处理
     *
     * @param context 上下文
     * @param str     待处理的值
     * @return 是否支持
     */
    public abstract boolean canHandle2(Context context, String str);
}
