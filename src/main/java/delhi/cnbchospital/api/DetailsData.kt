/*
 * Gson fills one page of a paged reply: current and lastPage place the page, and data holds its
 * rows. Every DetailModel field starts as empty text, so a key the reply leaves out reads as
 * empty, while a JSON null gives null.
 */
package delhi.cnbchospital.api

import com.google.gson.annotations.SerializedName

/**
 * One page of a patient's prescriptions, lab reports or visits, as the doctor sees them.
 */
class DetailsData {
    @SerializedName("current")
    val current: Int? = null

    @SerializedName("lastPage")
    val lastPage: Int? = null

    @SerializedName("data")
    val data: ArrayList<DetailModel>? = null

    class DetailModel {
        @SerializedName("name")
        var name: String? = ""

        @SerializedName("reportDate")
        var reportDate: String? = ""

        @SerializedName("remarks")
        var remarks: String? = ""

        @SerializedName("labReport")
        var labReport: String? = ""

        @SerializedName("created")
        var created: String? = ""

        @SerializedName("file")
        var file: String? = ""

        @SerializedName("visits")
        var visits: String? = ""
    }
}
