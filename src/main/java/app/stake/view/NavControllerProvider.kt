package app.stake.view

import androidx.navigation.c_2

/**
 * Интерфейс, позволяющий получить текущий navController.
 */
interface NavControllerProvider {
    /**
     * Fetch the controller on each use instead of caching the returned value.
     */
    val navController: c_2?
}
