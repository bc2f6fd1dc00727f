package com.melvonor.transport.presentation

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvonor.transport.databinding.TransportIconBinding
import com.melvonor.transport.presentation.models.TransportIconUi

/**
 * Draws a line badge: its label in the line's text colour on the line's background colour
 * (both hex without '#').
 */
object TransportIconGenerator {
    /**
     * Fills viewToReplace, or without one adds a new badge to parentView.
     */
    fun generateIcon(
        transportIcon: TransportIconUi,
        layoutInflater: LayoutInflater,
        parentView: ViewGroup,
        viewToReplace: TransportIconBinding? = null
    ): TransportIconBinding {
        val icon = viewToReplace ?: TransportIconBinding.inflate(layoutInflater, parentView, true)
        icon.transportIconMaterialtextview.text = transportIcon.label
        icon.transportIconMaterialtextview.setTextColor(parseColor(transportIcon.textColor, Color.BLACK))
        icon.root.setCardBackgroundColor(parseColor(transportIcon.backgroundColor, Color.LTGRAY))
        return icon
    }

    private fun parseColor(hex: String, default: Int): Int =
        runCatching { Color.parseColor("#$hex") }.getOrDefault(default)
}
