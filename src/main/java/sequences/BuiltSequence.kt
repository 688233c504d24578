package sequences

import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

/**
 * A sequence whose values are yielded by the suspending [block], started anew for each iterator.
 */
class BuiltSequence(
    private val block: suspend SuspendFunction<Any>.() -> Unit
) :Sequence<Any>{
    override fun iterator(): Iterator<Any> {
        val iterator = SequenceBuilderIterator<Any>()
        // The iterator is both receiver and completion; the coroutine is created here but does not
        // start running.
        iterator.nextStep = block.createCoroutineUnintercepted(receiver = iterator, completion = iterator)
        return iterator
    }
}
