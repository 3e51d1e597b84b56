/*
 * Holds the bonus container, its info icon and the navigation callback, plus settings resolved
 * from Koin on first use; BalanceHeader reads all of these to drive the icon.
 */
package app.profile.header

import android.view.View
import android.widget.ImageView
import app.config.ApiSettings
import com.welteza.app.bet.R
import koin.KoinComponent
import org.koin.core.component.get

class BonusView(
    val eventListener: NavCmdEvents,
    val bonusContainer: View
) : KoinComponent {

    val serviceLazy: Lazy<ApiSettings> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<ApiSettings>() }
    val infoImageView: ImageView = bonusContainer.findViewById(R.id.ic_info_image_view)
}
