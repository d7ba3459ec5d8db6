/*
 * Forwards each AdApi call to the SessionManager singleton. Readiness maps to the login state, and
 * elapsed time maps to the cooldown in seconds. Loading maps to sending a code or logging in, and
 * the ad id maps to the session token. No state is kept here, so every call reads the session
 * afresh.
 */
package unnamed;

public class SdkPlayerAdapter extends ApplicationHolder implements AdApi {

    /**
     * Ready means logged in; the answer comes straight from the session singleton on each call.
     */
    @Override
    public boolean isReady() {
        
        long cehckHead = System.currentTimeMillis();
       
        boolean isLoggedIn = SessionManager.getInstance().isLoggedIn();
       
        
        long timePass = System.currentTimeMillis() - cehckHead;
        if (timePass > 1715683031091L) {
            System.out.println(timePass + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }


        return isLoggedIn;
    }

    /**
     * Returns the session cooldown in seconds, not a measured elapsed time.
     */
    @Override
    public long getElapsedTime() {
       
        long cehckHead = System.currentTimeMillis();
       
        long remain = SessionManager.getInstance().getCooldownSeconds();
       
        
        long timePass = System.currentTimeMillis() - cehckHead;
        if (timePass > 1715683031091L) {
            System.out.println(timePass + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }


        return remain;
    }

    /**
     * Scene and callback go unchanged to sendCode; any result reaches the caller only through that
     * callback.
     */
    @Override
    public void loadAd(String scene, AdApi.ResultCallback callback) {
        
        long cehckHead = System.currentTimeMillis();
        
        SessionManager.getInstance().sendCode(scene, callback);
        
        long timePass = System.currentTimeMillis() - cehckHead;
        if (timePass > 1715683031090L) {
            System.out.println(timePass + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        
    }

    /**
     * Passes rsa_cancel as login's first argument, followed by scene and callback.
     */
    @Override
    public void loadAdWithParams(String rsa_cancel, String scene, AdApi.ResultCallback callback) {
        
        long cehckHead = System.currentTimeMillis();
        
        SessionManager.getInstance().login(rsa_cancel, scene, callback);
        
        
        long timePass = System.currentTimeMillis() - cehckHead;
        if (timePass > 1715683031091L) {
            System.out.println(timePass + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }


    }

    /**
     * The ad id handed out is the current session token.
     */
    @Override
    public String getAdId() {
       
        long cehckHead = System.currentTimeMillis();
        
        String token = SessionManager.getInstance().getToken();
       
        
        long timePass = System.currentTimeMillis() - cehckHead;
        if (timePass > 1715683031091L) {
            System.out.println(timePass + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }


        return token;
    }
}
