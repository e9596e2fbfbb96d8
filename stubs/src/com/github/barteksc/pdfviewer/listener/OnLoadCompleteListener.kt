/*
 * Stand-in for the PDF viewer library's load listener (not served by any registry).
 */
package com.github.barteksc.pdfviewer.listener

fun interface OnLoadCompleteListener {
    fun loadComplete(nbPages: Int)
}
