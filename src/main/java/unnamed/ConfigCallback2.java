package unnamed;

import androidx.annotation.Nullable;

/**
 * 结果回调接口
 */
public interface ConfigCallback2 {

  /**
   * 返回结果
   *
   * @param info 结果，可以为空
   */
  void onResult(@Nullable AdScoreInfo info);
}
