package com.welteza.app.ui.mainFlow

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.welteza.app.bet.R
import com.welteza.app.model.Global
import com.welteza.app.model.UINavigationStyle
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import com.welteza.app.ui.mainFlow.mainWithBurgerMenu.MainWithBurgerMenuActivity
import com.welteza.app.uiCore.widget.CouponButton
import com.welteza.app.uiCore.widget.NotAuthButtons
import com.welteza.app.uiCore.widget.OrdinarView
import app.ui.binding.BottomActionsBinding
import app.main2.DefaultMainViewModel
import app.main2.MainViewModelBase
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Main screen built on the bottom-actions layout, whose navigation host starts at a destination
 * taken from the launching intent.
 */
class MainDefaultActivity : MainActivity<ViewBinding>() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Read once, on first access; falls back to the live fragment when the activity has no intent
     * or the intent carries no "startDestination" int extra.
     */
    private val startDestinationId: Int by lazy {
        intent?.getIntExtra("startDestination", R.id.liveFragment)
            ?: R.id.liveFragment
    }

    override fun isProtectionEnabled(): Boolean =  false

    /**
     * Yields null when the container holds no fragment, or holds one that is not a
     * NavHostFragment.
     */
    override fun createNavController(): NavController? {
        val topFragment = supportFragmentManager.findFragmentById(R.id.default_fragment_container_view)

        return if (topFragment is NavHostFragment) topFragment.navController
        else null
    }

    override fun getBottomViewModel(): MainViewModelBase = defaultMainViewModel

    private val defaultMainViewModel: DefaultMainViewModel by viewModel()

    /**
     * Each getter casts to BottomActionsBinding, so it only accepts the binding returned by
     * createBinding; any other ViewBinding throws ClassCastException.
     */
    override fun getCouponButton(binding: ViewBinding): CouponButton =
        (binding as BottomActionsBinding).couponButton

    override fun getContentView(binding: ViewBinding): View = (binding as BottomActionsBinding).contentView

    override fun getNotAuthButtons(binding: ViewBinding): NotAuthButtons =
        (binding as BottomActionsBinding).notAuthButtons

    override fun getOrdinarView(binding: ViewBinding): OrdinarView =
        (binding as BottomActionsBinding).ordinarView

    /**
     * Inflated with no parent and not attached; required children are checked one at a time in a
     * fixed order, so only the first absent view is reported.
     */
    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(R.layout.activity_main_default, null, false)
        // id of the view reported as missing if a lookup fails
        var missingId = R.id.coupon_button
        // missingId is moved forward before each lookup. For example, if coupon_button and the
        // container are found but lock_view is absent, missingId is lock_view and the exception
        // names it.
        val couponButton = ViewBindings.findChildViewById<CouponButton>(view, R.id.coupon_button)
        if (couponButton != null) {
            missingId = R.id.default_fragment_container_view
            // The container is only checked for presence and is not stored in the binding;
            // createNavController finds it again by id.
            if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.default_fragment_container_view) != null) {
                // Fails with ClassCastException if the layout's root is not a CoordinatorLayout.
                val root = view as CoordinatorLayout
                missingId = R.id.lock_view
                val lockView = ViewBindings.findChildViewById<View>(view, R.id.lock_view)
                if (lockView != null) {
                    missingId = R.id.not_auth_buttons
                    val notAuthButtons = ViewBindings.findChildViewById<NotAuthButtons>(view, R.id.not_auth_buttons)
                    if (notAuthButtons != null) {
                        missingId = R.id.ordinar_view
                        val ordinarView = ViewBindings.findChildViewById<OrdinarView>(view, R.id.ordinar_view)
                        if (ordinarView != null) {
                            return BottomActionsBinding(root, couponButton, lockView, notAuthButtons, ordinarView)
                        }
                    }
                }
            }
        }
        // getResourceName returns the full "package:type/entry" name, which makes the message
        // easier to read than a raw int id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindingCreated(binding: ViewBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // Null whenever createNavController found no NavHostFragment; the start destination is
        // then left untouched.
        val navController = this.navController
        if (navController != null) {
            // replace the graph's start destination with the one passed in the intent
            val navGraph = navController.navInflater.inflate(R.navigation.main_navigation)
            val startDestinationFragmentId = startDestinationId
            // setGraph is called only when the requested start differs from the one declared in
            // main_navigation.
            if (navGraph.startDestinationId != startDestinationFragmentId) {
                navGraph.setStartDestination(startDestinationFragmentId)
                // The intent's extras become the arguments given to the start destination.
                navController.setGraph(navGraph, intent.extras)
            }
        }
    }

    override fun goToLive() {
        // Used as an expression, so the when must cover every UINavigationStyle value.
        val intent = when (Global.uiNavigationStyle) {
            UINavigationStyle.BURGER_MENU -> Intent(this, MainWithBurgerMenuActivity::class.java)

            UINavigationStyle.BOTTOM_MENU -> Intent(this, MainWithBottomMenuActivity::class.java)
        }
        // setFlags replaces any existing flags. With CLEAR_TOP, activities above an existing
        // instance of the target are finished.
        intent.setFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
        )

        startActivity(intent)
    }
}
