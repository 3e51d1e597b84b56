package model

/**
 * Which bets a history page asks for. The order is the tabs' order and the filter order the
 * history request is built from (see DeliveryRequestMapper).
 */
enum class HistoryRequest {
    ALL,
    WON,
    LOST,
    UNPLAYED,
}
