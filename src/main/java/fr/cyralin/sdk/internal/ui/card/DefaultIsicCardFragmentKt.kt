/*
 * Private constants for the card fragment: image sizes, pixel size, screen density, timer text
 * size, tag, header size and pager position.
 */
package fr.cyralin.sdk.internal.ui.card

// 459 x 729
private val PORTRAIT_IMAGE_WIDTH = 459

private val PORTRAIT_IMAGE_HEIGHT = 729

/**
 * The landscape values are the same 459 by 729 as the portrait values, not swapped.
 */
private val LANDSCAPE_IMAGE_WIDTH = 459

private val LANDSCAPE_IMAGE_HEIGHT = 729

private val DEFAULT_PIXEL_SIZE = 8

//density = 1.58
private val DEFAULT_SCREEN_DENSITY = 1.58

private val DEFAULT_TIMER_TEXT_SIZE = 16F

private val DEFAULT_ISIC_CARD_FRAGMENT_TAG = "DefaultIsicCardFragment"

private val DEFAULT_HEADER_SIZE = 35

private val DEFAULT_PAGER_POSITION = 1
