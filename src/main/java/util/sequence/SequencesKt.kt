package util.sequence

/**
 * Returns a sequence from this iterator. The sequence can be iterated only once.
 */
fun <T> Iterator<T>.asSequence(): Sequence<T> {
  val seq = object : Sequence<T> {
    override fun iterator(): Iterator<T> = this@asSequence
  }
  // Wrapping makes a second iteration throw instead of returning the already-advanced iterator.
  return if (seq is ConsumeOnceSequence<*>)
    seq
  else
    ConsumeOnceSequence(seq)
}
/**
 * Returns an empty sequence.
 */
fun <T> emptySequence(): Sequence<T> = EmptySequence

/**
 * Returns a sequence which invokes the function to calculate the next value on each iteration until the function returns `null`.
 */
fun <T: Any> generateSequence(seed: T?, nextFunction: (T) -> T?): Sequence<T> =
  if (seed == null)
    /**
     * A null seed gives no elements and nextFunction is never called.
     */
    EmptySequence
  else
    GeneratorSequence({ seed }, nextFunction)
