/*
 * Tracks upload progress for an OkHttp request. writeTo wraps the outgoing sink in a ProgressSink,
 * has the wrapped body write through a buffer over it, and then flushes. Each chunk reaching
 * ProgressSink adds to a running total and reports that total along with the content length.
 */
package delhi.cnbchospital.utils

import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer

// Wraps a request body and reports how many bytes have been written so far
class FileProgress(
    private val delegate: RequestBody,
    private val listener: Listener
) : RequestBody() {
    interface Listener {
        fun onRequestProgress(bytesWritten: Long, contentLength: Long)
    }

    override fun contentType(): MediaType? {
        return delegate.contentType()
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        // A new ProgressSink per call restarts the count at zero, with the length read once up
        // front.
        val progressSink = ProgressSink(sink, listener, contentLength())
        val bufferedSink: BufferedSink = progressSink.buffer()
        delegate.writeTo(bufferedSink)
        // Flushing pushes the last buffered bytes through ProgressSink so they are counted.
        bufferedSink.flush()
    }

    /**
     * Returns -1, meaning unknown length, when the wrapped body throws.
     */
    override fun contentLength(): Long {
        try {
            return delegate.contentLength()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return -1
    }

    class ProgressSink(delegate: Sink, private val listener: Listener, val contentLength: Long) :
        ForwardingSink(delegate) {

        private var bytesWritten: Long = 0

        @Throws(IOException::class)
        override fun write(source: Buffer, byteCount: Long) {
            super.write(source, byteCount)
            bytesWritten += byteCount
            listener.onRequestProgress(bytesWritten, contentLength)
        }
    }


}
