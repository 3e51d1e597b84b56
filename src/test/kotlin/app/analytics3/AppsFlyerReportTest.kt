/*
 * Runs the real app against a BackendStandIn and signs in. It then clears the Robolectric log, so
 * only lines written afterwards count, and sends an EmptyEvent through CompositeReport. Finally it
 * waits on the main looper until a log line ends with the identification_complete tracking
 * message.
 */
package app.analytics3

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.analytics2.EmptyEvent
import app.contract.awaitMainLooper
import app.contract.pointAppAt
import app.contract.signIn
import app.contract.stopApp
import backend.BackendStandIn
import com.welteza.app.BaseApplication
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** The app's reports hand AppsFlyer its events under the signed-in user's login. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class AppsFlyerReportTest {

    private val backend = BackendStandIn(
        users = listOf(BackendStandIn.User("ivan", "pw1", "Ivan", "Petrov", "", BigDecimal.ZERO)),
        matches = emptyList(),
    )

    @After
    fun tearDown() {
        stopApp()
        backend.close()
    }

    @Test
    fun completedIdentificationIsLoggedForTheSignedInUser() {
        pointAppAt(backend)
        signIn("ivan", "pw1")
        ShadowLog.clear()

        GlobalContext.get().get<CompositeReport>().onReportReady(EmptyEvent())

        // AppsFlyer (with its debug log on) logs each event it takes, on its own thread.
        val logged = { ShadowLog.getLogs().any { it.msg.endsWith("sendTrackingWithEvent: identification_complete") } }
        awaitMainLooper(logged)
        assertTrue(logged())
    }
}
