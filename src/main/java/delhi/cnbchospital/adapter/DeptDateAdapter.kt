/*
 * Shows a list of date chips built from strings, highlights at most one chosen chip, and reports
 * each tap to the DateClickListener. The only state is selectedPos. onBindViewHolder reads it to
 * pick the highlighted or plain style. The click handler rewrites it and asks RecyclerView to
 * rebind the affected rows, then passes the index and the original string to the listener.
 */
package delhi.cnbchospital.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import delhi.cnbchospital.R
import delhi.cnbchospital.utils.DateClickListener

class DeptDateAdapter(
    private val context: Context,
    private val bookDate: ArrayList<String>,
    private val listener: DateClickListener
) :
    RecyclerView.Adapter<DeptDateAdapter.ViewHolder?>() {

    /**
     * Starts at NO_POSITION (-1), so no chip is highlighted until the first tap; the click
     * handler's >= 0 test relies on that.
     */
    var selectedPos = RecyclerView.NO_POSITION
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.element_date, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Each entry must contain a hyphen: for example "05-Jan" puts "05" in dayNow and "Jan" in
        // monthNow, and anything after a second hyphen is ignored.
        val dateMonth = bookDate[position].split("-")
        holder.dayNow.text = dateMonth[0]
        holder.monthNow.text = dateMonth[1]
        if (selectedPos == position) {
            holder.parent.background =
                ContextCompat.getDrawable(context, R.drawable.dr_confirmed)
            holder.dayNow.setTextColor(ContextCompat.getColor(context, android.R.color.white))
            holder.monthNow.setTextColor(ContextCompat.getColor(context, android.R.color.white))
        } else {
            holder.parent.background =
                ContextCompat.getDrawable(context, R.drawable.dr_not_confirm)
            holder.dayNow.setTextColor(ContextCompat.getColor(context, R.color.primaryColor))
            holder.monthNow.setTextColor(ContextCompat.getColor(context, R.color.primaryLightColor))
        }
        // The tag keeps the position this holder was bound to, so a tap reports the row it
        // currently shows.
        holder.parent.tag = position
        holder.parent.setOnClickListener {
            val num = it.tag as Int
            // When a chip was already chosen, both the new and the old rows are rebound so the old
            // one loses its highlight; moving from 2 to 5 rebinds 5, then 2.
            if (selectedPos >= 0) {
                val prev = selectedPos
                selectedPos = num
                notifyItemChanged(num)
                notifyItemChanged(prev)
            } else {
                selectedPos = num
                notifyItemChanged(num)
            }
            listener.menuSelectedDate(num, bookDate[num])
        }
    }

    override fun getItemCount(): Int {
        return bookDate.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dayNow: TextView = itemView.findViewById(R.id.tx_date_no)
        val monthNow: TextView = itemView.findViewById(R.id.tx_month_no)
        val parent: ConstraintLayout = itemView.findViewById(R.id.parent_dates)
    }
}
