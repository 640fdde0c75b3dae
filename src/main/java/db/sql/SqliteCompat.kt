/*
 * Static helpers over a SupportSQLiteDatabase: execSql always throws, and isInTransaction reports
 * false for every database passed.
 */
package db.sql

import android.annotation.SuppressLint
import androidx.sqlite.db.SupportSQLiteDatabase

object SqliteCompat {

    // Executing SQL with bind arguments is not supported.
    @JvmStatic
    fun execSql(db: SupportSQLiteDatabase?, sql: String, @SuppressLint("ArrayReturn") bindArgs: Array<Any?>?) {
        throw UnsupportedOperationException()
    }

    @JvmStatic
    fun isInTransaction(db: SupportSQLiteDatabase?): Boolean {
        return false
    }
}
