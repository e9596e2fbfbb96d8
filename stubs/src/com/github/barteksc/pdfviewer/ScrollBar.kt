/*
 * Stand-in for the PDF viewer library's ScrollBar (not served by any registry): a plain view that
 * PDFView is handed.
 */
package com.github.barteksc.pdfviewer

import android.content.Context
import android.util.AttributeSet
import android.view.View

class ScrollBar(context: Context, attrs: AttributeSet?) : View(context, attrs)
