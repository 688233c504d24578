package sequences

/**
 * A sequence which returns the results of applying the given [transformer] function to the values
 * in the underlying [sequence].
 */
class TransformingSequence<T, R>(
    private val sequence: Sequence<T>,
    private val transformer: (T) -> R
) : Sequence<R> {

    /**
     * Use separate states for each of iterator() calls to support several iterators of one sequence.
     */
    override fun iterator(): Iterator<R> = object: Iterator<R> {
        val iterator = sequence.iterator()
        // The transformer runs lazily, once per next call and never in hasNext, so each value is
        // transformed only when it is read.
        override fun next(): R {
            return transformer(iterator.next())
        }

        override fun hasNext(): Boolean {
            return iterator.hasNext()
        }

    }
}
