// Stand-in: the obfuscated Retrofit annotation names (e40.*) the API interfaces import; each is
// the real retrofit2.http annotation, so Retrofit reads them as its own.
package e40

typealias GET = retrofit2.http.GET
typealias Header = retrofit2.http.Header
typealias Query = retrofit2.http.Query
typealias f_2 = retrofit2.http.GET
typealias i_2 = retrofit2.http.Header
typealias t_2 = retrofit2.http.Query
