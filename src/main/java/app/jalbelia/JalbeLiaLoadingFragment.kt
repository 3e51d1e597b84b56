/*
 * Loading-placeholder fragment that inflates a layout containing a shimmer view and checks that
 * its five child views exist. It exposes a binding over the root FrameLayout alone. It reports a
 * null screen and uses a placeholder view model as its root component.
 */
package app.jalbelia

import androidx.viewbinding.ViewBindings
import app.uicore.BaseViewModel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.welteza.app.bet.R
import com.welteza.app.model.Screen
import app.ui.binding.FrameBinding2
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.balance.PlaceholderViewModel
import app.uicore.BaseFragment

internal class JalbeLiaLoadingFragment : BaseFragment<FrameBinding2>() {

    override fun getRootComponent(): BaseViewModel = rootViewModel

    /**
     * Resolved lazily by Koin on the first call to getRootComponent.
     */
    private val rootViewModel: PlaceholderViewModel by viewModel()
    override fun getScreen(): Screen? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FrameBinding2 {
        val view = inflater.inflate(R.layout.fragment_drive_header_loading, container, false)
        // The cast happens before any check, so a root that is not a FrameLayout throws
        // ClassCastException before any missing view is reported.
        val layout = view as FrameLayout
        // Every view of the layout must be present; the first missing one is reported
        var missingId = R.id.view_1
        if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.view_1) != null) {
            // missingId is advanced before each lookup, so when one fails it already holds that
            // view's ID. For example, a missing view_3 leaves missingId at view_3.
            missingId = R.id.view_2
            if (ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.view_2) != null) {
                missingId = R.id.view_3
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.view_3) != null) {
                    missingId = R.id.view_4
                    if (ViewBindings.findChildViewById<View>(view, R.id.view_4) != null) {
                        missingId = R.id.view_5
                        if (ViewBindings.findChildViewById<View>(view, R.id.view_5) != null) {
                            // Only the root is kept in the binding; the five views are checked for
                            // presence only.
                            return FrameBinding2(layout)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
