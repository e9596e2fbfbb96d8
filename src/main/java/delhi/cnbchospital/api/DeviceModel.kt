package delhi.cnbchospital.api

import com.google.gson.annotations.SerializedName

/**
 * Gson target for the server's plain answers: a response code and message, with the value the
 * call hands back (the mobile account after verification, a device id or a doctor's token).
 */
class DeviceModel {
    /**
     * A JSON null replaces the empty default with null. The code is compared as text, not as a
     * number.
     */
    @SerializedName("responseCode")
    var responseCode: String? = ""

    @SerializedName("responseMessage")
    var responseMessage: String? = ""

    @SerializedName("version")
    var version: String? = ""

    @SerializedName("name")
    var name: String? = ""

    @SerializedName("token")
    var token: String? = ""
}
