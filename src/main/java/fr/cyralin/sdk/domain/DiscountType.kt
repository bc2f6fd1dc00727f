/*
 * Maps discount categories to the type strings they carry, taken from the private constants above.
 * Casing differs: CINEMA_TYPE carries Cinema and ALL_TYPE carries ALL, while the others are
 * lowercase.
 */
package fr.cyralin.sdk.domain

private const val ALL_TYPE = "ALL"
private const val CINEMA_TYPE = "Cinema"
private const val ENTERTAINMENT_TYPE = "entertainment"
private const val SHOPPING_TYPE = "shopping"
private const val SPORT_TYPE = "sport"
private const val STUDY_TYPE = "study"
private const val TRAVEL_TYPE = "travel"

// Entries share names with the file constants, so those are referenced by package
enum class DiscountType(val type: String) {
    TRAVEL_TYPE(fr.cyralin.sdk.domain.TRAVEL_TYPE),
    /**
     * This is the one entry whose name differs from its constant; it carries entertainment.
     */
    LEISURE_TYPE(ENTERTAINMENT_TYPE),
    SHOPPING_TYPE(fr.cyralin.sdk.domain.SHOPPING_TYPE),
    SPORT_TYPE(fr.cyralin.sdk.domain.SPORT_TYPE),
    STUDY_TYPE(fr.cyralin.sdk.domain.STUDY_TYPE),
    CINEMA_TYPE(fr.cyralin.sdk.domain.CINEMA_TYPE),
    ALL_TYPE(fr.cyralin.sdk.domain.ALL_TYPE)
}
