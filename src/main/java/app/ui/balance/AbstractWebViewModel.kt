/*
 * Turns the bundle's web content into a WebViewState for a web view to observe. Construction calls
 * refresh, which cancels any earlier load and starts a coroutine. In that coroutine, loadState
 * picks a branch by content kind, calls jsCheck with the resolved URL or null, and builds the
 * state. The result is posted to stateLiveData, and state is its read-only view. A null result or
 * a thrown failure leaves the previous state in place.
 */
package app.ui.balance

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.repository.ScreenRepository
import app.uicore.BaseWebViewModel
import app.util.replaceSessionPlaceholders
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.Screen
import com.welteza.app.model.WebContent
import com.welteza.app.model.WebViewBundle
import com.welteza.app.model.WebViewState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.net.URI

abstract class AbstractWebViewModel(
    val webViewBundle: WebViewBundle,
    screen: Screen,
    jsCheckerRepository: ScreenRepository,
) : BaseWebViewModel(screen, jsCheckerRepository) {

    /**
     * Resolved from Koin on first use, which only the cached-HTML branch triggers.
     */
    private val htmlCache by lazy { KoinHelper.htmlCache }

    val stateLiveData = MutableLiveData<WebViewState>()
    val state: LiveData<WebViewState> = stateLiveData

    var checkJs: Bundle? = null

    private var refreshJob: Job? = null

    init {
        refresh()
    }

    fun refresh() {
        val webContent = webViewBundle.webContent ?: return

        // Cancelling the earlier job first keeps an older, slower load from being left running to
        // post over the newer one.
        refreshJob?.cancel()
        refreshJob = launch {
            // Any failure while resolving the content leaves the current state untouched
            val loadedState = runCatching { loadState(webContent) }.getOrNull() ?: return@launch
            stateLiveData.postValue(loadedState)
        }
    }

    private suspend fun loadState(webContent: WebContent): WebViewState? {
        return when (webContent) {
            is WebContent.Url -> {
                // Session placeholders are filled in and a blank result gives null. The URL is
                // then normalized to ASCII form, so a path like a/./b becomes a/b; if URI parsing
                // throws, the unnormalized string is used as is.
                val url = webContent.url.replaceSessionPlaceholders()?.takeIf { it.isNotBlank() }
                    ?.let { url ->
                        runCatching { URI(url).normalize().toASCIIString() }.getOrDefault(url)
                    }
                    ?: return null
                jsCheck(url)
                WebViewState.StateUrl(url)
            }

            is WebContent.Html -> {
                jsCheck(null)
                WebViewState.StateHtml(webContent.html)
            }

            is WebContent.CachedHtml -> {
                jsCheck(null)
                // A cache miss returns null, so nothing is posted and the current state stays.
                val html = htmlCache.map(webContent.cacheId)
                    ?: return null
                WebViewState.StateHtml(html)
            }
        }
    }
}
