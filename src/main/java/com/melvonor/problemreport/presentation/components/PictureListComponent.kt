/*
 * Holds a growing list of pictures chosen by URI, each kept as a PNG data URI string and shown as
 * a removable row in the inflated photo layout. addPicture decodes the image, encodes it, appends
 * the string, binds a row to show it, and wires the row's button to drop both the row and the
 * string. getValues exposes the strings, while value stays null because the pictures are not one
 * piece of text.
 */
package com.melvonor.problemreport.presentation.components

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.melvonor.core.presentation.extensions.resize
import com.melvonor.problemreport.R
import com.melvonor.problemreport.databinding.FormPictureItemBinding
import com.melvonor.problemreport.presentation.models.FormComponentConfig
import java.io.ByteArrayOutputStream
import java.io.IOException

internal class PictureListComponent(parent: ViewGroup,
                                    override val type: FormComponentConfig.Type) : FormComponent<ConstraintLayout> {
    // Pictures kept as base64 PNG data URIs
    private var pictures = arrayListOf<String>()

    override val component = LayoutInflater.from(parent.context)
        .inflate(R.layout.form_pictures, parent, false) as ConstraintLayout

    override val value: String?
        get() = null

    /**
     * Returns the same list that rows add to and remove from, not a snapshot, so a caller holding
     * it sees later changes.
     */
    fun getValues(): List<String> = pictures

    /**
     * If ImageDecoder fails, the IOException surfaces before anything is appended or added, so the
     * list and the layout stay unchanged.
     */
    @Throws(IOException::class)
    fun addPicture(uri: Uri) {
        val pictureItem = LayoutInflater.from(component.context)
            .inflate(
                R.layout.form_picture_item,
                component.findViewById(R.id.form_linear_layout_photos),
                false
            ) as? ConstraintLayout
        pictureItem?.run {
            ImageDecoder.createSource(pictureItem.context.contentResolver, uri)
                .let {
                    val bitmap = ImageDecoder.decodeBitmap(it)
                    pictures.add(
                        "data:image/png;base64,${Base64.encodeToString(
                            ByteArrayOutputStream().apply {
                                bitmap.resize(800)
                                    .compress(Bitmap.CompressFormat.PNG, 100, this)
                            }.toByteArray(), 0
                        )}"
                    )
                    // The row shows the picture in the view matching its orientation, as
                    // PictureAdapter does, and its button removes the row and the picture.
                    val picture = pictures.last()
                    with(FormPictureItemBinding.bind(this)) {
                        // Width strictly greater than height picks the horizontal view, so
                        // 1200x900 goes there, while a square 900x900 picture goes to the vertical
                        // one. The chosen view shows the URI itself, not the encoded copy, and the
                        // other view is hidden.
                        val horizontal = bitmap.width > bitmap.height
                        (if (horizontal) formShapeableImageviewPhotosHorizontal else formShapeableImageviewPhotosVertical).setImageURI(uri)
                        (if (horizontal) formShapeableImageviewPhotosVertical else formShapeableImageviewPhotosHorizontal).visibility = View.GONE
                        formButtonRemovePhotos.setOnClickListener {
                            // Removes the first string equal to this row's picture. Two identical
                            // pictures give equal strings, so either button drops one of them.
                            pictures.remove(picture)
                            component.findViewById<LinearLayout>(R.id.form_linear_layout_photos).removeView(pictureItem)
                        }
                    }
                }
        }
        component.findViewById<LinearLayout>(R.id.form_linear_layout_photos).addView(pictureItem)
    }
}
