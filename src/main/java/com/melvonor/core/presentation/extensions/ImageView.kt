/*
 * Loads images into an ImageView through Coil's shared image loader, either plain, darkened or
 * circle-cropped. Each public loader enqueues a request that uses one placeholder for loading,
 * error and null data, and targets a custom ViewTarget that sets the result drawable itself before
 * calling onSuccess. When loading fails, the target runs onErrorDisplayImage. That tries to decode
 * the data's string form as base64, and it sets the placeholder and calls onError only if no
 * bitmap comes out. displayImageBase64 can also be called directly and reports whether it set a
 * bitmap.
 */
package com.melvonor.core.presentation.extensions

import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.util.Base64
import android.widget.ImageView

import coil.Coil
import coil.request.ImageRequest
import coil.target.ViewTarget
import coil.transform.CircleCropTransformation

import com.melvonor.core.extensions.isNotNullOrBlank
import com.melvonor.core.presentation.image.transformations.DarkenTransformation

fun ImageView.displayImage(data: Any, placeholder: Drawable? = null, onSuccess: (() -> Unit)? = null, onError: (() -> Unit)? = null) {
    Coil.imageLoader(context).enqueue(
        ImageRequest.Builder(context)
            .data(data)
            .placeholder(placeholder)
            .error(placeholder)
            .fallback(placeholder)
            .target(viewTarget(onSuccess, { onErrorDisplayImage(data, placeholder, onError) }))
            .build()
    )
}

fun ImageView.displayDarkenedImage(data: Any, placeholder: Drawable? = null, onSuccess: (() -> Unit)? = null, onError: (() -> Unit)? = null) {
    Coil.imageLoader(context).enqueue(
        ImageRequest.Builder(context)
            .data(data)
            .placeholder(placeholder)
            .error(placeholder)
            .fallback(placeholder)
            .transformations(DarkenTransformation())
            .target(viewTarget(onSuccess, { onErrorDisplayImage(data, placeholder, onError) }))
            .build()
    )
}

fun ImageView.displayCircledImage(data: Any, placeholder: Drawable? = null, onSuccess: (() -> Unit)? = null, onError: (() -> Unit)? = null) {
    Coil.imageLoader(context).enqueue(
        ImageRequest.Builder(context)
            .data(data)
            .placeholder(placeholder)
            .error(placeholder)
            .fallback(placeholder)
            .transformations(CircleCropTransformation())
            .target(viewTarget(onSuccess, { onErrorDisplayImage(data, placeholder, onError) }))
            .build()
    )
}

// Falls back to decoding the data as base64 before showing the placeholder
private fun ImageView.onErrorDisplayImage(data: Any, placeholder: Drawable? = null, onError: (() -> Unit)? = null) {
    // An IllegalArgumentException from malformed base64 counts as failure, the same as a false
    // result, so both fall through to the placeholder.
    if (data.toString().isNotNullOrBlank() && try { displayImageBase64(data.toString()) } catch (e: IllegalArgumentException) { false }) return

    setImageDrawable(placeholder)
    onError?.invoke()
}

fun ImageView.displayImageBase64(base64Text: String): Boolean {
    // Only a PNG data URI prefix is stripped, keeping the text between the first and second comma;
    // any other prefix is decoded as part of the text.
    val cleanBase64 = if (base64Text.startsWith("data:image/png;base64,")) {
        base64Text.split(",")[1]
    } else {
        base64Text
    }

    // Called directly, this throws IllegalArgumentException on malformed base64.
    val imageAsBytes: ByteArray = Base64.decode(cleanBase64.toByteArray(), Base64.DEFAULT)
    val bitmap = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.size)
    // decodeByteArray gives null when the bytes are not a decodable image, so false is returned
    // and the view is left unchanged.
    return bitmap?.let { setImageBitmap(it); true } ?: false
}

private fun ImageView.viewTarget(onSuccess: (() -> Unit)? = null, onError: (() -> Unit)? = null): ViewTarget<ImageView> =
    object : ViewTarget<ImageView> {
        override val view = this@viewTarget

        override fun onSuccess(result: Drawable) {
            setImageDrawable(result)
            onSuccess?.invoke()
        }

        // The error drawable Coil passes is ignored; the callback passed in decides what the view
        // shows.
        override fun onError(error: Drawable?) {
            onError?.invoke()
        }
    }
