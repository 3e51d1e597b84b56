/*
 * Shows an error panel for a match video, driven by a serialized MatchResult2.Error passed in the
 * arguments. createBinding inflates a layout with three text views and packs them into
 * ThreeTextsBinding, and onBindingCreated then wires them. The error's videoErrorType supplies the
 * action button's text and its navigation command, and the error's textWrapper supplies the
 * message. The refresh button hands control back to a parent fragment that implements
 * ErrorListener.
 */
package app.innerheader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import androidx.viewbinding.ViewBindings
import app.events3.ErrorListener
import app.match2.MatchResult2
import scope.FragmentScopeProvider
import app.ui.balance.PlaceholderViewModel
import app.ui.binding.ThreeTextsBinding
import app.uicore.BaseFragment
import app.uicore.BaseViewModel
import app.util.setOnClickAction
import app.util.setWrappedText
import app.viewmodel2.ScopedViewModels
import com.welteza.app.bet.R
import com.welteza.app.model.Screen
import com.welteza.app.model.textWrapper
import com.welteza.app.model.videoErrorType

class VideoErrorFragment2 : BaseFragment<ThreeTextsBinding>() {

    private val errorInfo by lazy {
        // Read lazily on first use, after the arguments exist; a missing or differently typed
        // value makes this cast throw at that point.
        requireArguments().getSerializable("InnerHeaderTabVideoError2Fragment_error") as MatchResult2.Error
    }
    /**
     * Declared as BaseViewModel and used only as the root component; the instance is built by the
     * scoped factory for this fragment's scope.
     */
    private val viewModel: BaseViewModel by createViewModelLazy(
        PlaceholderViewModel::class,
        { viewModelStore },
        factoryProducer = {
            ScopedViewModels.createFactory(
                this,
                PlaceholderViewModel::class,
                null,
                FragmentScopeProvider.getScope(this)
            )
        }
    )

    /**
     * The children are looked up in order, and missingId is moved forward before each lookup, so
     * the exception names the first absent view; for example, if message_text_view is missing,
     * missingId already holds that id when the nested checks fall through.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ThreeTextsBinding {
        val view = inflater.inflate(R.layout.fragment_inner_header_tab_video_error_2, container, false)
        // Id of the first required child that could not be found
        var missingId = R.id.action_button
        val actionButton = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.action_button)
        if (actionButton != null) {
            missingId = R.id.message_text_view
            val messageTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.message_text_view)
            if (messageTextView != null) {
                missingId = R.id.refresh_button
                val refreshButton = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.refresh_button)
                if (refreshButton != null) {
                    // The argument order maps action_button to textOne, message_text_view to
                    // textTwo and refresh_button to textThree, which onBindingCreated relies on;
                    // the root cast throws if the layout root is not a ConstraintLayout.
                    return ThreeTextsBinding(actionButton, messageTextView, refreshButton, view as ConstraintLayout)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getRootComponent(): BaseViewModel = viewModel
    override fun getScreen(): Screen? = null

    override fun onBindingCreated(binding: ThreeTextsBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        val videoErrorType = errorInfo.videoErrorType
        // textThree is the refresh button; if the parent fragment is not an ErrorListener, the
        // click does nothing.
        binding.textThree.setOnClickAction {
            (parentFragment as? ErrorListener)?.onComplete()
        }
        val actionButton = binding.textOne
        actionButton.setWrappedText(videoErrorType.actionButtonTW)
        actionButton.setOnClickAction {
            // The fragment itself is passed to the command as its execution context.
            videoErrorType.actionNavCmd.execute(this)
        }
        binding.textTwo.setWrappedText(errorInfo.textWrapper)
    }
}
