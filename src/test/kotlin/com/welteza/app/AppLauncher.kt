package com.welteza.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.pointAppAt
import app.contract.runData
import app.contract.signIn
import app.contract.stopApp
import com.welteza.app.ui.mainFlow.MainActivity
import com.welteza.app.ui.splashFlow.SplashActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README, "Starting the app"): the host's part under Robolectric. It starts the
 * backend stand-in with the run's data (-Dbackend=<file>, default stubs/backend/backend-data.json),
 * creates the app's BaseApplication and points it at the stand-in through its own settings
 * (pointAppAt), launches the manifest's launcher activity (with -Dlink=<deep link> as its data),
 * follows the activities it starts, signs -Dlogin in with -Dpassword through the login screen when
 * given (and then opens the link), then prints the activity, the fragments and the visible texts
 * (the shown dialogs' too), and writes a screenshot to
 * -Dscreenshot (default target/start.png). Not a test: surefire runs it only when named,
 * `mvn -o -q test -Dtest=AppLauncher`.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class, qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {

    private val backend = runData().start()

    @After
    fun tearDown() {
        stopApp()
        backend.close()
    }

    @Test
    fun start() {
        pointAppAt(backend)
        println("backend: ${backend.url}")
        val link = System.getProperty("link")?.takeIf { it.isNotEmpty() }
        val login = System.getProperty("login")?.takeIf { it.isNotEmpty() }
        fun follow(first: Intent?, firstClass: Class<out Activity>): Activity {
            var intent = first
            var activityClass = firstClass
            var activity: Activity? = null
            for (hop in 0 until 4) {
                activity = Robolectric.buildActivity(activityClass, intent).setup().get()
                intent = awaitStartedActivity(activity)
                // That is the activity started last, the one on top; those started before it lie under
                // it (the main screen under a deep link's screen), so they are dropped.
                while (shadowOf(activity).nextStartedActivity != null) Unit
                @Suppress("UNCHECKED_CAST")
                activityClass = intent?.component?.className?.let { Class.forName(it) as Class<out Activity> } ?: break
            }
            return activity!!
        }
        val start = Intent(if (link == null || login != null) Intent.ACTION_MAIN else Intent.ACTION_VIEW)
        var shown = follow(start.setData(link?.takeIf { login == null }?.let(Uri::parse)), SplashActivity::class.java)
        if (login != null) {
            signIn(login, System.getProperty("password").orEmpty(), shown)
            // The signed-in user's link goes to the main screen, which opens its screen (the splash hands links on so).
            if (link != null) {
                MainActivity.Launcher.startMainScreen(shown, Uri.parse(link))
                val intent = awaitStartedActivity(shown)!!
                @Suppress("UNCHECKED_CAST")
                shown = follow(intent, Class.forName(intent.component!!.className) as Class<out Activity>)
            }
        }
        println("activity: ${shown.javaClass.name}")
        if (shown is FragmentActivity) {
            fun list(fragments: List<Fragment>, indent: String) {
                fragments.filter { it.isAdded }.forEach {
                    println("${indent}fragment: ${it.javaClass.name}")
                    list(it.childFragmentManager.fragments, "$indent  ")
                }
            }
            list(shown.supportFragmentManager.fragments, "")
        }
        val root = shown.window.decorView
        // The shown dialogs (bottom sheets, alerts) have windows of their own, drawn over the activity.
        fun dialogs(fragments: List<Fragment>): List<View> = fragments.filter { it.isAdded }.flatMap {
            listOfNotNull((it as? DialogFragment)?.dialog?.takeIf { d -> d.isShowing }?.window?.decorView) +
                dialogs(it.childFragmentManager.fragments)
        }
        val windows = listOf(root) + ((shown as? FragmentActivity)?.let { dialogs(it.supportFragmentManager.fragments) } ?: emptyList())
        fun texts(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) println("text: ${view.text}")
            if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i))
        }
        windows.forEach(::texts)
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        windows.forEach { it.draw(canvas) }
        val file = File(System.getProperty("screenshot") ?: "target/start.png")
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }
}
