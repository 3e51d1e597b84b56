/*
 * Builds adapter item lists for the winners list's loading, error and loaded states.
 */
package app.drive.winners

import adapter.FlexibleItem
import com.welteza.app.model.SytaLio

interface WinnersItemsSource {
    fun getLoadingItems(): List<FlexibleItem>
    fun getErrorItems(throwable: Throwable): List<FlexibleItem>
    fun getItems(winnersTable: SytaLio): List<FlexibleItem>
}
