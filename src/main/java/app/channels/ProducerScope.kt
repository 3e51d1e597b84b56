/*
 * Scope for producer coroutines: a coroutine scope that can also send elements.
 */
package app.channels

import kotlinx.coroutines.CoroutineScope

interface ProducerScope<E> : CoroutineScope, SendChannel<E>
