/*
 * Stores and reads log entries in a `monitoring` table with the columns id, timestamp and log. The
 * constructor prepares four write paths once: an insert-or-replace adapter, a delete-by-id
 * adapter, and two shared delete statements that trim rows with the lowest ids. Each write method
 * runs one of these inside a database transaction, built as a Callable that is handed to
 * CoroutinesRoom together with the continuation. Each read method builds a fresh query per call,
 * binds its arguments up front, then maps cursor rows into MonitoringEntity objects, closing the
 * cursor and releasing the query whether or not reading succeeds.
 */
package cloud.galvenor.mobile_sdk.monitoring.data.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import sqlite.PromoCodeViewState;

import cloud.galvenor.mobile_sdk.monitoring.data.room.entities.MonitoringEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import coroutines.Continuation;

import app.analytics3.AdminReport;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MonitoringDao_Impl implements MonitoringDao {
  // Every adapter and statement below is bound to this database, and every transaction begins and
  // ends on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MonitoringEntity> __insertionAdapterOfMonitoringEntity;

  private final EntityDeletionOrUpdateAdapter<MonitoringEntity> __deletionAdapterOfMonitoringEntity;

  // Reused across calls, so each acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFirstTenPercentOfLogs;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFirstLog;

  public MonitoringDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMonitoringEntity = new EntityInsertionAdapter<MonitoringEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new entity is stored without an explicit id. OR
        // REPLACE overwrites any row it conflicts with.
        return "INSERT OR REPLACE INTO `monitoring` (`id`,`timestamp`,`log`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(PromoCodeViewState statement, MonitoringEntity entity) {
        // The bind positions 1 to 3 follow the column order in the INSERT: id, timestamp, log.
        statement.bindLong(1, entity.getId());
        // A null field is bound explicitly as SQL NULL rather than passed to bindString.
        if (entity.getTime() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTime());
        }
        if (entity.getLog() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLog());
        }
      }
    };
    this.__deletionAdapterOfMonitoringEntity = new EntityDeletionOrUpdateAdapter<MonitoringEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone, so the entity's timestamp and log play no part in which row is
        // deleted.
        return "DELETE FROM `monitoring` WHERE `id` = ?";
      }

      @Override
      public void bind(PromoCodeViewState statement, MonitoringEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteFirstTenPercentOfLogs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // CNT/10 is integer division, so 25 rows delete the 2 lowest ids, and fewer than 10 rows
        // delete nothing.
        final String _query = "DELETE FROM monitoring WHERE id IN (SELECT id FROM monitoring ORDER BY id ASC LIMIT (SELECT CNT/10 FROM (SELECT COUNT(id) as CNT FROM monitoring)))";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFirstLog = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only the row with the lowest id. On an empty table it deletes nothing.
        final String _query = "DELETE FROM monitoring WHERE id IN (SELECT id FROM monitoring ORDER BY id ASC LIMIT 1)";
        return _query;
      }
    };
  }

  // The DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object deleteLog(final MonitoringEntity log, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.b(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // endTransaction in the finally block commits only when setTransactionSuccessful has run.
        // If handle throws, the delete is rolled back and the exception propagates.
        __db.beginTransaction();
        try {
          __deletionAdapterOfMonitoringEntity.handle(log);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertLog(final MonitoringEntity log, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.b(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMonitoringEntity.insert(log);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteFirstLog(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.b(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released after endTransaction in
        // finally, so it is returned to the pool even when execution throws.
        final PromoCodeViewState _stmt = __preparedStmtOfDeleteFirstLog.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteFirstLog.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteFirstTenPercentOfLogs(Continuation<? super Unit> $completion) {
    // Same transaction and acquire/release pattern as deleteFirstLog, using the ten-percent
    // statement.
    return CoroutinesRoom.b(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final PromoCodeViewState _stmt = __preparedStmtOfDeleteFirstTenPercentOfLogs.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteFirstTenPercentOfLogs.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getLogs(final String dateFrom, final String dateTo,
      Continuation<? super List<MonitoringEntity>> $completion) {
    // BETWEEN includes both ends. A null bound on either side makes the comparison NULL, so no
    // rows match, and no rows match if dateFrom sorts after dateTo.
    final String _sql = "SELECT * FROM monitoring WHERE timestamp BETWEEN ? and ? ORDER BY timestamp ASC";
    // Declares two bind arguments, matching the two placeholders filled in below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.d(2, _sql);
    int _argIndex = 1;
    if (dateFrom == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateFrom);
    }
    _argIndex = 2;
    if (dateTo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateTo);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.a(__db, _cancellationSignal, new Callable<List<MonitoringEntity>>() {
      @Override
      public List<MonitoringEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          // Column positions are looked up once by name, before any rows are read.
          final int _cursorIndexOfId = AdminReport.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTime = AdminReport.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfLog = AdminReport.getColumnIndexOrThrow(_cursor, "log");
          // Capacity is sized to the row count, so adding rows never resizes the list.
          final List<MonitoringEntity> _result = new ArrayList<MonitoringEntity>(_cursor.getCount());
          // Starts from before the first row, so every row is visited. An empty result gives an
          // empty list, never null.
          while (_cursor.moveToNext()) {
            final MonitoringEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTime;
            // A NULL column becomes a null field instead of being read with getString.
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getString(_cursorIndexOfTime);
            }
            final String _tmpLog;
            if (_cursor.isNull(_cursorIndexOfLog)) {
              _tmpLog = null;
            } else {
              _tmpLog = _cursor.getString(_cursorIndexOfLog);
            }
            _item = new MonitoringEntity(_tmpId,_tmpTime,_tmpLog);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The query is released after the cursor closes, so each call needs its own
          // RoomSQLiteQuery.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getFirstLog(Continuation<? super MonitoringEntity> $completion) {
    // Lowest id first, so this returns the row that deleteFirstLog would remove.
    final String _sql = "SELECT * FROM monitoring ORDER BY id ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.d(0, _sql);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.a(__db, _cancellationSignal, new Callable<MonitoringEntity>() {
      @Override
      public MonitoringEntity call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfId = AdminReport.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTime = AdminReport.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfLog = AdminReport.getColumnIndexOrThrow(_cursor, "log");
          final MonitoringEntity _result;
          // moveToFirst is false on an empty table, which makes the result null.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getString(_cursorIndexOfTime);
            }
            final String _tmpLog;
            if (_cursor.isNull(_cursorIndexOfLog)) {
              _tmpLog = null;
            } else {
              _tmpLog = _cursor.getString(_cursorIndexOfLog);
            }
            _result = new MonitoringEntity(_tmpId,_tmpTime,_tmpLog);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getLastLog(Continuation<? super MonitoringEntity> $completion) {
    // Mirrors getFirstLog but orders by descending id, returning the highest id, or null when the
    // table is empty.
    final String _sql = "SELECT * FROM monitoring ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.d(0, _sql);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.a(__db, _cancellationSignal, new Callable<MonitoringEntity>() {
      @Override
      public MonitoringEntity call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfId = AdminReport.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTime = AdminReport.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfLog = AdminReport.getColumnIndexOrThrow(_cursor, "log");
          final MonitoringEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getString(_cursorIndexOfTime);
            }
            final String _tmpLog;
            if (_cursor.isNull(_cursorIndexOfLog)) {
              _tmpLog = null;
            } else {
              _tmpLog = _cursor.getString(_cursorIndexOfLog);
            }
            _result = new MonitoringEntity(_tmpId,_tmpTime,_tmpLog);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
