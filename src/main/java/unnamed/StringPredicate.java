package unnamed;

/**
 * [摘要] 字符串谓词接口。 <br/>
 */
public interface StringPredicate {
    /**
     * [摘要] 判断字符串是否满足条件。 <br/>
     */
    boolean accept(String s);
}
