/*
 * Room database that holds the patient, notification and state tables, with one process-wide
 * instance built lazily on first use. Writes are meant to go through the shared four-thread
 * executor so that they stay off the caller's thread.
 */
package delhi.cnbchospital.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The schema is not exported, and version must change whenever an entity's columns change.
 */
@Database(
    entities = [PatientModel::class, NotificationModel::class, StateModel::class],
    version = 3,
    exportSchema = false
)
abstract class CnbcDatabase : RoomDatabase() {
    abstract fun databaseDao(): DatabaseDao
    abstract fun notificationDao(): NotificationDao
    abstract fun stateDao(): StateDao

    companion object {

        /**
         * Volatile makes an instance built on one thread visible to the unsynchronized null check
         * on others.
         */
        @Volatile
        private var INSTANCE: CnbcDatabase? = null
        private const val NUMBER_OF_THREADS = 4
        /**
         * This single pool is shared by every caller, so at most four writes run at once.
         */
        val databaseWriteExecutor: ExecutorService =
            Executors.newFixedThreadPool(NUMBER_OF_THREADS)

        /**
         * Uses double-checked locking: the second null check inside the lock stops two threads
         * that both saw null from building two databases. It uses the application context so that
         * a short-lived context is not retained.
         */
        fun getDatabase(context: Context): CnbcDatabase? {
            if (INSTANCE == null) {
                synchronized(CnbcDatabase::class.java) {
                    if (INSTANCE == null) {
                        INSTANCE = Room.databaseBuilder(
                            context.applicationContext,
                            CnbcDatabase::class.java, "cnbc_gt_patient_v1"
                        ).build()
                    }
                }
            }
            return INSTANCE
        }
    }
}
