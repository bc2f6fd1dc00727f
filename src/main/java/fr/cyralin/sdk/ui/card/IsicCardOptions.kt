package fr.cyralin.sdk.ui.card

import fr.cyralin.sdk.domain.local.IsicLanguage

/**
 *
 *  Isic card options
 *
 * @property containerId - Container id (layout) in which the isic card fragment will be shown.
 * @property isicCardNumber - User isic card number
 * @property language - Isic card fragment language. Default language - IsicLanguage.FRENCH
 * @property showErrorSnackBar - Whether to display error in snack bar.
 *  * Default value - true.
 * @property allowBackPress - Whether to allow back press function. Default value - true.
 */
data class IsicCardOptions(
    val containerId: Int,
    val isicCardNumber: String,
    val language: IsicLanguage = IsicLanguage.FRENCH,
    val showErrorSnackBar: Boolean = true,
    val allowBackPress: Boolean = true,
)
