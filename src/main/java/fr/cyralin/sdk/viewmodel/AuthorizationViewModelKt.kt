/*
 * True only for non-null, non-empty text other than "null".
 */
package fr.cyralin.sdk.viewmodel

internal fun String?.isDateValid(): Boolean = (this != null) && (this.isNotEmpty() && (this != "null"))
