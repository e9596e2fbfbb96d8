/*
 * Wraps the state and patient DAOs obtained from CnbcDatabase, handing out LiveData for reads and
 * queuing inserts on the database's write executor.
 */
package delhi.cnbchospital.db

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData

class RegistrationRepo(application: Application?) {
    private var mStatesDao: StateDao?
    private var mDatabaseDao: DatabaseDao?
    private var mStates: LiveData<List<StateModel>>?

    fun getAllStates(): LiveData<List<StateModel>>? {
        return mStates
    }

    /**
     * Each read of this property calls the DAO again and returns a new LiveData.
     */
    val patients: LiveData<List<PatientModel?>?>?
        get() = mDatabaseDao?.getAllPatients()

    fun insert(state: StateModel?) {
        // Inserts run asynchronously, so the row may not exist yet when this returns.
        CnbcDatabase.databaseWriteExecutor.execute { mStatesDao?.insert(state) }
    }

    fun insert(patient: PatientModel?) {
        CnbcDatabase.databaseWriteExecutor.execute { mDatabaseDao?.insert(patient) }
    }

    init {
        // application must be non-null; a null reaches the non-null cast and throws.
        val db = CnbcDatabase.getDatabase(application?.applicationContext as Context)
        mStatesDao = db?.stateDao()
        mDatabaseDao = db?.databaseDao()
        // Fetched once here and reused by every getAllStates call.
        mStates = mStatesDao?.allStates
    }
}
