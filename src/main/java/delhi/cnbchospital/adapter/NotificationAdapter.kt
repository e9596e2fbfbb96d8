/*
 * Lists notification entries, each showing a category, title, message and short age label. Entries
 * are only appended, through addData, and nothing here removes them. The age label is computed
 * from the entry's creation time against the current clock at bind time, so it changes only when a
 * row is rebound.
 */
package delhi.cnbchospital.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import delhi.cnbchospital.R
import delhi.cnbchospital.db.NotificationModel
import delhi.cnbchospital.utils.MenuClickListener

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class NotificationAdapter(private val context: Context, private val clickListener: MenuClickListener) : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {
    private val notifications = ArrayList<NotificationModel>()
    /**
     * Used only when an entry falls outside the relative-age windows, giving a label such as "05
     * Mar". Locale.US keeps the month abbreviation in English.
     */
    var dateFormat: SimpleDateFormat = SimpleDateFormat("dd MMM", Locale.US)

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val category: TextView = itemView.findViewById(R.id.tx_category)
        val title: TextView = itemView.findViewById(R.id.tx_title)
        val notification: TextView = itemView.findViewById(R.id.tx_notification)
        val date: TextView = itemView.findViewById(R.id.tx_date)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.element_notification, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = notifications[position].title
        holder.category.text = notifications[position].category
        holder.notification.text = notifications[position].msg
        // creationtime is treated as epoch milliseconds, because calculateTimeDiff subtracts it
        // from the current time.
        holder.date.text = calculateTimeDiff(notifications[position].creationtime.toLong())
    }

    fun addData(data: ArrayList<NotificationModel>) {
        // The old size is the index where the appended rows begin: with 3 existing and 2 new, rows
        // 3 and 4 are inserted.
        val size = notifications.size
        notifications.addAll(data)
        // The new rows are announced as inserted, then the full range is marked changed.
        notifyItemRangeInserted(size, data.size)
        notifyItemRangeChanged(0, notifications.size)

    }

    override fun getItemCount(): Int {
        return notifications.size
    }

    // Relative age for recent entries (up to 10 days), otherwise the formatted date
    private fun calculateTimeDiff(lastUpdated: Long): String {
        val diff = Date().time - lastUpdated
        val diffSecond = diff / 1000
        val diffMinute = diffSecond / 60
        val diffHour = diffMinute / 60
        val diffDay = diffHour / 24
        // Units are tried from largest to smallest, and the first one in range wins. A 90 000 ms
        // gap gives 0 days, 0 hours and 1 minute, so it yields "1 Min". An 11-day gap fails every
        // window and falls through to the formatted date, as do gaps under one second and negative
        // gaps from future times.
        return if (1<= diffDay && 10>=diffDay) {
            "$diffDay DAYS"
        } else if (1<= diffHour && 23>=diffHour) {
            "$diffHour Hr"
        } else if (1<= diffMinute && 59>=diffMinute) {
            "$diffMinute Min"
        } else if (1<= diffSecond && 59>=diffSecond) {
            "$diffSecond Sec"
        } else {
            dateFormat.format(lastUpdated)
        }
    }


}
