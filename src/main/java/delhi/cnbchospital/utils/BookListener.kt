/*
 * Callbacks for a booking: cancel it by list position, or reschedule a given BookingModel.
 */
package delhi.cnbchospital.utils

import delhi.cnbchospital.db.BookingModel

interface BookListener {
    fun cancelBooking(position: Int)
    fun reschedule(booking: BookingModel)

}
