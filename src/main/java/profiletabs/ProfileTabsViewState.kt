/*
 * Immutable snapshot of the profile header and tab pages that ProfileTabsViewModel emits for the
 * screen to render.
 */
package profiletabs

import com.welteza.app.model.PageViewItems
import com.welteza.app.model.ProfileTab

data class ProfileTabsViewState(
    val titleText: String,
    val profileTab: ProfileTab,
    val subtitleText: String,
    val isSubtitleVisible: Boolean,
    val isTitleVisible: Boolean,
    val pageViewItems: PageViewItems,
    val isCopyEnabled: Boolean,
    val isEditable: Boolean,
)
