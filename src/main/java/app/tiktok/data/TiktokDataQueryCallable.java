/*
 * Turns a bound query over TiktokData into a list of TiktokData objects, reading inside a
 * transaction on the DAO's database. call() opens a cursor, maps each row by column name, marks
 * the transaction successful and returns the list. finalize() releases the query. The variant
 * chosen at construction selects a branch in both methods, and the branches shown do the same
 * work.
 */
package app.tiktok.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.valderio.database.TiktokDatabase_Impl;

import converter.DataConverters;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class TiktokDataQueryCallable implements Callable<Object> {
    public final int variant;

    public final TiktokDataDao dao;

    /**
     * Must already have its parameters bound. This class only runs it and later releases it.
     */
    public final RoomSQLiteQuery query;

    public TiktokDataQueryCallable(final TiktokDataDao dao, final RoomSQLiteQuery query,
            final int variant) {
        this.variant = variant;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (variant) {
            case 0: {
                TiktokDatabase_Impl db = dao.database;
                // Paired with endTransaction in the outer finally, which commits only if
                // setTransactionSuccessful was reached.
                db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(db, query, false);
                    try {
                        // Columns are looked up by name once, so the column order of SELECT * does
                        // not matter. A missing column throws before any row is read, and the
                        // transaction then ends without being marked successful.
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfTiktokUrl =
                                CursorUtil.getColumnIndexOrThrow(_cursor, "tiktokUrl");
                        final int _cursorIndexOfSavedType =
                                CursorUtil.getColumnIndexOrThrow(_cursor, "savedType");
                        final int _cursorIndexOfMetadata =
                                CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
                        final int _cursorIndexOfLocalMediaPath =
                                CursorUtil.getColumnIndexOrThrow(_cursor, "localMediaPath");
                        // Sized to the row count so the list does not grow while it fills.
                        final ArrayList<TiktokData> _result = new ArrayList<TiktokData>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final TiktokData _item;
                            // Starts from the no-argument defaults: deletable and deleteSelected
                            // are FALSE and type is 0. Only the five stored columns are
                            // overwritten below.
                            _item = new TiktokData();
                            _item.id = _cursor.getInt(_cursorIndexOfId);
                            // A database NULL stays null rather than becoming "". This matters for
                            // equals: two rows with a NULL url and the same savedType compare
                            // equal, but two rows with an empty url never do.
                            if (_cursor.isNull(_cursorIndexOfTiktokUrl)) {
                                _item.tiktokUrl = null;
                            } else {
                                _item.tiktokUrl = _cursor.getString(_cursorIndexOfTiktokUrl);
                            }
                            _item.savedType = _cursor.getInt(_cursorIndexOfSavedType);
                            // A NULL metadata column is passed on as null; toMetadata
                            // decides what that becomes.
                            final String _tmp_1 = _cursor.isNull(_cursorIndexOfMetadata) ? null : _cursor.getString(_cursorIndexOfMetadata);
                            _item.metadata = DataConverters.toMetadata(_tmp_1);
                            if (_cursor.isNull(_cursorIndexOfLocalMediaPath)) {
                                _item.localMediaPath = null;
                            } else {
                                _item.localMediaPath = _cursor.getString(_cursorIndexOfLocalMediaPath);
                            }
                            _result.add(_item);
                        }
                        // Marked successful only after every row is mapped. Returning from inside
                        // the try still runs cursor.close() first and then endTransaction().
                        db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    db.endTransaction();
                }
            }
            default: {
                TiktokDatabase_Impl db = dao.database;
                db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(db, query, false);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfTiktokUrl =
                                CursorUtil.getColumnIndexOrThrow(_cursor, "tiktokUrl");
                        final int _cursorIndexOfSavedType =
                                CursorUtil.getColumnIndexOrThrow(_cursor, "savedType");
                        final int _cursorIndexOfMetadata =
                                CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
                        final int _cursorIndexOfLocalMediaPath =
                                CursorUtil.getColumnIndexOrThrow(_cursor, "localMediaPath");
                        final ArrayList<TiktokData> _result = new ArrayList<TiktokData>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final TiktokData _item;
                            _item = new TiktokData();
                            _item.id = _cursor.getInt(_cursorIndexOfId);
                            if (_cursor.isNull(_cursorIndexOfTiktokUrl)) {
                                _item.tiktokUrl = null;
                            } else {
                                _item.tiktokUrl = _cursor.getString(_cursorIndexOfTiktokUrl);
                            }
                            _item.savedType = _cursor.getInt(_cursorIndexOfSavedType);
                            final String _tmp_1 = _cursor.isNull(_cursorIndexOfMetadata) ? null : _cursor.getString(_cursorIndexOfMetadata);
                            _item.metadata = DataConverters.toMetadata(_tmp_1);
                            if (_cursor.isNull(_cursorIndexOfLocalMediaPath)) {
                                _item.localMediaPath = null;
                            } else {
                                _item.localMediaPath = _cursor.getString(_cursorIndexOfLocalMediaPath);
                            }
                            _result.add(_item);
                        }
                        db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    db.endTransaction();
                }
            }
        }
    }

    @Override
    public final void finalize() {
        // Each branch releases the query once. That query was acquired by whoever built this
        // callable, such as getDownloadedVideos.
        switch (variant) {
            case 0: {
                query.release();
                break;
            }
            default: {
                query.release();
                break;
            }
        }
    }
}
