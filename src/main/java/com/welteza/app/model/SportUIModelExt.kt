/*
 * Maps sport ids to a SportUIModel and to a sort position, both taken from one ordered private
 * table. A lookup scans for the first entry with a matching id. When none matches, it builds a
 * fresh model with the default icon and default colors. The position is the index in that same
 * table, so table order is display order. Id 0, null and unlisted ids get Int.MAX_VALUE so they
 * sort after every listed sport. The receiver-form wrappers carry JvmName so they can sit beside
 * the plain functions.
 */
package com.welteza.app.model

import com.welteza.app.bet.R

/**
 * Example: id 14 is not in the table, so the result is a new SportUIModel(14, ic_sport_default)
 * with its own SportColorDefault. Because it is new on each call, its color caches are not shared
 * between calls. Listed ids, by contrast, return the shared table instance.
 */
fun findSportUIModel(sportId: Int): SportUIModel {
    return sportUIModelList.find { sportUIModel -> sportUIModel.sportId == sportId }
        ?: SportUIModel(sportId, R.drawable.ic_sport_default)
}

/** The receiver forms that callers use. */
@JvmName("findSportUIModelOf")
fun Int.findSportUIModel(): SportUIModel = findSportUIModel(this)

/**
 * Both the extension and the plain function below compile to static methods taking a nullable
 * Integer, and Int.findSportUIModel matches findSportUIModel(Int) the same way. Without distinct
 * JVM names each pair would clash.
 */
@JvmName("findSportUIModelPositionOf")
fun Int?.findSportUIModelPosition(): Int = findSportUIModelPosition(this)

/**
 * Example: -20199 sits first and returns 0, so the all-sports entry leads; id 1 returns 1. Id 0
 * has a table entry, so findSportUIModel(0) finds it, yet its position short-circuits above before
 * any scan.
 */
fun findSportUIModelPosition(sportId: Int?): Int {
    // The "no sport" id always sorts last
    if (sportId == 0) return Int.MAX_VALUE
    // forEachIndexed is inline, so the return inside the lambda leaves findSportUIModelPosition
    // itself with the first matching index.
    sportUIModelList.forEachIndexed { index: Int, model: SportUIModel ->
        if (sportId != null && model.sportId == sportId) {
            return index
        }
    }
    // Unlisted ids tie with id 0 here, so their order among themselves depends on how the caller
    // sorts.
    return Int.MAX_VALUE
}

/**
 * Ids must stay unique, because both lookups stop at the first match and a later duplicate would
 * never be returned. Entries without sportColor each get their own SportColorDefault. The table's
 * instances are shared by every caller, so their color caches are built once per entry. Several
 * ids reuse one icon or color resource, such as 1, 11 and 89 with the football icon.
 */
private val sportUIModelList = listOf(
        SportUIModel(-20199, R.drawable.ic_sport_all, sportColor = SportColorAll()),
        SportUIModel(1, R.drawable.ic_sport_football, sportColor = SportColorCustom(R.color.sport_football_color)),
        SportUIModel(2, R.drawable.ic_sport_hockey, sportColor = SportColorCustom(R.color.sport_hockey_color)),
        SportUIModel(3, R.drawable.ic_sport_tennis, sportColor = SportColorCustom(R.color.sport_tennis_color)),
        SportUIModel(4, R.drawable.ic_sport_snooker),
        SportUIModel(5, R.drawable.ic_sport_basketball, sportColor = SportColorCustom(R.color.sport_basketball_color)),
        SportUIModel(6, R.drawable.ic_sport_american_football),
        SportUIModel(7, R.drawable.ic_sport_biathlon),
        SportUIModel(8, R.drawable.ic_sport_hockey_with_ball),
        SportUIModel(9, R.drawable.ic_sport_handball),
        SportUIModel(10, R.drawable.ic_sport_volleyball, sportColor = SportColorCustom(R.color.sport_volleyball_color)),
        SportUIModel(11, R.drawable.ic_sport_football),
        SportUIModel(12, R.drawable.ic_sport_boxing, sportColor = SportColorCustom(R.color.sport_fighting_color)),
        SportUIModel(13, R.drawable.ic_sport_olympic_games),
        SportUIModel(29, R.drawable.ic_sport_baseball),
        SportUIModel(30, R.drawable.ic_sport_chess),
        SportUIModel(32, R.drawable.ic_sport_rugby),
        SportUIModel(33, R.drawable.ic_sport_formula_1),
        SportUIModel(35, R.drawable.ic_sport_beach_football),
        SportUIModel(37, R.drawable.ic_sport_curling),
        SportUIModel(38, R.drawable.ic_sport_ski),
        SportUIModel(39, R.drawable.ic_sport_ski_jump),
        SportUIModel(40, R.drawable.ic_sport_table_tennis, sportColor = SportColorCustom(R.color.sport_table_tennis_color)),
        SportUIModel(41, R.drawable.ic_sport_water_polo),
        SportUIModel(44, R.drawable.ic_sport_bicycling),
        SportUIModel(45, R.drawable.ic_sport_beach_handball),
        SportUIModel(46, R.drawable.ic_sport_rugby),
        SportUIModel(47, R.drawable.ic_sport_darts),
        SportUIModel(48, R.drawable.ic_sport_moto),
        SportUIModel(49, R.drawable.ic_sport_horse_racing),
        SportUIModel(50, R.drawable.ic_sport_olympic_games),
        SportUIModel(51, R.drawable.ic_sport_badminton),
        SportUIModel(52, R.drawable.ic_sport_judo, sportColor = SportColorCustom(R.color.sport_fighting_color)),
        SportUIModel(53, R.drawable.ic_sport_athletics),
        SportUIModel(54, R.drawable.ic_sport_sailing),
        SportUIModel(55, R.drawable.ic_sport_pistol_shooting),
        SportUIModel(56, R.drawable.ic_sport_archery),
        SportUIModel(57, R.drawable.ic_sport_pistol_shooting),
        SportUIModel(58, R.drawable.ic_sport_rowing_academic),
        SportUIModel(59, R.drawable.ic_sport_swimming),
        SportUIModel(60, R.drawable.ic_sport_beach_volleyball),
        SportUIModel(61, R.drawable.ic_sport_water_jump),
        SportUIModel(62, R.drawable.ic_sport_softball),
        SportUIModel(63, R.drawable.ic_sport_gymnastics),
        SportUIModel(64, R.drawable.ic_sport_pidgeon_shooting),
        SportUIModel(65, R.drawable.ic_sport_weightlifting),
        SportUIModel(66, R.drawable.ic_sport_greco_roman_wrestling, sportColor = SportColorCustom(R.color.sport_fighting_color)),
        SportUIModel(67, R.drawable.ic_sport_field_hockey),
        SportUIModel(68, R.drawable.ic_sport_kayaking_and_canoeing),
        SportUIModel(69, R.drawable.ic_sport_freestyle_wrestling, sportColor = SportColorCustom(R.color.sport_fighting_color)),
        SportUIModel(70, R.drawable.ic_sport_synchronized_swimming),
        SportUIModel(72, R.drawable.ic_sport_lacrosse),
        SportUIModel(73, R.drawable.ic_sport_cricket),
        SportUIModel(74, R.drawable.ic_sport_bobsleigh),
        SportUIModel(75, R.drawable.ic_sport_alpine_skiing),
        SportUIModel(76, R.drawable.ic_sport_skating),
        SportUIModel(77, R.drawable.ic_sport_ski_nordic),
        SportUIModel(78, R.drawable.ic_sport_ski_jump),
        SportUIModel(79, R.drawable.ic_sport_sleigh),
        SportUIModel(80, R.drawable.ic_sport_skeleton),
        SportUIModel(81, R.drawable.ic_sport_snowboarding),
        SportUIModel(82, R.drawable.ic_sport_figure_skating),
        SportUIModel(83, R.drawable.ic_sport_ski),
        SportUIModel(84, R.drawable.ic_sport_short_track),
        SportUIModel(85, R.drawable.ic_sport_rugby),
        SportUIModel(88, R.drawable.ic_sport_politics),
        SportUIModel(89, R.drawable.ic_sport_football),
        SportUIModel(90, R.drawable.ic_sport_golf),
        SportUIModel(91, R.drawable.ic_sport_australian_football),
        SportUIModel(93, R.drawable.ic_sport_balls),
        SportUIModel(94, R.drawable.ic_sport_default),
        SportUIModel(95, R.drawable.ic_sport_football, sportColor = SportColorCustom(R.color.sport_cyber_color)),
        SportUIModel(96, R.drawable.ic_sport_mma, sportColor = SportColorCustom(R.color.sport_fighting_color)),
        SportUIModel(98, R.drawable.ic_sport_lottery),
        SportUIModel(100, R.drawable.ic_sport_virtual_horse_racing, sportColor = SportColorCustom(R.color.sport_cyber_color)),
        SportUIModel(101, R.drawable.ic_sport_rugby),
        SportUIModel(102, R.drawable.ic_sport_virtual_cycling_races, sportColor = SportColorCustom(R.color.sport_cyber_color)),
        SportUIModel(103, R.drawable.ic_sport_virtual_dog_racing, sportColor = SportColorCustom(R.color.sport_cyber_color)),
        SportUIModel(104, R.drawable.ic_sport_horse_racing, sportColor = SportColorCustom(R.color.sport_cyber_color)),
        SportUIModel(105, R.drawable.ic_sport_virtual_car_racing, sportColor = SportColorCustom(R.color.sport_cyber_color)),
        SportUIModel(106, R.drawable.ic_sport_moto, sportColor = SportColorCustom(R.color.sport_cyber_color)),
        SportUIModel(107, R.drawable.ic_sport_tennis, sportColor = SportColorCustom(R.color.sport_cyber_color)),
        SportUIModel(108, R.drawable.ic_sport_virtual_dog_racing, sportColor = SportColorCustom(R.color.sport_cyber_color)),
        SportUIModel(109, R.drawable.ic_sport_keno),
        SportUIModel(110, R.drawable.ic_sport_horse_racing),
        SportUIModel(111, R.drawable.ic_sport_fishing),
        SportUIModel(112, R.drawable.ic_sport_cyber_games, sportColor = SportColorCustom(R.color.sport_cyber_color)),
        SportUIModel(113, R.drawable.ic_sport_floorball),
        SportUIModel(114, R.drawable.ic_sport_ski_nordic),
        SportUIModel(115, R.drawable.ic_sport_pesapallo),
        SportUIModel(116, R.drawable.ic_sport_speedway),
        SportUIModel(117, R.drawable.ic_sport_moto),
        SportUIModel(118, R.drawable.ic_sport_dtm),
        SportUIModel(119, R.drawable.ic_sport_rally),
        SportUIModel(120, R.drawable.ic_sport_nascar),
        SportUIModel(121, R.drawable.ic_sport_culture),
        SportUIModel(122, R.drawable.ic_sport_virtual_boxing, sportColor = SportColorCustom(R.color.sport_fighting_color)),
        SportUIModel(123, R.drawable.ic_sport_squash),
        SportUIModel(124, R.drawable.ic_sport_virtual_basketball, sportColor = SportColorCustom(R.color.sport_cyber_color)),
        SportUIModel(125, R.drawable.ic_sport_universiade),
        SportUIModel(126, R.drawable.ic_sport_pool),
        SportUIModel(127, R.drawable.ic_sport_netball),
        SportUIModel(128, R.drawable.ic_sport_bowling),
        SportUIModel(129, R.drawable.ic_sport_kabaddi),
        SportUIModel(130, R.drawable.ic_sport_horse_racing),
        SportUIModel(131, R.drawable.ic_sport_sepaktakrau),
        SportUIModel(132, R.drawable.ic_sport_skateboarding),
        SportUIModel(133, R.drawable.ic_sport_modern_pentathlon),
        SportUIModel(134, R.drawable.ic_sport_triathlon),
        SportUIModel(135, R.drawable.ic_sport_hockey),
        SportUIModel(136, R.drawable.ic_sport_streetball),
        SportUIModel(137, R.drawable.ic_sport_volleyball),
        SportUIModel(138, R.drawable.ic_sport_cyber_football, sportColor = SportColorCustom(R.color.sport_cyber_color)),
        SportUIModel(139, R.drawable.ic_sport_cyber_tennis, sportColor = SportColorCustom(R.color.sport_cyber_color)),
        SportUIModel(140, R.drawable.ic_sport_cyber_basketball, sportColor = SportColorCustom(R.color.sport_cyber_color)),
        SportUIModel(141, R.drawable.ic_sport_cyber_hockey, sportColor = SportColorCustom(R.color.sport_cyber_color)),
        SportUIModel(142, R.drawable.ic_sport_wrestling, sportColor = SportColorCustom(R.color.sport_fighting_color)),
        SportUIModel(143, R.drawable.ic_sport_fistfighting, sportColor = SportColorCustom(R.color.sport_fighting_color)),
        SportUIModel(144, R.drawable.ic_sport_techball),
        SportUIModel(145, R.drawable.ic_sport_table_football),
        SportUIModel(0, R.drawable.ic_sport_default),
    )
