/*
 * Room DAO for messageTable, offering time-ordered reads, inserts that replace rows on a key
 * clash, and deletes.
 */
package delhi.cnbchospital.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
 interface NotificationDao {
    /**
     * creationtime is text, so the ORDER BY here and the range overload's bounds compare strings.
     * Times sort correctly only if their strings sort like the times. In that overload, end is the
     * lower bound and start the upper.
     */
    @Query("SELECT * FROM messageTable ORDER by creationtime Desc")
    fun getAllNotification(): LiveData<List<NotificationModel?>?>?
    @Query("SELECT * FROM messageTable WHERE creationtime >= :end AND creationtime <= :start ORDER by creationtime Desc")
    fun getAllNotification(start: String, end: String) : List<NotificationModel?>?
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(notification: NotificationModel?)
    /**
     * Deletes by id, so a missing id deletes nothing.
     */
    @Query("DELETE FROM messageTable WHERE idNotifications = :id")
    fun deleteNotification(id: String?)
    /**
     * Empties the table but leaves its schema in place.
     */
    @Query("DELETE FROM messageTable")
    fun deleteAll()
}
