package app.mapper

import model.Message

interface TripleListMapper {
    /**
     * Three message lists are merged into one mutable ArrayList.
     */
    fun mergeThreeLists(
        listFirst: List<Message>,
        listSecond: List<Message>,
        listThird: List<Message>
    ): ArrayList<Message>
}
