/*
 * Shows the referral info screen. It inflates a layout, checks that each required child view
 * exists, and wraps the scroll root in a ScrollRootBinding. The view model is created lazily
 * through ScopedViewModels with the fragment's scope, and the base class receives it as the root
 * component. No screen is reported, and a missing view stops binding with an exception that names
 * it.
 */
package app.referral

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.balance.PlaceholderViewModel
import app.ui.binding.ScrollRootBinding
import app.uicore.BaseFragment
import app.uicore.BaseViewModel
import com.appsflyer.R as AppsFlyerR
import com.welteza.app.bet.R
import com.welteza.app.model.Screen
import app.viewmodel2.ScopedViewModels
import scope.FragmentScopeProvider

class ReferralInfoFragment : BaseFragment<ViewBinding>() {
    /**
     * Resolved on first access, not at construction. The fragment is both the ViewModelStoreOwner
     * whose store keeps the instance and the source of the scope passed to the factory.
     */
    private val viewModel: PlaceholderViewModel by run {
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        createViewModelLazy(
            PlaceholderViewModel::class,
            { ownerProducer().viewModelStore },
            factoryProducer = {
                ScopedViewModels.createScopedViewModel(
                    ownerProducer(),
                    PlaceholderViewModel::class,
                    null,
                    FragmentScopeProvider.getScope(this)
                )
            }
        )
    }

    /**
     * Always null, so this fragment supplies no Screen value.
     */
    override fun getScreen(): Screen? =
        null

    /**
     * The base class first touching this property is what triggers the lazy creation above.
     */
    override fun getRootComponent(): BaseViewModel =
        viewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // attachToRoot is false, so the container only supplies layout params and the view is
        // attached later by the fragment machinery.
        val view = inflater.inflate(R.layout.fragment_referral_info, container, false)
        // Every required child view must be present, otherwise the id of the first missing one is reported
        val missingId = when {
            // Unlike every other id here, the content id comes from the AppsFlyer library's R
            // class.
            ViewBindings.findChildViewById<ConstraintLayout>(view, AppsFlyerR.id.content) == null -> AppsFlyerR.id.content
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.hint_1_text_view) == null -> R.id.hint_1_text_view
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.hint_2_text_view) == null -> R.id.hint_2_text_view
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.hint_3_text_view) == null -> R.id.hint_3_text_view
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.hint_4_text_view) == null -> R.id.hint_4_text_view
            else -> {
                // The cast runs only after the first five views are found. A root that is not a
                // NestedScrollView throws ClassCastException rather than the missing-view error.
                val root = view as NestedScrollView
                // The else branch of this second group is the only successful exit. It is reached
                // only when all fifteen views exist, and the binding returned holds just the root
                // because the found children are not kept.
                when {
                    ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.step_1_arrow_image_view) == null -> R.id.step_1_arrow_image_view
                    ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.step_1_image_view) == null -> R.id.step_1_image_view
                    ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.step_1_subtitle_text_view) == null -> R.id.step_1_subtitle_text_view
                    ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.step_1_title_text_view) == null -> R.id.step_1_title_text_view
                    ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.step_2_arrow_image_view) == null -> R.id.step_2_arrow_image_view
                    ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.step_2_image_view) == null -> R.id.step_2_image_view
                    ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.step_2_subtitle_text_view) == null -> R.id.step_2_subtitle_text_view
                    ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.step_2_title_text_view) == null -> R.id.step_2_title_text_view
                    ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.step_3_image_view) == null -> R.id.step_3_image_view
                    ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.step_3_title_text_view) == null -> R.id.step_3_title_text_view
                    else -> return ScrollRootBinding(root)
                }
            }
        }
        // Reached only with a missing id. getResourceName turns that id into the package:type/name
        // form for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
