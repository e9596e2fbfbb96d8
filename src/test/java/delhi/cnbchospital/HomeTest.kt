/*
 * Drives MainActivity's home screen: it checks the titles of the menu and info lists, taps each
 * menu card and the notification action to see where the navigation controller lands, then starts
 * a second MainActivity and checks that the server's device count stays the same.
 */
package delhi.cnbchospital

import androidx.recyclerview.widget.RecyclerView
import delhi.cnbchospital.screen.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class HomeTest : AppTest() {
    @Test
    fun homeShowsItsCardsOpensEachScreenAndRegistersTheDeviceOnce() {
        val main = openMain()
        // Counted after the first launch, so any device that launch registered is already
        // included; only a second registration would change it.
        val devices = server.devices.size
        val home = main.findViewById<RecyclerView>(R.id.rv_menu)
        assertEquals(
            listOf("Book an appointment", "My appointments", "Lab reports", "Digital prescriptions"),
            rowTexts(home).map { it[0] }
        )
        assertEquals(
            listOf("Our hospital", "Visiting hours", "Emergency"),
            rowTexts(main.findViewById(R.id.rv_info)).map { it[0] }
        )
        // Listed in card order: the card at index i must open screens[i], so reordering the menu
        // means reordering this list.
        val screens = listOf(R.id.patients, R.id.bookings, R.id.labReport, R.id.prescription)
        for ((card, screen) in screens.withIndex()) {
            clickRow(main.findViewById(R.id.rv_menu), card)
            assertEquals(screen, navController(main).currentDestination?.id)
            navController(main).navigateUp()
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        shadowOf(main).clickMenuItem(R.id.action_notification)
        assertEquals(R.id.notification, navController(main).currentDestination?.id)

        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The pause and the idle give anything the new activity starts time to reach the server
        // before the count is compared.
        Thread.sleep(300)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(devices, server.devices.size)
    }
}
