/*
 * Toolbar for MainFlowHost activities that calls MainNavUpdater.updateBottomMenu with false, the
 * host and the bundle. This runs after AbstractToolbar's init has already set the title and right
 * image.
 */
package toolbar7

import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.textWrapper.TextWrapper
import app.main2.MainFlowHost
import app.ui.toolbar.MainNavUpdater

class SimpleToolbar(
	titleTW: TextWrapper,
	activity: MainFlowHost,
	@DrawableRes rightImageRes: Int,
	toolbarContainer: FrameLayout,
	ixreRenBundle: IxreRenBundle
) : AbstractToolbar(
	titleTW,
	activity.activity,
	rightImageRes,
	toolbarContainer,
	ixreRenBundle
) {
	init {
		MainNavUpdater.updateBottomMenu(false, activity, ixreRenBundle)
	}
}
