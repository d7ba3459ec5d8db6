package unnamed;

import android.view.MotionEvent;

public interface VideoPageListener {
    /**
     * 设置当前用户答题标签
     * @param userID    用户ID
     * @param userLabel 用户标签
     */
    public void setUserLabel(String userID, String userLabel);

    /**
     * 看小视频能否回答问题
     */
    public void videoCanAnswer(boolean canAnswer);

    /**
     * 页面选中
     * @param num               页面位置
     */
    public void pageSelect(boolean isInit, boolean isLast, int num);

    /**
     * activity onResume
     */
    public void onResume();

    /**
     * activity onPause
     */
    public void onPause();

    /**
     * video show
     */
    public void setVideoShow(boolean isShow);

    /**
     * 重置问题
     */
    public void resetVideoAnswer();

    /**
     * 视频引导答题
     */
    public void videoGuideAnswer(boolean isMute);

    /**
     * dispatchTouchEvent
     */
    public void myDispatchTouchEvent(MotionEvent ev);
}
