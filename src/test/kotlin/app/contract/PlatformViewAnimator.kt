package app.contract

import android.widget.ViewAnimator
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowViewGroup

/**
 * Lets ViewAnimator's own code run. Robolectric's ShadowViewAnimator keeps the displayed child apart and doesn't wrap
 * it as the platform does when a first child is added, so a switcher that adds its two children in its constructor
 * (SportAndChampTitle, the single championship's title) showed no child and failed to find its views.
 */
@Implements(ViewAnimator::class)
class PlatformViewAnimator : ShadowViewGroup()
