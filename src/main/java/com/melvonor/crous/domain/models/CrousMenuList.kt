package com.melvonor.crous.domain.models

/**
 * The day menus of one restaurant: each day holds its periods, each period its sections of dishes.
 */
data class CrousMenuList(
    val timestamp: String? = null,
    val list: List<CrousMenu> = emptyList()
)

data class CrousMenu(
    val date: String? = null,
    val periods: List<CrousPeriod>? = null
)

data class CrousPeriod(
    val period: String? = null,
    val section: List<CrousSection>? = null
)
