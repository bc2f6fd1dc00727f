/*
 * Font asset paths, and a Context helper that builds a Typeface from an asset path.
 */
package fr.cyralin.sdk.internal.ui.styled.fonts

import android.content.Context
import android.graphics.Typeface

public const val MONTSERRAT_REGULAR: String = "fonts/Montserrat-Regular.ttf"

public const val MONTSERRAT_SEMI_BOLD: String = "fonts/Montserrat-SemiBold.ttf"

/**
 * The !! makes a null result from createFromAsset throw NullPointerException instead of returning
 * a nullable Typeface.
 */
public fun Context.createTypefaceFromAsset(path: String): Typeface =
    Typeface.createFromAsset(assets, path)!!
