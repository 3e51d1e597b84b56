/*
 * Builds a JsCheck for a screen and later sends report entries tied to it. openScreen returns the
 * remote checker's result when auth config is enabled, and otherwise returns a default with
 * needToLog false. updateScreens takes that JsCheck back and reuses its params. It sends nothing
 * when auth config is disabled, when needToLog is false or when there are no entries.
 */
package app.repository.impl

import api.ApiScope
import app.repository.getUser
import com.welteza.app.model.Screen
import app.report.JsCheck
import app.report.Params
import app.report.ReportEntry
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.contract.AppLogger
import app.repository.ScreenRepository
import app.repository.UserRepository2
import app.config.ApiSettings
import kotlin.coroutines.CoroutineContext

class JsCheckerRepositoryImpl(
  private val logger: AppLogger,
  private val apiScope: ApiScope,
  private val userRepository: UserRepository2,
  private val remoteSettingsGetter: ApiSettings,
) : ScreenRepository, CoroutineScope {

  override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()

  override suspend fun openScreen(
    screenKey: String?,
    screenName: Screen
  ): JsCheck {
    // The login is null when there is no user or no info, and Params is still built with it.
    val login = userRepository.getUser()?.info?.login
    val params = Params(login, screenKey, screenName.analyticsValue)
    // Because needToLog is false here, passing this default to updateScreens sends nothing.
    val defaultJsCheck = JsCheck(params, needToLog = false, emptyList())

    if (!remoteSettingsGetter.authConfig.isEnabled) return defaultJsCheck

    // Any error other than cancellation, including one from the provider, is logged and falls back
    // to the default instead of propagating.
    try {
      val endpointJsChecker = apiScope.jsCheckerProvider.get()
      return endpointJsChecker.fetchEndpointData(params)
    } catch (e: CancellationException) {
      throw e
    } catch (e: Throwable) {
      logger.log(e)
    }

    return defaultJsCheck
  }

  override fun updateScreens(jsCheck: JsCheck, entries: ArrayList<*>) {
    if (!remoteSettingsGetter.authConfig.isEnabled) return
    if (!jsCheck.needToLog) return
    if (entries.isEmpty()) return

    // Runs without waiting, so the caller gets no result and a failure is only logged.
    launch {
      runCatching {
        logger.log("try report, size = ${entries.size}")
        val endpointJsChecker = apiScope.jsCheckerProvider.get()
        // Only ReportEntry items are sent: for three entries where one is a String, two are sent,
        // while the logged size still says 3.
        endpointJsChecker.updateEndpoint(jsCheck.params, entries.filterIsInstance<ReportEntry>())
      }.onSuccess {
        logger.log("success report")
      }.onFailure {
        logger.log(it)
      }
    }
  }
}
