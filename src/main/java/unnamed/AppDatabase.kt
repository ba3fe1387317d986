/*
 * Room database with only the territories table, at schema version 1 and with no exported schema.
 */
package unnamed

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * The app's Room database.
 */
@Database(entities = [TerritoryEntity::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun territoriesDao(): TerritoriesDao
}
