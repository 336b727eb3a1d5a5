/*
 * Handles SQLite corruption reports by deleting database files through
 * SupportSQLiteOpenHelper.Callback.a. It first wraps the raw SQLiteDatabase with the DBRefHolder b
 * through the OpenHelper companion, then branches on whether that wrapper is still open. A closed
 * database has only its main path removed. An open one has its attached-database list read and is
 * then closed, and the finally block deletes each attached file, or the main path when no list was
 * obtained.
 */
package androidx.sqlite.db.framework

import android.database.DatabaseErrorHandler
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.util.Pair
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.io.IOException

class b(callback: SupportSQLiteOpenHelper.Callback, dbRef: FrameworkSQLiteOpenHelper.DBRefHolder) : DatabaseErrorHandler {
    @JvmField
    val a: SupportSQLiteOpenHelper.Callback = callback

    @JvmField
    val b: FrameworkSQLiteOpenHelper.DBRefHolder = dbRef

    override fun onCorruption(sqLiteDatabase: SQLiteDatabase) {
        val companion: FrameworkSQLiteOpenHelper.OpenHelper.Companion = FrameworkSQLiteOpenHelper.OpenHelper.Companion
        val companion2: FrameworkSQLiteOpenHelper.OpenHelper.Companion = FrameworkSQLiteOpenHelper.OpenHelper.Companion
        val db: FrameworkSQLiteDatabase = companion2.a(b, sqLiteDatabase)
        db.toString()
        if (!db.isOpen) {
            // A null path returns without deleting anything.
            val path: String = db.path ?: return
            SupportSQLiteOpenHelper.Callback.a(path)
        } else {
            var attachedDbs: List<Pair<String, String>>? = null
            try {
                try {
                    attachedDbs = db.b
                } catch (sqLiteException: SQLiteException) {
                    // ignored; the files are deleted below anyway
                }
                try {
                    db.close()
                } catch (iOException: IOException) {
                    // ignored; the files are deleted below anyway
                }
            } finally {
                // delete every attached database file, or the main file when none are known
                if (attachedDbs != null) {
                    for (p in attachedDbs) {
                        // Each pair's second element is used as the file path to delete.
                        SupportSQLiteOpenHelper.Callback.a(p.second as String)
                    }
                } else {
                    val path: String? = db.path
                    if (path != null) {
                        SupportSQLiteOpenHelper.Callback.a(path)
                    }
                }
            }
        }
    }
}
