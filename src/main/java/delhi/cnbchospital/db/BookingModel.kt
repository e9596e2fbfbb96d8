/*
 * Room entity keyed on idBooking, which is also the element type of the getBookings reply. Because
 * no @SerializedName is given, Gson matches JSON keys to these property names directly.
 */
package delhi.cnbchospital.db

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The table name is not set, so Room names it after the class. Rows that share an idBooking
 * collide.
 */
@Entity(primaryKeys = ["idBooking"])
class BookingModel {
    /**
     * This is an Int that defaults to 0, while every other column is a String defaulting to empty.
     */
    @ColumnInfo(name = "idBooking")
    var idBooking = 0

    @ColumnInfo(name = "idPatient")
    var idPatient = ""

    @ColumnInfo(name = "idRevisit")
    var idRevisit = ""

    @ColumnInfo(name = "name")
    var name = ""

    @ColumnInfo(name = "age")
    var age = ""

    @ColumnInfo(name = "sex")
    var sex = ""

    @ColumnInfo(name = "status")
    var status = ""

    @ColumnInfo(name = "department")
    var department = ""

    @ColumnInfo(name = "doctorName")
    var doctorName = ""

    @ColumnInfo(name = "appointDate")
    var appointDate = ""

    @ColumnInfo(name = "room")
    var room = ""

    @ColumnInfo(name = "uHid")
    var uHid = ""

    @ColumnInfo(name = "tokenNo")
    var tokenNo = ""
}
