package app.telrora

/** The Retrofit interface that GoogleApiProvider creates for TelroRaApiImpl; the code calls no endpoint of it. */
interface TelroRaRetrofitApi
