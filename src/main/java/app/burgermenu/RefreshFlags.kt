/*
 * Read-only pair of flags: whether refresh is enabled and whether it is loading.
 */
package app.burgermenu

class RefreshFlags(
    val isEnabled: Boolean,
    val isLoading: Boolean,
)
