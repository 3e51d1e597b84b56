/*
 * Runs the document-verification flow through two view models that share one storage object, with
 * an order service whose status the test changes between refreshes. Each refresh goes
 * service.loadOrder, which builds a VerificationProcess with the current status, saves it into
 * storage, and hands it to the processing view model. That view model then either leaves its nav
 * command empty or sets the problems command. The problems view model reads the same stored
 * process, and its step-1 command marks the problems as viewed in storage. Koin is started before
 * each test and stopped after it.
 */
package app.verification.processing

import android.app.Application
import app.contract.SilentLogger
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.AppLogger
import app.livechat2.VerificationStorage
import app.repository.VerificationOrderService
import app.ui.dialogs.ErrorMessageHandler
import com.welteza.app.model.ErrorMessage
import com.welteza.app.model.VerificationOrder
import com.welteza.app.model.VerificationProcess
import com.welteza.app.model.navCmd.VerificationProblemsNavCmd
import com.welteza.app.model.navCmd.VerificationStep1NavCmd
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.shadows.ShadowLooper
import verification.flow.VerificationProcessViewModel
import verification3.VerificationStatus

/** Document verification: the processing screen's status check, then the problems screen's way back to step 1. */
@RunWith(AndroidJUnit4::class)
class VerificationFlowTest {

    /**
     * Only the process is kept. Saving an order does nothing and reading one throws, so any read
     * of the order in this flow fails the test.
     */
    private val storage = object : VerificationStorage {
        // Public so the test can check the saved process directly after the view models have run.
        var process: VerificationProcess? = null
        override fun setVerificationOrder(verificationOrder: VerificationOrder) = Unit
        override fun setVerificationProcess(verificationProcess: VerificationProcess) { process = verificationProcess }
        override fun clearOrder() = Unit
        override fun clearProcess() { process = null }
        override fun getVerificationOrder(): VerificationOrder = throw UnsupportedOperationException()
        override fun getVerificationProcess(): VerificationProcess? = process
    }
    /**
     * loadOrder copies problemsViewed from the process already stored, so a flag set by the
     * problems screen survives the next reload. It then stores the new process, which is how both
     * view models see it.
     */
    private val server = object : VerificationOrderService {
        // Starts as PROCESSING and is switched to FAILED partway through the test.
        var status = VerificationStatus.PROCESSING
        override suspend fun loadOrder() =
            VerificationProcess("7", "user1", "blurred photo", status, null, null, storage.process?.problemsViewed ?: false)
                .also { storage.setVerificationProcess(it) }
        override suspend fun submitOrder(order: VerificationOrder) = throw UnsupportedOperationException()
    }
    /**
     * Rethrows instead of building a message, so an error reaching the view model's error path
     * fails the test rather than being shown.
     */
    private val errors = object : ErrorMessageHandler {
        override fun toErrorMessage(throwable: Throwable): ErrorMessage = throw throwable
    }

    @Before
    fun startDi() {
        // The view models' base takes its logger from Koin, as the app's modules register it.
        startKoin {
            modules(module {
                single<AppLogger> {
                    SilentLogger
                }
            })
        }
    }

    @After
    fun stopDi() = stopKoin()

    @Test
    fun failedOrderShowsProblemsThenStep1() {
        val processing = VerificationProcessingViewModel(
            ApplicationProvider.getApplicationContext<Application>(), errors, storage, server
        )
        // runBlocking waits for the suspend refresh to finish. Idling the main looper then runs
        // any work it posted before the nav command is read.
        runBlocking { processing.wannaRefreshStatus() }
        ShadowLooper.idleMainLooper()
        // Still processing: the screen stays and keeps polling.
        assertTrue(processing.navCommands.navCommands.value == null)

        // From here on loadOrder returns a FAILED process, and the next refresh saves it to
        // storage.
        server.status = VerificationStatus.FAILED
        runBlocking { processing.wannaRefreshStatus() }
        ShadowLooper.idleMainLooper()
        assertTrue(processing.navCommands.navCommands.value is VerificationProblemsNavCmd)

        // Built on storage alone, this view model sees the FAILED process that the last refresh
        // saved.
        val problems = VerificationProcessViewModel(storage)
        problems.wannaStep1()
        ShadowLooper.idleMainLooper()
        assertTrue(problems.navCommands.navCommands.value is VerificationStep1NavCmd)
        // The viewed problems are not shown again: the next check of the failed order opens step 1.
        assertTrue(storage.process!!.problemsViewed)
        assertTrue(storage.process!!.createNavCmd() is VerificationStep1NavCmd)
        assertFalse(processing.processingState.canRefresh)
    }
}
