/*
 * Declares Retrofit suspend calls for the bet basket: each POSTs a typed request body and a
 * caller-supplied X-INTERNAL-REQUEST-ID header. Five calls decode into
 * BaseResponse<StakesResponse>, so any of them can refresh a basket view. The fast-add and save
 * calls instead decode into DetailedDataResponse<String>.
 */
package api

import app.api.request.BetPlacementRequest
import app.api.request.JalveDorRequest
import app.api.request.BetSumRequest
import app.api.request.CoefsSessionRequest
import app.api.request.EventsSessionRequest
import app.api.request.SessionHandicapRequest
import app.api.request.SessionHandicapV2Request
import api.dto.BaseResponse
import api.dto.DetailedDataResponse
import api.dto.StakesResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Retrofit generates the implementation from these annotations, and the return type decides how
 * the converter parses the body. A non-2xx status comes out of the suspend call as an exception,
 * not as a returned value. Every path starts with a slash, so Retrofit resolves it from the host
 * root and drops any path in the base URL.
 */
interface BasketApi {

    /**
     * Повторить ставки.
     */
    @POST("/api/repeat_bets/")
    suspend fun repeatBets(
        @Body body: EventsSessionRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): BaseResponse<StakesResponse>

    /**
     * Удалить элементы из корзины.
     */
    @POST("/api/basket/delete/")
    suspend fun deleteFromBasket(
        @Body body: CoefsSessionRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): BaseResponse<StakesResponse>

    /**
     * Добавить в корзину без удаления.
     */
    @POST("/api/basket/addnodel/")
    suspend fun addToBasketNoDel(
        @Body body: BetSumRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): BaseResponse<StakesResponse>

    /**
     * Быстро добавить в корзину.
     */
    @POST("/api/basket/fast/")
    suspend fun addToBasketFast(
        @Body body: JalveDorRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): DetailedDataResponse<String>

    /**
     * Сохранить корзину.
     */
    @POST("/api/basket/save/")
    suspend fun saveBasket(
        @Body body: BetPlacementRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): DetailedDataResponse<String>

    /**
     * Очистить корзину.
     */
    @POST("/api/basket/clear/")
    suspend fun clearBasket(
        @Body body: SessionHandicapRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): BaseResponse<StakesResponse>

    /**
     * Получить содержимое корзины.
     */
    @POST("/api/basket/")
    suspend fun getBasket(
        @Body body: SessionHandicapV2Request,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): BaseResponse<StakesResponse>
}
