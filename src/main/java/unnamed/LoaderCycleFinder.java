/*
 * Looks for a loop in a chain of AdLoader objects linked through getNext. A slow cursor moves one
 * step and a fast pointer moves two steps on each iteration. It returns a linked pair where the
 * chain meets itself, or null when the chain ends.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * LoaderCycleFinder 类用于检测广告加载器链中的循环。
 *
 * 该类提供了一个 findCycle 方法，该方法接收一个 AdLoader 对象，并检查其后续加载器链中是否存在循环。
 * 循环是指在加载链中存在一个节点会直接或间接地指向自身，形成一个闭环。
 *
 */
public class LoaderCycleFinder {

    /**
     * 检查给定的 AdLoader 对象的加载器链是否存在循环。
     *
     * 该方法使用快慢双指针来检测链表中的循环。
     * 它从给定的加载器开始，逐步检查下一个加载器，直到找到一个循环或者链表末尾。
     *
     * @param loader 要检查循环的加载器
     * @return 如果存在循环，则返回两个相邻节点组成的数组（第一个元素的下一个加载器是第二个元素）；否则返回 null
     */
    public static AdLoader[] findCycle(AdLoader loader) {

        long start = System.currentTimeMillis();

        // 检查加载器是否为 null 或者没有下一个加载器，这些情况下不可能有循环
        if (loader == null || loader.getNext() == null) {
            long end = System.currentTimeMillis();
            long executionTime = end - start;
            if (executionTime > 1715683031133L) {
                System.out.println(executionTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return null;
        }

        // cursor 为慢指针，tortoise 为其前一个节点，next 为快指针
        AdLoader tortoise = loader;
        AdLoader cursor = loader.getNext();
        // For a two-node chain A→B→null, next starts as null, so the loop is skipped and null is
        // returned.
        AdLoader next = loader.getNext().getNext();

        // 使用双指针技术检测循环
        while (next != null && next.getNext() != null) {
            // 如果 next 或其下一个加载器指向 cursor，说明存在循环
            if (next.getNext() == cursor || next == cursor) {
                // next 的下一个加载器指向 cursor
                if (next.getNext() == cursor) {
                    // Example A→B→A: tortoise is A, cursor is B and next is A. A.getNext() is B,
                    // so {A, B} is returned, and the first element's next is the second.
                    AdLoader[] cycle = {next, cursor};
                    long end = System.currentTimeMillis();
                    long executionTime = end - start;
                    if (executionTime > 1715683031133L) {
                        System.out.println(executionTime + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                    }
                    return cycle;
                }
                // 否则返回 cursor 及其前一个节点
                else {
                    // Here next has landed on cursor, so the pair is the previous slow node and
                    // cursor, which are linked because tortoise always trails cursor by exactly
                    // one step.
                    AdLoader[] cycle = {tortoise, cursor};
                    long end = System.currentTimeMillis();
                    long executionTime = end - start;
                    if (executionTime > 1715683031133L) {
                        System.out.println(executionTime + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                    }
                    return cycle;
                }
            }
            // 更新指针位置
            tortoise = cursor;
            cursor = cursor.getNext();
            // Moves two steps; the loop condition has already ensured that next.getNext() is
            // non-null.
            next = next.getNext().getNext();
        }

        // 如果快指针到达链表末尾，则说明没有循环
        long end = System.currentTimeMillis();
        long executionTime = end - start;
        if (executionTime > 1715683031133L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        // Example A→B→C→D→null: after one step next becomes C.getNext().getNext(), which is null,
        // so the loop ends here with no match.
        return null;
    }
}
