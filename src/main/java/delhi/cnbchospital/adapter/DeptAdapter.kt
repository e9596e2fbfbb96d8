/*
 * Shows departments, each optionally with a doctor name, as expandable cards. The selected card
 * shows a check icon and a four-column grid of its bookable dates through DeptDateAdapter.
 * selectedPos tracks the card chosen by taps: a tap reports to the DateClickListener, clears the
 * previous selection, marks the tapped card and rebinds both. addData keeps only departments that
 * have dates and preselects the one whose name equals the departments constructor argument.
 */
package delhi.cnbchospital.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import delhi.cnbchospital.R
import delhi.cnbchospital.api.BookModel
import delhi.cnbchospital.utils.DateClickListener

class DeptAdapter(
    private val context: Context,
    private val listener: DateClickListener,
    private val departments: String
) : RecyclerView.Adapter<DeptAdapter.ViewHolder>() {
    private val department: ArrayList<BookModel.Departments> = ArrayList()
    /**
     * Index of the selected card, or -1 when none is selected.
     */
    var selectedPos = -1

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.tx_dept_name)
        val rvDates: RecyclerView = itemView.findViewById(R.id.rv_dates)
        val selectedIcon: ImageView = itemView.findViewById(R.id.img_dept_select)
        val parent: CardView = itemView.findViewById(R.id.card_parent)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.element_department, parent, false)
        return ViewHolder(view)
    }

    fun getItem(position: Int): BookModel.Departments {
        return department[position]
    }

    /**
     * Linear search by exact departmentName. With no match it returns a new empty Departments
     * rather than null.
     */
    fun getItem(departments: String): BookModel.Departments {
        for (b in department) {
            if (b.departmentName == departments) {
                return b
            }
        }
        return BookModel.Departments()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (department[position].doctorName.isNullOrEmpty()) {
            holder.name.text = department[position].departmentName.toString()
        } else {
            holder.name.text = context.getString(
                R.string.departments,
                department[position].doctorName.toString(),
                department[position].departmentName.toString()
            )
        }
        if (department[position].isSelected) {
            holder.selectedIcon.setImageResource(R.drawable.ic_baseline_check_24)
        } else {
            holder.selectedIcon.setImageResource(R.drawable.ic_baseline_arrow_drop_down_24)
        }
        // A selected card needs a non-null bookDate or the !! throws. A new DeptDateAdapter is
        // built on every bind of that card.
        if (department[position].isSelected) {
            holder.rvDates.layoutManager = GridLayoutManager(context, 4)
            val dateAdapter = DeptDateAdapter(
                context,
                department[position].bookDate!!,
                listener
            )
            holder.rvDates.adapter = dateAdapter
            holder.rvDates.visibility = View.VISIBLE
        } else {
            holder.rvDates.visibility = View.GONE
        }
        holder.parent.tag = position
        // Tapping the card that is already selected: selectedPos equals pos, so the card is unset
        // and then set again, and it stays expanded.
        holder.parent.setOnClickListener { v ->
            run {
                val pos = v.tag as Int
                listener.menuDepartment(pos, department[pos].departmentName.toString())
                if (selectedPos > -1) {
                    department[selectedPos].isSelected = false
                    notifyItemChanged(selectedPos)
                }
                selectedPos = pos
                department[pos].isSelected = true
                notifyItemChanged(pos)
            }
        }
    }

    fun addData(data: ArrayList<BookModel.Departments>) {
        val lastSize = department.size
        for (d in data) {
            // Departments with no bookable dates are dropped, even when they match the preselected
            // name. The department is added before the match, so the listener can look it up.
            if ((d.bookDate?.size ?: 0) > 0) department.add(d)
            // The match becomes selectedPos, so a later tap collapses the preselected item.
            if (d.departmentName == departments) {
                d.isSelected = true
                // If the matching department was dropped for having no dates, indexOf returns -1,
                // so nothing counts as selected.
                selectedPos = department.indexOf(d)
                // The listener gets idDoctor as a number here, while a tap passes the row
                // position. A null or non-numeric idDoctor makes toInt throw
                // NumberFormatException.
                listener.menuDepartment(d.idDoctor.toString().toInt(), d.departmentName.toString())
            }
        }
        // The inserted count is how many departments passed the date filter, not data.size.
        notifyItemRangeInserted(lastSize, department.size - lastSize)
        notifyItemRangeChanged(0, department.size)
    }

    /**
     * Adds one department already marked selected and reports it to the listener, leaving
     * selectedPos as it was.
     */
    fun addData(data: BookModel.Departments) {
        data.isSelected = true
        department.add(data)
        listener.menuDepartment(data.idDoctor.toString().toInt(), data.departmentName.toString())
        // Reports the insert at the new last index; the range change then rebinds every row.
        notifyItemInserted(department.size - 1)
        notifyItemRangeChanged(0, department.size)
    }

    override fun getItemCount(): Int {
        return department.size
    }
}
