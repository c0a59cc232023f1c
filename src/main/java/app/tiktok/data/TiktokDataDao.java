/*
 * Runs deletes and the paged read of saved items against the database field, which must be set
 * before any call. Deletes reuse the shared statement from deletionAdapter inside a transaction.
 * The read binds a query and hands it to TiktokDataQueryCallable, which maps the rows to
 * TiktokData.
 */
package app.tiktok.data;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valderio.database.TiktokDatabase_Impl;

import converter.DataConverters;

import java.util.ArrayList;

// The Room DAO of the download history, as Room generates it: TiktokDatabase_Impl sets its fields.
public final class TiktokDataDao {
    public TiktokDatabase_Impl database;

    public DataConverters converters;

    public TiktokDataInsertAdapter insertionAdapter;

    public TiktokDataDeleteAdapter deletionAdapter;

    /**
     * Deletes every item by id in one transaction, rebinding one statement for each item. If any
     * delete throws, setTransactionSuccessful is skipped and endTransaction rolls back all of
     * them. An empty list commits a transaction that changes nothing.
     */
    public void delete(ArrayList list) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            SharedSQLiteStatement deleteAdapter = this.deletionAdapter;
            // Binds the single id placeholder of the adapter's DELETE directly. The statement is
            // released in finally so the shared statement can be acquired again even after a
            // failure.
            SupportSQLiteStatement statement = deleteAdapter.acquire();
            try {
                for (TiktokData item : (ArrayList<TiktokData>) list) {
                    statement.bindLong(1, item.id);
                    statement.executeUpdateDelete();
                }
            } finally {
                deleteAdapter.release(statement);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void delete(TiktokData item) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            SharedSQLiteStatement deleteAdapter = this.deletionAdapter;
            SupportSQLiteStatement statement = deleteAdapter.acquire();
            try {
                statement.bindLong(1, item.id);
                statement.executeUpdateDelete();
            } finally {
                deleteAdapter.release(statement);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * One page of the saved list, newest first: limit rows after offset, read as the list screen
     * reads them.
     */
    public ArrayList<TiktokData> getDownloadedVideos(int limit, int offset) {
        // Returns only rows with savedType 2. For example, limit 20 with offset 40 gives the 41st
        // to 60th rows in descending id order.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM TiktokData WHERE(savedType = 2) order by TiktokData.id desc limit ? offset ?", 2);
        query.bindLong(1, limit);
        query.bindLong(2, offset);
        // The callable runs the read in a transaction; it releases the query itself.
        return (ArrayList<TiktokData>) new TiktokDataQueryCallable(this, query, 0).call();
    }

    public TiktokDataDao() {}
}
