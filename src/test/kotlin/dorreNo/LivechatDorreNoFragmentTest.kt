package dorreNo

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.api.ApiScope
import app.api.overrideModules
import app.contract.stopApp
import app.network.ApiCall
import com.welteza.app.BaseApplication
import com.welteza.app.bet.R
import com.welteza.app.model.livechat.LCRating
import com.welteza.app.model.navCmd.LivechatDorreNoNavCmd
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import livechat.api.LiveChatApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.time.Duration

/** Rate the live chat: a like with a comment goes to the chat host as score 1 on the chat's thread, then the dialog closes. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class LivechatDorreNoFragmentTest {

    @After
    fun tearDown() {
        stopApp()
    }

    @Test
    fun aLikeWithACommentIsSentForTheChatsThread() {
        // The chat host (an outside service) records what the app sends it.
        val sent = mutableListOf<List<Any?>>()
        val chatHost = Proxy.newProxyInstance(LiveChatApi::class.java.classLoader, arrayOf(LiveChatApi::class.java)) { _, method, args ->
            if (method.name == "sendMessage") sent += args.take(4)
            Unit
        } as LiveChatApi
        val scope = GlobalContext.get().get<ApiScope>()
        val chat = object : ApiCall<LiveChatApi> {
            override val url: String? = null
            override suspend fun provide() = chatHost
            override fun recreateInstance() = Unit
        }
        @Suppress("UNCHECKED_CAST")
        fun <T> f(name: String) = ApiScope::class.java.getDeclaredField(name).apply { isAccessible = true }.get(scope) as T
        val withChat = ApiScope(scope.apiProvider, f("adminApiProvider"), f("ipInfoApiProvider"), f("cpsApiProvider"),
            f("passportCheckApiProvider"), f("galvenorApiProvider"), f("zalvovikApiProvider"), chat, f("verificationApiProvider"),
            scope.emailVerifierProvider, scope.jsCheckerProvider, f("sbaApiProvider"), f("signedApiProvider"), {})
        overrideModules(module { single { withChat } })

        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        LivechatDorreNoNavCmd(LCRating(false, LCRating.Score.NOTHING, "chat-1", "", "thread-1")).execute(main, emptyMap())
        looper.idleFor(Duration.ofSeconds(1))
        val tag = LivechatDorreNoFragment::class.java.name
        val dialog = main.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
        dialog.findViewById<View>(R.id.like_image_view).performClick()
        dialog.findViewById<AppCompatEditText>(R.id.comment_edit_text).setText("quick answer")
        looper.idleFor(Duration.ofSeconds(1))
        dialog.findViewById<View>(R.id.send_button).findViewById<View>(R.id.background_view).performClick()
        repeat(20) { looper.idleFor(Duration.ofMillis(100)); Thread.sleep(20) }

        assertEquals(listOf(listOf(1, "chat-1", "quick answer", "thread-1")), sent)
        assertNull(main.supportFragmentManager.findFragmentByTag(tag))
    }
}
