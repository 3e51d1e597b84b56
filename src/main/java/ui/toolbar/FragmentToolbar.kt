/*
 * A toolbar for plain fragment activities that adds nothing to BaseToolbar's layout and views.
 */
package ui.toolbar

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.welteza.app.model.IxreRenBundle

internal class FragmentToolbar(
    activity: FragmentActivity,
    toolbarContainer: FrameLayout,
    ixreRenBundle: IxreRenBundle,
) : BaseToolbar(activity, toolbarContainer, ixreRenBundle)
