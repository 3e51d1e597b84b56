package app.network.provider.contract

import api3.AppComponent
import app.network.ApiCall
import error401handler.api.Error401Handler

/** Builds the main API client and the 401 handler it shares with the other clients. */
interface BaseApiProviderContract : ApiCall<AppComponent> {
    suspend fun provideError401Handler(): Error401Handler

    /** The main API client, in the form the repositories call it. */
    override suspend fun getApi(): AppComponent = provide()
    suspend fun asAppComponent(): AppComponent = provide()
}
