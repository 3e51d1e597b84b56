/*
 * Checks the FCM service end to end under Robolectric. One test feeds a push straight to
 * onMessageReceived and follows the posted notification's PendingIntent through SplashActivity
 * into the main activity, where the nav host must end on the promotions screen. The other test
 * hands the service a new token before anyone is signed in, then signs in and polls the backend
 * until it holds that token for the user. The backend is built per test instance and closed in
 * tearDown after the app is stopped.
 */
package com.welteza.app.services

import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.pointAppAt
import app.contract.signIn
import app.contract.stopApp
import com.google.firebase.messaging.RemoteMessage
import backend.BackendStandIn
import com.welteza.app.BaseApplication
import com.welteza.app.awaitStartedActivity
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import com.welteza.app.ui.splashFlow.SplashActivity
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** A push received by the FCM service is shown as a notification whose tap opens the message's deep link. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class FirebaseMSGServiceTest {

    /**
     * One user with a password, so signIn can succeed; the second test reads this user's
     * registered push token back from the backend.
     */
    private val backend = BackendStandIn(users = listOf(BackendStandIn.User("ivan", "pw1", "Ivan", "Petrov", "ivan@example.org", BigDecimal("100"))), matches = emptyList())

    @After
    fun tearDown() {
        stopApp()
        backend.close()
    }

    @Test
    fun aPushIsNotifiedAndItsTapOpensTheLinkedScreen() {
        val service = Robolectric.buildService(FirebaseMSGService::class.java).create().get()
        // The data map's "link" and the notification's link carry the same URI; this test never
        // calls pointAppAt, so it does not depend on the backend.
        service.onMessageReceived(RemoteMessage(mutableMapOf("link" to "bookmaker://promotions"), RemoteMessage.Notification("Promo", "New offers", Uri.parse("bookmaker://promotions"))))

        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)
        // single() fails if the service posted no notification or more than one.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Promo", shadowOf(notification).contentTitle)
        // savedIntent is the Intent wrapped by the notification's PendingIntent; its target must
        // be the splash screen, so a tap goes through app start-up rather than straight to the
        // linked screen.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component?.className)

        // The intent SplashActivity starts next is fed to a fresh main activity, and 500 ms of
        // main-looper time lets its navigation settle before the destination is read.
        val next = awaitStartedActivity(Robolectric.buildActivity(SplashActivity::class.java, tap).setup().get())
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        assertEquals("PromotionsFragment", host.childFragmentManager.primaryNavigationFragment?.javaClass?.simpleName)
    }

    @Test
    fun aNewTokenIsRegisteredOnTheServerWhenTheUserSignsIn() {
        pointAppAt(backend)
        // The token is delivered while no user is signed in; the assertion below shows it still
        // reaches the server once sign-in happens.
        Robolectric.buildService(FirebaseMSGService::class.java).create().get().onNewToken("fcm-token-1")

        signIn("ivan", "pw1")
        // Up to 200 rounds of idling plus 20 ms sleeps, about 4 s; once the token is present the
        // remaining rounds do nothing.
        repeat(200) { if (backend.pushToken("ivan") == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertEquals("fcm-token-1", backend.pushToken("ivan"))
    }
}
