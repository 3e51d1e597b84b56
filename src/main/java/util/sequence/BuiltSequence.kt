package util.sequence

import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

class BuiltSequence<out T : Any>(private val block: suspend SequenceScope<T>.() -> Unit) : Sequence<T> {
    /**
     * Every call starts a new coroutine, so each iteration reruns block from the start.
     */
    override fun iterator(): Iterator<T> {
        // the iterator is both the receiver of the block and its completion
        val iterator = SequenceBuilderIterator<T>()
        // The coroutine is created but not started; block runs only when nextStep is resumed.
        iterator.nextStep = block.createCoroutineUnintercepted(receiver = iterator, completion = iterator)
        return iterator
    }
}
