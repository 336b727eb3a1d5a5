/*
 * Builds cursors for SQLiteDatabase queries in one of two ways chosen by a. A nonzero a passes all
 * four arguments to the function held in b and casts its result to Cursor. Zero treats b as a
 * SupportSQLiteQuery, hands it a FrameworkSQLiteProgram wrapping the query, then returns a plain
 * SQLiteCursor.
 */
package androidx.sqlite.db.framework

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

class a_2(kind: Int, target: Any) : SQLiteDatabase.CursorFactory {
    @JvmField
    val a: Int = kind

    @JvmField
    val b: Any = target

    @Suppress("UNCHECKED_CAST")
    override fun newCursor(database: SQLiteDatabase?, driver: SQLiteCursorDriver?, editTable: String?, query: SQLiteQuery?): Cursor {
        return if (a != 0) {
            val unused = FrameworkSQLiteDatabase.c
            (b as Function4<SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?, Any?>).invoke(database, driver, editTable, query) as Cursor
        } else {
            val unused = FrameworkSQLiteDatabase.c
            (b as SupportSQLiteQuery).b(FrameworkSQLiteProgram(query!!))
            SQLiteCursor(driver, editTable, query)
        }
    }
}
