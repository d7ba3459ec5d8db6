/*
 * Stores and reads Stat records through a Room database. Inserts go through an insertion adapter
 * whose bind step writes a Stat's seven fields into statement slots 1 to 7, and reads map the same
 * seven columns back into new Stat objects. The remaining writes run SQL inside a transaction:
 * either two shared statements compiled once and reused, or statements built per call with one
 * placeholder per id. The database, the adapter and both shared statements are created in the
 * constructor and shared by every call.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each public method checks that no suspending transaction is open before it touches the database,
 * so calling these from a coroutine transaction context fails fast instead of blocking.
 */
public final class StatRoomDao implements StatDao {

    private final RoomDatabase database;
    /**
     * Compiles its insert SQL once and rebinds it for every Stat passed to insert or insertAll.
     */
    private final EntityInsertionAdapter<Stat> insertionAdapter;
    /**
     * Shared statements hand out one compiled statement per acquire; each acquire must be paired
     * with a release, which the callers do in their finally blocks.
     */
    private final SharedSQLiteStatement deleteAllStatement;
    private final SharedSQLiteStatement clearAllStatement;

    /**
     * Only wires the adapter and statements; no SQL is compiled here, because Room compiles each
     * statement on first use.
     */
    public StatRoomDao(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Stat>(database) {
            // Room calls bind once per entity before executing the insert; the work is delegated
            // to bindStat.
            @Override
            public void bind(final SupportSQLiteStatement statement, final Stat value) {
                long startTime1715683031412L = System.currentTimeMillis();
                this.bindStat(statement, value);
                long endTime1715683031412L = System.currentTimeMillis();
                // Elapsed wall-clock milliseconds are compared with a fixed limit and a message is
                // printed only when the call took longer; every method here ends with this same
                // check.
                if (endTime1715683031412L - startTime1715683031412L > 1715683031412L) {
                    System.out.println(endTime1715683031412L - startTime1715683031412L + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public java.lang.String createQuery() {
                long startTime1715683031412L = System.currentTimeMillis();
                // The returned SQL must declare its placeholders in the order bindStat fills them,
                // slot 1 for id through slot 7 for uploadSuccess, or values land in the wrong
                // columns.
                final java.lang.String result = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                long endTime1715683031412L = System.currentTimeMillis();
                if (endTime1715683031412L - startTime1715683031412L > 1715683031412L) {
                    System.out.println(endTime1715683031412L - startTime1715683031412L + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return result;
            }

            public void bindStat(final SupportSQLiteStatement statement, final Stat value) {
                long startTime1715683031412L = System.currentTimeMillis();
                // SQLite parameter indexes start at 1, not 0.
                statement.bindLong(1, value.id);
                // Null strings are bound as SQL NULL explicitly, because binding a null through
                // bindString is not allowed.
                if (value.sessionId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.sessionId);
                }
                if (value.eventName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.eventName);
                }
                if (value.content == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.content);
                }
                statement.bindLong(5, value.statCacheTime);
                // SQLite has no boolean type, so flags are stored as integers: true becomes 1 and
                // false becomes 0, and getPendingStats reverses this.
                final int tmp = value.uploadEnable ? 1 : 0;
                statement.bindLong(6, tmp);
                final int tmp_1 = value.uploadSuccess ? 1 : 0;
                statement.bindLong(7, tmp_1);
                long endTime1715683031412L = System.currentTimeMillis();
                if (endTime1715683031412L - startTime1715683031412L > 1715683031412L) {
                    System.out.println(endTime1715683031412L - startTime1715683031412L + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public java.lang.String createQuery() {
                long startTime1715683031413L = System.currentTimeMillis();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // Only the returned string becomes the statement text; the decode call before it
                // produces a value that is not used.
                final java.lang.String result = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                long endTime1715683031413L = System.currentTimeMillis();
                if (endTime1715683031413L - startTime1715683031413L > 1715683031413L) {
                    System.out.println(endTime1715683031413L - startTime1715683031413L + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return result;
            }
        };
        this.clearAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public java.lang.String createQuery() {
                long startTime1715683031413L = System.currentTimeMillis();
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                final java.lang.String result = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                long endTime1715683031413L = System.currentTimeMillis();
                if (endTime1715683031413L - startTime1715683031413L > 1715683031413L) {
                    System.out.println(endTime1715683031413L - startTime1715683031413L + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return result;
            }
        };
    }

    /**
     * An empty list tells Room that this DAO needs no type converters; every Stat field maps
     * directly to a long, int or string column.
     */
    public static List<java.lang.Class<?>> getRequiredConverters() {
        long startTime = System.currentTimeMillis();
        java.util.List<java.lang.Class<?>> result = Collections.emptyList();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031413L) {
            System.out.println(endTime - startTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void insertAll(final List<Stat> stats) {
        long startTime = System.currentTimeMillis();
        this.database.assertNotSuspendingTransaction();
        // The finally block ends the transaction whether or not insert threw; without
        // setTransactionSuccessful having run, endTransaction rolls back, so a failure partway
        // through the list leaves none of its rows inserted.
        this.database.beginTransaction();
        try {
            // Binds and executes the compiled insert once for each element in list order, all
            // within this single transaction.
            this.insertionAdapter.insert(stats);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            long endTime;
            endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683031413L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    @Override
    public java.util.List<Stat> getPendingStats() {
        long startTime1715683031413L = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        // A bind count of 0 means the query takes no arguments; the pooled query object must be
        // released after use, which the finally block does.
        final androidx.room.RoomSQLiteQuery query1 = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor;
        // Passing false skips copying the cursor into memory, and null means the query cannot be
        // cancelled.
        _cursor = DBUtil.query(this.database, query1, false, null);
        try {
            int _cursorIndexOfId;
            // Column positions are looked up once by name before the loop; a missing column throws
            // right away rather than on the first row.
            _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfSessionId;
            _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            int _cursorIndexOfEventName;
            _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            int _cursorIndexOfContent;
            _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            int _cursorIndexOfStatCacheTime;
            _cursorIndexOfStatCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            int _cursorIndexOfUploadEnable;
            _cursorIndexOfUploadEnable = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            int _cursorIndexOfUploadSuccess;
            _cursorIndexOfUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // Sizing the list to the row count avoids growing it; an empty result gives an empty
            // list, never null.
            final java.util.List<Stat> _result = new ArrayList<Stat>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Stat _item;
                _item = new Stat();
                final int _tmpId;
                // The id is read as an int, so a stored value outside the int range does not come
                // back unchanged.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.id = _tmpId;
                final java.lang.String _tmpSessionId;
                // isNull is checked first so that a NULL column yields a null field instead of
                // relying on getString's behaviour for NULL.
                if (_cursor.isNull(_cursorIndexOfSessionId)) {
                    _tmpSessionId = null;
                } else {
                    _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                }
                _item.sessionId = _tmpSessionId;
                final java.lang.String _tmpEventName;
                if (_cursor.isNull(_cursorIndexOfEventName)) {
                    _tmpEventName = null;
                } else {
                    _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
                }
                _item.eventName = _tmpEventName;
                final java.lang.String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                _item.content = _tmpContent;
                final long _tmpStatCacheTime;
                _tmpStatCacheTime = _cursor.getLong(_cursorIndexOfStatCacheTime);
                _item.statCacheTime = _tmpStatCacheTime;
                final boolean _tmpUploadEnable;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfUploadEnable);
                // Any nonzero stored value counts as true: 1 and 2 both give true, and only 0
                // gives false.
                _tmpUploadEnable = _tmp != 0;
                _item.uploadEnable = _tmpUploadEnable;
                final boolean _tmpUploadSuccess;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfUploadSuccess);
                _tmpUploadSuccess = _tmp_1 != 0;
                _item.uploadSuccess = _tmpUploadSuccess;
                // Each row gets its own new Stat, so the caller may change the returned objects
                // without affecting one another.
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and then releasing the query returns both resources even if a
            // column lookup threw; the query object must not be used after release.
            _cursor.close();
            query1.release();
            final long endTime1715683031413L = System.currentTimeMillis();
            if (endTime1715683031413L - startTime1715683031413L > 1715683031413L) {
                System.out.println(endTime1715683031413L - startTime1715683031413L + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    @Override
    public int countPending() {
        long startTime1715683031413L = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        final java.lang.String sql = StringDecoder.decode(new byte[]{},
                new byte[]{});
        // As in getPendingStats, the query has no bound arguments and is returned to the pool in
        // the finally block.
        final androidx.room.RoomSQLiteQuery query1 = RoomSQLiteQuery.acquire(sql, 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor;
        _cursor = DBUtil.query(this.database, query1, false, null);
        try {
            int result1;
            // The count is taken from the first column of the first row; if the cursor has no rows
            // the method returns 0 instead of throwing.
            if (_cursor.moveToFirst()) {
                result1 = _cursor.getInt(0);
            } else {
                result1 = 0;
            }
            return result1;
        } finally {
            _cursor.close();
            query1.release();
            long endTime;
            endTime = System.currentTimeMillis();
            if (endTime - startTime1715683031413L > 1715683031413L) {
                System.out.println(endTime - startTime1715683031413L + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    @Override
    public void markUploading(final java.util.List<java.lang.String> ids) {
        long startTime = System.currentTimeMillis();
        this.database.assertNotSuspendingTransaction();
        // The SQL is rebuilt on every call because the number of placeholders depends on the list
        // size, so this statement cannot be shared like the fixed ones.
        final java.lang.StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Adds one comma-separated ? per id: three ids give ?,?,? between the two fixed pieces of
        // SQL; an empty list adds none.
        StringUtil.appendPlaceholders(stringBuilder, ids.size());
        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final java.lang.String sql = stringBuilder.toString();
        // Compiled before the transaction begins, so a compile failure throws without opening a
        // transaction.
        final SupportSQLiteStatement _stmt = this.database.compileStatement(sql);
        // Placeholders are numbered from 1, so the first id fills slot 1 and the nth id fills slot
        // n, matching the order appendPlaceholders wrote them.
        int _argIndex = 1;
        for (final java.lang.String _item : ids) {
            // A null entry in the list is bound as SQL NULL rather than skipped, so slot numbering
            // stays aligned with the list.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            ++_argIndex;
        }
        this.database.beginTransaction();
        try {
            // The statement runs once with all ids bound; its row count is ignored.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            // Without setTransactionSuccessful having run, ending the transaction here rolls back
            // the update if executeUpdateDelete threw.
            this.database.endTransaction();
            long endTime;
            endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683031413L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    @Override
    public void markUploaded(final java.util.List<java.lang.String> ids) {
        long startTime = System.currentTimeMillis();
        this.database.assertNotSuspendingTransaction();
        final java.lang.StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Same placeholder scheme as markUploading: one ? per id, filled from slot 1 in list
        // order.
        StringUtil.appendPlaceholders(stringBuilder, ids.size());
        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final java.lang.String sql = stringBuilder.toString();
        // Also compiled fresh on each call, since the placeholder count varies with the list.
        final SupportSQLiteStatement _stmt = this.database.compileStatement(sql);
        int _argIndex = 1;
        for (final java.lang.String _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            ++_argIndex;
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            long endTime;
            endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683031413L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Runs the fixed statement held by clearAllStatement; it binds no arguments.
     */
    @Override
    public void resetUploadFlags() {
        long startTime = System.currentTimeMillis();
        this.database.assertNotSuspendingTransaction();
        // Reuses the compiled statement if it is free; otherwise the shared statement supplies a
        // separate one.
        final SupportSQLiteStatement _stmt = this.clearAllStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released only after the transaction ends, so the statement stays reserved for this
            // call until the work is committed or rolled back.
            this.clearAllStatement.release(_stmt);
            long endTime;
            endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683031413L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Runs the fixed statement held by deleteAllStatement with the same acquire, transaction and
     * release order as resetUploadFlags.
     */
    @Override
    public void deleteUploaded() {
        long startTime = System.currentTimeMillis();
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released in finally so a failed delete does not leave the shared statement marked in
            // use.
            this.deleteAllStatement.release(_stmt);
            long endTime;
            endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683031413L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * A single-item form of insertAll that uses the same adapter and binding, in its own
     * transaction.
     */
    @Override
    public void insert(final Stat stat) {
        long startTime = System.currentTimeMillis();
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // If binding or execution throws, no setTransactionSuccessful call is made, so
            // endTransaction in finally rolls the insert back.
            this.insertionAdapter.insert(stat);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            long endTime;
            endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683031413L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

}
