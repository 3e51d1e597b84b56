/*
 * A base for centred dialogs built on a ViewBinding, following the same lifecycle wiring as the
 * bottom-sheet base without setting a style. Subclasses supply the viewModel property and the
 * binding. onViewCreated attaches the message and loading helpers before subscribing to the view
 * model's streams, and onDestroyView clears them. On each resume the dialog window is sized to
 * dialogWidth by dialogHeight.
 */
package app.uicore

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsListener
import app.config.ApiSettings
import app.livechat2.LanguageStorage
import app.repository.UserRepository2
import app.stake.view.BackKeyHandler
import app.stake.view.BackKeyHandlerRegistry
import app.ui.dialogs.LoadingDialog
import app.ui.dialogs.MessageDispatcher
import app.ui.dialogs.UiHost
import com.welteza.app.bet.R
import koin.KoinComponent
import org.koin.android.ext.android.inject
import androidx.viewbinding.ViewBinding

abstract class BaseDialogFragment<T : ViewBinding> : DialogFragment(),
    UiHost, BackKeyHandler, KoinComponent {

    private val status by inject<UserRepository2>()
    protected val navigator by inject<LanguageStorage>()
    protected val themeManager by inject<ApiSettings>()
    protected val analytics by inject<AnalyticsListener>()

    protected var binding: T? = null

    /**
     * Read in onResume; subclasses override these to resize, while the defaults are wrap-content
     * height and the dialog_width dimension.
     */
    open val dialogHeight get() = ViewGroup.LayoutParams.WRAP_CONTENT
    open val dialogWidth get() = resources.getDimensionPixelSize(R.dimen.dialog_width)

    protected abstract val viewModel: BaseViewModel

    @CallSuper
    protected open fun subscribeObservers() {
        viewModel.apply {
            navCommands.observeFragment(this@BaseDialogFragment, false)
            screenLifecycleHelper.observe(messages)
            lifecycleHelper.observeLoading(loading)
        }
    }

    protected abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    @CallSuper
    open fun onBindingCreated(binding: T, savedInstanceState: Bundle?) {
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

    final override fun trackEvent(eventId: Int, data: Map<String, Any>) {
    }

    final override fun trackTimedEvent(eventId: Int, data: Map<String, Any>) {
    }
    // endregion

    final override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return false
    }


    /**
     * These outlive the view, which is why onDestroyView nulls their references.
     */
    private val screenLifecycleHelper = MessageDispatcher()
    private val lifecycleHelper = LoadingDialog()


    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (activity as? BackKeyHandlerRegistry)?.register(this)
        return createBinding(layoutInflater, container)
            .also { binding = it }.root
    }

    /**
     * Final so that subclasses cannot skip unregistering or clearing the helpers.
     */
    final override fun onDestroyView() {
        (activity as? BackKeyHandlerRegistry)?.unregister(this)
        super.onDestroyView()
        binding = null

        screenLifecycleHelper.handler = null
        screenLifecycleHelper.handlers = emptyList()

        lifecycleHelper.dialog = null
        lifecycleHelper.lifecycleOwner = null
    }

    final override fun onResume() {
        super.onResume()
        dialog?.window?.apply {
            // When the window has no attributes the resize is skipped, and assigning attributes
            // back is what applies the new width and height.
            val params = attributes ?: return
            params.width = dialogWidth
            params.height = dialogHeight
            attributes = params
        }
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { onBindingCreated(it, savedInstanceState) }

        screenLifecycleHelper.attachHandler(this)
        lifecycleHelper.show(context, viewLifecycleOwner)

        // Subscribed after the helpers are attached so that early messages and loading states have
        // a target.
        subscribeObservers()
    }


    /**
     * Falls back to commitAllowingStateLoss if the normal show throws, so the dialog still appears
     * after the host state is saved.
     */
    final override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: Throwable) {
            with(manager.beginTransaction()) {
                add(this@BaseDialogFragment, tag)
                commitAllowingStateLoss()
            }
        }
    }
}
