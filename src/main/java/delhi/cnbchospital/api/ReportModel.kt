/*
 * Gson target shared by the prescription and lab-report list calls. Several JSON keys differ from
 * the property names: idPrescription fills id, prescriptionImage fills data, and labReport fills
 * link.
 */
package delhi.cnbchospital.api

import com.google.gson.annotations.SerializedName

class ReportModel {
    @SerializedName("idPrescription")
    var id: String? = ""

    @SerializedName("prescriptionImage")
    var data: String? = ""

    @SerializedName("name")
    var name: String? = ""

    @SerializedName("created_at")
    var dated: String? = ""

    @SerializedName("reportDate")
    var reportDate: String? = ""

    @SerializedName("labReport")
    var link: String? = ""

    @SerializedName("remarks")
    var remark: String? = ""

    @SerializedName("uHid")
    var uhid: String? = ""

    @SerializedName("resultDays")
    var resultDays: String? = ""

}
