/*
 * A base for bottom-sheet dialogs built on a ViewBinding, where subclasses supply the binding and
 * a BaseViewModel and the base wires them together across the fragment lifecycle. onCreate picks a
 * light or dark style from Global.uiTheme. onCreateView registers with the host's back-key
 * registry and stores the binding. onViewCreated records the show time, passes the binding to
 * onBindingCreated, attaches the message and loading helpers and then calls subscribeObservers,
 * which observes the view model's navigation, message and loading streams. onDestroyView undoes
 * this, and onResume reports a screen view when getScreen is non-null.
 */
package app.uicore

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.StyleRes
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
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
import app.util.emailRegex
import app.util.isDarkTheme
import app.util.getStringOrEmpty
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welteza.app.bet.R
import com.welteza.app.model.Global
import com.welteza.app.model.Screen
import com.welteza.app.model.UITheme
import com.welteza.app.uiCore.ChildFragmentAware
import koin.KoinComponent
import org.koin.android.ext.android.inject
import androidx.viewbinding.ViewBinding

abstract class BaseBottomSheetDialog<T : ViewBinding> : BottomSheetDialogFragment(),
    UiHost, BackKeyHandler, KoinComponent, ChildFragmentAware {

    protected val config: AppLogger by inject()
    protected val analytics: AnalyticsListener by inject()
    protected val status: UserRepository2 by inject()
    protected val navigator: LanguageStorage by inject()
    val themeManager: ApiSettings by inject()

    /**
     * Non-null only between onCreateView and onDestroyView, so subclasses reading it outside that
     * window get null.
     */
    protected var binding: T? = null

    // Час, коли було показано BottomSheet.
    // Значення треба встановлювати в методі onViewCreated.
    protected var viewCreatedTime: Long = 0

    /**
     * Called from subscribeObservers during onViewCreated, so the view model must be available by
     * then.
     */
    protected abstract fun getViewModel(): BaseViewModel

    /**
     * When this returns a screen, onResume sends a ScreenViewEvent for it each time the sheet
     * resumes.
     */
    protected open fun getScreen(): Screen? = null

    fun getStringRes(resId: Int): String = getStringOrEmpty(context, resId)

    /**
     * Overrides must call super, because the helpers here were attached in onViewCreated just
     * before this runs and the view model's streams reach them only through these calls.
     */
    @CallSuper
    protected open fun subscribeObservers() {
        getViewModel().apply {
            navCommands.observeFragment(this@BaseBottomSheetDialog, false)
            screenLifecycleHelper.observe(messages)
            lifecycleHelper.observeLoading(loading)
        }
    }

    protected abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    @CallSuper
    protected open fun onBindingCreated(binding: T, savedInstanceState: Bundle?) {
    }

    /*
     * Якщо є потреба підкоригувати поведінку botttomSheet
     */
    @CallSuper
    open fun onBottomSheetViewCreated(
        bottomSheetView: View,
        bottomSheetBehavior: BottomSheetBehavior<*>
    ) {
    }

    final override fun onVisibilityChanged2(visible: Boolean) {
    }

    @StyleRes
    protected open fun getThemeStyle(uiTheme: UITheme): Int {
        return when (uiTheme) {
            UITheme.LIGHT -> R.style.BottomSheetDialogStyle_Light
            UITheme.DARK -> R.style.BottomSheetDialogStyle_Dark
            UITheme.SYSTEM -> {
                // SYSTEM follows the context's night mode when onCreate runs; for example, a
                // device in dark mode gets BottomSheetDialogStyle_Dark.
                val isDarkSystemTheme = requireContext().isDarkTheme()
                if (isDarkSystemTheme) R.style.BottomSheetDialogStyle_Dark
                else R.style.BottomSheetDialogStyle_Light
            }
        }
    }

    /**
     * If the normal show throws, for example once the host state is saved, the sheet is added with
     * commitAllowingStateLoss so it still appears, at the risk of that transaction not being
     * restored.
     */
    final override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: Throwable) {
            with(manager.beginTransaction()) {
                add(this@BaseBottomSheetDialog, tag)
                commitAllowingStateLoss()
            }
        }
    }


    // ViewLifecycleOwner2
    final override val viewLifecycleOwner2: LifecycleOwner get() = viewLifecycleOwner
    final override val activity2: Activity? get() = activity
    // endregion

    // Back handler
    final override fun handleBack(): Boolean = false
    // endregion

    // IEvent sender
    final override fun trackData(data: Map<*, *>) {
    }

    @CallSuper
    override fun trackEvent(eventId: Int, data: Map<String, Any>) {
    }

    final override fun trackTimedEvent(eventId: Int, data: Map<String, Any>) {
    }
    // endregion

    final override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return false
    }


    /**
     * Both helpers live as long as the fragment, not its view, so onDestroyView clears their
     * handler, dialog and owner references.
     */
    private val screenLifecycleHelper = MessageDispatcher()
    private val lifecycleHelper = LoadingDialog()


    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before the dialog is built, and DEFAULT_STYLE 0 matches
        // DialogFragment.STYLE_NORMAL.
        setStyle(DEFAULT_STYLE, getThemeStyle(Global.uiTheme))
    }


    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (activity as? BackKeyHandlerRegistry)?.register(this)
        // The new binding is kept in binding, and its root becomes the fragment's view.
        return createBinding(layoutInflater, container)
            .also { binding = it }
            .root
    }

    @CallSuper
    override fun onDestroyView() {
        (activity as? BackKeyHandlerRegistry)?.unregister(this)
        super.onDestroyView()
        // Cleared after super so the view hierarchy is already torn down.
        binding = null

        screenLifecycleHelper.handler = null
        screenLifecycleHelper.handlers = emptyList()

        lifecycleHelper.dialog = null
        lifecycleHelper.lifecycleOwner = null
    }

    override fun onResume() {
        super.onResume()
        getScreen()?.let {
            // The host activity's simple class name goes along with the event, or null if the
            // fragment is detached.
            val analyticEvent = ScreenViewEvent(it, activity?.javaClass?.simpleName, emptyMap())
            analytics.onReportReady(analyticEvent)
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val regex = emailRegex
        // Set before onBindingCreated so that subclass setup can measure elapsed time from it.
        viewCreatedTime = System.currentTimeMillis()
        binding?.let { onBindingCreated(it, savedInstanceState) }

        dialog?.setOnShowListener(BottomSheetShowListener(this))


        screenLifecycleHelper.attachHandler(this)
        lifecycleHelper.show(context, viewLifecycleOwner)

        // Subscribed last, so anything the view model emits straight away finds the message
        // handler and loading owner already attached.
        subscribeObservers()

    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
