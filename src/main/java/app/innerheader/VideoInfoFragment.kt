/*
 * Shows a single message inside a FrameLayout, with the string resource id taken from the
 * "message_res_id" argument. createBinding checks that the one required text view exists, and
 * onBindingCreated sets its text. The placeholder view model only serves as the root component.
 */
package app.innerheader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.createViewModelLazy
import androidx.viewbinding.ViewBindings
import scope.FragmentScopeProvider
import app.ui.balance.PlaceholderViewModel
import app.ui.binding.FrameTextBinding2
import app.uicore.BaseFragment
import app.uicore.BaseViewModel
import app.util.setTextResId
import app.viewmodel2.ScopedViewModels
import com.welteza.app.bet.R
import com.welteza.app.model.Screen

class VideoInfoFragment : BaseFragment<FrameTextBinding2>() {

    private val viewModel by createViewModelLazy(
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
     * getInt yields 0 when the key is absent, and that 0 goes straight to setTextResId.
     */
    private val messageResId by lazy { requireArguments().getInt("message_res_id") }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FrameTextBinding2 {
        val view = inflater.inflate(R.layout.fragment_inner_header_tab_video_info, container, false)
        // Bound from message_text_view even though the binding field is named titleView; a null
        // result aborts with the resource name of that id.
        val titleView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.message_text_view)
        if (titleView == null) {
            val resourceName = view.resources.getResourceName(R.id.message_text_view)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The cast throws if the layout root is not a FrameLayout.
        return FrameTextBinding2(view as FrameLayout, titleView)
    }

    override fun getRootComponent(): BaseViewModel = viewModel
    override fun getScreen(): Screen? = null

    override fun onBindingCreated(binding: FrameTextBinding2, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        binding.titleView.setTextResId(messageResId)
    }
}
