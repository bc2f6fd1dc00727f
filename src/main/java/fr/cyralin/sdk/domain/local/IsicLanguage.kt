package fr.cyralin.sdk.domain.local

/**
 * Each entry carries a lowercase two-letter language code.
 */
internal enum class IsicLanguage(val language: String) {

    ENGLISH("en"),
    FRENCH("fr")
}
