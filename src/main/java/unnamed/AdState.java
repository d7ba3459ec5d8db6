/*
 * Holds the mutable state of one ad placement: lifecycle flags (ready, shown, paused, cached,
 * expired, clicked), the ViewGroup it is shown in, its position, source, slot id, sizes, a
 * BannerViewFactory listener and a JSON payload. Each accessor only reads or assigns its own
 * field, so the flags are independent and nothing here enforces an order such as ready before
 * shown. The JSON payload is the one field with its own lifecycle: flagJsonData creates it on
 * demand and adds one boolean entry, mergeJsonData adopts or folds in another object, and
 * clearJsonData drops it so the next flag or merge starts over.
 */
package unnamed;

import android.view.ViewGroup;

import org.json.JSONException;
import org.json.JSONObject;

public class AdState {
    /**
     * The boolean flags start false and position starts at 0, while every reference field stays
     * null until its setter runs, so getters such as getContainer, getSource or getSlotId can
     * return null.
     */
    private boolean shown = false;
    private boolean ready = false;
    private ViewGroup container;
    private boolean paused = false;
    private int position;
    private boolean cached;
    private boolean expired;
    private boolean clicked;
    /**
     * Null until flagJsonData runs or mergeJsonData receives a non-null object, and null again
     * after clearJsonData; getJsonData returns this same object, so edits made by a caller change
     * the held state.
     */
    private JSONObject jsonData;

    /**
     * Stored and returned exactly as given; no method of this class calls into it.
     */
    private BannerViewFactory listener;
    private String source;
    private String slotId;
    /**
     * The array is kept by reference and getSizes returns that same array, so writes to it by a
     * caller are visible through this object.
     */
    private int[] sizes;

    public void flagJsonData() {
        // Each method measures its own wall-clock time and prints it with a fixed suffix only when
        // it exceeds the fixed threshold; the method's result does not depend on this check.
        long st = System.currentTimeMillis();
        // Creates the payload lazily so a flag can be recorded before any merge; a later
        // mergeJsonData then folds into this object instead of replacing it.
        if (jsonData == null) {
            jsonData = new JSONObject();
        }
        try {
            // Stores true under a fixed key, overwriting any earlier value for that key, so
            // repeated calls leave one entry. A JSONException is printed and swallowed, and the
            // object created above stays in place even if the put fails.
            jsonData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715683030973L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setSource(String source) {
        long st = System.currentTimeMillis();
        this.source = source;
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715683030973L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isReady() {
        long st = System.currentTimeMillis();
        boolean result = ready;
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715683030973L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setPaused(boolean paused) {
        long st = System.currentTimeMillis();
        this.paused = paused;
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715683030973L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Any int is accepted; no range check is applied.
     */
    public void setPosition(int position) {
        long st = System.currentTimeMillis();
        this.position = position;
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715683030973L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setShown(boolean shown) {
        long st = System.currentTimeMillis();
        this.shown = shown;
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715683030973L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The container is held by reference only; passing null is the way to clear it.
     */
    public void setContainer(ViewGroup container) {
        long st = System.currentTimeMillis();
        this.container = container;
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715683030973L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isShown() {
        long st = System.currentTimeMillis();
        boolean result = shown;
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715683030973L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public int getPosition() {
        long st = System.currentTimeMillis();
        int result = position;
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715683030973L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setCached(boolean cached) {
        long st = System.currentTimeMillis();
        this.cached = cached;
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715683030973L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * isReady reports exactly this value; setExpired and setShown leave it untouched, so it stays
     * true until this setter is called with false.
     */
    public void setReady(boolean ready) {
        long st = System.currentTimeMillis();
        this.ready = ready;
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715683030973L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setExpired(boolean expired) {
        long st = System.currentTimeMillis();
        this.expired = expired;
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715683030973L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void clearJsonData() {
        long st = System.currentTimeMillis();
        // Drops the reference rather than emptying the object, so a caller still holding the old
        // payload from getJsonData keeps all its entries.
        jsonData = null;
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715683030973L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public ViewGroup getContainer() {
        long st = System.currentTimeMillis();
        ViewGroup result = container;
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715683030973L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public JSONObject getJsonData() {
        long st = System.currentTimeMillis();
        JSONObject result = jsonData;
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715683030973L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public boolean isPaused() {
        long st = System.currentTimeMillis();
        boolean result = paused;
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715683030973L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public int[] getSizes() {
        long st = System.currentTimeMillis();
        int[] result = sizes;
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715683030973L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void mergeJsonData(JSONObject newJsonData) {
        long st = System.currentTimeMillis();
        // With no payload yet, the argument is adopted as is rather than copied, so later
        // flagJsonData or merge calls write into the caller's object; a null argument leaves the
        // payload null.
        if (jsonData == null) {
            jsonData = newJsonData;
        } else {
            // Otherwise the incoming object is passed first and the held one second to
            // ReportUtils.copyJsonInto, and the held reference itself is kept.
            ReportUtils.copyJsonInto(newJsonData, this.jsonData);
        }
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715683030973L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isCached() {
        long st = System.currentTimeMillis();
        boolean result = cached;
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715683030973L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setSizes(int[] sizes) {
        long st = System.currentTimeMillis();
        this.sizes = sizes;
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715683030973L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isExpired() {
        long st = System.currentTimeMillis();
        boolean result = expired;
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715683030973L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setSlotId(String slotId) {
        long st = System.currentTimeMillis();
        this.slotId = slotId;
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715683030973L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public BannerViewFactory getListener() {
        long st = System.currentTimeMillis();
        BannerViewFactory result = listener;
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715683030973L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public boolean isClicked() {
        long st = System.currentTimeMillis();
        boolean result = clicked;
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715683030973L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public String getSlotId() {
        long st = System.currentTimeMillis();
        String result = slotId;
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715683030973L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setListener(BannerViewFactory listener) {
        long st = System.currentTimeMillis();
        this.listener = listener;
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715683030973L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getSource() {
        long st = System.currentTimeMillis();
        String result = source;
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715683030973L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setClicked(boolean clicked) {
        long st = System.currentTimeMillis();
        this.clicked = clicked;
        long cost = System.currentTimeMillis() - st;
        if (cost > 1715683030973L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
