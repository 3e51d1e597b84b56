package menu2

import adapter.FlexibleItem
import model.Language
import com.welteza.app.model.MenuItem
import com.welteza.app.model.User
import r00.y_2

interface MenuRepository {
    fun getItems(): List<*>

    /**
     * Accepts a null user; returns the menu state as adapter items.
     */
    fun getState(user: User?): List<FlexibleItem>

    fun toViewModel(language: Language, menuItemModel: MenuItem): y_2
}
