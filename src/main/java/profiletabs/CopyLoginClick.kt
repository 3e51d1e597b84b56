/*
 * Click callback that ignores the clicked view and triggers the view model's login copy.
 */
package profiletabs

import android.view.View
import com.welteza.app.ui.profileFlow.ProfileTabsFragment

internal class CopyLoginClick(private val fragment: ProfileTabsFragment) : Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.viewModel.copyLoginToClipboard()
    }
}
