/*
 * Fetches the live-chat session id, encrypts it with RC4 under a fixed key, Base64-encodes it and
 * sends a share-text navigation command titled with the tech-information string. execute launches
 * this work on the Default dispatcher under a SupervisorJob, so one failed run does not cancel the
 * executor's scope for later calls. A 500 ms delay starts in parallel and is awaited before
 * navigating, so the share never fires sooner than that after execute. A null session id or an
 * encryption error ends the run without sharing.
 */
package com.welteza.app.model

import android.util.Base64
import app.contract.AppLogger
import app.contract.NavCmdSink
import app.repository.LiveChatSession
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.ShareTextNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class ShareTechInfoExecutor(
    private val logger: AppLogger,
    private val navCmdPipeline: NavCmdSink,
    private val techInfoRepository: LiveChatSession,
) : CoroutineScope {

    override val coroutineContext: CoroutineContext = Dispatchers.Default + SupervisorJob()

    fun execute() {
        launch {
            try {
                // Запускаем деферал для минимального 'лоудера';
                val delayDeferral = CoroutineScope(SupervisorJob()).async { delay(500) }

                // The session id is fetched while the delay is already running, so fetch time
                // counts toward the 500 ms instead of adding to it.
                val encryptedTechInfoSessionId = techInfoRepository.fetchSessionId()?.let {
                    try {
                        val secretKey = SecretKeySpec("RC4_KEY_PLACEHOLDER".toByteArray(), "RC4")
                        val techSessionIdBytes = Cipher.getInstance("RC4").let { cipher ->
                            cipher.init(Cipher.ENCRYPT_MODE, secretKey, cipher.parameters)
                            // RC4 is a stream cipher, so the ciphertext has the same length as the
                            // UTF-8 bytes of the id.
                            it.toByteArray().let(cipher::doFinal)
                        }

                        // Base64.DEFAULT wraps long output and ends it with a newline, so the
                        // shared text carries that line break.
                        Base64.encodeToString(techSessionIdBytes, Base64.DEFAULT)
                    } catch (throwable: Throwable) {
                        // Any cipher failure yields null, which the next step treats the same as a
                        // missing session id: nothing is shared.
                        throwable.printStackTrace()
                        null
                    }
                }

                encryptedTechInfoSessionId?.let {
                    // Сразу создаём команду шаринга технической информации;
                    val command = ShareTextNavCmd(
                        text = it,
                        titleTW = R.string.tech_information.toTextWrapper()
                    )

                    // Ожидаем, если что, завершения дефералов задержки;
                    delayDeferral.await()

                    // По итогу ожиданий - производим само шаринг;
                    navCmdPipeline.navigate(command)
                }
            } catch (throwable: Throwable) {
                // Cancellation is rethrown so the coroutine still stops when the scope is
                // cancelled; other errors are only printed.
                if (throwable is CancellationException) throw throwable
                // Any other failure skips the sharing.
                throwable.printStackTrace()
            }
        }
    }

    companion object

}
