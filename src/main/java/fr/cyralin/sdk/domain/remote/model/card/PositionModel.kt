/*
 * Holds where one card element sits, with its position list, side and type read by Gson from those
 * JSON keys, and exposes it through ISicCardPositionModel.
 */
package fr.cyralin.sdk.domain.remote.model.card

import com.google.gson.annotations.SerializedName
import fr.cyralin.sdk.ui.card.ISicCardPositionModel

data class PositionModel(
    @SerializedName("position")
    override val position: List<Int>,
    @SerializedName("side")
    override val side: Int,
    @SerializedName("type")
    override var type: String,
    override var key: String = "",
    override var value: String = ""
) : ISicCardPositionModel
