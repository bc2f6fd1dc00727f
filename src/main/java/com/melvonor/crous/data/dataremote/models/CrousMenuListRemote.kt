package com.melvonor.crous.data.dataremote.models

/**
 * The app API's envelope around the day menus of one restaurant (date "yyyy-MM-dd HH:mm:ss").
 */
data class CrousMenuListRemote(
    val state: String?,
    val timestamp: String?,
    val response: List<CrousMenuRemote>?
)

data class CrousMenuRemote(
    val date: String?,
    val periods: List<CrousPeriodRemote>?
)

data class CrousPeriodRemote(
    val period: String?,
    val section: List<CrousSectionRemote>?
)

data class CrousSectionRemote(
    val title: String?,
    val items: List<String>?
)
