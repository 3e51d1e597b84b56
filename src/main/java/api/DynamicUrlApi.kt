/*
 * Groups calls whose target is chosen at run time. The GET methods take a full URL through @Url,
 * which replaces the Retrofit base URL, and append their other arguments as query parameters.
 * participateMaxDrive is an ordinary POST to a fixed root-relative path. The two paged GETs differ
 * only in that getPagedByUrl also sends a query parameter, and both decode straight into
 * CouponsResponse with no BaseResponse wrapper.
 */
package api

import app.api.request.SessionRequest
import api.dto.BaseResponse
import api.dto.CouponsResponse
import api.dto.StatusResponse
import api.dto.WeeksResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * In getByLangId, a null session makes Retrofit leave the session parameter out of the URL. Every
 * other query argument in this interface is non-null and is always sent.
 */
interface DynamicUrlApi {

    /**
     * Получить страницу по абсолютному URL.
     */
    @GET
    suspend fun getPagedByUrl(
        @Url url: String,
        @Query("page") page: Int,
        @Query("query") query: String,
        @Query("session") session: String,
        @Query("pageSize") pageSize: Int,
        @Query("location") location: String,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): CouponsResponse

    /**
     * Участвовать в MaxDrive.
     */
    @POST("/api/actions/maxdrive/participate/")
    suspend fun participateMaxDrive(
        @Body body: SessionRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): BaseResponse<StatusResponse>

    /**
     * Получить данные по URL с lang_id и опциональным session.
     */
    @GET
    suspend fun getByLangId(
        @Url url: String,
        @Query("lang_id") langId: Int,
        @Query("session") session: String?,
        @Query("location") location: String,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): WeeksResponse

    /**
     * Получить количество элементов по сессии.
     */
    @GET
    suspend fun getCountBySession(
        @Url url: String,
        @Query("session") session: String,
        @Query("location") location: String,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): Int?

    /**
     * Получить страницу по сессии.
     */
    @GET
    suspend fun getPagedBySession(
        @Url url: String,
        @Query("page") page: Int,
        @Query("session") session: String,
        @Query("pageSize") pageSize: Int,
        @Query("location") location: String,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): CouponsResponse
}
