/*
 * Formats three values as first:second:third, and a null second prints as "null".
 */
package app.main2

class HelpLiveDataCombiner : suspend (Int, Int?, Int) -> String {

    override suspend fun invoke(first: Int, second: Int?, third: Int): String {
        return "$first:$second:$third"
    }
}
