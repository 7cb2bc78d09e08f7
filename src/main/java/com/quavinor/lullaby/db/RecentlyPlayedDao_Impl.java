/*
 * Stores and reads the play history of tracks through Room, turning each play into a row of
 * `recently_play_music` and loading the latest plays together with their `Music` rows. Inserting
 * runs one statement inside a transaction and returns the new row id. Reading runs the history
 * query, gathers the distinct music ids from its cursor, loads every matching `Music` row in one
 * or more `IN (...)` queries, and then pairs each history row with its track. Both public methods
 * run their work through `CoroutinesRoom.execute`, so callers suspend while the database work runs
 * in a transaction.
 */
package com.quavinor.lullaby.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quavinor.lullaby.bean.Music;
import com.quavinor.lullaby.bean.RecentlyPlayed;
import com.quavinor.lullaby.bean.RecentlyPlayedMusic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class RecentlyPlayedDao_Impl implements RecentlyPlayedDao {
  /**
   * Database all statements and transactions run against; the insertion adapter below is bound to
   * the same instance.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert, so the insert statement is prepared
   * from the same SQL each time.
   */
  private final EntityInsertionAdapter<RecentlyPlayed> __insertionAdapterOfRecentlyPlayed;

  public RecentlyPlayedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentlyPlayed = new EntityInsertionAdapter<RecentlyPlayed>(__db) {
      @Override
      public String createQuery() {
        // `nullif(?, 0)` binds an id of 0 as SQL NULL, so an entity whose `recentlyId` is still 0
        // does not insert the literal value 0. `OR ABORT` makes a constraint conflict raise an
        // exception instead of replacing or skipping the row.
        return "INSERT OR ABORT INTO `recently_play_music` (`recentlyId`,`recentMusicId`,`lastPlayTime`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentlyPlayed value) {
        // Parameter positions 1 to 3 must follow the column order in `createQuery`: id, music id,
        // then play time.
        stmt.bindLong(1, value.getRecentlyId());
        stmt.bindLong(2, value.getRecentMusicId());
        stmt.bindLong(3, value.getLastPlayTime());
      }
    };
  }

  @Override
  public Object insertPlayedMusic(final RecentlyPlayed recentlyPlayed,
      final Continuation<? super Long> continuation) {
    // The `true` argument asks Room to treat the call as transactional, and the `Callable` runs
    // off the caller's thread while the coroutine suspends until it returns or throws.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the row id of the inserted row. If the insert throws,
          // `setTransactionSuccessful` is skipped and the `finally` block ends the transaction
          // without committing it.
          long _result = __insertionAdapterOfRecentlyPlayed.insertAndReturnId(recentlyPlayed);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getRecentlyPlayMusic(final Continuation<? super List<RecentlyPlayedMusic>> continuation) {
    // The subquery finds each music id's largest `lastPlayTime`, and the join keeps only the rows
    // that carry that time. The result is newest first and capped at 35 rows. For example, plays
    // (music 7 at 100), (7 at 300) and (9 at 200) yield (7, 300) then (9, 200). Two rows for one
    // track with the same maximum time would both survive the join.
    final String _sql = "SELECT * FROM recently_play_music as a inner join (SELECT recentMusicId, max(lastPlayTime) as time from recently_play_music group by recentMusicId) as b on a.recentMusicId = b.recentMusicId and a.lastPlayTime = b.time order by b.time DESC limit 35";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal lets a cancelled coroutine interrupt the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<RecentlyPlayedMusic>>() {
      @Override
      public List<RecentlyPlayedMusic> call() throws Exception {
        __db.beginTransaction();
        try {
          // The `true` argument asks for a copied cursor, so the rows can be walked twice below
          // without depending on a window that changes.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, _cancellationSignal);
          try {
            final int _cursorIndexOfRecentlyId = CursorUtil.getColumnIndexOrThrow(_cursor, "recentlyId");
            final int _cursorIndexOfRecentMusicId = CursorUtil.getColumnIndexOrThrow(_cursor, "recentMusicId");
            final int _cursorIndexOfLastPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlayTime");
            // The joined result has two `recentMusicId` columns, from `a` and from `b`. This index
            // is looked up by the same name as the one above.
            final int _cursorIndexOfRecentMusicId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "recentMusicId");
            // Keys are the distinct music ids seen in the cursor. Values start as null and are
            // filled by the relation fetch, so a duplicate id costs only one lookup.
            final LongSparseArray<Music> _collectionMusic = new LongSparseArray<Music>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfRecentMusicId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfRecentMusicId);
                _collectionMusic.put(_tmpKey, null);
              }
            }
            // Rewinds to before the first row so the second loop sees every row again after the
            // key-collection pass.
            _cursor.moveToPosition(-1);
            // Must run between the two passes: the first pass supplies the keys, and the second
            // reads the filled values from the same map.
            __fetchRelationshipMusicAscomShawnLullabyBeanMusic(_collectionMusic);
            final List<RecentlyPlayedMusic> _result = new ArrayList<RecentlyPlayedMusic>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final RecentlyPlayedMusic _item;
              final RecentlyPlayed _tmpRecentlyPlayed;
              // A `RecentlyPlayed` is built unless all four history columns are NULL. Only in that
              // all-NULL case does the pair carry a null history entry.
              if (! (_cursor.isNull(_cursorIndexOfRecentlyId) && _cursor.isNull(_cursorIndexOfRecentMusicId) && _cursor.isNull(_cursorIndexOfLastPlayTime) && _cursor.isNull(_cursorIndexOfRecentMusicId_1))) {
                final long _tmpRecentlyId;
                _tmpRecentlyId = _cursor.getLong(_cursorIndexOfRecentlyId);
                final long _tmpRecentMusicId;
                _tmpRecentMusicId = _cursor.getLong(_cursorIndexOfRecentMusicId);
                final long _tmpLastPlayTime;
                _tmpLastPlayTime = _cursor.getLong(_cursorIndexOfLastPlayTime);
                final long _tmp;
                _tmp = _cursor.getLong(_cursorIndexOfRecentMusicId_1);
                _tmpRecentlyPlayed = new RecentlyPlayed(_tmpRecentlyId,_tmpRecentMusicId,_tmpLastPlayTime);
              } else {
                _tmpRecentlyPlayed = null;
              }
              final Music _tmpMusic;
              if (_cursor.isNull(_cursorIndexOfRecentMusicId)) {
                _tmpMusic = null;
              } else {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfRecentMusicId);
                // Yields null when no `Music` row had this id, because the fetch leaves the
                // placeholder null for ids it did not find.
                _tmpMusic = _collectionMusic.get(_tmpKey_1);
              }
              _item = new RecentlyPlayedMusic(_tmpRecentlyPlayed,_tmpMusic);
              _result.add(_item);
            }
            // Marked successful only after every row is mapped. An exception while mapping leaves
            // the transaction uncommitted when it ends.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Closing the cursor before releasing the statement returns the query object to Room's
            // pool only after its results are no longer read.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Returns an empty list because no type converter class is used by the queries in this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Fills `_map` in place: for each key, the value becomes the `Music` row whose `musicId` equals
   * that key. Keys with no matching row keep a null value. Callers must put every wanted key in
   * first, because only keys already present are filled.
   */
  private void __fetchRelationshipMusicAscomShawnLullabyBeanMusic(
      final LongSparseArray<Music> _map) {
    // With no keys there is nothing to query, and an `IN ()` clause with no placeholders would not
    // be valid SQL.
    if (_map.isEmpty()) {
      return;
    }
    // SQLite limits how many `?` parameters one statement may bind, so larger key sets are split
    // into chunks of at most `MAX_BIND_PARAMETER_CNT`. Each chunk is fetched by a recursive call
    // that takes the single-query path below. If the limit is 999, 2,100 keys are fetched as
    // chunks of 999, 999 and 102.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<Music> _tmpInnerMap = new LongSparseArray<Music>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipMusicAscomShawnLullabyBeanMusic(_tmpInnerMap);
          // Copies the chunk's filled values back into the caller's map. The recursive call only
          // writes into its own smaller map.
          _map.putAll(_tmpInnerMap);
          // A fresh map for the next chunk keeps rows from the chunk just fetched from being
          // queried again.
          _tmpInnerMap = new LongSparseArray<Music>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Fetches the last partial chunk. When the key count is an exact multiple of the limit,
      // `_tmpIndex` is 0 here and no extra query runs.
      if (_tmpIndex > 0) {
        __fetchRelationshipMusicAscomShawnLullabyBeanMusic(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `type`,`musicId`,`mid`,`title`,`artist`,`album`,`artistId`,`albumId`,`trackNumber`,`duration`,`isLove`,`isOnline`,`uri`,`lyric`,`cover_uri`,`coverBig`,`coverSmall`,`file_name`,`fileSize`,`year`,`date`,`isCp`,`isDl`,`collectId`,`quality`,`hq`,`sq`,`high`,`hasMv`,`itemType`,`formatTime`,`play_times`,`music_type`,`last_play_time`,`musicKinds` FROM `Music` WHERE `musicId` IN (");
    final int _inputSize = _map.size();
    // Appends one `?` per key, comma-separated, so the placeholder count equals the number of
    // values bound in the loop below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Bind positions start at 1 and follow the map's key order. Key order does not affect the
    // result, because rows are matched back by `musicId` and not by position.
    for (int i=0; i<_map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // No copied cursor and no cancellation signal: this single pass is read straight through
    // inside the caller's transaction.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Uses the non-throwing lookup. If the result has no `musicId` column, the method returns
      // and every value stays null instead of failing.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "musicId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfMusicId = CursorUtil.getColumnIndexOrThrow(_cursor, "musicId");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
      final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
      final int _cursorIndexOfArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "artistId");
      final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "albumId");
      final int _cursorIndexOfTrackNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "trackNumber");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfLove = CursorUtil.getColumnIndexOrThrow(_cursor, "isLove");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfLyric = CursorUtil.getColumnIndexOrThrow(_cursor, "lyric");
      final int _cursorIndexOfCoverUri = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_uri");
      final int _cursorIndexOfCoverBig = CursorUtil.getColumnIndexOrThrow(_cursor, "coverBig");
      final int _cursorIndexOfCoverSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "coverSmall");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfCp = CursorUtil.getColumnIndexOrThrow(_cursor, "isCp");
      final int _cursorIndexOfDl = CursorUtil.getColumnIndexOrThrow(_cursor, "isDl");
      final int _cursorIndexOfCollectId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectId");
      final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
      final int _cursorIndexOfHq = CursorUtil.getColumnIndexOrThrow(_cursor, "hq");
      final int _cursorIndexOfSq = CursorUtil.getColumnIndexOrThrow(_cursor, "sq");
      final int _cursorIndexOfHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "high");
      final int _cursorIndexOfHasMv = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMv");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
      final int _cursorIndexOfFormatTime = CursorUtil.getColumnIndexOrThrow(_cursor, "formatTime");
      final int _cursorIndexOfPlayTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "play_times");
      final int _cursorIndexOfMusicType = CursorUtil.getColumnIndexOrThrow(_cursor, "music_type");
      final int _cursorIndexOfLastPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_play_time");
      final int _cursorIndexOfMusicKinds = CursorUtil.getColumnIndexOrThrow(_cursor, "musicKinds");
      while (_cursor.moveToNext()) {
        // Rows without a key cannot be matched to a map entry, so they are skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Guards against rows whose id was not requested, so only the caller's keys receive
        // values.
        if (_map.containsKey(_tmpKey)) {
          final Music _item_1;
          _item_1 = new Music();
          final String _tmpType;
          // Each text column is checked for NULL first so a missing value becomes a Java null.
          // Numeric columns below are read directly without that check.
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          _item_1.setType(_tmpType);
          final long _tmpMusicId;
          _tmpMusicId = _cursor.getLong(_cursorIndexOfMusicId);
          _item_1.setMusicId(_tmpMusicId);
          final String _tmpMid;
          if (_cursor.isNull(_cursorIndexOfMid)) {
            _tmpMid = null;
          } else {
            _tmpMid = _cursor.getString(_cursorIndexOfMid);
          }
          _item_1.setMid(_tmpMid);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          _item_1.setTitle(_tmpTitle);
          final String _tmpArtist;
          if (_cursor.isNull(_cursorIndexOfArtist)) {
            _tmpArtist = null;
          } else {
            _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
          }
          _item_1.setArtist(_tmpArtist);
          final String _tmpAlbum;
          if (_cursor.isNull(_cursorIndexOfAlbum)) {
            _tmpAlbum = null;
          } else {
            _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
          }
          _item_1.setAlbum(_tmpAlbum);
          final String _tmpArtistId;
          if (_cursor.isNull(_cursorIndexOfArtistId)) {
            _tmpArtistId = null;
          } else {
            _tmpArtistId = _cursor.getString(_cursorIndexOfArtistId);
          }
          _item_1.setArtistId(_tmpArtistId);
          final String _tmpAlbumId;
          if (_cursor.isNull(_cursorIndexOfAlbumId)) {
            _tmpAlbumId = null;
          } else {
            _tmpAlbumId = _cursor.getString(_cursorIndexOfAlbumId);
          }
          _item_1.setAlbumId(_tmpAlbumId);
          final int _tmpTrackNumber;
          _tmpTrackNumber = _cursor.getInt(_cursorIndexOfTrackNumber);
          _item_1.setTrackNumber(_tmpTrackNumber);
          final long _tmpDuration;
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
          _item_1.setDuration(_tmpDuration);
          final boolean _tmpLove;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfLove);
          // SQLite has no boolean type, so flags are stored as integers and any non-zero value
          // reads as true. For example, 1 and 2 both give true, and 0 gives false.
          _tmpLove = _tmp != 0;
          _item_1.setLove(_tmpLove);
          final boolean _tmpOnline;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfOnline);
          _tmpOnline = _tmp_1 != 0;
          _item_1.setOnline(_tmpOnline);
          final String _tmpUri;
          if (_cursor.isNull(_cursorIndexOfUri)) {
            _tmpUri = null;
          } else {
            _tmpUri = _cursor.getString(_cursorIndexOfUri);
          }
          _item_1.setUri(_tmpUri);
          final String _tmpLyric;
          if (_cursor.isNull(_cursorIndexOfLyric)) {
            _tmpLyric = null;
          } else {
            _tmpLyric = _cursor.getString(_cursorIndexOfLyric);
          }
          _item_1.setLyric(_tmpLyric);
          final String _tmpCoverUri;
          if (_cursor.isNull(_cursorIndexOfCoverUri)) {
            _tmpCoverUri = null;
          } else {
            _tmpCoverUri = _cursor.getString(_cursorIndexOfCoverUri);
          }
          _item_1.setCoverUri(_tmpCoverUri);
          final String _tmpCoverBig;
          if (_cursor.isNull(_cursorIndexOfCoverBig)) {
            _tmpCoverBig = null;
          } else {
            _tmpCoverBig = _cursor.getString(_cursorIndexOfCoverBig);
          }
          _item_1.setCoverBig(_tmpCoverBig);
          final String _tmpCoverSmall;
          if (_cursor.isNull(_cursorIndexOfCoverSmall)) {
            _tmpCoverSmall = null;
          } else {
            _tmpCoverSmall = _cursor.getString(_cursorIndexOfCoverSmall);
          }
          _item_1.setCoverSmall(_tmpCoverSmall);
          final String _tmpFileName;
          if (_cursor.isNull(_cursorIndexOfFileName)) {
            _tmpFileName = null;
          } else {
            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
          }
          _item_1.setFileName(_tmpFileName);
          final long _tmpFileSize;
          _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
          _item_1.setFileSize(_tmpFileSize);
          final String _tmpYear;
          if (_cursor.isNull(_cursorIndexOfYear)) {
            _tmpYear = null;
          } else {
            _tmpYear = _cursor.getString(_cursorIndexOfYear);
          }
          _item_1.setYear(_tmpYear);
          final long _tmpDate;
          _tmpDate = _cursor.getLong(_cursorIndexOfDate);
          _item_1.setDate(_tmpDate);
          final boolean _tmpCp;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfCp);
          _tmpCp = _tmp_2 != 0;
          _item_1.setCp(_tmpCp);
          final boolean _tmpDl;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfDl);
          _tmpDl = _tmp_3 != 0;
          _item_1.setDl(_tmpDl);
          final String _tmpCollectId;
          if (_cursor.isNull(_cursorIndexOfCollectId)) {
            _tmpCollectId = null;
          } else {
            _tmpCollectId = _cursor.getString(_cursorIndexOfCollectId);
          }
          _item_1.setCollectId(_tmpCollectId);
          final int _tmpQuality;
          _tmpQuality = _cursor.getInt(_cursorIndexOfQuality);
          _item_1.setQuality(_tmpQuality);
          final boolean _tmpHq;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfHq);
          _tmpHq = _tmp_4 != 0;
          _item_1.setHq(_tmpHq);
          final boolean _tmpSq;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfSq);
          _tmpSq = _tmp_5 != 0;
          _item_1.setSq(_tmpSq);
          final boolean _tmpHigh;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfHigh);
          _tmpHigh = _tmp_6 != 0;
          _item_1.setHigh(_tmpHigh);
          // Unlike the integer flags around it, `hasMv` is passed on as the raw integer and not
          // turned into a boolean.
          final int _tmpHasMv;
          _tmpHasMv = _cursor.getInt(_cursorIndexOfHasMv);
          _item_1.setHasMv(_tmpHasMv);
          final String _tmpItemType;
          if (_cursor.isNull(_cursorIndexOfItemType)) {
            _tmpItemType = null;
          } else {
            _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
          }
          _item_1.setItemType(_tmpItemType);
          final String _tmpFormatTime;
          if (_cursor.isNull(_cursorIndexOfFormatTime)) {
            _tmpFormatTime = null;
          } else {
            _tmpFormatTime = _cursor.getString(_cursorIndexOfFormatTime);
          }
          _item_1.setFormatTime(_tmpFormatTime);
          final int _tmpPlayTimes;
          _tmpPlayTimes = _cursor.getInt(_cursorIndexOfPlayTimes);
          _item_1.setPlayTimes(_tmpPlayTimes);
          final int _tmpMusicType;
          _tmpMusicType = _cursor.getInt(_cursorIndexOfMusicType);
          _item_1.setMusicType(_tmpMusicType);
          final long _tmpLastPlayTime;
          _tmpLastPlayTime = _cursor.getLong(_cursorIndexOfLastPlayTime);
          _item_1.setLastPlayTime(_tmpLastPlayTime);
          final int _tmpMusicKinds;
          _tmpMusicKinds = _cursor.getInt(_cursorIndexOfMusicKinds);
          _item_1.setMusicKinds(_tmpMusicKinds);
          // Replaces the null placeholder for this id. If the table held two rows with the same
          // `musicId`, the later row read would overwrite the earlier one.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // Closes the cursor on every path, including the early return when the key column is absent
      // and any exception raised while mapping.
      _cursor.close();
    }
  }
}
