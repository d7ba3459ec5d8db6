package unnamed;

/**
 * 承载广告页面的宿主参数
 */
public class FragmentHost {
}
