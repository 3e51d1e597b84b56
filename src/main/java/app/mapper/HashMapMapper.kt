package app.mapper

import java.util.HashMap

interface HashMapMapper{
    /**
     * Unlike a LinkedHashMap, a HashMap keeps no key order; values may be null.
     */
    fun mapHashMap(keys: List<String>, values: List<String>): HashMap<String,String?>
}
