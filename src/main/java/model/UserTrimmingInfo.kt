package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Класс отображения настроек Авто-обрезки
 * */
@Serializable
@SerialName("com.work.api.model.UserTrimmingInfo")
data class UserTrimmingInfo(val percent: Double?,
                            val correctKoef: Boolean,
                            val softCorrectKoef: Boolean,
                            val doubleCorrectKoef: Boolean): java.io.Serializable
