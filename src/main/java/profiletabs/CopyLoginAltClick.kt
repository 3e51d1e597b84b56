/*
 * Click handler that ignores the passed view and asks the fragment's view model to copy the login.
 */
package profiletabs

import android.view.View
import com.welteza.app.ui.profileFlow.ProfileTabsFragment

internal class CopyLoginAltClick(private val fragment: ProfileTabsFragment) : Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.viewModel.copyLoginToClipboard()
    }
}
