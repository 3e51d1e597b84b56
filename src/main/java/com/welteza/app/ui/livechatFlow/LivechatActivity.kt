/*
 * An activity that hosts one fragment container and has no NavController. Deep links go through an
 * AuthorizedDeepLinkHandler built from the activity, bottomMenuFeature and router.
 * PlaceholderViewModel is the only entry in menuItems. The theme is chosen from the UITheme
 * setting, and SYSTEM follows the device's dark mode.
 */
package com.welteza.app.ui.livechatFlow

import android.view.LayoutInflater
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import app.uicore.BaseViewModel
import app.ui.binding.FragmentContainerBinding
import com.welteza.app.bet.R
import com.welteza.app.model.UITheme
import com.welteza.app.uiCore.BaseActivity
import deeplink.DeepLinkHandler
import app.util.AndroidUtils
import deeplink.AuthorizedDeepLinkHandler
import app.ui.balance.PlaceholderViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class LivechatActivity : BaseActivity<FragmentContainerBinding>() {

    private val viewModel5: PlaceholderViewModel by viewModel()

    override val menuItems: List<BaseViewModel> get() = listOf(viewModel5)

    override fun createRouter(): DeepLinkHandler =
        AuthorizedDeepLinkHandler(this, bottomMenuFeature, router)

    override fun createNavController(): NavController? = null

    override fun getThemeResId(uiTheme: UITheme): Int {
        return when (uiTheme) {
            UITheme.DARK -> R.style.Livechat_Dark
            UITheme.LIGHT -> R.style.Livechat_Light
            // The device dark mode check runs each time this method is called, so the choice
            // reflects the mode at that moment.
            UITheme.SYSTEM -> if (AndroidUtils.isDarkTheme(this)) R.style.Livechat_Dark else R.style.Livechat_Light
        }
    }

    override fun createBinding(inflater: LayoutInflater): FragmentContainerBinding {
        // The layout is inflated without a parent, and the cast requires its root to be a
        // FragmentContainerView.
        val view = inflater.inflate(R.layout.activity_livechat, null, false)
            ?: throw NullPointerException("rootView")
        return FragmentContainerBinding(view as FragmentContainerView)
    }
}
