package unnamed;

public interface ObjectCallback extends BaseAdListener {
  /**
   * 结果回调
   *
   * @param result 结果
   */
  void onResult(Object result);
}
