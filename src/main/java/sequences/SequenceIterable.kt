package sequences

/**
 * An Iterable wrapper that returns the iterator of the given sequence.
 */
class SequenceIterable<T>(private val sequence: Sequence<T>) : Iterable<T> {

    /**
     * Asks the sequence for a fresh iterator on each call.
     */
    override fun iterator(): Iterator<T> = sequence.iterator()
}
