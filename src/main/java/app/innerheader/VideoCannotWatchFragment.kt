/*
 * Shows a notice that the video can't be watched, with a tappable label that sends an
 * identification navigation command through the view model. The binding is built by hand from the
 * inflated layout after the required children are checked, and the click handler is attached once
 * that binding exists.
 */
@file:OptIn(KoinInternalApi::class)

package app.innerheader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import androidx.viewbinding.ViewBindings
import app.ui.binding.ConstraintLabelBinding
import app.uicore.BaseFragment
import app.uicore.BaseViewModel
import app.util.setOnClickAction
import com.welteza.app.bet.R
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.IdentNavCmd
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory

class VideoCannotWatchFragment : BaseFragment<ConstraintLabelBinding>() {

    companion object {
        const val zeroIndex = 0
    }

    // View model created through the factory bound to this fragment's scope
    private val viewModel: VideoCannotWatchViewModel by createViewModelLazy(
        VideoCannotWatchViewModel::class,
        { viewModelStore },
        factoryProducer = { KoinViewModelFactory(VideoCannotWatchViewModel::class, getKoinScope()) }
    )
    override fun getRootComponent(): BaseViewModel = viewModel

    /**
     * Looks up the required children in order and sets missingId before each lookup, so the thrown
     * error names the first one that is absent. For example, if identification_button exists but
     * message_text_view does not, the message names message_text_view.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ConstraintLabelBinding {
        val rootView = inflater.inflate(R.layout.fragment_inner_header_tab_video_cannot_watch, container, false)
        var missingId = R.id.identification_button
        val identificationButton = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.identification_button)
        if (identificationButton != null) {
            missingId = R.id.message_text_view
            // message_text_view is only checked for presence and is not passed to the binding.
            if (ViewBindings.findChildViewById(rootView, R.id.message_text_view) as AppCompatTextView? != null) {
                val layout = rootView as ConstraintLayout
                return ConstraintLabelBinding(identificationButton, layout)
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getScreen(): Screen? = null

    override fun onBindingCreated(binding: ConstraintLabelBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // Each tap posts IdentNavCmd through the view model.
        binding.labelText.setOnClickAction {
            viewModel.postNavCommand(IdentNavCmd)
        }
    }
}
