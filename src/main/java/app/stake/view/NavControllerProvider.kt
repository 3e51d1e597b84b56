package app.stake.view

import androidx.navigation.NavController

/**
 * Интерфейс, позволяющий получить текущий navController.
 */
interface NavControllerProvider {
    /**
     * Fetch the controller on each use instead of caching the returned value.
     */
    val navController: NavController?
}
