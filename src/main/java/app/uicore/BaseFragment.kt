/*
 * Base fragment that owns a view binding, ties a root view model and optional extra view models to
 * the fragment lifecycle, and reports screen views. onCreateView builds the binding through
 * createBinding and registers with the activity's back-key registry. The final onViewCreated calls
 * onBindingCreated, attaches stakeState and subscriptions, then bindComponents connects each
 * component's navigation, message and loading streams. onStart and onStop run setup and teardown
 * on the components, and onDestroyView unregisters and clears the binding and both dispatchers.
 */
package app.uicore

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsListener
import app.analytics2.ScreenViewEvent
import app.config.ApiSettings
import app.contract.AppLogger
import app.livechat2.LanguageStorage
import app.repository.UserRepository2
import app.stake.view.BackKeyHandler
import app.stake.view.BackKeyHandlerRegistry
import app.ui.dialogs.LoadingDialog
import app.ui.dialogs.MessageDispatcher
import app.ui.dialogs.UiHost
import app.util.AndroidUtils
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.OrdinarItem
import com.welteza.app.model.ProceedStakeResult
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.ProfileNavCmd
import com.welteza.app.model.navCmd.SupportNavCmd
import com.welteza.app.uiCore.ChildFragmentAware
import com.welteza.app.ui.mainFlow.MainActivity
import koin.KoinComponent
import org.koin.core.component.inject

abstract class BaseFragment<T : ViewBinding> : Fragment(),
    UiHost,
    BackKeyHandler,
    KoinComponent,
    ChildFragmentAware {

    /**
     * A null screen means onResume sends no ScreenViewEvent.
     */
    abstract fun getScreen(): Screen?

    open fun getComponents(): List<BaseViewModel> = emptyList()

    /**
     * getRootComponent and getComponents are called again on each setup, teardown and binding
     * pass, with the root always first, so each pass reaches whatever instances they return at
     * that moment.
     */
    abstract fun getRootComponent(): BaseViewModel

    val logger: AppLogger by inject()

    val analytics: AnalyticsListener by inject()

    val stakeProcessor: UserRepository2 by inject()

    val betting: LanguageStorage by inject()

    val settings: ApiSettings by inject()

    /** The arguments, or an empty bundle when the fragment was started without any. */
    val safeArguments: Bundle @JvmName("safeArgumentsBundle") get() = getSafeArguments()

    /**
     * Set in onCreateView and set back to null in onDestroyView, so it is null outside the view's
     * lifetime.
     */
    var binding: T? = null

    /**
     * Becomes the parameter map of the ScreenViewEvent sent from onResume.
     */
    open fun getAnalyticsParams(): Map<String, Any> = emptyMap()

    /**
     * Wall-clock milliseconds taken in onViewCreated; 0 until the first view is created, and
     * onDestroyView does not reset it.
     */
    var viewCreatedAt: Long = 0
        private set

    // region UiHost

    final override val viewLifecycleOwner2: LifecycleOwner
        get() = viewLifecycleOwner
    /**
     * Null while the fragment is not attached to an activity.
     */
    final override val activity2: Activity? get() = activity

    /**
     * Shown against viewLifecycleOwner in onViewCreated, fed each component's loading stream in
     * bindComponents, and emptied of its dialog and owner in onDestroyView.
     */
    val subscriptions = LoadingDialog()

    /**
     * Attached to this fragment in onViewCreated and given each component's messages; its handler
     * and handlers are reset in onDestroyView.
     */
    val stakeState = MessageDispatcher()

    override fun onVisibilityChanged2(visible: Boolean) {
    }
    // endregion

    // region ChildFragmentAware
    override fun trackTimedEvent(eventId: Int, data: Map<String, Any>) {

    }

    /**
     * Event id 2331 runs ProfileNavCmd with fromBackStack true, 3804 runs SupportNavCmd, and any
     * other id is ignored.
     */
    override fun trackEvent(eventId: Int, data: Map<String, Any>) {
        when (eventId) {
            2331 -> ProfileNavCmd(fromBackStack = true).execute(this)
            3804 -> SupportNavCmd().execute(this)
        }
    }
    // endregion

    // region BackKeyHandler
    override fun handleBack(): Boolean {
        return false
    }
    // endregion

    final override fun trackData(data: Map<*, *>) {
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        logger.log2("class: ${javaClass.simpleName}, savedInstanceState = $savedInstanceState", "fragment_lifecycle")
        (activity as? BackKeyHandlerRegistry)?.register(this)
        // The binding is stored before returning, because onViewCreated reads it to call
        // onBindingCreated.
        return createBinding(layoutInflater, container)
            .also {
                binding = it
            }
            .root
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    /**
     * Final, so subclasses hook in through onBindingCreated and bindComponents; onBindingCreated
     * runs before the dispatchers are attached and components bound.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logger.log2("class: ${javaClass.simpleName}, savedInstanceState = $savedInstanceState", "fragment_lifecycle")
        super.onViewCreated(view, savedInstanceState)
        viewCreatedAt = System.currentTimeMillis()

        // If createBinding's result was not stored, onBindingCreated is skipped but the rest of
        // the setup still runs.
        binding?.let {
            onBindingCreated(it, savedInstanceState)
        }

        stakeState.attachHandler(this)
        subscriptions.show(context, viewLifecycleOwner)

        bindComponents()
    }

    override fun onDestroyView() {
        logger.log2("class: ${javaClass.simpleName}", "fragment_lifecycle")
        (activity as? BackKeyHandlerRegistry)?.unregister(this)
        super.onDestroyView()
        // Dropping the binding and dispatcher references keeps the fragment from holding the
        // destroyed view while it stays alive on the back stack.
        binding = null
        stakeState.handler = null
        stakeState.handlers = emptyList()
        subscriptions.dialog = null
        subscriptions.lifecycleOwner = null
    }

    override fun onPause() {
        logger.log2("class: ${javaClass.simpleName}", "fragment_lifecycle")
        super.onPause()
    }

    override fun onResume() {
        logger.log2("class: ${javaClass.simpleName}", "fragment_lifecycle")
        super.onResume()
        // Runs on every resume, not only the first, so a screen view is reported each time the
        // fragment returns to the foreground.
        getScreen()?.let {
            analytics.onReportReady(
                ScreenViewEvent(
                    it,
                    activity?.javaClass?.simpleName,
                    getAnalyticsParams()
                )
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        logger.log2("class: ${javaClass.simpleName}, outState = $outState", "fragment_lifecycle")
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        logger.log2("class: ${javaClass.simpleName}", "fragment_lifecycle")
        super.onStart()
        // Same list and order as in onStop and bindComponents: root first, then getComponents.
        listOf(getRootComponent())
            .plus(getComponents())
            .forEach {
                it.onSetup()
            }
    }

    override fun onStop() {
        logger.log2("class: ${javaClass.simpleName}", "fragment_lifecycle")
        super.onStop()
        // Teardown goes through the components in the same order setup used.
        listOf(getRootComponent())
            .plus(getComponents())
            .forEach {
                it.onTearDown()
            }
    }

    /**
     * An override that skips super leaves the components' navigation, message and loading streams
     * unobserved.
     */
    protected open fun bindComponents() {
        listOf(getRootComponent())
            .plus(getComponents())
            .forEach {
                it.navCommands.observeFragment(this, true)
                it.messages.let(stakeState::observe)
                it.loading.let(subscriptions::observeLoading)
            }
    }

    open fun onBindingCreated(binding: T, saveState: Bundle?) {
        logger.log2("class: ${javaClass.simpleName}", "fragment_lifecycle")
    }

    fun getResourceString(resId: Int): String {
        return AndroidUtils.getStringOrEmpty(context, resId)
    }

    /**
     * Returns non-empty arguments; when arguments are null or empty it uses the activity intent's
     * extras, and a new empty Bundle when there is no activity or no extras.
     */
    protected fun getSafeArguments(): Bundle {
        arguments?.let {
            if (it.isEmpty.not()) {
                return it
            }
        }

        val bundle = (activity?.intent)?.extras ?: Bundle()
        return bundle
    }

    fun hideOrdinarUi() {
        // Does nothing when the host is not a MainActivity or has no hideOrdinarController.
        val mainActivity = activity as? MainActivity<*> ?: return
        val controller = mainActivity.hideOrdinarController ?: return
        controller.hide(strategy = HideOrdinarStrategy.UI_AND_DATA)
    }

    /**
     * Hide clears the controller with UI_AND_DATA, Nothing leaves it untouched, and Show adds the
     * item and then calls onOrdinarShown; the method returns early without a MainActivity host or
     * controller.
     */
    protected fun handleStakeResult(result: ProceedStakeResult) {
        val mainActivity = activity as? MainActivity<*> ?: return
        val controller = mainActivity.hideOrdinarController ?: return
        when (result) {
            is ProceedStakeResult.Hide -> {
                controller.hide(strategy = HideOrdinarStrategy.UI_AND_DATA)
            }
            is ProceedStakeResult.Nothing -> {

            }
            is ProceedStakeResult.Show,
            -> {
                controller.addItem(result.ordinarItem, null, result.ordinarAnalyticsBundle, null)
                onOrdinarShown(result.ordinarItem)
            }
        }
    }

    /**
     * Called only after a Show result's item has been added to the controller.
     */
    protected open fun onOrdinarShown(ordinarItem: OrdinarItem) {

    }
}
