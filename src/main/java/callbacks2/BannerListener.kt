/*
 * Listener that receives a Banner to show.
 */
package callbacks2

import com.welteza.app.model.Banner

interface BannerListener {
    fun showBanner(banner: Banner)
}
