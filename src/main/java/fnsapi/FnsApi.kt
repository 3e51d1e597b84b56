package fnsapi

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/** The FNS service (app.fns.FnsApiImpl): the INNs found for a person's name, birth date and document. */
interface FnsApi {
    @GET("inn")
    suspend fun getItemList(
        @Query("key") key: String,
        @Query("document") document: String,
        @Query("surname") surname: String,
        @Query("firstName") firstName: String,
        @Header("X-INTERNAL-REQUEST-ID") token: String,
        @Query("patronymic") patronymic: String,
        @Query("birthDate") birthDate: String,
        @Query("docTypeId") docTypeId: String,
    ): FnsItemsResponse
}
