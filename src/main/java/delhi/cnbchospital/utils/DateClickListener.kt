/*
 * Callbacks the department list uses to report department and date choices.
 */
package delhi.cnbchospital.utils

interface DateClickListener {
    fun menuSelectedDate(position: Int, selectedDate: String)
    fun menuDepartment(position: Int, selectedDepartment:String)
}
