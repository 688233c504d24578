package sequences

/**
 * A sequence that returns values from the underlying [iterator].
 */
class IteratorSequence<T>(
    private val iterator: Iterator<T>
) : Sequence<T> {

    /**
     * Every call returns the same iterator, so its values can be read only once.
     */
    override fun iterator(): Iterator<T> = iterator
}
