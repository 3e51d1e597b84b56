/*
 * Suspending block that loads one match and turns the result into navigation or an error. Loading
 * is shown before the 300 ms delay and the repository call, and cleared when the call returns. A
 * successful result posts a play-video command for native sources or an external-link command for
 * web sources, and an error result posts its text as an error. Thrown failures are mapped through
 * the view model's error handler.
 */
package mainnav

import app.match2.MatchResult2 as MatchResult
import app.match2.VideoSourceType
import model.Match
import com.welteza.app.model.ErrorMessage
import com.welteza.app.model.getTextWrapper
import com.welteza.app.model.navCmd.AbstractNavCmd
import com.welteza.app.model.navCmd.ExternalLinkNavCmd
import com.welteza.app.model.navCmd.PlayVideoNavCmd
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class TranslationRequestCoroutine(
    private val viewModel: LiveVideosViewModel,
    private val info: Match,
    private val enabled: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // runCatching also captures exceptions from loadMatch, including cancellation.
        val result = runCatching {
            viewModel.setLoading(true)
            delay(300)
            viewModel.idsRepository.loadMatch(info.id)
        }
        result.onSuccess { matchResult2 ->
            viewModel.setLoading(false)
            when (matchResult2) {
                is MatchResult.Success -> {
                    // The video source type of the result selects the command. NATIVE keeps the
                    // match name, the result and the enabled flag, while WEB passes only the URL.
                    val cmd: AbstractNavCmd = when (matchResult2.uiFormat) {
                        VideoSourceType.NATIVE -> PlayVideoNavCmd(info.name, matchResult2, enabled)
                        VideoSourceType.WEB -> ExternalLinkNavCmd(matchResult2.url)
                    }
                    viewModel.postNavCommand(cmd)
                }
                is MatchResult.Error -> viewModel.showError(ErrorMessage(message = matchResult2.getTextWrapper()))
                else -> Unit
            }
        }
        // On this path, loading is cleared only when an error is actually shown.
        result.exceptionOrNull()?.let { throwable ->
            // A cancellation is only reported when it carries a cause
            val error = if (throwable is CancellationException) throwable.cause else throwable
            if (error != null) {
                viewModel.setLoading(false)
                viewModel.showError(viewModel.errorMessageHandler.handle(error))
            }
        }
    }
}
