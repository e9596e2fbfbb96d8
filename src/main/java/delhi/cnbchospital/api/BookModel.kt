/*
 * Gson target for the api/clinic reply, holding a status code and a list of doctors, each with a
 * department, working days and bookable dates.
 */
package delhi.cnbchospital.api

import com.google.gson.annotations.SerializedName

class BookModel {
    @SerializedName("doctors")
    var department: ArrayList<Departments>? = null

    @SerializedName("code")
    var code: String? = ""

    class Departments {
        @SerializedName("departmentName")
        var departmentName: String? = ""

        @SerializedName("idDoctor")
        var idDoctor: String? = ""

        @SerializedName("doctorName")
        var doctorName: String? = ""

        @SerializedName("weekDays")
        var weekDays: String? = ""

        /**
         * The JSON key "appointment" fills bookDate.
         */
        @SerializedName("appointment")
        var bookDate: ArrayList<String>? = null
        var isSelected = false
    }

}
