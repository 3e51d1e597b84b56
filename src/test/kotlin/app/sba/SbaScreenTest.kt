package app.sba

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.api.ApiScope
import app.api.backendApiScope
import app.api.overrideModules
import app.api.pointAdminAt
import app.api.sessionAt
import app.config.SettingsStore
import app.contract.stopApp
import app.network.impl.AdditionalApiProvider
import app.repository.RemoteConfigRepository
import app.repository.UserRepository2
import backend.BackendStandIn
import backend.PromotionsStandIn
import com.welteza.app.BaseApplication
import com.welteza.app.model.ProfileTab
import com.welteza.app.model.navCmd.ProfileNavCmd
import com.welteza.app.model.testUser
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.math.BigDecimal

/** The bonus club (SBA): the user's level and cashback, read from the SBA server after the identity check, show on the SBA screen. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class SbaScreenTest {

    private val backend = BackendStandIn(
        users = listOf(BackendStandIn.User("ivan", "pw1", "Ivan", "Petrov", "ivan@example.org", BigDecimal("100"), phone = "+7 900 000-00-01")),
        matches = emptyList(),
        promotions = PromotionsStandIn.Data(
            sbaLevels = listOf(
                PromotionsStandIn.Level("1", "Bronze", BigDecimal("0"), BigDecimal("1000")),
                PromotionsStandIn.Level("2", "Silver", BigDecimal("1000"), BigDecimal("5000"), BigDecimal("0.05")),
                PromotionsStandIn.Level("3", "Gold", BigDecimal("5000"), BigDecimal("20000"), BigDecimal("0.1")),
            ),
            sbaScores = BigDecimal("1200"),
        ),
    )
    private val koin get() = GlobalContext.get()

    @After
    fun tearDown() {
        stopApp()
        backend.close()
    }

    @Test
    fun theUsersLevelAndCashbackShowOnTheSbaScreen() {
        // The SBA host is a setting of the admin config, pointed at this machine. The admin config must answer: otherwise the
        // Firestore fallback's task listener waits for the main looper, which runBlocking below holds (the test hangs).
        backend.route("/api/mobile/settings") { mapOf("InfoSettings" to mapOf("new_sba_settings" to mapOf("api_url" to "${backend.url}sba/"))) }
        pointAdminAt(backend.url)
        val config = koin.get<RemoteConfigRepository>()
        val settings = koin.get<SettingsStore>()
        runBlocking { config.refreshConfig(RemoteConfigRepository.RefreshConfigParams(handleVersionInfo = false)) }
        // The identity check (CPS) host is a setting too.
        settings.setMainConfig(settings.getAnalyticsConfig().let { it.copy(additionalApiSettings = it.additionalApiSettings.copy(cpsApiV2Url = backend.url, cpsDevApiV2Url = backend.url)) })

        val session = sessionAt(backend.url, "ivan", "pw1")
        overrideModules(module { single<ApiScope> { backendApiScope(backend.url, session, koin.get<AdditionalApiProvider>().loginApi) } })
        val users = koin.get<UserRepository2>()
        users.updateUser(testUser().let { it.copy(info = it.info.copy(session = session)) })
        runBlocking { users.fetchData() }

        // The profile header's SBA command opens the SBA tab on the main activity.
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().get()
        ProfileNavCmd(profileTab = ProfileTab.SBA).execute(main, emptyMap())
        val sba = { main.supportFragmentManager.allFragments().filterIsInstance<SbaFragment>().firstOrNull()?.binding?.content }
        await { sba()?.hintText?.text?.isNotEmpty() == true }
        assertEquals("Silver", sba()!!.hintText.text.toString())
        assertEquals("Cashback 5%", sba()!!.subtitleText.text.toString())
    }

    private fun FragmentManager.allFragments(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.allFragments() }

    private fun await(done: () -> Boolean) {
        repeat(200) { if (!done()) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(20) } }
    }
}
