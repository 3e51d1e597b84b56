/*
 * Describes a betting level as a sealed type that both kotlinx.serialization and Java
 * serialization can handle, with one case backed by static level info and a synthetic level zero;
 * BigDecimal amounts are encoded through BigDecimalSerializer.
 */
package com.welteza.app.model

import java.math.BigDecimal
import kotlinx.serialization.Serializable
import app.network.parsing.BigDecimalSerializer

@Serializable
sealed class SbaLevelInfo : java.io.Serializable {
    abstract val levelNumber: Int

    abstract val endBetsAmount: BigDecimal

    abstract val startBetsAmount: BigDecimal

    @Serializable
    data class NotSynthetic(
        val freebet: SbaFreebet?,
        val bonusState: SbaBonusState,
        val levelStaticInfo: SbaLevelStaticInfo,
    ): SbaLevelInfo() {
        // Taken from the static level info unless the serialized form says otherwise
        override val levelNumber: Int = levelStaticInfo.levelNumber

        @Serializable(with = BigDecimalSerializer::class)
        override val endBetsAmount: BigDecimal = levelStaticInfo.endBetsAmount

        @Serializable(with = BigDecimalSerializer::class)
        override val startBetsAmount: BigDecimal = levelStaticInfo.startBetsAmount
    }

    @Serializable
    data class SyntheticZero(
        @Serializable(with = BigDecimalSerializer::class)
        override val endBetsAmount: BigDecimal,
    ): SbaLevelInfo() {
        /**
         * Starts at zero and callers can't change it because the setter is private, while
         * kotlinx.serialization still encodes it as a body property.
         */
        override var levelNumber: Int = 0
            private set

        /**
         * Level zero spans from zero up to the given end, so an endBetsAmount of 100 gives a range
         * of 0 to 100.
         */
        @Serializable(with = BigDecimalSerializer::class)
        override val startBetsAmount: BigDecimal = BigDecimal.ZERO
    }
}
