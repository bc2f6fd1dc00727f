/*
 * Maps each supported language to the short code string it carries.
 */
package fr.cyralin.sdk.domain.local

enum class IsicLanguage(val language: String) {

    ENGLISH("en"),
    FRENCH("fr")
}
