package unnamed;

/**
 * 转换器接口
 * 用于在不同类型之间进行转换的函数式接口
 *
 * @param <T> 目标类型
 * @param <R> 源类型
 */
public interface Converter<T, R> {
    /**
     * 将源对象转换为目标对象
     * @param source 源对象
     * @return 转换后的目标对象
     */
    public T convert(R source);

}
