/*
 * Records the URLs visited in a web screen and reports them per check. openScreen returns a
 * JsCheck, and URLs logged after it collect in entries under a mutex. Each new jsCheck, and
 * clearing, hands the previous check and a copy of its entries to updateScreens.
 */
package app.uicore

import app.report.JsCheck
import app.report.ReportEntry
import app.repository.ScreenRepository
import com.welteza.app.model.Screen
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

abstract class BaseWebViewModel(
    private val screen: Screen,
    private val jsCheckerRepository: ScreenRepository,
) : BaseViewModel() {

    private var jsCheckResult: JsCheck? = null

    private val entries = ArrayList<ReportEntry>()
    private val mutex = Mutex()

    override fun onCleared() {
        super.onCleared()
        val jsCheckResult1 = jsCheckResult

        if (jsCheckResult1 != null) {
            // super.onCleared has already cancelled the scope's job, so the final copy is taken
            // with runBlocking instead of launch.
            val safeList = runBlocking { mutex.withLock { ArrayList(entries) } }
            jsCheckerRepository.updateScreens(jsCheckResult1, safeList)
        }
    }

    fun getJsCheckInfo(): JsCheck? = jsCheckResult

    fun wannaLogUrl(url: String) {
        launch {
            lockEntries {
                entries.add(ReportEntry(url, System.currentTimeMillis()))
            }
        }
    }

    protected suspend fun jsCheck(url: String?) {
        try {
            val oldJsCheckResult = jsCheckResult

            if (oldJsCheckResult != null) {
                lockEntries {
                    val safeList = ArrayList(entries)
                    // A copy is passed so that clearing entries next does not empty the list the
                    // repository got; if this call throws, the clear is skipped.
                    jsCheckerRepository.updateScreens(oldJsCheckResult, safeList)
                    entries.clear()
                }
            }

            jsCheckResult = jsCheckerRepository.openScreen(url, screen)

        } catch (t: Throwable) {
            getBottomModel().log(t)
        }
    }

    private suspend fun lockEntries(action: () -> Unit) {
        mutex.withLock {
            try {
                action()
            } catch (t: Throwable) {
                // ignore
            }
        }
    }
}
