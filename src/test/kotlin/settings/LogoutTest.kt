package settings

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.api.overrideModules
import app.api.renewInstances
import app.api.sessionAt
import app.contract.stopApp
import app.network.impl.AdditionalApiProvider
import app.api.ApiScope
import app.api.backendApiScope
import app.config4.ConfigApi
import app.contract.proxy
import app.network.AdditionalUserApiWrapper
import app.network.ApiCall
import app.repository.UserRepository2
import app.repository.impl.TokenSenderImpl
import app.repository.impl.UserRepositoryImpl
import backend.BackendStandIn
import com.welteza.app.BaseApplication
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.SettingsNavCmd
import com.welteza.app.model.testUser
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import java.math.BigDecimal
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Log out from the settings screen: after the confirmation the user is cleared and the server ends their session. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class LogoutTest {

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
    fun theConfirmedLogoutClearsTheUserAndEndsTheServerSession() {
        val session = sessionAt(backend.url, "ivan", "pw1")
        val koin = GlobalContext.get()
        val admin = object : ApiCall<ConfigApi> {
            override val url: String? = backend.url
            override suspend fun provide(): ConfigApi = koin.get<AdditionalApiProvider>().adminUrlApi.createApi(backend.url)
            override fun recreateInstance() = Unit
        }
        val noIdentification = proxy<AdditionalUserApiWrapper> { testUser().additionalInfo }
        overrideModules(module {
            single<ApiScope> { backendApiScope(backend.url, session, admin = admin) }
            single { noIdentification }
        })
        fun sessionOpen() = runCatching { runBlocking { backendApiScope(backend.url, session).apiCall().provide().userApi.getBalance(2) } }.isSuccess
        assertTrue(sessionOpen())
        // An earlier test's delayed launch report may already have made the user repository and its token sender (which
        // ends the session) here, on the app's own ApiScope.
        renewInstances(UserRepositoryImpl::class, TokenSenderImpl::class)
        val users = koin.get<UserRepository2>()
        users.updateUser(testUser().let { it.copy(info = it.info.copy(login = "ivan", session = session)) })
        val looper = shadowOf(Looper.getMainLooper())
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().get()
        SettingsNavCmd().execute(main, emptyMap())
        looper.idleFor(Duration.ofSeconds(1))
        val settings = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<SettingsFragment>().single()
        val list = settings.requireView().findViewById<RecyclerView>(R.id.settings_list)
        repeat(100) {
            if (settings.requireView().findViewById<View>(R.id.logout_text) == null) {
                list.scrollToPosition(list.adapter!!.itemCount - 1)
                looper.idleFor(Duration.ofMillis(100)); Thread.sleep(20)
            }
        }
        val before = ShadowDialog.getLatestDialog()
        list.findContainingItemView(settings.requireView().findViewById(R.id.logout_text))!!.performClick()
        repeat(100) { if (ShadowDialog.getLatestDialog() === before) { looper.idleFor(Duration.ofMillis(100)); Thread.sleep(20) } }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive_text_view).performClick()
        repeat(100) { if (users.user != null || sessionOpen()) { looper.idleFor(Duration.ofMillis(100)); Thread.sleep(20) } }

        assertNull(users.user)
        assertFalse(sessionOpen())
    }
}
