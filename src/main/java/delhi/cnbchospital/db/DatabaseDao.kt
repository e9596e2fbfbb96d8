/*
 * Room DAO over bookTable, used to read every stored patient and to insert or update them.
 */
package delhi.cnbchospital.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface DatabaseDao {
    /**
     * The LiveData re-runs this query whenever the table changes.
     */
    @Query("SELECT * FROM bookTable")
    fun getAllPatients(): LiveData<List<PatientModel?>?>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(patient: PatientModel?)

    /**
     * Matches on the primary key, so a patient with no stored row changes nothing.
     */
    @Update
    fun update(patient: PatientModel?)
}
