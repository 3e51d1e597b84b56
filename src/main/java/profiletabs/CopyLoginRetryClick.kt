/*
 * Invoked with a view, it ignores it and copies the login through the fragment's view model.
 */
package profiletabs

import android.view.View
import com.welteza.app.ui.profileFlow.ProfileTabsFragment

internal class CopyLoginRetryClick(private val fragment: ProfileTabsFragment) : Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.viewModel.copyLoginToClipboard()
    }
}
