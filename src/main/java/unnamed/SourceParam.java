package unnamed;

/** 一个已装广告源插件的参数：版本号（data）与版本名（value）。 */
public class SourceParam {
    public int data;
    public String value;

    public SourceParam(int data, String value) {
        this.data = data;
        this.value = value;
    }
}
