/*
 * Display model of whether a card is valid, with its end date and birth date as strings.
 */
package fr.cyralin.sdk.internal.ui.uimodel

data class CardValidityUiModel(
    val isValid: Boolean,
    val validTo: String,
    val birthDate: String
)
