package app.contract

import kotlinx.coroutines.flow.MutableStateFlow

public object NullStateHolder {
    /**
     * One process-wide flow starting at null; every reader sees every write.
     */
    @JvmField
    public val state: MutableStateFlow<api3.BaseApiV1Config?> = MutableStateFlow(null)
}
