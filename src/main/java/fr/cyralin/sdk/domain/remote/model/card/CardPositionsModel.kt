/*
 * Gson maps a card's "model_fields_positions" object onto it, reading each keyed entry into a
 * PositionModel.
 */
package fr.cyralin.sdk.domain.remote.model.card

import com.google.gson.annotations.SerializedName

/**
 * Keys such as "ESC NUMBER" and "QR COD" must match the JSON exactly, since Gson compares names
 * literally; an absent key leaves its field null.
 */
data class CardPositionsModel(
    @SerializedName("ETUDIANT A")
    val studentModel: PositionModel?,
    @SerializedName("printedname")
    val printedNameModel: PositionModel?,
    @SerializedName("birthday")
    val birthdayModel: PositionModel?,
    @SerializedName("ID")
    val idModel: PositionModel?,
    @SerializedName("ESC NUMBER")
    val escNumberModel: PositionModel?,
    @SerializedName("validity")
    val validityModel: PositionModel?,
    @SerializedName("picture")
    val pictureModel: PositionModel?,
    @SerializedName("isic_number")
    val isicNumberModel: PositionModel?,
    @SerializedName("QR COD")
    val qrCodeModel: PositionModel?
)
