package unnamed;

/**
 * 标题栏选项：标题文字与是否显示标题栏。
 */
public class TitleBarOptions {
    public String title;
    public boolean showTitleBar = true;
}
