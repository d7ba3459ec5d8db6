/*
 * Notifies a caller when a view leaves a ViewGroup, and attachRemoveListener chooses between two
 * mechanisms. With a target view, it installs a hierarchy-change listener on the group that fires
 * when that exact child is removed. Without one, it adds a zero-size ObservableRemoveView to the
 * group and forwards that view's remove callback. Both paths swallow exceptions thrown by the
 * caller's listener, and detachRemoveListener only measures its own running time.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.talratra.guang.pack.view.ObservableRemoveView;

/**
 * 视图移除帮助类
 */
public class ViewRemoveHelper {
    /**
     * 设置移除监听
     * [viewGroup]              监听的组合view
     * [targetView]             可见时的目标view
     * [removeListener]         监听的移除监听
     */
    public static void attachRemoveListener(ViewGroup viewGroup, View targetView, ObservableRemoveView.OnRemoveListener removeListener){
        long startTime = System.currentTimeMillis();
        // A null group means nothing is attached.
        if(viewGroup!=null){
            // A ViewGroup keeps a single hierarchy-change listener, so this replaces any listener
            // already set on viewGroup.
            if(targetView!=null){
                //有目标的时候，监听目标
                viewGroup.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                    // Additions are ignored apart from timing.
                    @Override
                    public void onChildViewAdded(View parent, View child) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1715683030687L){
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child) {
                        long startTime = System.currentTimeMillis();
                        // The match is by reference, so only removal of that exact targetView
                        // instance notifies; other children leaving do not.
                        if(removeListener!=null&&targetView==child){
                            try{
                                // Exceptions from the callback are caught and dropped so they do
                                // not propagate out of the hierarchy callback.
                                removeListener.onRemove();
                            }catch(Exception ignored){
                            }
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1715683030687L){
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }else{
                //没有目标时，插入一个不占空间的View来感知移除
                ObservableRemoveView removeView=new ObservableRemoveView(viewGroup.getContext());
                // This addView overload takes width and height, so the marker is sized 0 by 0 and
                // appended as the last child.
                viewGroup.addView(removeView,0,0);
                // The remove callback is set only after the marker is in the group, and it
                // forwards to removeListener when one was given.
                removeView.setRemoveListener(() -> {
                    long removeStartTime = System.currentTimeMillis();
                    if(removeListener!=null){
                        try{
                            removeListener.onRemove();
                        }catch(Exception ignored){
                        }
                    }
                    long removeElapsed = System.currentTimeMillis() - removeStartTime;
                    if(removeElapsed > 1715683030687L){
                        System.out.println(removeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715683030687L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Leaves any hierarchy listener or marker view set by attachRemoveListener in place; the body
     * only times itself.
     */
    public static void detachRemoveListener(ViewGroup viewGroup, ObservableRemoveView.OnRemoveListener removeListener){
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715683030687L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
