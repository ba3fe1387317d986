package unnamed

/**
 * 条件によって要素を除外するシーケンス
 * @param sequence 要素を取り出す元のシーケンス
 * @param sendWhen 要素を渡す（除外しない）ときの predicate の結果
 * @param predicate 要素を判定する条件
 */
class FilteredSequence<T>(
    val sequence: Sequence<T>,
    val sendWhen: Boolean = true,
    val predicate: (T) -> Boolean,
) : Sequence<T> {
    /**
     * Each call starts a fresh FilterIterator over the source, so iteration can repeat if the
     * source allows it.
     */
    override fun iterator(): Iterator<T> = FilterIterator(this)
}
