/*
 * Stand-in for PhotoView 2.x, which no registry serves: the ImageView that ImageViewer fills,
 * without zoom gestures.
 */
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class PhotoView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs)
