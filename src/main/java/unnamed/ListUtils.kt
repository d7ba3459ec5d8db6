/*
 * Companion helper that splits a list into consecutive chunks of at most chunkSize elements.
 */
package unnamed

class ListUtils {

    companion object {

        /**
         * 把一个 List 切成若干块，每块最多 chunkSize 个元素。
         * @param chunkSize 每块最大元素数，必须 >= 1
         */
        fun <T> chunked(list: List<T>, chunkSize: Int): List<List<T>> {
            val n = list.size
            // For 7 items in chunks of 3, (7 + 2) / 3 gives 3 chunks, and an empty list gives 0.
            val numChunks = (n + chunkSize - 1) / chunkSize   // 向上取整
            val result = ArrayList<List<T>>(numChunks)
            for (i in 0 until numChunks) {
                val start = i * chunkSize
                val end = minOf(start + chunkSize, n)
                result.add(list.subList(start, end))
            }
            return result
        }
    }

}
