/*
 * Immutable snapshot that the view model emits for the list, refresh indicator and read-all
 * controls.
 */
package app.notifications

import adapter.FlexibleItem

data class NotificationsViewState(
    val items: List<FlexibleItem>,
    val isRefreshing: Boolean,
    val isReadAllButtonVisible: Boolean,
    val isReadAllProgressVisible: Boolean
)
