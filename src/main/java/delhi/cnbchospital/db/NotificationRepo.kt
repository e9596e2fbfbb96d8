/*
 * Gives callers the notification list and inserts, built on the shared database singleton.
 */
package delhi.cnbchospital.db

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData

/**
 * The constructor runs init, which fetches the DAO and the live list once, and both are reused for
 * every later call.
 */
class NotificationRepo(application: Application?) {
    private var mNotificationDao: NotificationDao?
    private var mAllNotifications: LiveData<List<NotificationModel?>?>? = null

    fun getAllNotifications(): LiveData<List<NotificationModel?>?>? {
        return mAllNotifications
    }

    fun insert(notification: NotificationModel?) {
        // Runs on the database executor because Room rejects queries on the main thread by
        // default.
        CnbcDatabase.databaseWriteExecutor.execute {
            mNotificationDao?.insert(notification)
        }
    }

    /**
     * Runs after mAllNotifications is set to null above, so the value assigned here is the one
     * kept.
     */
    init {
        // A null application makes the cast to Context throw, so callers must pass one.
        val database = CnbcDatabase.getDatabase(
            application?.applicationContext as Context)
        mNotificationDao = database?.notificationDao()
        mAllNotifications = mNotificationDao?.getAllNotification()
    }
}
