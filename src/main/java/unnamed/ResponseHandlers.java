/*
 * Routes login responses and authorization results to lists of WxLoginListener callbacks through
 * two handler types, one of which getHandler returns for an integer response type.
 * LoginAwareHandler notifies an optional delegate and then each non-null listener;
 * BroadcastHandler notifies only its listeners. Both treat onAuthResult the same way: a null or
 * non-version-zero Snapshot, or an enabled one, is dispatched at once, while any other starts a
 * user info fetch whose callbacks dispatch the outcome. Each auth dispatch empties the listener
 * list, whereas onResp leaves it intact.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.net.YGServerError;

import java.util.List;

/**
 * Both handlers are built once in the constructor, so every getHandler call returns the same
 * instance and sees any clearing already done to its list.
 */
public class ResponseHandlers {
    
    // Handler that also forwards results to a delegate
    private final WxLoginListener loginHandler;
    
    // Handler that forwards results to its listeners only
    private final WxLoginListener broadcastHandler;
    
    /**
     * Constructs a new ResponseHandlers instance
     * @param loginListeners Listeners of the login handler
     * @param broadcastListeners Listeners of the broadcast handler
     * @param delegateHandler Delegate of the login handler
     */
    public ResponseHandlers(List<WxLoginListener> loginListeners, 
                          List<WxLoginListener> broadcastListeners,
                          WxLoginListener delegateHandler) {
        // The lists are stored as given, not copied, so clearing inside a handler also empties the
        // caller's list.
        this.broadcastHandler = new BroadcastHandler(broadcastListeners);
        this.loginHandler = new LoginAwareHandler(delegateHandler, loginListeners);
    }
    
    /**
     * Gets the appropriate handler based on response type
     * @param responseType Type of response (1 = broadcast, 2 = login)
     * @return The corresponding WxLoginListener
     */
    public WxLoginListener getHandler(final int responseType) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only 2 selects loginHandler; 1 and every other value, for example 0 or 3, end up
        // returning broadcastHandler.
        if (responseType == 1) {
            WxLoginListener handler = broadcastHandler;
            // Elapsed-time report
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715683030337L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return handler;
        } else if (responseType == 2) {
            WxLoginListener handler = loginHandler;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715683030337L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return handler;
        }
        // Fallback for unknown types, which behaves the same as type 1.
        WxLoginListener handler = broadcastHandler;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683030337L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }
    
    /**
     * Implementation of WxLoginListener that notifies a delegate before its listeners
     */
    public static final class LoginAwareHandler implements WxLoginListener {
        /**
         * The constructor's list itself; dispatchToAll empties it after each auth result, but
         * onResp never does.
         */
        private final List<WxLoginListener> handlers;
        /**
         * May be null, which is checked before each call; unlike the listener list it is never
         * cleared, so it receives every response and auth result.
         */
        private WxLoginListener delegate;

        public LoginAwareHandler(final WxLoginListener delegate, final List<WxLoginListener> enhancedHandlers) {
            this.handlers = enhancedHandlers;
            this.delegate = delegate;
        }

        @Override
        public void onResp(final BaseResp resp) {
            long currentTimeMillis = System.currentTimeMillis();
            if (delegate != null) {
                delegate.onResp(resp);
            }
            for (final WxLoginListener listener : handlers) {
                if (listener != null) {
                    listener.onResp(resp);
                }
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715683030336L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onAuthResult(final Snapshot resp) {
            long currentTimeMillis = System.currentTimeMillis();
            // A Snapshot that is not version zero is passed along unchanged; only a null one is
            // replaced, by a new Snapshot with version -1 and a decoded host string.
            if (resp == null || !resp.isVersionZero()) {
                Snapshot errorResp = resp;
                if (resp == null) {
                    errorResp = new Snapshot();
                    errorResp.setVersion(-1);
                    errorResp.setHost(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Dispatching here skips the user info fetch, so failures reach the listeners
                // without any network step.
                dispatchToAll(errorResp);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715683030336L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            
            // An enabled Snapshot also goes straight to the listeners; only a version-zero
            // Snapshot that is not enabled triggers the fetch below.
            if (resp.isEnabled()) {
                dispatchToAll(resp);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715683030336L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            final Snapshot finalResp = resp;
            // Nothing is dispatched in this method on this path; listeners are notified only when
            // fetchUserInfo invokes the success or the error callback, and the list stays full
            // until then.
            ModuleManager.get(UserInfoProvider.class).fetchUserInfo(
                resp,
                (userInfo) -> dispatchWithUser(finalResp, userInfo),
                this::dispatchError
            );
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715683030336L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Handles error dispatching
         */
        private void dispatchError(final VolleyError error) {
            long currentTimeMillis = System.currentTimeMillis();
            final Snapshot errorResp = new Snapshot();
            // For a YGServerError the server's error code becomes the version, for example code
            // 401 gives version 401; any other VolleyError gives -1.
            if (error instanceof YGServerError) {
                final YGServerError err = (YGServerError) error;
                errorResp.setVersion(err.getErrorCode());
            } else {
                errorResp.setVersion(-1);
            }
            // The error message is carried in the host field so that listeners can read it from
            // the Snapshot.
            errorResp.setHost(error.getMessage());
            dispatchToAll(errorResp);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715683030336L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Dispatches response with user info
         */
        private void dispatchWithUser(Snapshot resp, final UserInfo userInfo) {
            long currentTimeMillis = System.currentTimeMillis();
            final String prefix = StringDecoder.decode(
                new byte[]{}, new byte[]{});
            // The fetched user info is only logged; the Snapshot passed on is the original one,
            // with nothing from userInfo added to it.
            LogUtils.info(null, prefix + userInfo);
            dispatchToAll(resp);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715683030336L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onUserInfo(final UserInfo userInfo) {
            // Has no effect apart from the timing check, so user info arriving here is not
            // forwarded to anyone.
            long currentTimeMillis = System.currentTimeMillis();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715683030336L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Dispatches response to all registered handlers
         */
        private void dispatchToAll(final Snapshot resp) {
            long currentTimeMillis = System.currentTimeMillis();
            // The delegate is always called first, for errors and successes alike.
            if (delegate != null) {
                delegate.onAuthResult(resp);
            }
            for (final WxLoginListener listener : handlers) {
                if (listener != null) {
                    listener.onAuthResult(resp);
                }
            }
            // Clearing after the loop makes each registered listener receive at most one auth
            // result; listeners added afterwards wait for the next one.
            handlers.clear();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715683030336L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Implementation of WxLoginListener that notifies only its listeners
     */
    public static final class BroadcastHandler implements WxLoginListener {
        /**
         * The list passed in, shared with the caller; it is emptied after each auth dispatch.
         */
        private final List<WxLoginListener> handlers;

        public BroadcastHandler(final List<WxLoginListener> handlers) {
            this.handlers = handlers;
        }

        @Override
        public void onResp(final BaseResp resp) {
            long currentTimeMillis = System.currentTimeMillis();
            for (final WxLoginListener listener : handlers) {
                if (listener != null) {
                    listener.onResp(resp);
                }
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715683030335L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onAuthResult(final Snapshot resp) {
            long currentTimeMillis = System.currentTimeMillis();
            // Same branching as LoginAwareHandler: a null Snapshot becomes a version -1 error
            // Snapshot, and a non-zero version is forwarded unchanged.
            if (resp == null || !resp.isVersionZero()) {
                Snapshot errorResp = resp;
                if (resp == null) {
                    errorResp = new Snapshot();
                    errorResp.setVersion(-1);
                    errorResp.setHost(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                dispatchToAll(errorResp);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715683030335L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            
            if (resp.isEnabled()) {
                dispatchToAll(resp);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715683030335L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            final Snapshot finalResp = resp;
            // Only a version-zero Snapshot that is not enabled reaches this point; notification
            // waits for the fetch callbacks.
            ModuleManager.get(UserInfoProvider.class).fetchUserInfo(
                resp,
                (userInfo) -> dispatchWithUser(finalResp, userInfo),
                this::dispatchError
            );
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715683030335L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Handles error dispatching
         */
        private void dispatchError(final VolleyError error) {
            long currentTimeMillis = System.currentTimeMillis();
            final Snapshot errorResp = new Snapshot();
            // Maps a server error code to the version and any other failure to -1, with the
            // message stored as the host.
            if (error instanceof YGServerError) {
                final YGServerError err = (YGServerError) error;
                errorResp.setVersion(err.getErrorCode());
            } else {
                errorResp.setVersion(-1);
            }
            errorResp.setHost(error.getMessage());
            dispatchToAll(errorResp);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715683030335L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Dispatches response with user info
         */
        private void dispatchWithUser(Snapshot resp, final UserInfo userInfo) {
            long currentTimeMillis = System.currentTimeMillis();
            final String prefix = StringDecoder.decode(
                new byte[]{}, new byte[]{});
            LogUtils.info(null, prefix + userInfo);
            // Forwards the original Snapshot after logging the user info.
            dispatchToAll(resp);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715683030335L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onUserInfo(final UserInfo userInfo) {
            // Ignores the user info, as the login-aware handler does.
            long currentTimeMillis = System.currentTimeMillis();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715683030335L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Dispatches response to all registered handlers
         */
        private void dispatchToAll(final Snapshot resp) {
            long currentTimeMillis = System.currentTimeMillis();
            // Notifies the listeners in list order, skipping null entries, and has no delegate.
            for (final WxLoginListener listener : handlers) {
                if (listener != null) {
                    listener.onAuthResult(resp);
                }
            }
            // Emptying the list ends each listener's registration after one auth result.
            handlers.clear();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715683030335L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
