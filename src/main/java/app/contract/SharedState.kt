/*
 * Holds one nullable value of any type in a state flow, initially null; state is the same mutable
 * flow.
 */
package app.contract

import kotlinx.coroutines.flow.MutableStateFlow

class SharedState {

    val mutableState = MutableStateFlow<Any?>(null)

    val state = mutableState
}
