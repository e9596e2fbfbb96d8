/*
 * Room entity for a stored notification in messageTable.
 */
package delhi.cnbchospital.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "messageTable")
class NotificationModel {
    /**
     * Leaving the id at 0 lets SQLite assign the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var idNotifications = 0

    @ColumnInfo(name = "title")
    var title = ""

    @ColumnInfo(name = "msg")
    var msg = ""

    @ColumnInfo(name = "category")
    var category = ""

    /**
     * Stored as text, which the DAO uses for ordering and range filters.
     */
    @ColumnInfo(name = "creationtime")
    var creationtime = ""
}
