package fr.cyralin.sdk.ui.card

/**
 * One field drawn on the card: its box [x, y, w, h], its face (0 front, 1 back), its key, type and value.
 */
interface ISicCardPositionModel {
    val position: List<Int>
    val side: Int
    val type: String
    val key: String
    val value: String
}
