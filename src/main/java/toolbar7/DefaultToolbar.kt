/*
 * Concrete toolbar with only the base title and right image; the factory uses it for activities
 * that are neither DrawerHost nor MainFlowHost.
 */
package toolbar7

import android.app.Activity
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.textWrapper.TextWrapper

class DefaultToolbar(
	titleTW: TextWrapper,
	activity: Activity,
	@DrawableRes rightImageRes: Int,
	toolbarContainer: FrameLayout,
	ixreRenBundle: IxreRenBundle
) : AbstractToolbar(titleTW, activity, rightImageRes, toolbarContainer, ixreRenBundle)
