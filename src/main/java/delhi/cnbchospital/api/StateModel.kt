package delhi.cnbchospital.api

import com.google.gson.annotations.SerializedName

/**
 * A row of api/states (idState, stateName) or of api/district/{id} (districtName).
 */
class StateModel {
    /**
     * Text here. Registration.getStates parses it into the local table's Int key.
     */
    @SerializedName("idState")
    var idState: String? = ""

    @SerializedName("stateName")
    var stateName: String? = ""

    @SerializedName("districtName")
    var districtName: String? = ""
}
