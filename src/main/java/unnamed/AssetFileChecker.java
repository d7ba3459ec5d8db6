/*
 * Looks for an exact name among the top-level entries of the application's assets, and returns
 * false when the name is absent or listing fails.
 */
package unnamed;

public class AssetFileChecker {

    private AssetFileChecker() {
    }

    /**
     * 检查 assets 目录中是否存在指定文件
     */
    public static boolean existsInAssets(String fileName) {
        try {
            String[] files = AppHelper.getApplication().getAssets().list("");
            if (files != null) {
                for (String str : files) {
                    if (str.equals(fileName)) return true;
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

}
