package app.obvabex

import api.dto.BaseResponse
import api.impl.BaseApiImpl
import com.work.networkext.exceptions.NoResponseDataException
import java.math.BigDecimal
import java.math.RoundingMode
import model.Limits

/**
 * Возвращает data ответа c [BaseResponse] или [default], если data == null
 */
fun <T> valueOrDefault(response: BaseResponse<T>, default: T): T {
    return response.data ?: default
}

/**
 * Возвращает data ответа c [BaseResponse] или прерывает исполнение с [NoResponseDataException], если data == null
 */
fun <T> requireData(response: BaseResponse<T>): T {
    // An error answer carries no data: its error code is what the caller needs.
    BaseApiImpl.throwIfError(response)
    return response.data ?: throw NoResponseDataException()
}

@JvmName("valueOrDefaultOf")
fun <T> BaseResponse<T>.valueOrDefault(default: T): T = valueOrDefault(this, default)

@JvmName("requireDataOf")
fun <T> BaseResponse<T>.requireData(): T = requireData(this)

/**
 * @param combinationSize - n, число событий в экспрессе.
 * @param poolSize - потенциальное количество всех событий.
 * @param sum - сумма ставки
 * @param coefficients - список всех коэфициентов в купоне.
 * @return ожидаемая сумма выигрыша.
 */
fun calcAccumulatedPayout(
    combinationSize: Int,
    poolSize: Int,
    sum: BigDecimal,
    coefficients: ArrayList<BigDecimal>,
): BigDecimal {
    // Invalid input returns zero instead of throwing: a non-positive sum or size, k > n, or a
    // coefficient count other than n.
    if (sum <= BigDecimal.ZERO) {
        return BigDecimal.ZERO
    }
    if (poolSize <= 0 || combinationSize <= 0) {
        return BigDecimal.ZERO
    }
    if (combinationSize > poolSize) {
        return BigDecimal.ZERO
    }
    // Проверка что в списке колличество коэфициентов равно предполагаемым событиям.
    if (coefficients.size != poolSize) {
        return BigDecimal.ZERO
    }

    // Создание и добавление начальной комбинации
    val combinations = ArrayList<IntArray>()
    // Combinations are produced in lexicographic order, starting at [0..k-1]. For example, k=2 and
    // n=3 give [0,1], [0,2], [1,2].
    var comb = IntArray(combinationSize) { it }
    combinations.add(comb)

    // Заполнения списка combinations всеми возможными вариациями
    while (true) {
        var i = combinationSize - 1
        // переход к следующему элементу
        while (i >= 0) {
            // если все элементы стали в конечную позицию
            if (comb[i] != poolSize - 1 - (combinationSize - 1 - i)) {
                break
            }
            i--
        }
        if (i == -1) {
            // loop ended
            break
        }
        // изменение комбинации в i элементе
        comb = comb.clone()
        comb[i]++
        // изменение последующих элементов
        if (i != combinationSize - 1) {
            for (j in i + 1 until combinationSize) {
                comb[j] = comb[j - 1] + 1
            }
        }

        combinations.add(comb)
    }

    // Находим сумму коэффициентов выигрыша и возвращаем
    val summarizedCoeffs = combinations.sumOf { combination ->
        combination.fold(BigDecimal.ONE) { acc, i ->
            acc * coefficients[i]
        }.coerceAtMost(Limits.maxBetLimit)
    }
    val averageCoeff = summarizedCoeffs.divide(combinations.size.toBigDecimal(), 10, RoundingMode.HALF_EVEN)

    // The result is truncated to two decimals. For example, sum 10 with coefficients 1.5, 2.0, 3.0
    // and k=2 gives products 3.00, 4.50, 6.00, an average of 4.50, and a payout of 45.0.
    val potentialPayout = sum
        .times(averageCoeff)
        .times(BigDecimal(100))
        .toBigInteger()
        .toDouble()
        .div(100)

    return BigDecimal(potentialPayout)
}
