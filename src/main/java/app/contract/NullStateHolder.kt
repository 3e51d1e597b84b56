/*
 * Process-wide state flow for an optional BaseApiV1Config, initially null.
 */
package app.contract

import api3.BaseApiV1Config
import kotlinx.coroutines.flow.MutableStateFlow

public object NullStateHolder {
    @JvmField
    public val state: MutableStateFlow<BaseApiV1Config?> = MutableStateFlow(null)
}
