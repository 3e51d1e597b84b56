/*
 * Contract for the ordered list of rows a support-contact screen shows.
 */
package app.support

import adapter.FlexibleItem

interface SupportOptionsProvider {

    fun getOptions(): ArrayList<FlexibleItem>
}
