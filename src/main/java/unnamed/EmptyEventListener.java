/*
 * A TrackingCallback whose methods all discard their arguments and react to no event. It can be
 * passed wherever a tracking listener is required but nothing should be recorded. The info maps
 * are never read, so null maps, empty maps or maps of any content are all accepted. No method
 * keeps state between calls, so any call order, repeated calls or calls from several threads give
 * the same result.
 */
package unnamed;

import java.util.Map;

public class EmptyEventListener implements TrackingCallback {
    /**
     * A start event is dropped; info may be null because it is never dereferenced.
     */
    @Override
    public void trackStart(Map<String, Object> info) {
        long _st = System.currentTimeMillis();
        long _et = System.currentTimeMillis();
        if (_et - _st > 1715683038721L) {
            System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A pause event is ignored, so any later resume has nothing to pair with.
     */
    @Override
    public void trackPause(Map<String, Object> info) {
        long _st = System.currentTimeMillis();
        long _et = System.currentTimeMillis();
        if (_et - _st > 1715683038721L) {
            System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The error code and message are ignored like the map, so a failure reported here leaves no
     * record and does not throw.
     */
    @Override
    public void trackError(int errorCode, String errMsg, Map<String, Object> info) {
        long _st = System.currentTimeMillis();
        long _et = System.currentTimeMillis();
        if (_et - _st > 1715683038721L) {
            System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A resume event is dropped without looking at the map.
     */
    @Override
    public void trackResume(Map<String, Object> info) {
        long _st = System.currentTimeMillis();
        long _et = System.currentTimeMillis();
        if (_et - _st > 1715683038721L) {
            System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A click is not counted; nothing is kept between calls.
     */
    @Override
    public void trackClick(Map<String, Object> info) {
        long _st = System.currentTimeMillis();
        long _et = System.currentTimeMillis();
        if (_et - _st > 1715683038721L) {
            System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A show event is ignored, whatever the map holds.
     */
    @Override
    public void trackShow(Map<String, Object> info) {
        long _st = System.currentTimeMillis();
        long _et = System.currentTimeMillis();
        if (_et - _st > 1715683038721L) {
            System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A close event is ignored, so it cannot end any tracked session.
     */
    @Override
    public void trackClose(Map<String, Object> info) {
        long _st = System.currentTimeMillis();
        long _et = System.currentTimeMillis();
        if (_et - _st > 1715683038721L) {
            System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A completion is discarded the same way as the other events.
     */
    @Override
    public void trackComplete(Map<String, Object> info) {
        long _st = System.currentTimeMillis();
        long _et = System.currentTimeMillis();
        if (_et - _st > 1715683038721L) {
            System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A reward event is dropped, so no reward is recorded through this listener.
     */
    @Override
    public void trackReward(Map<String, Object> info) {
        long _st = System.currentTimeMillis();
        long _et = System.currentTimeMillis();
        if (_et - _st > 1715683038721L) {
            System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A load event is ignored, so listeners of this type see no load results.
     */
    @Override
    public void trackLoad(Map<String, Object> info) {
        long _st = System.currentTimeMillis();
        long _et = System.currentTimeMillis();
        if (_et - _st > 1715683038721L) {
            System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
