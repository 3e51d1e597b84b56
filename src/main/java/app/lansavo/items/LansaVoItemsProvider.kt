package app.lansavo.items

import adapter.FlexibleItem
import com.welteza.app.model.User
import java.math.BigDecimal

/**
 * Интерфейс для провайдера элементов быстрой ставки.
 * Позволяет получать список элементов для экрана быстрых ставок.
 */
interface LansaVoItemsProvider {
    /**
     * Создаёт список элементов для экрана быстрых ставок.
     *
     * @param currentUserInfo Текущий пользователь или null, если он не авторизован
     * @param defaultLansaVo Сумма быстрой ставки по умолчанию
     * @param pendingLansaVoState Включена ли функция быстрых ставок
     * @return Список элементов для отображения
     */
    fun buildItems(
        currentUserInfo: User?,
        defaultLansaVo: BigDecimal,
        pendingLansaVoState: Boolean
    ): List<FlexibleItem>
}
