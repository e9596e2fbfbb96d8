/*
 * Room entity for one STATES row pairing a state with a city and district.
 */
package delhi.cnbchospital.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "STATES")
class StateModel {
    /**
     * A default of 0 lets Room generate the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "idState")
    var idState = 0

    @ColumnInfo(name = "state")
    var state = ""

    @ColumnInfo(name = "city")
    var city = ""

    @ColumnInfo(name = "district")
    var district = ""
}
