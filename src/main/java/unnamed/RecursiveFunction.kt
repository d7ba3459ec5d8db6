package unnamed

/**
 * 在堆上递归的函数：[block] 在 [RecursiveCallScope] 里运行，递归调用经 callRecursive 进行
 */
class RecursiveFunction<T, R>(val block: suspend RecursiveCallScope<T, R>.(T) -> R)
