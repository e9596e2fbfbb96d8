/*
 * Shows patient rows with name, department (with the doctor when one is set), age and sex, plus
 * buttons to change the department or book a date. Rows are appended with addData. Once new
 * details are chosen, updateDetails writes them into the stored model and rebinds only that row.
 * Button taps report the row position and its department to the DateClickListener, and getPatient
 * returns the model for a position.
 */
package delhi.cnbchospital.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import delhi.cnbchospital.R
import delhi.cnbchospital.api.BookModel
import delhi.cnbchospital.db.PatientModel
import delhi.cnbchospital.utils.DateClickListener
import delhi.cnbchospital.utils.MenuClickListener

import java.util.Locale

class PatientAdapter(private val context: Context, private val clickListener: MenuClickListener, private val listener: DateClickListener) : RecyclerView.Adapter<PatientAdapter.ViewHolder>() {

    private val patientList = ArrayList<PatientModel>()
    private val doctors= ArrayList<BookModel.Departments>()

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.tx_patient_name)
        val department: TextView = itemView.findViewById(R.id.tx_dept_name)
        val age: TextView = itemView.findViewById(R.id.tx_age)
        val sex: TextView = itemView.findViewById(R.id.tx_sex)
        val change: Button = itemView.findViewById(R.id.bt_change)
        val bookNow: Button =itemView.findViewById(R.id.bt_book)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.element_patient, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Capitalises only the first letter of firstName, so firstName must be non-empty. For
        // example, "abc" and "Def" become "Abc Def".
        holder.name.text =  patientList[position].firstName.substring(0,1).uppercase(Locale.getDefault()) + patientList[position].firstName.substring(1) + " " + patientList[position].lastName
        if (patientList[position].doctorName.isEmpty())
            holder.department.text=patientList[position].department
        else
            holder.department.text=context.getString(R.string.departments, patientList[position].doctorName, patientList[position].department)
        // An age of "25y,3m" is shown as "25Y 3M".
        holder.age.text=patientList[position].age.uppercase(Locale.getDefault()).replace(",", " ")
        holder.sex.text=patientList[position].sex
        holder.bookNow.tag=position
        holder.bookNow.setOnClickListener {
            // The department is read from the list at tap time, not bind time, so it reflects any
            // later updateDetails on that row.
            listener.menuSelectedDate(it.tag as Int, patientList[it.tag as Int].department)
        }
        holder.change.tag=position
        holder.change.setOnClickListener {
            listener.menuDepartment(it.tag as Int, patientList[it.tag as Int].department)
        }
    }
    fun getPatient(pos: Int):PatientModel{
        return patientList[pos]
    }

    fun addData(data: ArrayList<PatientModel>) {
        patientList.addAll(data)
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int {
        return patientList.size
    }

    /**
     * Changes the stored PatientModel in place. position must be a valid index in patientList, and
     * only that row is redrawn.
     */
    fun updateDetails(position :Int, departments: String, dateOf: String, idDoctor: String, doctorName: String) {
        patientList[position].department=departments
        patientList[position].doctorName=doctorName
        patientList[position].idDoctor=idDoctor
        patientList[position].bookDate=dateOf
        notifyItemChanged(position)
    }


}
