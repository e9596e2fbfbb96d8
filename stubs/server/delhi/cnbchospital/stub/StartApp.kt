/*
 * The README's start command: starts the stand-in hospital server on a free local port, points
 * the app's cnbc.server setting at it, launches Splash (the manifest's launcher) under
 * Robolectric, the app's host here, and prints what its first screen shows.
 */
package delhi.cnbchospital.stub

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import delhi.cnbchospital.screen.Splash
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        System.setProperty("java.vm.name", "Dalvik")
        val server = HospitalServer().start()
        System.setProperty("cnbc.server", server.url)
        println("Stand-in hospital server at ${server.url}")
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        println("Splash shows:")
        show(splash.window.decorView)
        server.stop()
    }

    private fun show(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView) println("  ${view.javaClass.simpleName}: ${view.text.ifEmpty { view.hint ?: "" }}")
        if (view is ViewGroup) for (i in 0 until view.childCount) show(view.getChildAt(i))
    }
}
