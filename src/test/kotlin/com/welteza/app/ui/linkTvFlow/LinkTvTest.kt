package com.welteza.app.ui.linkTvFlow

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.api.ApiScope
import app.api.backendApiScope
import app.api.overrideModules
import app.api.sessionAt
import app.config4.ConfigApi
import app.contract.stopApp
import app.network.ApiCall
import app.network.api.UserApi
import app.network.impl.AdditionalApiProvider
import app.repository.UserRepository2
import backend.BackendStandIn
import callbacks.LinkTvScanCallback
import com.google.zxing.client.android.Intents
import com.journeyapps.barcodescanner.ScanIntentResult
import com.welteza.app.BaseApplication
import com.welteza.app.model.navCmd.LinkTvNavCmd
import com.welteza.app.model.testUser
import com.welteza.app.model.uiMessage.UIMessage
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.http.POST
import java.time.Duration

/** Linking a TV: the code scanned from the TV's QR is sent only for a signed-in user, and links that TV to their account; a guest is shown an error. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class LinkTvTest {

    private val backend = BackendStandIn(users = listOf(BackendStandIn.User("ivan", "pw1", "Ivan", "Petrov", "", BigDecimal.ZERO)), matches = emptyList())

    @After
    fun tearDown() {
        stopApp()
        backend.close()
    }

    /** Opens the link-TV screen, hands it [code] as the scanner would, and gives back the messages it shows. */
    private fun scan(code: String, done: (List<UIMessage>) -> Boolean): Pair<LinkTvFragment, List<UIMessage>> {
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().get()
        LinkTvNavCmd().execute(main, emptyMap())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val screen = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().childFragmentManager.primaryNavigationFragment as LinkTvFragment
        val messages = mutableListOf<UIMessage>()
        screen.viewModel.messages.observeForever { messages.add(it) }

        LinkTvScanCallback(screen).onActivityResult(ScanIntentResult.parseActivityResult(Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, code)))
        repeat(40) { if (!done(messages)) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } }
        return screen to messages
    }

    @Test
    fun aGuestsScannedCodeIsRefusedWithAnError() {
        val (screen, messages) = scan("tv-4711") { it.isNotEmpty() }
        assertEquals(1, messages.size)
        assertEquals(false, screen.viewModel.loading.value)
    }

    @Test
    fun aSignedInUsersScanLinksTheTvShowingThatCodeToTheirAccount() {
        // The TVs showing a code in their QR, each with the login it was linked to (null while pending).
        val tvs = mutableMapOf<String, String?>("tv-4711" to null)
        val path = UserApi::class.java.methods.single { it.name == "setTvAuth" }.getAnnotation(POST::class.java).value
        backend.route(path) { body -> require(body["token"].asString in tvs); tvs[body["token"].asString] = backend.user(body).login; mapOf("data" to 1) }
        val session = sessionAt(backend.url, "ivan", "pw1")
        val koin = GlobalContext.get()
        val admin = object : ApiCall<ConfigApi> {
            override val url: String? = backend.url
            override suspend fun provide(): ConfigApi = koin.get<AdditionalApiProvider>().adminUrlApi.createApi(backend.url)
            override fun recreateInstance() = Unit
        }
        overrideModules(module { single<ApiScope> { backendApiScope(backend.url, session, admin = admin) } })
        koin.get<UserRepository2>().updateUser(testUser().let { it.copy(info = it.info.copy(login = "ivan", session = session)) })

        val (screen, messages) = scan("tv-4711") { tvs["tv-4711"] != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals("ivan", tvs["tv-4711"])
        assertEquals(emptyList<UIMessage>(), messages)
        assertEquals(false, screen.viewModel.loading.value)
    }
}
