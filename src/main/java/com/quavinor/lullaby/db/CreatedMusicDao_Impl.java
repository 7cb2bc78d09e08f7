/*
 * Stores and reads two linked tables, `created_music` records and the `Music` rows they point to,
 * by implementing the abstract `CreatedMusicDao` on top of a `RoomDatabase`. Two insertion
 * adapters, built once in the constructor, turn `CreatedInfo` and `Music` objects into bound
 * INSERT statements; each single-row insert runs in its own write transaction on the coroutine
 * dispatcher. `getCreatedMusic` works in two passes: it collects every distinct `createMusicId`,
 * loads the matching `Music` rows with one IN query per batch of at most 999 keys, and then pairs
 * each created row with its `Music`, or with null when none matches. `insertCreateAndMusic` runs
 * the parent class's body inside one transaction, so the writes it makes commit or roll back
 * together.
 */
package com.quavinor.lullaby.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quavinor.lullaby.bean.CreatedAndMusic;
import com.quavinor.lullaby.bean.CreatedInfo;
import com.quavinor.lullaby.bean.Music;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CreatedMusicDao_Impl extends CreatedMusicDao {
  // The database every query and transaction in this class runs against; the adapters and the
  // coroutine helpers all share it.
  private final RoomDatabase __db;

  // Reused for every `created_music` insert, so the INSERT SQL is prepared against `__db` rather
  // than rebuilt for each call.
  private final EntityInsertionAdapter<CreatedInfo> __insertionAdapterOfCreatedInfo;

  // Reused for every `Music` insert; its SQL replaces rather than aborts on a key conflict.
  private final EntityInsertionAdapter<Music> __insertionAdapterOfMusic;

  // Both adapters are built here and only hold the database reference, so no SQL runs until an
  // insert method is called.
  public CreatedMusicDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCreatedInfo = new EntityInsertionAdapter<CreatedInfo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw, which ends the surrounding transaction
        // without a commit; nullif(?, 0) stores a createId of 0 as NULL, which lets SQLite pick
        // the id when that column is an integer primary key.
        return "INSERT OR ABORT INTO `created_music` (`createId`,`createMusicId`,`createTime`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CreatedInfo value) {
        // Bind indexes 1 to 3 follow the column order in the SQL above, so adding or reordering a
        // column means changing both places together.
        stmt.bindLong(1, value.getCreateId());
        stmt.bindLong(2, value.getCreateMusicId());
        stmt.bindLong(3, value.getCreateTime());
      }
    };
    this.__insertionAdapterOfMusic = new EntityInsertionAdapter<Music>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any row that conflicts on a unique key and inserts this one in its
        // place; musicId also goes through nullif, so a Music with id 0 is inserted as a new row
        // rather than as id 0.
        return "INSERT OR REPLACE INTO `Music` (`type`,`musicId`,`mid`,`title`,`artist`,`album`,`artistId`,`albumId`,`trackNumber`,`duration`,`isLove`,`isOnline`,`uri`,`lyric`,`cover_uri`,`coverBig`,`coverSmall`,`file_name`,`fileSize`,`year`,`date`,`isCp`,`isDl`,`collectId`,`quality`,`hq`,`sq`,`high`,`hasMv`,`itemType`,`formatTime`,`play_times`,`music_type`,`last_play_time`,`musicKinds`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Music value) {
        // Each nullable String field is bound as SQL NULL when absent, because bindString is not
        // used for null values; the same pattern repeats for every String column below.
        if (value.getType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getType());
        }
        stmt.bindLong(2, value.getMusicId());
        if (value.getMid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMid());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getArtist() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getArtist());
        }
        if (value.getAlbum() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAlbum());
        }
        if (value.getArtistId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getArtistId());
        }
        if (value.getAlbumId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAlbumId());
        }
        stmt.bindLong(9, value.getTrackNumber());
        stmt.bindLong(10, value.getDuration());
        final int _tmp;
        // Booleans are stored as 1 or 0; the fetch code reads them back as true for any non-zero
        // value.
        _tmp = value.isLove() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isOnline() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        if (value.getUri() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUri());
        }
        if (value.getLyric() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLyric());
        }
        if (value.getCoverUri() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCoverUri());
        }
        if (value.getCoverBig() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCoverBig());
        }
        if (value.getCoverSmall() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCoverSmall());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFileName());
        }
        stmt.bindLong(19, value.getFileSize());
        if (value.getYear() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getYear());
        }
        stmt.bindLong(21, value.getDate());
        final int _tmp_2;
        _tmp_2 = value.isCp() ? 1 : 0;
        stmt.bindLong(22, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isDl() ? 1 : 0;
        stmt.bindLong(23, _tmp_3);
        if (value.getCollectId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCollectId());
        }
        stmt.bindLong(25, value.getQuality());
        final int _tmp_4;
        // hq, sq and high are boolean getters without the is prefix but are encoded the same way,
        // 1 for true and 0 for false.
        _tmp_4 = value.getHq() ? 1 : 0;
        stmt.bindLong(26, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getSq() ? 1 : 0;
        stmt.bindLong(27, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getHigh() ? 1 : 0;
        stmt.bindLong(28, _tmp_6);
        // hasMv is an int, not a boolean, so it is bound as its number and not folded to 0 or 1.
        stmt.bindLong(29, value.getHasMv());
        if (value.getItemType() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getItemType());
        }
        if (value.getFormatTime() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getFormatTime());
        }
        // The last four values, bound at indexes 32 to 35, are plain numbers, and their order must
        // match play_times, music_type, last_play_time and musicKinds in the SQL.
        stmt.bindLong(32, value.getPlayTimes());
        stmt.bindLong(33, value.getMusicType());
        stmt.bindLong(34, value.getLastPlayTime());
        stmt.bindLong(35, value.getMusicKinds());
      }
    };
  }

  // Suspends until the row is written; the true argument marks the work as a transaction, so it
  // runs on the database's transaction executor.
  @Override
  public Object insertCreated(final CreatedInfo createdInfo, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction means a failed insert leaves no partial state: without
        // setTransactionSuccessful, endTransaction rolls back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCreatedInfo.insert(createdInfo);
          // Marked successful only after insert returns; an exception skips this line, and the
          // finally block then rolls back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns, through the continuation, the row id SQLite reports for the inserted or replacing
  // row.
  @Override
  public Object insertMusic(final Music music, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // For example, a Music with musicId 0 is bound as NULL, so SQLite assigns a new id and
          // that id is returned; when musicId is the integer primary key, a replace of musicId 42
          // returns 42.
          long _result = __insertionAdapterOfMusic.insertAndReturnId(music);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Delegates to the parent class's body but wraps it in withTransaction, so every database call
  // it makes shares one transaction and an exception anywhere rolls back all of them.
  @Override
  public Object insertCreateAndMusic(final Music music,
      final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        // Calls the superclass implementation, not this override, which would otherwise recurse
        // into another transaction wrapper forever.
        return CreatedMusicDao_Impl.super.insertCreateAndMusic(music, __cont);
      }
    }, continuation);
  }

  // Returns one CreatedAndMusic per `created_music` row, in cursor order, with the related Music
  // attached by createMusicId.
  @Override
  public Object getCreatedMusic(
      final Continuation<? super List<CreatedAndMusic>> continuation) {
    final String _sql = "SELECT * FROM created_music";
    // The query takes no arguments; the pooled statement is released in the inner finally block
    // once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets coroutine cancellation stop the running SQLite query through this signal.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<CreatedAndMusic>>() {
      @Override
      public List<CreatedAndMusic> call() throws Exception {
        // The main query and the relation lookup run in one transaction, so a write between them
        // can't leave a created row pointing at a Music row that changed in between.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, _cancellationSignal);
          try {
            final int _cursorIndexOfCreateId = CursorUtil.getColumnIndexOrThrow(_cursor, "createId");
            final int _cursorIndexOfCreateMusicId = CursorUtil.getColumnIndexOrThrow(_cursor, "createMusicId");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            // Keys are createMusicId values with null placeholders; a repeated id collapses to one
            // key, so a Music row is loaded once however many created rows share it.
            final LongSparseArray<Music> _collectionMusic = new LongSparseArray<Music>();
            // First pass: only collects the keys; no objects are built yet.
            while(_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfCreateMusicId);
              _collectionMusic.put(_tmpKey, null);
            }
            // Rewinds to before the first row so the second while loop sees every row again.
            _cursor.moveToPosition(-1);
            // Replaces the null placeholder with a Music object for each key that has a matching
            // row; keys with no row keep null.
            __fetchRelationshipMusicAscomShawnLullabyBeanMusic(_collectionMusic);
            // Presized to the row count, since the second pass adds exactly one entry per cursor
            // row.
            final List<CreatedAndMusic> _result = new ArrayList<CreatedAndMusic>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final CreatedInfo _tmpCreatedInfo;
              // A CreatedInfo is built unless all three columns are NULL; if only some are NULL,
              // the getLong calls read them anyway.
              if (! (_cursor.isNull(_cursorIndexOfCreateId) && _cursor.isNull(_cursorIndexOfCreateMusicId) && _cursor.isNull(_cursorIndexOfCreateTime))) {
                final long _tmpCreateId;
                _tmpCreateId = _cursor.getLong(_cursorIndexOfCreateId);
                final long _tmpCreateMusicId;
                _tmpCreateMusicId = _cursor.getLong(_cursorIndexOfCreateMusicId);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _tmpCreatedInfo = new CreatedInfo(_tmpCreateId,_tmpCreateMusicId,_tmpCreateTime);
              }  else  {
                _tmpCreatedInfo = null;
              }
              final Music _tmpMusic;
              final long _tmpKey_1;
              // Re-reads the key from the current row; for rows with createMusicId 5, 5 and 7,
              // both 5 rows get the same Music instance from the map, and a key with no Music row
              // yields null.
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfCreateMusicId);
              _tmpMusic = _collectionMusic.get(_tmpKey_1);
              _result.add(new CreatedAndMusic(_tmpCreatedInfo,_tmpMusic));
            }
            // Committed only after the whole list is built; an exception while reading skips this
            // and rolls back the read transaction.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor closes and the statement returns to the pool on every path, including
            // exceptions, before the transaction ends.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // No type converters are needed, because every column maps to a String, a number or a boolean
  // stored as 0 or 1.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills the map in place: each key that has a `Music` row with that musicId gets a new Music
  // object, and other keys keep their current value, which is null when called from
  // getCreatedMusic.
  private void __fetchRelationshipMusicAscomShawnLullabyBeanMusic(
      final LongSparseArray<Music> _map) {
    // An empty key set would produce an invalid IN () clause, so no query is run.
    if (_map.isEmpty()) {
      return;
    }
    // SQLite limits bound arguments per statement, so large key sets are fetched in batches
    if (_map.size() > 999) {
      // For 2500 keys this loop calls itself with batches of 999, 999 and 502 keys; each call has
      // at most 999 keys, so it takes the single-query path below.
      final LongSparseArray<Music> _tmpInnerMap = new LongSparseArray<Music>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipMusicAscomShawnLullabyBeanMusic(_tmpInnerMap);
          // Copies the loaded values for this batch back into the caller's map before the inner
          // map is cleared for reuse.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      // Handles the last partial batch; when the key count is an exact multiple of 999 this is
      // skipped, because the loop already flushed it.
      if (_tmpIndex > 0) {
        __fetchRelationshipMusicAscomShawnLullabyBeanMusic(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    // Builds the SELECT with one ? placeholder per key, so for 3 keys the clause becomes IN
    // (?,?,?).
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `type`,`musicId`,`mid`,`title`,`artist`,`album`,`artistId`,`albumId`,`trackNumber`,`duration`,`isLove`,`isOnline`,`uri`,`lyric`,`cover_uri`,`coverBig`,`coverSmall`,`file_name`,`fileSize`,`year`,`date`,`isCp`,`isDl`,`collectId`,`quality`,`hq`,`sq`,`high`,`hasMv`,`itemType`,`formatTime`,`play_times`,`music_type`,`last_play_time`,`musicKinds` FROM `Music` WHERE `musicId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument per key; the query has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding starts at index 1 and follows the map's key order, which matches the placeholder
    // count built above.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // No transaction of its own; when called from getCreatedMusic it runs inside that method's
    // transaction.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the result has no musicId column, rows can't be matched to keys, so the method returns
      // and leaves every value null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "musicId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Column indexes are looked up once, before the row loop; a missing column throws here
      // instead of failing partway through the rows.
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
      final int _cursorIndexOfIsLove = CursorUtil.getColumnIndexOrThrow(_cursor, "isLove");
      final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfLyric = CursorUtil.getColumnIndexOrThrow(_cursor, "lyric");
      final int _cursorIndexOfCoverUri = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_uri");
      final int _cursorIndexOfCoverBig = CursorUtil.getColumnIndexOrThrow(_cursor, "coverBig");
      final int _cursorIndexOfCoverSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "coverSmall");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfIsCp = CursorUtil.getColumnIndexOrThrow(_cursor, "isCp");
      final int _cursorIndexOfIsDl = CursorUtil.getColumnIndexOrThrow(_cursor, "isDl");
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
        final long _key = _cursor.getLong(_itemKeyIndex);
        // Skips any row whose musicId is not one of the requested keys, so the map only ever holds
        // the keys the caller put in.
        if (_map.containsKey(_key)) {
          final Music _item_1;
          // A fresh Music is filled through its setters with one value per selected column.
          _item_1 = new Music();
          final String _tmpType;
          // Each nullable text column is checked with isNull first, so SQL NULL becomes a Java
          // null instead of whatever getString would return for it.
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
          final boolean _tmpIsLove;
          final int _tmp;
          // Any non-zero stored value reads back as true, matching the 1 or 0 written by the Music
          // insert adapter.
          _tmp = _cursor.getInt(_cursorIndexOfIsLove);
          _tmpIsLove = _tmp != 0;
          _item_1.setLove(_tmpIsLove);
          final boolean _tmpIsOnline;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsOnline);
          _tmpIsOnline = _tmp_1 != 0;
          _item_1.setOnline(_tmpIsOnline);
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
          final boolean _tmpIsCp;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsCp);
          _tmpIsCp = _tmp_2 != 0;
          _item_1.setCp(_tmpIsCp);
          final boolean _tmpIsDl;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsDl);
          _tmpIsDl = _tmp_3 != 0;
          _item_1.setDl(_tmpIsDl);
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
          // Overwrites the null placeholder for this key; if several rows share a musicId, the
          // last one read wins.
          _map.put(_key, _item_1);
        }
      }
    } finally {
      // Closed on every path, including the early return when the key column is missing.
      _cursor.close();
    }
  }
}
