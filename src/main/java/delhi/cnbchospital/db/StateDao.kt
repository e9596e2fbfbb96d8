/*
 * Room DAO inserting rows and exposing the STATES table as observable LiveData.
 */
package delhi.cnbchospital.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface StateDao {
    @Insert
    fun insert(state: StateModel?)

    @Insert
    fun insert(patient: PatientModel?)

    /**
     * Sorted alphabetically by state name.
     */
    @get:Query("SELECT * FROM STATES ORDER BY state ASC")
    val allStates: LiveData<List<StateModel>>
}
