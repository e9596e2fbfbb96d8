/*
 * Shows a history of visits from DetailsData.DetailModel items, each with its date written out in
 * long form and a status. The status says whether the visit is still ahead or how many days ago it
 * was. The list is either replaced by a single item through addData or extended through
 * addMoreData, and both refresh the RecyclerView. Rows are inflated through view binding rather
 * than findViewById.
 */
package delhi.cnbchospital.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import delhi.cnbchospital.R
import delhi.cnbchospital.api.DetailsData
import delhi.cnbchospital.databinding.ElementHistoryBinding
import delhi.cnbchospital.utils.DateClickListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class VisitAdapter(private val context: Context, private val listener: DateClickListener) :
    RecyclerView.Adapter<VisitAdapter.ViewHolder>() {
    private val visitData = ArrayList<DetailsData.DetailModel>()
    /**
     * Precondition: each visits value starts with a year-month-day date, because onBindViewHolder
     * parses it without catching ParseException.
     */
    private val serveDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    private val viewFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())

    class ViewHolder(binding: ElementHistoryBinding) : RecyclerView.ViewHolder(binding.root) {
        val dateOfVisit: TextView = binding.txVisitDate
        val status: TextView = binding.txStatusVisit
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ElementHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val serveDate = serveDateFormat.parse(visitData[position].visits.toString())
        holder.dateOfVisit.text = viewFormat.format(serveDate)
        val calendar = Calendar.getInstance()
        // Seconds from the visit to now; negative when the visit lies in the future.
        val timeDiffInSeconds = (calendar.timeInMillis - serveDate.time) / 1000
        val secondsInAMin: Long = 60
        val hoursInADay: Long = 24
        // Integer division drops the remainder, e.g. 200000 / 60 / 60 / 24 gives 2 days, not 2.3.
        val diffInDays: Long = timeDiffInSeconds / secondsInAMin / secondsInAMin / hoursInADay
        // A visit less than a day ahead still rounds to 0 days, so check the raw difference
        if (timeDiffInSeconds < 0) {
            holder.status.apply {
                text = this@VisitAdapter.context.getString(R.string.upcoming)
                setTextColor(ContextCompat.getColor(
                    this@VisitAdapter.context,
                    android.R.color.holo_green_light))
            }
        } else {
            // Past or present visits show whole days elapsed, so a visit from earlier in the last
            // 24 hours reads 0.
            holder.status.apply {
                text = this@VisitAdapter.context.getString(R.string.visited,
                    diffInDays.toString())
                setTextColor(ContextCompat.getColor(
                    this@VisitAdapter.context,
                    R.color.primaryDarkColor))
            }
        }

    }

    override fun getItemCount(): Int {
        return visitData.size
    }

    /**
     * Appends to the current list. The batch is announced as inserted, then all rows are marked
     * changed.
     */
    fun addMoreData(data: ArrayList<DetailsData.DetailModel>) {
        // With 4 visits and 3 appended, rows 4..6 are announced inserted and then rows 0..6
        // changed.
        val position = visitData.size
        visitData.addAll(data)
        notifyItemRangeInserted(position, data.size)
        notifyItemRangeChanged(0, visitData.size)
    }

    /**
     * Replaces the whole list with this one item, unlike addMoreData which appends.
     */
    fun addData(data: DetailsData.DetailModel) {
        visitData.clear()
        visitData.add(data)
        notifyDataSetChanged()
    }
}
