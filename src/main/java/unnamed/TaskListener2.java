package unnamed;

public interface TaskListener2 {
    /**
     * 返回结果信息
     *
     * @param info 暴露信息
     */
    void onResult(ExposureInfo info);

    /**
     * 任务完成
     */
    void onFinish();
}
