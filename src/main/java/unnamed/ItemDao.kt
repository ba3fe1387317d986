/*
 * Room DAO interface with no query methods declared.
 */
package unnamed

import androidx.room.Dao

@Dao
interface ItemDao {
}
