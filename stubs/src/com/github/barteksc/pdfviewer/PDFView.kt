/*
 * Stand-in for the PDF viewer library's PDFView, which no registry serves. It renders nothing: a
 * renderer is not rebuilt here. load() reads the document with PDFBox and hands its page count to
 * the onLoad listener; the display options are taken and kept aside.
 */
package com.github.barteksc.pdfviewer

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import java.io.InputStream
import org.apache.pdfbox.pdmodel.PDDocument

class PDFView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var scrollBar: ScrollBar? = null

    fun setScrollBar(scrollBar: ScrollBar) {
        this.scrollBar = scrollBar
    }

    fun fromStream(stream: InputStream?) = Configurator { stream }

    fun fromUri(uri: Uri) = Configurator { context.contentResolver.openInputStream(uri) }

    inner class Configurator(private val source: () -> InputStream?) {
        private var onLoad: OnLoadCompleteListener? = null

        fun onLoad(listener: OnLoadCompleteListener) = apply { onLoad = listener }
        fun enableSwipe(enable: Boolean) = this
        fun enableDoubletap(enable: Boolean) = this
        fun swipeVertical(vertical: Boolean) = this
        fun defaultPage(page: Int) = this
        fun showMinimap(show: Boolean) = this
        fun enableAnnotationRendering(enable: Boolean) = this
        fun password(password: String?) = this
        fun showPageWithAnimation(animate: Boolean) = this

        /** A missing or unreadable document loads nothing, so onLoad is not called. */
        fun load() {
            val stream = source() ?: return
            // This runs synchronously on the caller's thread, unlike the library, which decodes
            // the document in the background.
            val pages = try {
                stream.use { PDDocument.load(it).use { document -> document.numberOfPages } }
            } catch (e: java.io.IOException) {
                return
            }
            onLoad?.loadComplete(pages)
        }
    }
}
