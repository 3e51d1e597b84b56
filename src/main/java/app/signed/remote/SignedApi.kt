package app.signed.remote

/** The Retrofit interface of the signed videos server (its calls are the videos lambdas' requests). */
interface SignedApi
