/*
 * Shows a list of appointment bookings as rows, each with a formatted day, patient details, a
 * status badge, and cancel and reschedule buttons. Bookings are appended with addData and removed
 * with clearData, and onBindViewHolder reads them by position to fill a recycled ViewHolder. Taps
 * go to the BookListener. Cancel passes the row index kept in the button tag, which
 * getCancellationData maps back to the booking, while reschedule passes the booking itself. A row
 * dated today, or whose date cannot be parsed, cannot be rescheduled.
 */
package delhi.cnbchospital.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import delhi.cnbchospital.R
import delhi.cnbchospital.db.BookingModel
import delhi.cnbchospital.utils.BookListener
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class BookingAdapter(private val context: Context, private val listener: BookListener) :
    RecyclerView.Adapter<BookingAdapter.ViewHolder>() {
    private val bookings: ArrayList<BookingModel> = ArrayList()
    /**
     * Parses the stored appointDate. A string it cannot read raises ParseException, and the row
     * then shows the raw value instead.
     */
    private val simpleDateFormat: SimpleDateFormat =
        SimpleDateFormat("yyyyy-MM-dd", Locale.getDefault())
    /**
     * Puts the weekday on one line and the day, short month and year on the next. It is also used
     * to compare a booking's day with today.
     */
    private val displayFormat: SimpleDateFormat =
        SimpleDateFormat("EEEE \ndd MMM yyyy", Locale.getDefault())


    /**
     * Looks up every child view once, when the row is inflated, so each bind only sets text,
     * visibility and listeners.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val date: TextView = itemView.findViewById(R.id.tx_date_book)
        val status: TextView = itemView.findViewById(R.id.tx_status)
        val room: TextView = itemView.findViewById(R.id.tx_room_book)
        val uHid: TextView = itemView.findViewById(R.id.tx_uhid_book)
        val name: TextView = itemView.findViewById(R.id.tx_name)
        val gender: TextView = itemView.findViewById(R.id.tx_gender)
        val token: TextView = itemView.findViewById(R.id.tx_token_no)
        val age: TextView = itemView.findViewById(R.id.tx_age)
        val labelOne: TextView = itemView.findViewById(R.id.label_one)
        val labelTwo: TextView = itemView.findViewById(R.id.label_two)
        val labelThree: TextView = itemView.findViewById(R.id.label_three)
        val divider: View = itemView.findViewById(R.id.divider2)
        val cancelBt: Button = itemView.findViewById(R.id.bt_cancel)
        val reBook: Button = itemView.findViewById(R.id.bt_rebook)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.element_booking, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // cal starts at the current time and keeps it when parsing fails, which the reschedule
        // check further down relies on.
        val cal = Calendar.getInstance()
        try {
            val date: Date = simpleDateFormat.parse(bookings[position].appointDate)!!
            cal.time = date
            holder.date.text = displayFormat.format(cal.time)
        } catch (e: ParseException) {
            holder.date.text = bookings[position].appointDate
        }

        holder.name.text = bookings[position].name
        // With a doctor name, the line joins doctor and sex through the departments string
        // resource; without one, only sex is shown.
        if (bookings[position].doctorName.isEmpty()) {
            holder.gender.text = bookings[position].sex
        } else {
            holder.gender.text =
                context.getString(
                    R.string.departments,
                    bookings[position].doctorName,
                    bookings[position].sex
                )
        }
        holder.age.text = bookings[position].age.uppercase(Locale.getDefault())
        // The confirmed text and badge are set first for every row, so a recycled cancelled row is
        // reset; the cancelled branch below overwrites them.
        holder.status.text = context.getString(R.string.booking_confirm)
        holder.status.background = ContextCompat.getDrawable(context, R.drawable.dr_confirm)
        holder.status.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(context, R.drawable.ic_baseline_check_24),
            null,
            null,
            null
        )
        // An empty token hides the labels, UHID and divider and blanks the room and token
        // text, which a recycled row may still show for another booking.
        if (bookings[position].tokenNo.isEmpty()) {
            holder.room.text = ""
            holder.token.text = ""
            holder.labelOne.visibility = View.GONE
            holder.labelTwo.visibility = View.GONE
            holder.labelThree.visibility = View.GONE
            holder.uHid.visibility = View.GONE
            holder.divider.visibility = View.GONE
        } else {
            holder.labelOne.visibility = View.VISIBLE
            holder.labelTwo.visibility = View.VISIBLE
            holder.labelThree.visibility = View.VISIBLE
            holder.divider.visibility = View.VISIBLE
            holder.uHid.visibility = View.VISIBLE
            holder.room.text = bookings[position].room
            holder.uHid.text = bookings[position].uHid
            holder.token.text = bookings[position].tokenNo
        }
        // Status "1" means cancelled: both buttons turn grey, and the click listeners that an
        // earlier bind of this recycled row set are cleared.
        if (bookings[position].status == "1") {
            holder.status.text = "Cancelled"
            holder.cancelBt.setOnClickListener(null)
            holder.reBook.setOnClickListener(null)
            holder.cancelBt.setTextColor(
                ContextCompat.getColor(
                    context,
                    android.R.color.darker_gray
                )
            )
            holder.reBook.setTextColor(ContextCompat.getColor(context, android.R.color.darker_gray))
            holder.status.background = ContextCompat.getDrawable(context, R.drawable.dr_cancelled)
            holder.status.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(context, R.drawable.ic_baseline_warning_24),
                null,
                null,
                null
            )
        } else {
            holder.cancelBt.setTextColor(
                ContextCompat.getColor(
                    context,
                    android.R.color.holo_red_dark
                )
            )
            // The tag holds the position from this bind. addData rebinds every row, so tags stay
            // current after appends.
            holder.cancelBt.tag = position
            holder.cancelBt.setOnClickListener { v ->
                run {
                    listener.cancelBooking(v.tag as Int)
                }
            }
            // Compares whole days by their formatted text, ignoring time of day. When parsing
            // failed, cal still holds now, so both strings match and rescheduling is refused with
            // a toast.
            if (displayFormat.format(Calendar.getInstance().time) == displayFormat.format(cal.time)
            ) {
                holder.reBook.setTextColor(
                    ContextCompat.getColor(
                        context,
                        android.R.color.darker_gray
                    )
                )
                holder.reBook.setOnClickListener {
                    Toast.makeText(
                        context,
                        "Reschedule time is over",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                holder.reBook.setTextColor(ContextCompat.getColor(context, R.color.primaryDarkColor))
                holder.reBook.tag = position
                // On tap, the booking is read from the list at the tagged position and handed to
                // the listener.
                holder.reBook.setOnClickListener { v ->
                    run {
                        listener.reschedule(
                            bookings[v.tag as Int]
                        )
                    }
                }
            }

        }
    }

    /**
     * Empties the list and redraws every row, since item positions are no longer meaningful.
     */
    fun clearData() {
        bookings.clear()
        notifyDataSetChanged()
    }

    /**
     * Returns the booking at pos; an index outside 0 until getItemCount throws.
     */
    fun getCancellationData(pos: Int): BookingModel {
        return bookings[pos]
    }

    /**
     * Appends the bookings, reports the new range after the old end, then rebinds every row. With
     * 3 rows and 2 added, items 3 and 4 are inserted and rows 0 to 4 are rebound.
     */
    fun addData(data: ArrayList<BookingModel>) {
        val lastSize = bookings.size
        bookings.addAll(data)
        notifyItemRangeInserted(lastSize, data.size)
        notifyItemRangeChanged(0, bookings.size)
    }

    override fun getItemCount(): Int {
        return bookings.size
    }
}
