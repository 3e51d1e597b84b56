package app.contract

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.repository.UserRepository2
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.AuthorizeNavCmd
import com.welteza.app.ui.calraLinFlow.CalraLinActivity
import com.welteza.app.ui.loginViaPassword.LoginViaPasswordFragment
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import com.welteza.app.ui.smsAuthFlow.SmsAuthFragment
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Signs [login] in with [password] through the app's login screen, as a user does (see [openPasswordLogin]): the login,
 * the password and the button. Returns once the screen has closed with the user stored. [main] is the main activity it
 * starts from; without one it opens one, and closes it after.
 */
fun signIn(login: String, password: String, main: Activity? = null) {
    val opened = if (main == null) Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup() else null
    val controller = openPasswordLogin(main ?: opened!!.get())
    val form = controller.get().passwordPage().binding!!
    form.inputField.internalEditText.setText(login)
    form.firstInput.internalEditText.setText(password)
    tap(form.submitButton)
    val users = GlobalContext.get().get<UserRepository2>()
    awaitMainLooper { controller.get().isFinishing && users.user != null }
    check(users.user?.info?.login == login) { "$login was not signed in" }
    listOfNotNull(controller, opened).forEach { it.pause().stop().destroy() }
}

/**
 * Opens the app's login screen from [from] by the main activity's login command: the SMS code page, whose link leads
 * to the password page, and there the link to log in with a login instead of a phone.
 */
fun openPasswordLogin(from: Activity): ActivityController<CalraLinActivity> {
    AuthorizeNavCmd().execute(from, emptyMap())
    val controller = Robolectric.buildActivity(CalraLinActivity::class.java, shadowOf(from).nextStartedActivity).setup()
    val host = controller.get().supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
    tap(host.childFragmentManager.fragments.filterIsInstance<SmsAuthFragment>().single().binding!!.totalText)
    awaitMainLooper { host.navController.currentDestination?.id == R.id.loginViaPasswordFragment }
    val title = controller.get().passwordPage().binding!!.titleText
    (title.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(title) }
    shadowOf(Looper.getMainLooper()).idle()
    return controller
}

/** The login screen's password page. */
fun CalraLinActivity.passwordPage(): LoginViaPasswordFragment =
    supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single().childFragmentManager.fragments
        .filterIsInstance<LoginViaPasswordFragment>().single()

/** Taps [view]; a button takes a tap only 750 ms after the last one (the clock starts near zero). */
fun tap(view: View) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    (view.findViewById<View>(R.id.background_view) ?: view).performClick()
}
