package sequences

/**
 * A sequence that skips the first [count] values of the underlying [sequence]
 * and returns the rest.
 */
class TakeSequence<T>(
    private val sequence: Sequence<T>,
    private val count: Int
) : Sequence<T> {

    init {
        require(count >= 0) { "count must be non-negative, but was $count." }
    }

    fun drop(n: Int): Sequence<T> {
        // For example, count 5 then drop(3) skips 8 values from the same source.
        val total = count + n
        // On overflow, wrap this sequence instead of summing the counts
        return if (total < 0) TakeSequence(this, n) else TakeSequence(sequence, total)
    }

    override fun iterator() = object : Iterator<T> {
        // Each iterator has its own counter, so several iterators of one sequence skip
        // independently.
        var left = count
        val iterator = sequence.iterator()

        // Skipping waits for the first hasNext or next call; after that left stays 0, so later
        // calls skip nothing.
        private fun skip() {
            while (left > 0 && iterator.hasNext()) {
                iterator.next()
                left--
            }
        }

        override fun hasNext(): Boolean {
            skip()
            return iterator.hasNext()
        }

        override fun next(): T {
            skip()
            return iterator.next()
        }
    }
}
