/*
 * Gson fills one page of the doctor's patient list: current and lastPage place the page among all
 * pages, and data holds that page's patients. Each Patients field starts as empty text, so an
 * omitted key reads as empty, and every value, height, weight and age included, arrives as text.
 */
package delhi.cnbchospital.api

import com.google.gson.annotations.SerializedName

/**
 * One page of the doctor's patient list or search.
 */
class PatientData {
    @SerializedName("current")
    val current: Int? = null

    @SerializedName("lastPage")
    val lastPage: Int? = null

    @SerializedName("data")
    val data: List<Patients>? = null

    class Patients {
        @SerializedName("id")
        var id: String? = ""

        @SerializedName("fullName")
        var fullName: String? = ""

        @SerializedName("height")
        var height: String? = ""

        @SerializedName("weight")
        var weight: String? = ""

        @SerializedName("circumference")
        var circumference: String? = ""

        @SerializedName("age")
        var age: String? = ""

        @SerializedName("dob")
        var dob: String? = ""

        @SerializedName("gender")
        var gender: String? = ""

        @SerializedName("dateOfAdmission")
        var dateOfAdmission: String? = ""
    }
}
