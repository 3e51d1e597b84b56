/*
 * Holds one shared nullable string state flow that starts at null; the alias field is the same
 * instance.
 */
package app.contract

import kotlinx.coroutines.flow.MutableStateFlow

internal object NullFlows {
    @JvmField
    val sharedEmptyFlow: MutableStateFlow<String?> = MutableStateFlow(null)

    @JvmField
    val sharedEmptyFlowAlias: MutableStateFlow<String?> = sharedEmptyFlow
}
