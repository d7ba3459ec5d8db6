package unnamed;

import android.graphics.PointF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;

public class ViewScrollUtils {

    /**
     * Judging whether the coordinate points of the given container in the x axes and y axes are located in a child view of the window coordinates
     *
     * @param parent The parent container
     * @param view   judging subview
     * @param x coordinates axes
     * @param y coordinates axes
     * @param childCoordinate child view coordinates
     * @return return status
     */
    public static boolean isTouchInView(@NonNull View parent,
                                        @NonNull View view,
                                        float x, float y,
                                        PointF childCoordinate) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }

        float[] point = {x, y};
        point[0] += parent.getScrollX() - view.getLeft();
        point[1] += parent.getScrollY() - view.getTop();

        boolean contains = point[0] >= 0
                && point[1] >= 0
                && point[0] < view.getWidth()
                && point[1] < view.getHeight();
        if (contains && childCoordinate != null) {
            childCoordinate.set(point[0] - x, point[1] - y);
        }
        return contains;
    }

    public static boolean canChildScrollAtPoint(@NonNull View view,PointF point) {
        if (canScrollUp(view) && view.getVisibility() == View.VISIBLE) {
            return false;
        }
        if (view instanceof ViewGroup && point != null) {
            ViewGroup parent = (ViewGroup) view;

            int childCount = parent.getChildCount();

            PointF childPoint = new PointF();
            for (int i = childCount; i > 0; --i) {
                View childAt = parent.getChildAt(i - 1);
                if (isTouchInView(parent, childAt, point.x, point.y, childPoint)) {
                    if ("fixed".equals(childAt.getTag())) {
                        return false;
                    }

                    point.offset(childPoint.x, childPoint.y);
                    boolean canScrollAtPoint = canChildScrollAtPoint(childAt, point);
                    point.offset(-childPoint.x, -childPoint.y);
                    return canScrollAtPoint;
                }
            }
        }
        return true;
    }

    public static boolean canScrollUp(@NonNull View view) {
        boolean v = Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH;
        if (v) {
            if (view instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) view;
                final int count = absListView.getChildCount();
                return count > 0
                        && (absListView.getFirstVisiblePosition() > 0
                        || absListView.getChildAt(0).getTop() < absListView.getPaddingTop());
            }
            return view.getScrollY() > 0;
        }
        return view.canScrollVertically(-1);
    }


    /**
     * Judging whether the view can scroll down
     *
     * @param view the view to check
     * @return return status
     */
    public static boolean canScrollDown(@NonNull View view) {
        boolean v = Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH;
        if (v) {
            if (view instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) view;
                final int count = absListView.getChildCount();
                if (count > 0) {
                    int lastItem = absListView.getLastVisiblePosition(); // 最后一个可视Item的索引
                    return lastItem < count - 1 || absListView.getChildAt(count - 1).getBottom() > absListView.getPaddingBottom();
                }
                return false;
            }
            return view.getScrollY() < 0;
        }
        return view.canScrollVertically(1);
    }


    /**
     * Judging at the given point coordinates whether the view and the touched child can no longer scroll down
     *
     * @param view the view to check
     * @param point coordinates axes
     * @param deeply if true, returns true when no touched child decides the result
     *
     * @return return status
     */
    public static boolean canScrollDownAtPoint(@NonNull View view,PointF point, boolean deeply) {
        if (canScrollDown(view)  && view.getVisibility() == View.VISIBLE) {
            return false;
        } else if (view instanceof ViewGroup && point != null && (!canScrollUp(view))) {
            //在不能往下滚动或不可见的情况下，进一步判断子视图
            ViewGroup parent = (ViewGroup) view;
            int childCount = parent.getChildCount();

            PointF childPoint = new PointF();
            for (int i = 0; i < childCount; i++) {
                View childAt = parent.getChildAt(i);
                //判断坐标是否落在子视图某个区域，如果是往下递归该方法
                if (isTouchInView(parent, childAt, point.x, point.y, childPoint)) {
                    if ("fixed".equals(childAt.getTag())) {
                        return false;
                    }

                    point.offset(childPoint.x, childPoint.y);
                    boolean result = canScrollDownAtPoint(childAt, point, deeply);
                    point.offset(-childPoint.x, -childPoint.y);
                    return result;
                }
            }
        }
        if (deeply) {
            return true;
        }
        return (canScrollUp(view));
    }

}
