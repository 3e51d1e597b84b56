/*
 * Loading flag, one-shot tab-selection request and the pager items to render.
 */
package app.authnew

import com.welteza.app.model.PageViewItems

data class AuthNewViewState(
    val isLoading: Boolean,
    val needSelectTab: Boolean,
    val pageViewItems: PageViewItems
)
