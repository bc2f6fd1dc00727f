/*
 * Lists the kinds of card field, each paired with a fixed string in modelType; the strings differ
 * in case and spacing.
 */
package fr.cyralin.sdk.domain.remote.model.card

enum class PositionType(val modelType: String) {
    STUDENT_MODEL("ETUDIANT A"),
    NAME_MODEL("printedname"),
    BIRTHDAY_MODEL("birthday"),
    ID_MODEL("ID"),
    ESC_NUMBER_MODEL("ESC NUMBER"),
    VALIDITY_MODEL("validity"),
    PICTURE_MODEL("picture"),
    ISIC_NUMBER_MODEL("isic_number"),
    QR_CODE_MODEL("QR COD");
}
