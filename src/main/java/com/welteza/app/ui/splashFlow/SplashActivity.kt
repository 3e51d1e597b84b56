/*
 * Runs the splash screen by following three streams from SplashViewModel: a navigation decision, a
 * splash image and a progress value. When a decision arrives, the activity opens the next screen
 * and closes itself. For OpenMain it first asks Firebase Dynamic Links for a pending link, falling
 * back to the intent's deep link, and lets the navigator try that link before the main screen is
 * started. The start time recorded in onCreate is read in finish to log how long the splash stayed
 * open.
 */
package com.welteza.app.ui.splashFlow

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.navigation.NavController
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.welteza.app.bet.R
import com.welteza.app.model.Global
import com.welteza.app.model.UINavigationStyle
import com.welteza.app.model.UITheme
import com.welteza.app.model.navCmd.QuickLoginNavCmd
import com.welteza.app.ui.mainFlow.MainActivity
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import com.welteza.app.ui.mainFlow.mainWithBurgerMenu.MainWithBurgerMenuActivity
import com.welteza.app.uiCore.BaseActivity
import databinding.ActivitySplashBinding
import deeplink.DeepLinkHandler
import app.deeplink2.DeepLinkNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.uicore.BaseViewModel
import app.util.getDeepLink
import app.util.playAnimationIfVisible
import app.util.setProgressAnimated

class SplashActivity : BaseActivity<ViewBinding>() {

    companion object {
        const val DEFAULT_ID = 0
    }

    /**
     * Supplies the splashState, splashScreen and pageIndexLiveData streams that setupObservers
     * subscribes to.
     */
    private val splashViewModel: SplashViewModel by viewModel()

    /**
     * finish subtracts this from the current time and logs the result in seconds; for example,
     * 2500 ms gives "2.5".
     */
    private var startTimeMillis: Long = 0L
    /**
     * A single cross-fade option object, reused for every splash image load.
     */
    private val crossFadeOptions = DrawableTransitionOptions.withCrossFade()

    override fun createNavController(): NavController? = null

    override fun createRouter(): DeepLinkHandler {
        return DeepLinkNavigator(this, bottomMenuFeature, router)
    }

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        return ActivitySplashBinding.inflate(inflater)
    }

    override val menuItems: List<BaseViewModel> get() {
        return listOf(splashViewModel)
    }

    override fun getThemeResId(uiTheme: UITheme): Int {
        return R.style.SplashTheme
    }

    override fun setupObservers() {
        super.setupObservers()

        splashViewModel.splashState?.observe(this) {
            // Null values are ignored, so only a real decision can trigger navigation.
            val splashNavigation = it ?: return@observe

            when (splashNavigation) {
                SplashNavigation.Nothing -> {}
                is SplashNavigation.OpenMain -> {
                    // Both the Firebase path and the no-intent path call this function. If the
                    // navigator handles the link, the splash simply closes. Otherwise the main
                    // screen starts, quick login runs after it when requested, and then the splash
                    // closes.
                    fun onLinkResolved(deepLink: Uri?) {
                        val uri = deepLink ?: getDeepLink(intent)
                        val handled = navigatorLazy.value.handle(uri)
                        if (handled) {
                            finish()
                        } else {
                            MainActivity.Launcher.startMainScreen(this, null)
                            if (splashNavigation.withQuickLogin) {
                                QuickLoginNavCmd(null).execute(this)
                            }
                            finish()
                        }
                    }

                    // With no intent, Firebase has nothing to read, so resolution runs at once
                    // without a link.
                    if (intent == null) {
                        onLinkResolved(null)
                    } else {
                        // The success listener is tied to this activity, so it is delivered only
                        // while the activity is active.
                        FirebaseDynamicLinks.getInstance()
                            .getDynamicLink(intent)
                            .addOnSuccessListener(this) { linkData -> onLinkResolved(linkData?.link) }
                    }
                }

                is SplashNavigation.OpenEmergency -> {
                    splashNavigation.navCmd.execute(this)
                    finish()
                }

                SplashNavigation.OpenForceUpdate -> {
                    // The router's force-update link is attached as data, so the main activity
                    // receives it when it opens.
                    val uri = Uri.parse(router.forceUpdateLink())
                    // The main activity class depends on the global navigation style, and this
                    // when covers every UINavigationStyle value.
                    val activityClass = when (Global.uiNavigationStyle) {
                        UINavigationStyle.BURGER_MENU -> MainWithBurgerMenuActivity::class.java
                        UINavigationStyle.BOTTOM_MENU -> MainWithBottomMenuActivity::class.java
                    }
                    // NEW_TASK with CLEAR_TOP opens the main activity as a new task and clears any
                    // activities above an existing copy of it.
                    val intent = Intent(this, activityClass)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

                    if (uri != null) {
                        intent.data = uri
                    }
                    startActivity(intent)
                    finish()
                }
            }
        }

        splashViewModel.splashScreen.observe(this) { splashScreen ->
            val iconImageView = (binding as ActivitySplashBinding?)?.splashImageView ?: return@observe

            // A null screen clears any image shown earlier, so a stale splash image never remains.
            if (splashScreen == null) {
                iconImageView.setImageDrawable(null)
            } else {
                Glide.with(iconImageView)
                    .load(splashScreen.filePath)
                    .transition(crossFadeOptions)
                    .transform(CenterCrop())
                    .into(iconImageView)
            }
        }

        // The value is a percentage. At 100 the bar blinks without end, and any lower value stops
        // that blink.
        splashViewModel.pageIndexLiveData.observe(this) { intPage ->
            val progress = intPage ?: return@observe
            val b = (binding as ActivitySplashBinding?) ?: return@observe

            val bar = b.progressBar
            setProgressAnimated(bar, progress, true)
            if (progress == 100) {
                playAnimationIfVisible(R.anim.blink_infinity, bar)
            } else {
                bar.clearAnimation()
            }
        }
    }

    /**
     * Left empty, so calls to this method open nothing from the splash; navigation happens only
     * through splashState.
     */
    override fun openMainScreen() {
        // do nothing
    }

    /**
     * Each navigation branch above ends by calling finish, so the lifetime is logged when the
     * splash closes.
     */
    override fun finish() {
        super.finish()

        val time = ((System.currentTimeMillis() - startTimeMillis) / 1000f).toString()
        preferencesLazy.value.log("lifetime = $time seconds")
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // FLAG_LAYOUT_NO_LIMITS lets the splash window extend past the screen edges.
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        // Timing starts only after super.onCreate and the window setup have finished.
        startTimeMillis = System.currentTimeMillis()
    }
}
