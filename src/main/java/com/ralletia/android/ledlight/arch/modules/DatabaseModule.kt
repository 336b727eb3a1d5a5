package com.ralletia.android.ledlight.arch.modules

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ralletia.android.ledlight.data.database.AbsDao
import com.ralletia.android.ledlight.data.database.AppDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Provides the Room database (file "database", schema version 5) and its DAO.
 */
@Module
@InstallIn(SingletonComponent::class)
class DatabaseModule {

    @Volatile
    var instance: AppDatabase? = null

    /**
     * 2 -> 3: tb_timer as created by the 1 -> 2 migration had NOT NULL columns; the version 5
     * schema has them nullable, so the table is rebuilt with its rows.
     */
    val firstMigration: Migration = object : Migration(2, 3) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `tb_timer_new` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `deviceId` TEXT, `routineId` TEXT, `timerId` TEXT)")
            db.execSQL("INSERT INTO `tb_timer_new` (`id`, `deviceId`, `routineId`, `timerId`) SELECT `id`, `deviceId`, `routineId`, `timerId` FROM `tb_timer`")
            db.execSQL("DROP TABLE `tb_timer`")
            db.execSQL("ALTER TABLE `tb_timer_new` RENAME TO `tb_timer`")
        }
    }

    /**
     * 3 -> 5: no other schema change is recorded in the code, so the tables stay as they are.
     */
    val secondMigration: Migration = object : Migration(3, 5) {
        override fun migrate(db: SupportSQLiteDatabase) {
        }
    }

    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase =
        instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "database")
                .addMigrations(firstMigration, secondMigration)
                .build()
                .also { instance = it }
        }

    @Provides
    fun provideChannelDao(database: AppDatabase): AbsDao = database.absDao()
}
