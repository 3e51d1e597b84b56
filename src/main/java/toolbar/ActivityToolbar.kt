/*
 * Toolbar for a plain activity host that adds nothing beyond the shared BaseToolbar setup.
 */
package toolbar

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.welteza.app.model.IxreRenBundle

class ActivityToolbar(activity: FragmentActivity, toolbarContainer: FrameLayout, ixreRenBundle: IxreRenBundle):BaseToolbar(activity, toolbarContainer, ixreRenBundle)
