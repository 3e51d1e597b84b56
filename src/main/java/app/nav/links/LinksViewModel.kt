/*
 * Holds the links search query and combines it with the stored links. Both, together with the
 * configured test links, go to the search mapper, which produces the list exposed as LiveData.
 * Each query change or storage emission reruns the search. The view model also posts an error
 * dialog when a link cannot be parsed.
 */
package app.nav.links

import androidx.lifecycle.asLiveData
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.DismissDialogNavCmd
import com.welteza.app.model.navCmd.ErrorDialogNavCmd
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import app.repository.UserRepository2
import app.uicore.BaseViewModel
import app.livechat2.LinkStorage
import app.error3.ErrorViewState
import app.error3.toNavCmdAction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import app.config.ApiSettings
import linksearch.LinkSearch
import deeplink.DeepLinkAnalyzer

class LinksViewModel(
    val linksStorage: LinkStorage,
     val userRepository: UserRepository2,
     val deepLinkAnalyzer: DeepLinkAnalyzer,
    private val linksContentMapper: LinkSearch,
    private val remoteSettingsGetter: ApiSettings
) : BaseViewModel() {

    /**
     * Starts empty, so the first search runs as soon as the link storage flow emits. The search
     * text watcher writes to it.
     */
    val query: MutableStateFlow<String> = MutableStateFlow("")

    val viewItems =
        combine(query, linksStorage.linkFlow()) { query, links ->
            linksContentMapper.search(links, remoteSettingsGetter.localeConfig.testLinks, query)
        }
            .asLiveData(timeoutInMs = 0L)

    fun showNotParsedError() {
        // Only the secondary close button is shown, and it dismisses the dialog. The title and QR
        // text are empty, and the warning animation comes from a theme attribute.
        val errorViewState = ErrorViewState(
            title = EmptyTextWrapper,
            qrText = "",
            message = R.string.error_message_link_not_parsed.toTextWrapper(),
            lottieAttrRes = R.attr.lottieWarning,
            primaryButtonIsVisible = false,
            primaryButtonText = EmptyTextWrapper,
            primaryButtonAction = null,
            secondaryButtonIsVisible = true,
            secondaryButtonText = R.string.close.toTextWrapper(),
            secondaryButtonAction = DismissDialogNavCmd().toNavCmdAction(),
            tertiaryButtonIsVisible = false,
            tertiaryButtonText = EmptyTextWrapper,
            tertiaryButtonAction = null
        )

        postNavCommand(ErrorDialogNavCmd(errorViewState))
    }
}
