/*
 * Drives an AdLoadController through its load steps by reading and writing the controller's
 * fields; it keeps no state of its own. getTask hands out runLoad, which marks the controller
 * active and then either posts a task or schedules init, depending on hasBidding. onResume and
 * onStop repeat that same branch after clearing replaced. isReady and onStart act as gates.
 * isReady returns false once every part is ready. onStart posts a task only while stopped is
 * false.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 驱动AdLoadController加载流程的任务回调
 *
 */
public class AdLoadState2 implements TaskLifecycle {

    /**
     * The controller whose flags and methods every callback here operates on.
     */
    private final AdLoadController controller;

    public AdLoadState2(AdLoadController controller) {
        this.controller = controller;
    }

    /**
     * Dispatches one load round. In bidding mode, replaced only records whether selectBestLoader
     * returned a loader; the loader itself is not kept. Otherwise replaced mirrors
     * hasAvailableLoader.
     */
    private void runLoad() {

        long startTime = System.currentTimeMillis();
        // Set before dispatching, so the controller already counts as active while postTask or
        // scheduleInit runs.
        controller.active = true;
        LogUtils.infoPersist(controller.logTag, controller.tag
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + controller.timeout, controller.dirty);

        if (controller.hasBidding) {
            AdLoader cachedLoader = controller.selectBestLoader();
            controller.replaced = cachedLoader != null;
            controller.postTask();
        } else {
            controller.replaced = controller.hasAvailableLoader();
            controller.scheduleInit();
        }

        long dur = System.currentTimeMillis() - startTime;
        if (dur  >  1715683030895L) {
            System.out.println( dur +  StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }

    }

    /**
     * Returns true only when isAllReady is false. When everything is ready, it calls onResume
     * first and then returns false.
     */
    @Override
    public boolean isReady() {

        long startTime = System.currentTimeMillis();
        // With a parent, only the parent is notified and this controller's enable flags stay as
        // they are. Without one, fallbackEnabled and enabled are both switched on.
        if (controller.parentController != null) {
            controller.parentController.onClose();
        } else {
            controller.fallbackEnabled = true;
            controller.enabled = true;
        }
        boolean shouldUseCache = controller.isAllReady();
        if (shouldUseCache) {
            onResume();
            long dur = System.currentTimeMillis() - startTime;
            if (dur  >  1715683030895L) {
                System.out.println( dur +  StringDecoder.decode(new byte[]{}, new byte[]{}) );
            }
            return false;
        }
        long dur = System.currentTimeMillis() - startTime;
        if (dur  >  1715683030895L) {
            System.out.println( dur +  StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return true;
    
    }

    @Override
    public void onStart() {

        long startTime = System.currentTimeMillis();
        // Guard: once stopped is true, or everything is ready, the call returns without posting
        // anything.
        if (controller.stopped || controller.isAllReady()) {
            long dur = System.currentTimeMillis() - startTime;
            if (dur  >  1715683030895L) {
                System.out.println( dur +  StringDecoder.decode(new byte[]{}, new byte[]{}) );
            }
            return;
        }
        // Set before posting, so a repeated onStart returns at the guard and posts no second task.
        controller.stopped = true;
        LogUtils.debugChunks(controller.logTag, 
                controller.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 提交task
        controller.postTask();

        long dur = System.currentTimeMillis() - startTime;
        if (dur  >  1715683030895L) {
            System.out.println( dur +  StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
    
    }

    @Override
    public Runnable getTask() {

        long startTime = System.currentTimeMillis();
        // Only wraps runLoad; nothing happens to the controller until the returned Runnable is
        // run.
        Runnable runnable = this::runLoad;
        long dur = System.currentTimeMillis() - startTime;
        if (dur  >  1715683030895L) {
            System.out.println( dur +  StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return runnable;
    
    }

    @Override
    public void onStop() {

        long startTime = System.currentTimeMillis();
        // Releases the head first, then re-dispatches through onResume, which also clears
        // replaced.
        controller.releaseHead(true);
        onResume();
        long dur = System.currentTimeMillis() - startTime;
        if (dur  >  1715683030895L) {
            System.out.println( dur +  StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
    
    }

    @Override
    public void onResume() {

        long startTime = System.currentTimeMillis();
        // Cleared unconditionally. Unlike runLoad, this dispatch neither checks loaders nor sets
        // active.
        controller.replaced = false;
        if (controller.hasBidding) {
            controller.postTask();
        } else {
            controller.scheduleInit();
        }

        long dur = System.currentTimeMillis() - startTime;
        if (dur  >  1715683030895L) {
            System.out.println( dur +  StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
    
    }

    @Override
    public void onDestroy() {

        long startTime = System.currentTimeMillis();
        long dur = System.currentTimeMillis() - startTime;
        if (dur  >  1715683030895L) {
            System.out.println( dur +  StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
    
    }

}
