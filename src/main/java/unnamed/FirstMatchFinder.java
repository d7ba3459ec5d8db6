/*
 * Tests a CloudMessage against the filters registered in the shared AppContext. It stops at the
 * first filter that accepts the message and posts a command event carrying that message's command
 * id.
 */
package unnamed;

import java.util.Enumeration;

/**
 * 找到第一个匹配的拦截器
 */
public class FirstMatchFinder implements ResultChecker {



    public FirstMatchFinder() {

    }

    @Override
    public boolean test(final CloudMessage cloudMessage) {
        final Enumeration<RequestFilter> elements = AppContext.getInstance().filters.elements();
        // A null enumeration or a null filter entry is skipped rather than failing.
        if (elements != null) {
            while (elements.hasMoreElements()) {
                final RequestFilter requestFilter = elements.nextElement();
                // 检查拦截器是否有效且匹配该消息
                if (requestFilter != null && requestFilter.accept(cloudMessage)) {
                    // 命中拦截器后，就会发送拦截器命令执行事件
                    EventBus2.post(new CommandEvent(0, false, cloudMessage.commandId, null));
                    return true;
                }
            }
        }
        return false;
    }
}
