/*
 * Turns the current user and the selected profile tab into header and page state. viewState
 * combines the repository's user flow with profileTabState, which the tab selection listener
 * writes, so a change to either re-runs the mapping and emits a new ProfileTabsViewState as
 * LiveData. copyLoginToClipboard is a separate action path that turns the stored login into a
 * clipboard navigation command.
 */
package profiletabs

import androidx.lifecycle.asLiveData
import app.repository.UserRepository2
import app.repository.impl.UserRepositoryImpl
import app.uicore.BaseViewModel
import app.user.ProfileTabsContentMapper
import com.welteza.app.bet.R
import com.welteza.app.model.PageViewItems
import com.welteza.app.model.ProfileTab
import com.welteza.app.model.navCmd.CopyToClipboardCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

class ProfileTabsViewModel(
    profileTab: ProfileTab,
    profileTabsContentMapper: ProfileTabsContentMapper,
    userRepository: UserRepositoryImpl,
) : BaseViewModel() {

    /**
     * Same repository object held as UserRepository2; copyLoginToClipboard reads its current user,
     * while the viewState initializer reads the constructor parameter's userFlow.
     */
    private val userRepository: UserRepository2 = userRepository

    private val contentHolder = ProfileTabsContentHolder(profileTabsContentMapper)

    val profileTabState = MutableStateFlow(profileTab)

    var isInitialLoad: Boolean = true

    /**
     * With timeoutInMs of 0, collection stops as soon as the LiveData has no active observers and
     * restarts when one returns.
     */
    val viewState = combine(userRepository.userFlow, profileTabState) { user, tab ->
        if (user == null) {
            // With no user, every text is empty, every flag is off and the pages are
            // PageViewItems.empty, though the selected tab is still carried.
            ProfileTabsViewState(
                "",
                tab,
                "",
                isSubtitleVisible = false,
                isTitleVisible = false,
                pageViewItems = PageViewItems.empty,
                isCopyEnabled = false,
                isEditable = false
            )
        } else {
            val hasName = user.info.name.isNotBlank()
            val hasLogin = user.info.login.isNotBlank()
            val title: String
            val subtitle: String
            val isTitleVisible: Boolean
            val isCopyed: Boolean
            val isEditable: Boolean

            // Which of name and login are filled decides the header texts and flags
            when {
                !hasName && !hasLogin -> {
                    title = ""
                    subtitle = ""
                    isTitleVisible = false
                    isEditable = false
                    isCopyed = false
                }

                // This login-without-name case is the only one that enables copying, and the login
                // becomes the title.
                !hasName && hasLogin -> {
                    title = user.info.login
                    subtitle = ""
                    isTitleVisible = true
                    isEditable = false
                    isCopyed = true
                }

                // Example: name "Ann" with a blank login gives title "Ann", a blank subtitle and a
                // hidden title; editing is enabled only when both are filled.
                hasName && !hasLogin -> {
                    title = user.info.name
                    subtitle = user.info.login
                    isTitleVisible = false
                    isEditable = false
                    isCopyed = false
                }

                else -> {
                    title = user.info.name
                    subtitle = user.info.login
                    isTitleVisible = true
                    isEditable = true
                    isCopyed = false
                }
            }

            // For any user the subtitle is marked visible, and the pages are rebuilt from the
            // whole user, positioned without smooth scrolling on the item matching the selected
            // tab.
            ProfileTabsViewState(
                title,
                tab,
                subtitle,
                isSubtitleVisible = true,
                isTitleVisible = isTitleVisible,
                pageViewItems = PageViewItems(
                    items = contentHolder.contentMapper.map(user),
                    toPosition = TabMatchPredicate(tab),
                    smoothScroll = false,
                ),
                isCopyEnabled = isCopyed,
                isEditable = isEditable
            )
        }
    }.asLiveData(coroutineContext, timeoutInMs = 0L)


    internal fun copyLoginToClipboard() {
        // Does nothing when there is no user or the login is null; a blank login is still copied.
        val navCommand = userRepository.user?.info?.login?.let { login ->
            CopyToClipboardCmd(
                text = login.toTextWrapper(),
                label = "login".toTextWrapper(),
                toastText = R.string.settings_base_header_login_copied_to_clipboard.toTextWrapper(),
            )
        } ?: return
        postNavCommand(navCommand)
    }
}
