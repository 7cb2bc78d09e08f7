/*
 * Keeps Music records in the SQLite table Music through Room and exposes coroutine-ready calls to
 * write and read them. The constructor builds three statement adapters once, for
 * insert-or-replace, delete-by-musicId and full-row update, and each adapter copies Music fields
 * into numbered SQL parameters. The four write methods run one adapter inside an explicit
 * transaction on Room's coroutine executor, so an array is stored or undone as a whole. The five
 * read methods each acquire a pooled RoomSQLiteQuery, run it with a cancellation signal, rebuild
 * one Music per cursor row through its setters, and release cursor and query in a finally block.
 * Every method uses the one RoomDatabase given to the constructor.
 */
package com.quavinor.lullaby.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quavinor.lullaby.bean.Music;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Column names appear here in three forms: the insert column list, the update SET list and the
 * names looked up on each read cursor. All three must match the Music table exactly. A renamed
 * column therefore has to be changed in every one of them, or writes fail at execution and reads
 * fail at the column lookup.
 */
public final class MusicDao_Impl implements MusicDao {
  /**
   * Single database that every adapter, transaction and query in this class runs against. Because
   * the adapters are built on this same instance, a transaction begun on it also covers the
   * statements those adapters execute.
   */
  private final RoomDatabase __db;

  /**
   * Writes complete rows with INSERT OR REPLACE. Only insert uses it.
   */
  private final EntityInsertionAdapter<Music> __insertionAdapterOfMusic;

  /**
   * Deletes rows matched on musicId alone. Only delete uses it.
   */
  private final EntityDeletionOrUpdateAdapter<Music> __deletionAdapterOfMusic;

  /**
   * Rewrites every column of the row whose musicId matches. updateMusicInfo uses it for one entity
   * and update uses it for an array.
   */
  private final EntityDeletionOrUpdateAdapter<Music> __updateAdapterOfMusic_1;

  /**
   * Only builds the three adapter objects and stores the database; no SQL is run while the DAO is
   * being constructed.
   */
  public MusicDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Each adapter pairs a SQL string with a bind method that fills that SQL's placeholders from
    // one Music instance.
    this.__insertionAdapterOfMusic = new EntityInsertionAdapter<Music>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes parameter order: bind must put the value for the n-th listed
        // column at position n, so adding or moving a column means renumbering every later bind.
        // nullif(?, 0) sends a bound musicId of 0 to the table as NULL, while a musicId of 42
        // stays 42. OR REPLACE removes any existing row whose key or unique value clashes with the
        // new row and writes the new one, instead of failing with a constraint error.
        return "INSERT OR REPLACE INTO `Music` (`type`,`musicId`,`mid`,`title`,`artist`,`album`,`artistId`,`albumId`,`trackNumber`,`duration`,`isLove`,`isOnline`,`uri`,`lyric`,`cover_uri`,`coverBig`,`coverSmall`,`file_name`,`fileSize`,`year`,`date`,`isCp`,`isDl`,`collectId`,`quality`,`hq`,`sq`,`high`,`hasMv`,`itemType`,`formatTime`,`play_times`,`music_type`,`last_play_time`,`musicKinds`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Music value) {
        // Reference-typed fields branch on null so that bindString only ever receives a real
        // value. A null field becomes SQL NULL; for example, a Music with no type stores NULL in
        // the type column.
        if (value.getType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getType());
        }
        // musicId is a primitive and is always bound. The nullif in the SQL, not this line,
        // decides whether a 0 becomes NULL.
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
        // Numeric fields have no null branch, so these columns always receive a number from this
        // adapter. int values such as trackNumber are widened to long for binding.
        stmt.bindLong(9, value.getTrackNumber());
        stmt.bindLong(10, value.getDuration());
        final int _tmp;
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false. The
        // read methods convert it back by testing != 0.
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
        // The entity's coverUri goes into column cover_uri and fileName into file_name. The column
        // names in the SQL, not the field names, decide where each value lands.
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
        // fileSize is bound as a full long, so values beyond the int range are kept intact.
        stmt.bindLong(19, value.getFileSize());
        // year is held as text rather than a number, so the table keeps exactly the string the
        // entity carries, or NULL.
        if (value.getYear() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getYear());
        }
        // date is bound as its raw long. No conversion or formatting happens here.
        stmt.bindLong(21, value.getDate());
        final int _tmp_2;
        _tmp_2 = value.isCp() ? 1 : 0;
        stmt.bindLong(22, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isDl() ? 1 : 0;
        stmt.bindLong(23, _tmp_3);
        // collectId is nullable text like the other identifier strings such as mid, artistId and
        // albumId.
        if (value.getCollectId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCollectId());
        }
        stmt.bindLong(25, value.getQuality());
        final int _tmp_4;
        // hq, sq and high are read through get-style getters but use the same 1/0 encoding as the
        // is-style flags.
        _tmp_4 = value.getHq() ? 1 : 0;
        stmt.bindLong(26, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getSq() ? 1 : 0;
        stmt.bindLong(27, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getHigh() ? 1 : 0;
        stmt.bindLong(28, _tmp_6);
        // hasMv is an int, not a flag, so its number is stored unchanged. A value of 2, for
        // example, stays 2 rather than collapsing to 1.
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
        // The last four binds fill placeholders 32 to 35, matching play_times, music_type,
        // last_play_time and musicKinds in the column list. getAll and loadAllByType sort by
        // last_play_time, loadRecently filters and sorts on it, and loadMusicByKinds sorts by
        // musicKinds.
        stmt.bindLong(32, value.getPlayTimes());
        stmt.bindLong(33, value.getMusicType());
        stmt.bindLong(34, value.getLastPlayTime());
        stmt.bindLong(35, value.getMusicKinds());
      }
    };
    // Only the key column is bound. Two Music objects with the same musicId therefore delete the
    // same row, whatever their other fields contain.
    this.__deletionAdapterOfMusic = new EntityDeletionOrUpdateAdapter<Music>(__db) {
      @Override
      public String createQuery() {
        // A musicId that matches no row deletes nothing and raises no error.
        return "DELETE FROM `Music` WHERE `musicId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Music value) {
        stmt.bindLong(1, value.getMusicId());
      }
    };
    // Shares its binding layout with the insert adapter and adds one extra parameter for the WHERE
    // key.
    this.__updateAdapterOfMusic_1 = new EntityDeletionOrUpdateAdapter<Music>(__db) {
      @Override
      public String createQuery() {
        // If the new values break a table constraint, OR ABORT makes the statement throw and backs
        // out that statement's change. The exception also skips setTransactionSuccessful in the
        // calling method. A row whose musicId matches nothing is left unchanged and no error is
        // raised.
        return "UPDATE OR ABORT `Music` SET `type` = ?,`musicId` = ?,`mid` = ?,`title` = ?,`artist` = ?,`album` = ?,`artistId` = ?,`albumId` = ?,`trackNumber` = ?,`duration` = ?,`isLove` = ?,`isOnline` = ?,`uri` = ?,`lyric` = ?,`cover_uri` = ?,`coverBig` = ?,`coverSmall` = ?,`file_name` = ?,`fileSize` = ?,`year` = ?,`date` = ?,`isCp` = ?,`isDl` = ?,`collectId` = ?,`quality` = ?,`hq` = ?,`sq` = ?,`high` = ?,`hasMv` = ?,`itemType` = ?,`formatTime` = ?,`play_times` = ?,`music_type` = ?,`last_play_time` = ?,`musicKinds` = ? WHERE `musicId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Music value) {
        // Positions 1 to 35 are bound exactly as in the insert adapter's bind. When a column is
        // added, both methods must change together, and the WHERE position moves from 36 to 37.
        if (value.getType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getType());
        }
        // Unlike the insert, this SQL has no nullif, so a musicId of 0 is written here as 0.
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
        _tmp_4 = value.getHq() ? 1 : 0;
        stmt.bindLong(26, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getSq() ? 1 : 0;
        stmt.bindLong(27, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getHigh() ? 1 : 0;
        stmt.bindLong(28, _tmp_6);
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
        stmt.bindLong(32, value.getPlayTimes());
        stmt.bindLong(33, value.getMusicType());
        stmt.bindLong(34, value.getLastPlayTime());
        stmt.bindLong(35, value.getMusicKinds());
        // Position 36 is the WHERE key and takes the same musicId as position 2, so an update
        // always targets the row the entity already identifies. For example, a Music with musicId
        // 42 rewrites row 42 and sets its musicId to 42 again; it cannot move the row to another
        // key.
        stmt.bindLong(36, value.getMusicId());
      }
    };
  }

  /**
   * This is the suspend form seen from Java: it returns either Unit or a suspension marker, and
   * the Continuation receives the result. Passing true makes Room run the callable on its
   * transaction executor instead of the caller's thread.
   */
  @Override
  public Object insert(final Music[] music, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction makes the whole array atomic. endTransaction in the finally
        // block rolls back unless setTransactionSuccessful was reached, so if the third of five
        // elements throws, the first two are undone as well.
        __db.beginTransaction();
        try {
          // Inserts elements in array order using the one shared statement. A later element that
          // clashes on the table's key or a unique column replaces an earlier one, so only the
          // later of the two remains. An empty array inserts nothing and still commits.
          __insertionAdapterOfMusic.insert(music);
          // Must come after the last write and before endTransaction. Marking success earlier
          // would commit partial work if a later step threw.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on both the success path and the exception path, so the transaction is never left
          // open on the executor thread.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Follows the same transaction pattern as insert but runs the DELETE adapter, so either all
   * listed rows are removed or none are.
   */
  @Override
  public Object delete(final Music[] music, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Binds each element's musicId in turn and executes once per element. The row count that
          // handleMultiple returns is not used, so a caller cannot tell from this method whether
          // any row matched.
          __deletionAdapterOfMusic.handleMultiple(music);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Single-entity counterpart of update. It still opens its own transaction, so a failure leaves
   * the row exactly as it was.
   */
  @Override
  public Object updateMusicInfo(final Music music, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Updates the one row keyed by the entity's musicId. If no row has that key, nothing
          // changes and the call still completes normally.
          __updateAdapterOfMusic_1.handle(music);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Array form of updateMusicInfo. Each element is matched by its own musicId.
   */
  @Override
  public Object update(final Music[] music, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All elements share one transaction. A constraint failure on any element, which OR
          // ABORT turns into an exception, also rolls back the updates already applied to earlier
          // elements.
          __updateAdapterOfMusic_1.handleMultiple(music);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Read path with no arguments. The false flag keeps the query outside an explicit transaction,
   * and the cancellation signal lets cancellation of the awaiting coroutine interrupt a running
   * query.
   */
  @Override
  public Object getAll(final Continuation<? super List<Music>> continuation) {
    // Returns every column of every row, most recent last_play_time first. Rows with equal
    // last_play_time come back in no fixed order among themselves.
    final String _sql = "SELECT * FROM music ORDER BY last_play_time DESC";
    // Taken from Room's shared query pool with zero bind slots. It must be released exactly once,
    // which the finally block inside the callable does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Music>>() {
      @Override
      public List<Music> call() throws Exception {
        // false means the cursor is not copied into memory first; rows are read from the database
        // while the loop below walks them.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // Column positions are resolved by name once, before the loop, so SELECT * may return
          // columns in any order. A column missing from the table throws here before any row is
          // read.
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
          // Several column names differ from the entity's field names (cover_uri, file_name,
          // play_times, music_type, last_play_time), so these lookup strings must follow the
          // table, not the Music getters.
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
          // The list is sized from the row count so it does not grow during the loop. With no rows
          // the loop never runs and an empty list, never null, is returned.
          final List<Music> _result = new ArrayList<Music>(_cursor.getCount());
          // Each pass builds a fresh Music with the no-argument constructor and fills it field by
          // field through setters. The order of the setter calls has no effect on the result.
          while(_cursor.moveToNext()) {
            final Music _item;
            final String _tmpType;
            // Text columns check isNull before reading, so a stored NULL becomes a null field
            // rather than whatever getString would hand back.
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item = new Music();
            _item.setType(_tmpType);
            final long _tmpMusicId;
            // musicId is read without a null check because the entity holds it as a primitive
            // long.
            _tmpMusicId = _cursor.getLong(_cursorIndexOfMusicId);
            _item.setMusicId(_tmpMusicId);
            final String _tmpMid;
            if (_cursor.isNull(_cursorIndexOfMid)) {
              _tmpMid = null;
            } else {
              _tmpMid = _cursor.getString(_cursorIndexOfMid);
            }
            _item.setMid(_tmpMid);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpArtist;
            if (_cursor.isNull(_cursorIndexOfArtist)) {
              _tmpArtist = null;
            } else {
              _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
            }
            _item.setArtist(_tmpArtist);
            final String _tmpAlbum;
            if (_cursor.isNull(_cursorIndexOfAlbum)) {
              _tmpAlbum = null;
            } else {
              _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
            }
            _item.setAlbum(_tmpAlbum);
            final String _tmpArtistId;
            if (_cursor.isNull(_cursorIndexOfArtistId)) {
              _tmpArtistId = null;
            } else {
              _tmpArtistId = _cursor.getString(_cursorIndexOfArtistId);
            }
            _item.setArtistId(_tmpArtistId);
            final String _tmpAlbumId;
            if (_cursor.isNull(_cursorIndexOfAlbumId)) {
              _tmpAlbumId = null;
            } else {
              _tmpAlbumId = _cursor.getString(_cursorIndexOfAlbumId);
            }
            _item.setAlbumId(_tmpAlbumId);
            final int _tmpTrackNumber;
            // Each numeric column is read with the getter matching the entity's field type: getInt
            // for int fields such as trackNumber, getLong for long fields such as duration.
            _tmpTrackNumber = _cursor.getInt(_cursorIndexOfTrackNumber);
            _item.setTrackNumber(_tmpTrackNumber);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            _item.setDuration(_tmpDuration);
            final boolean _tmpIsLove;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLove);
            // Any nonzero stored value reads as true; for example, 1 or 2 both give true and only
            // 0 gives false. A round trip through insert and read therefore returns the original
            // flag.
            _tmpIsLove = _tmp != 0;
            _item.setLove(_tmpIsLove);
            final boolean _tmpIsOnline;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsOnline);
            _tmpIsOnline = _tmp_1 != 0;
            _item.setOnline(_tmpIsOnline);
            final String _tmpUri;
            if (_cursor.isNull(_cursorIndexOfUri)) {
              _tmpUri = null;
            } else {
              _tmpUri = _cursor.getString(_cursorIndexOfUri);
            }
            _item.setUri(_tmpUri);
            final String _tmpLyric;
            if (_cursor.isNull(_cursorIndexOfLyric)) {
              _tmpLyric = null;
            } else {
              _tmpLyric = _cursor.getString(_cursorIndexOfLyric);
            }
            _item.setLyric(_tmpLyric);
            final String _tmpCoverUri;
            if (_cursor.isNull(_cursorIndexOfCoverUri)) {
              _tmpCoverUri = null;
            } else {
              _tmpCoverUri = _cursor.getString(_cursorIndexOfCoverUri);
            }
            _item.setCoverUri(_tmpCoverUri);
            final String _tmpCoverBig;
            if (_cursor.isNull(_cursorIndexOfCoverBig)) {
              _tmpCoverBig = null;
            } else {
              _tmpCoverBig = _cursor.getString(_cursorIndexOfCoverBig);
            }
            _item.setCoverBig(_tmpCoverBig);
            final String _tmpCoverSmall;
            if (_cursor.isNull(_cursorIndexOfCoverSmall)) {
              _tmpCoverSmall = null;
            } else {
              _tmpCoverSmall = _cursor.getString(_cursorIndexOfCoverSmall);
            }
            _item.setCoverSmall(_tmpCoverSmall);
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            _item.setFileName(_tmpFileName);
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            _item.setFileSize(_tmpFileSize);
            final String _tmpYear;
            if (_cursor.isNull(_cursorIndexOfYear)) {
              _tmpYear = null;
            } else {
              _tmpYear = _cursor.getString(_cursorIndexOfYear);
            }
            _item.setYear(_tmpYear);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            _item.setDate(_tmpDate);
            final boolean _tmpIsCp;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsCp);
            _tmpIsCp = _tmp_2 != 0;
            _item.setCp(_tmpIsCp);
            final boolean _tmpIsDl;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDl);
            _tmpIsDl = _tmp_3 != 0;
            _item.setDl(_tmpIsDl);
            final String _tmpCollectId;
            if (_cursor.isNull(_cursorIndexOfCollectId)) {
              _tmpCollectId = null;
            } else {
              _tmpCollectId = _cursor.getString(_cursorIndexOfCollectId);
            }
            _item.setCollectId(_tmpCollectId);
            final int _tmpQuality;
            // quality is carried as a plain int in both directions, with no range check or
            // mapping.
            _tmpQuality = _cursor.getInt(_cursorIndexOfQuality);
            _item.setQuality(_tmpQuality);
            final boolean _tmpHq;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfHq);
            _tmpHq = _tmp_4 != 0;
            _item.setHq(_tmpHq);
            final boolean _tmpSq;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfSq);
            _tmpSq = _tmp_5 != 0;
            _item.setSq(_tmpSq);
            final boolean _tmpHigh;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfHigh);
            _tmpHigh = _tmp_6 != 0;
            _item.setHigh(_tmpHigh);
            final int _tmpHasMv;
            // hasMv is read as its raw int, which mirrors how it is bound, so a stored 2 comes
            // back as 2.
            _tmpHasMv = _cursor.getInt(_cursorIndexOfHasMv);
            _item.setHasMv(_tmpHasMv);
            final String _tmpItemType;
            if (_cursor.isNull(_cursorIndexOfItemType)) {
              _tmpItemType = null;
            } else {
              _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
            }
            _item.setItemType(_tmpItemType);
            final String _tmpFormatTime;
            if (_cursor.isNull(_cursorIndexOfFormatTime)) {
              _tmpFormatTime = null;
            } else {
              _tmpFormatTime = _cursor.getString(_cursorIndexOfFormatTime);
            }
            _item.setFormatTime(_tmpFormatTime);
            final int _tmpPlayTimes;
            _tmpPlayTimes = _cursor.getInt(_cursorIndexOfPlayTimes);
            _item.setPlayTimes(_tmpPlayTimes);
            final int _tmpMusicType;
            _tmpMusicType = _cursor.getInt(_cursorIndexOfMusicType);
            _item.setMusicType(_tmpMusicType);
            final long _tmpLastPlayTime;
            // last_play_time is the column this query sorts by, so the list order follows these
            // values from largest to smallest.
            _tmpLastPlayTime = _cursor.getLong(_cursorIndexOfLastPlayTime);
            _item.setLastPlayTime(_tmpLastPlayTime);
            final int _tmpMusicKinds;
            _tmpMusicKinds = _cursor.getInt(_cursorIndexOfMusicKinds);
            _item.setMusicKinds(_tmpMusicKinds);
            _result.add(_item);
          }
          // The list is returned before the finally block runs, so the caller gets fully built
          // objects that no longer depend on the closed cursor.
          return _result;
        } finally {
          // The cursor is closed before the pooled query is released, and both happen in finally,
          // so the query returns to the pool even when a column lookup or setter throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * The SQL text depends on how many ids are passed, so it is assembled per call. Building and
   * binding happen on the calling thread, and only the query itself runs on Room's executor.
   */
  @Override
  public Object loadAllByIds(final int[] musicIds,
      final Continuation<? super List<Music>> continuation) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The query has no ORDER BY, so the list follows whatever order SQLite returns, not the order
    // of musicIds.
    _stringBuilder.append("SELECT * FROM music WHERE musicId IN (");
    // A null array throws at this point, before any query is acquired or any placeholder is
    // written.
    final int _inputSize = musicIds.length;
    // Appends one ? per id, separated by commas; for example, three ids give IN (?,?,?). An empty
    // array appends none, producing IN () with zero arguments.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the placeholder count, which keeps acquire's slot count and the
    // binds below in step.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds ids in array order to positions 1 to n, widening each int to long; for example, {5, 9}
    // binds 5 at position 1 and 9 at position 2. IN only tests membership, so an id given twice
    // matches its row once and does not duplicate results.
    for (int _item : musicIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Created before the callable is handed to Room so that the same signal can be passed both to
    // execute and to the query below.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Music>>() {
      @Override
      public List<Music> call() throws Exception {
        // The statement already carries its bound ids, so the callable only runs it and maps rows;
        // it adds no arguments of its own.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // Column indexes are looked up again on every call rather than shared with the other
          // read methods, because each call gets its own cursor.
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
          final List<Music> _result = new ArrayList<Music>(_cursor.getCount());
          // Maps each row into a Music exactly as getAll does. Only matching rows are visited, so
          // an id with no row simply adds nothing to the list.
          while(_cursor.moveToNext()) {
            final Music _item_1;
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            // The new Music is created only after type has been read, which makes no difference to
            // the result because every field is then set through its own setter.
            _item_1 = new Music();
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
            _tmp = _cursor.getInt(_cursorIndexOfIsLove);
            // Flags follow the same != 0 rule here, so ids fetched by this method report the same
            // flag values as getAll would for the same rows.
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
            _result.add(_item_1);
          }
          // A list with fewer entries than musicIds means some ids had no row. Callers can match
          // results by reading musicId on each returned Music.
          return _result;
        } finally {
          // Closing and releasing in this order in finally also covers a query that stops partway
          // through the loop because the coroutine was cancelled.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * One bound argument selects rows by music_type. Cursor handling and row mapping follow the same
   * pattern as getAll.
   */
  @Override
  public Object loadAllByType(final int musicType,
      final Continuation<? super List<Music>> continuation) {
    // Only rows whose music_type equals the argument are returned, most recent last_play_time
    // first. A type with no rows yields an empty list.
    final String _sql = "SELECT * FROM music WHERE music_type = ? ORDER BY last_play_time DESC";
    // Acquired with exactly one slot, matching the single ? in the SQL above.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Position 1 is the only placeholder. musicType is an int widened to long for binding, so a
    // value such as 3 matches rows whose music_type holds 3.
    _statement.bindLong(_argIndex, musicType);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Music>>() {
      @Override
      public List<Music> call() throws Exception {
        // The same cursor-mode and cancellation choices as getAll apply; only the WHERE clause and
        // the bound argument differ.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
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
          // Every returned Music has musicType equal to the argument, since the WHERE clause
          // allows no other rows.
          final List<Music> _result = new ArrayList<Music>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Music _item;
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item = new Music();
            _item.setType(_tmpType);
            final long _tmpMusicId;
            _tmpMusicId = _cursor.getLong(_cursorIndexOfMusicId);
            _item.setMusicId(_tmpMusicId);
            final String _tmpMid;
            if (_cursor.isNull(_cursorIndexOfMid)) {
              _tmpMid = null;
            } else {
              _tmpMid = _cursor.getString(_cursorIndexOfMid);
            }
            _item.setMid(_tmpMid);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpArtist;
            if (_cursor.isNull(_cursorIndexOfArtist)) {
              _tmpArtist = null;
            } else {
              _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
            }
            _item.setArtist(_tmpArtist);
            final String _tmpAlbum;
            if (_cursor.isNull(_cursorIndexOfAlbum)) {
              _tmpAlbum = null;
            } else {
              _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
            }
            _item.setAlbum(_tmpAlbum);
            final String _tmpArtistId;
            if (_cursor.isNull(_cursorIndexOfArtistId)) {
              _tmpArtistId = null;
            } else {
              _tmpArtistId = _cursor.getString(_cursorIndexOfArtistId);
            }
            _item.setArtistId(_tmpArtistId);
            final String _tmpAlbumId;
            if (_cursor.isNull(_cursorIndexOfAlbumId)) {
              _tmpAlbumId = null;
            } else {
              _tmpAlbumId = _cursor.getString(_cursorIndexOfAlbumId);
            }
            _item.setAlbumId(_tmpAlbumId);
            final int _tmpTrackNumber;
            _tmpTrackNumber = _cursor.getInt(_cursorIndexOfTrackNumber);
            _item.setTrackNumber(_tmpTrackNumber);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            _item.setDuration(_tmpDuration);
            final boolean _tmpIsLove;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLove);
            // Flag decoding matches the other read methods, so rows loaded by type compare equal
            // on flags with rows loaded any other way.
            _tmpIsLove = _tmp != 0;
            _item.setLove(_tmpIsLove);
            final boolean _tmpIsOnline;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsOnline);
            _tmpIsOnline = _tmp_1 != 0;
            _item.setOnline(_tmpIsOnline);
            final String _tmpUri;
            if (_cursor.isNull(_cursorIndexOfUri)) {
              _tmpUri = null;
            } else {
              _tmpUri = _cursor.getString(_cursorIndexOfUri);
            }
            _item.setUri(_tmpUri);
            final String _tmpLyric;
            if (_cursor.isNull(_cursorIndexOfLyric)) {
              _tmpLyric = null;
            } else {
              _tmpLyric = _cursor.getString(_cursorIndexOfLyric);
            }
            _item.setLyric(_tmpLyric);
            final String _tmpCoverUri;
            if (_cursor.isNull(_cursorIndexOfCoverUri)) {
              _tmpCoverUri = null;
            } else {
              _tmpCoverUri = _cursor.getString(_cursorIndexOfCoverUri);
            }
            _item.setCoverUri(_tmpCoverUri);
            final String _tmpCoverBig;
            if (_cursor.isNull(_cursorIndexOfCoverBig)) {
              _tmpCoverBig = null;
            } else {
              _tmpCoverBig = _cursor.getString(_cursorIndexOfCoverBig);
            }
            _item.setCoverBig(_tmpCoverBig);
            final String _tmpCoverSmall;
            if (_cursor.isNull(_cursorIndexOfCoverSmall)) {
              _tmpCoverSmall = null;
            } else {
              _tmpCoverSmall = _cursor.getString(_cursorIndexOfCoverSmall);
            }
            _item.setCoverSmall(_tmpCoverSmall);
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            _item.setFileName(_tmpFileName);
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            _item.setFileSize(_tmpFileSize);
            final String _tmpYear;
            if (_cursor.isNull(_cursorIndexOfYear)) {
              _tmpYear = null;
            } else {
              _tmpYear = _cursor.getString(_cursorIndexOfYear);
            }
            _item.setYear(_tmpYear);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            _item.setDate(_tmpDate);
            final boolean _tmpIsCp;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsCp);
            _tmpIsCp = _tmp_2 != 0;
            _item.setCp(_tmpIsCp);
            final boolean _tmpIsDl;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDl);
            _tmpIsDl = _tmp_3 != 0;
            _item.setDl(_tmpIsDl);
            final String _tmpCollectId;
            if (_cursor.isNull(_cursorIndexOfCollectId)) {
              _tmpCollectId = null;
            } else {
              _tmpCollectId = _cursor.getString(_cursorIndexOfCollectId);
            }
            _item.setCollectId(_tmpCollectId);
            final int _tmpQuality;
            _tmpQuality = _cursor.getInt(_cursorIndexOfQuality);
            _item.setQuality(_tmpQuality);
            final boolean _tmpHq;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfHq);
            _tmpHq = _tmp_4 != 0;
            _item.setHq(_tmpHq);
            final boolean _tmpSq;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfSq);
            _tmpSq = _tmp_5 != 0;
            _item.setSq(_tmpSq);
            final boolean _tmpHigh;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfHigh);
            _tmpHigh = _tmp_6 != 0;
            _item.setHigh(_tmpHigh);
            final int _tmpHasMv;
            _tmpHasMv = _cursor.getInt(_cursorIndexOfHasMv);
            _item.setHasMv(_tmpHasMv);
            final String _tmpItemType;
            if (_cursor.isNull(_cursorIndexOfItemType)) {
              _tmpItemType = null;
            } else {
              _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
            }
            _item.setItemType(_tmpItemType);
            final String _tmpFormatTime;
            if (_cursor.isNull(_cursorIndexOfFormatTime)) {
              _tmpFormatTime = null;
            } else {
              _tmpFormatTime = _cursor.getString(_cursorIndexOfFormatTime);
            }
            _item.setFormatTime(_tmpFormatTime);
            final int _tmpPlayTimes;
            _tmpPlayTimes = _cursor.getInt(_cursorIndexOfPlayTimes);
            _item.setPlayTimes(_tmpPlayTimes);
            final int _tmpMusicType;
            _tmpMusicType = _cursor.getInt(_cursorIndexOfMusicType);
            _item.setMusicType(_tmpMusicType);
            final long _tmpLastPlayTime;
            _tmpLastPlayTime = _cursor.getLong(_cursorIndexOfLastPlayTime);
            _item.setLastPlayTime(_tmpLastPlayTime);
            final int _tmpMusicKinds;
            _tmpMusicKinds = _cursor.getInt(_cursorIndexOfMusicKinds);
            _item.setMusicKinds(_tmpMusicKinds);
            _result.add(_item);
          }
          // The filter and sort are done by SQLite, so the loop only converts rows and does no
          // further filtering or ordering.
          return _result;
        } finally {
          // The pooled statement goes back with its bound musicType still attached. Calling this
          // method again acquires a fresh query rather than reusing this one.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns only rows that have a play time recorded, newest first. It takes no arguments.
   */
  @Override
  public Object loadRecently(final Continuation<? super List<Music>> continuation) {
    // A last_play_time of 0 fails the second test. A NULL fails both tests, because comparing NULL
    // yields NULL, which WHERE treats as not true. For example, rows with last_play_time 0, 300
    // and 500 return the 500 row, then the 300 row. Text that trims to nothing is also excluded.
    final String _sql = "SELECT * FROM music WHERE  trim(last_play_time) !=  '' AND last_play_time != 0 ORDER BY last_play_time DESC ";
    // Zero slots, because the filter values are written into the SQL text rather than bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Cancellation works as in the other reads: if the caller's coroutine is cancelled, the signal
    // tells the running query to stop.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Music>>() {
      @Override
      public List<Music> call() throws Exception {
        // Rows already arrive filtered and sorted, so the mapping below is the same as getAll's.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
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
          // If no row has been played yet, the result is an empty list rather than null.
          final List<Music> _result = new ArrayList<Music>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Music _item;
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item = new Music();
            _item.setType(_tmpType);
            final long _tmpMusicId;
            _tmpMusicId = _cursor.getLong(_cursorIndexOfMusicId);
            _item.setMusicId(_tmpMusicId);
            final String _tmpMid;
            if (_cursor.isNull(_cursorIndexOfMid)) {
              _tmpMid = null;
            } else {
              _tmpMid = _cursor.getString(_cursorIndexOfMid);
            }
            _item.setMid(_tmpMid);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpArtist;
            if (_cursor.isNull(_cursorIndexOfArtist)) {
              _tmpArtist = null;
            } else {
              _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
            }
            _item.setArtist(_tmpArtist);
            final String _tmpAlbum;
            if (_cursor.isNull(_cursorIndexOfAlbum)) {
              _tmpAlbum = null;
            } else {
              _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
            }
            _item.setAlbum(_tmpAlbum);
            final String _tmpArtistId;
            if (_cursor.isNull(_cursorIndexOfArtistId)) {
              _tmpArtistId = null;
            } else {
              _tmpArtistId = _cursor.getString(_cursorIndexOfArtistId);
            }
            _item.setArtistId(_tmpArtistId);
            final String _tmpAlbumId;
            if (_cursor.isNull(_cursorIndexOfAlbumId)) {
              _tmpAlbumId = null;
            } else {
              _tmpAlbumId = _cursor.getString(_cursorIndexOfAlbumId);
            }
            _item.setAlbumId(_tmpAlbumId);
            final int _tmpTrackNumber;
            _tmpTrackNumber = _cursor.getInt(_cursorIndexOfTrackNumber);
            _item.setTrackNumber(_tmpTrackNumber);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            _item.setDuration(_tmpDuration);
            final boolean _tmpIsLove;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLove);
            _tmpIsLove = _tmp != 0;
            _item.setLove(_tmpIsLove);
            final boolean _tmpIsOnline;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsOnline);
            _tmpIsOnline = _tmp_1 != 0;
            _item.setOnline(_tmpIsOnline);
            final String _tmpUri;
            if (_cursor.isNull(_cursorIndexOfUri)) {
              _tmpUri = null;
            } else {
              _tmpUri = _cursor.getString(_cursorIndexOfUri);
            }
            _item.setUri(_tmpUri);
            final String _tmpLyric;
            if (_cursor.isNull(_cursorIndexOfLyric)) {
              _tmpLyric = null;
            } else {
              _tmpLyric = _cursor.getString(_cursorIndexOfLyric);
            }
            _item.setLyric(_tmpLyric);
            final String _tmpCoverUri;
            if (_cursor.isNull(_cursorIndexOfCoverUri)) {
              _tmpCoverUri = null;
            } else {
              _tmpCoverUri = _cursor.getString(_cursorIndexOfCoverUri);
            }
            _item.setCoverUri(_tmpCoverUri);
            final String _tmpCoverBig;
            if (_cursor.isNull(_cursorIndexOfCoverBig)) {
              _tmpCoverBig = null;
            } else {
              _tmpCoverBig = _cursor.getString(_cursorIndexOfCoverBig);
            }
            _item.setCoverBig(_tmpCoverBig);
            final String _tmpCoverSmall;
            if (_cursor.isNull(_cursorIndexOfCoverSmall)) {
              _tmpCoverSmall = null;
            } else {
              _tmpCoverSmall = _cursor.getString(_cursorIndexOfCoverSmall);
            }
            _item.setCoverSmall(_tmpCoverSmall);
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            _item.setFileName(_tmpFileName);
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            _item.setFileSize(_tmpFileSize);
            final String _tmpYear;
            if (_cursor.isNull(_cursorIndexOfYear)) {
              _tmpYear = null;
            } else {
              _tmpYear = _cursor.getString(_cursorIndexOfYear);
            }
            _item.setYear(_tmpYear);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            _item.setDate(_tmpDate);
            final boolean _tmpIsCp;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsCp);
            _tmpIsCp = _tmp_2 != 0;
            _item.setCp(_tmpIsCp);
            final boolean _tmpIsDl;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDl);
            _tmpIsDl = _tmp_3 != 0;
            _item.setDl(_tmpIsDl);
            final String _tmpCollectId;
            if (_cursor.isNull(_cursorIndexOfCollectId)) {
              _tmpCollectId = null;
            } else {
              _tmpCollectId = _cursor.getString(_cursorIndexOfCollectId);
            }
            _item.setCollectId(_tmpCollectId);
            final int _tmpQuality;
            _tmpQuality = _cursor.getInt(_cursorIndexOfQuality);
            _item.setQuality(_tmpQuality);
            final boolean _tmpHq;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfHq);
            _tmpHq = _tmp_4 != 0;
            _item.setHq(_tmpHq);
            final boolean _tmpSq;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfSq);
            _tmpSq = _tmp_5 != 0;
            _item.setSq(_tmpSq);
            final boolean _tmpHigh;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfHigh);
            _tmpHigh = _tmp_6 != 0;
            _item.setHigh(_tmpHigh);
            final int _tmpHasMv;
            _tmpHasMv = _cursor.getInt(_cursorIndexOfHasMv);
            _item.setHasMv(_tmpHasMv);
            final String _tmpItemType;
            if (_cursor.isNull(_cursorIndexOfItemType)) {
              _tmpItemType = null;
            } else {
              _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
            }
            _item.setItemType(_tmpItemType);
            final String _tmpFormatTime;
            if (_cursor.isNull(_cursorIndexOfFormatTime)) {
              _tmpFormatTime = null;
            } else {
              _tmpFormatTime = _cursor.getString(_cursorIndexOfFormatTime);
            }
            _item.setFormatTime(_tmpFormatTime);
            final int _tmpPlayTimes;
            _tmpPlayTimes = _cursor.getInt(_cursorIndexOfPlayTimes);
            _item.setPlayTimes(_tmpPlayTimes);
            final int _tmpMusicType;
            _tmpMusicType = _cursor.getInt(_cursorIndexOfMusicType);
            _item.setMusicType(_tmpMusicType);
            final long _tmpLastPlayTime;
            // Every Music returned here has a nonzero lastPlayTime, because the WHERE clause
            // removes rows holding 0.
            _tmpLastPlayTime = _cursor.getLong(_cursorIndexOfLastPlayTime);
            _item.setLastPlayTime(_tmpLastPlayTime);
            final int _tmpMusicKinds;
            _tmpMusicKinds = _cursor.getInt(_cursorIndexOfMusicKinds);
            _item.setMusicKinds(_tmpMusicKinds);
            _result.add(_item);
          }
          // The list order is the SQL order: the largest last_play_time comes first.
          return _result;
        } finally {
          // Cleanup runs whether mapping finishes or throws, which keeps the shared query pool
          // from losing entries.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Filters on music_type exactly like loadAllByType. Only the sort key differs: musicKinds
   * instead of last_play_time.
   */
  @Override
  public Object loadMusicByKinds(final int musicType,
      final Continuation<? super List<Music>> continuation) {
    // Rows come back in ascending musicKinds; for example, rows with musicKinds 3, 1 and 2 return
    // as 1, 2, 3. Rows sharing a musicKinds value have no fixed order among themselves, and
    // last_play_time plays no part here.
    final String _sql = "SELECT * FROM music WHERE music_type = ? ORDER BY musicKinds ASC";
    // One slot for the music_type value bound just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The parameter named musicType is the value compared against music_type, widened from int to
    // long.
    _statement.bindLong(_argIndex, musicType);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs as a plain read outside any explicit transaction, because the false flag is passed.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Music>>() {
      @Override
      public List<Music> call() throws Exception {
        // Results are streamed from the database cursor as in the other reads, with no in-memory
        // copy made first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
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
          // An unknown type gives an empty list. Callers do not need to check for null.
          final List<Music> _result = new ArrayList<Music>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Music _item;
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item = new Music();
            _item.setType(_tmpType);
            final long _tmpMusicId;
            _tmpMusicId = _cursor.getLong(_cursorIndexOfMusicId);
            _item.setMusicId(_tmpMusicId);
            final String _tmpMid;
            if (_cursor.isNull(_cursorIndexOfMid)) {
              _tmpMid = null;
            } else {
              _tmpMid = _cursor.getString(_cursorIndexOfMid);
            }
            _item.setMid(_tmpMid);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpArtist;
            if (_cursor.isNull(_cursorIndexOfArtist)) {
              _tmpArtist = null;
            } else {
              _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
            }
            _item.setArtist(_tmpArtist);
            final String _tmpAlbum;
            if (_cursor.isNull(_cursorIndexOfAlbum)) {
              _tmpAlbum = null;
            } else {
              _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
            }
            _item.setAlbum(_tmpAlbum);
            final String _tmpArtistId;
            if (_cursor.isNull(_cursorIndexOfArtistId)) {
              _tmpArtistId = null;
            } else {
              _tmpArtistId = _cursor.getString(_cursorIndexOfArtistId);
            }
            _item.setArtistId(_tmpArtistId);
            final String _tmpAlbumId;
            if (_cursor.isNull(_cursorIndexOfAlbumId)) {
              _tmpAlbumId = null;
            } else {
              _tmpAlbumId = _cursor.getString(_cursorIndexOfAlbumId);
            }
            _item.setAlbumId(_tmpAlbumId);
            final int _tmpTrackNumber;
            _tmpTrackNumber = _cursor.getInt(_cursorIndexOfTrackNumber);
            _item.setTrackNumber(_tmpTrackNumber);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            _item.setDuration(_tmpDuration);
            final boolean _tmpIsLove;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLove);
            _tmpIsLove = _tmp != 0;
            _item.setLove(_tmpIsLove);
            final boolean _tmpIsOnline;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsOnline);
            _tmpIsOnline = _tmp_1 != 0;
            _item.setOnline(_tmpIsOnline);
            final String _tmpUri;
            if (_cursor.isNull(_cursorIndexOfUri)) {
              _tmpUri = null;
            } else {
              _tmpUri = _cursor.getString(_cursorIndexOfUri);
            }
            _item.setUri(_tmpUri);
            final String _tmpLyric;
            if (_cursor.isNull(_cursorIndexOfLyric)) {
              _tmpLyric = null;
            } else {
              _tmpLyric = _cursor.getString(_cursorIndexOfLyric);
            }
            _item.setLyric(_tmpLyric);
            final String _tmpCoverUri;
            if (_cursor.isNull(_cursorIndexOfCoverUri)) {
              _tmpCoverUri = null;
            } else {
              _tmpCoverUri = _cursor.getString(_cursorIndexOfCoverUri);
            }
            _item.setCoverUri(_tmpCoverUri);
            final String _tmpCoverBig;
            if (_cursor.isNull(_cursorIndexOfCoverBig)) {
              _tmpCoverBig = null;
            } else {
              _tmpCoverBig = _cursor.getString(_cursorIndexOfCoverBig);
            }
            _item.setCoverBig(_tmpCoverBig);
            final String _tmpCoverSmall;
            if (_cursor.isNull(_cursorIndexOfCoverSmall)) {
              _tmpCoverSmall = null;
            } else {
              _tmpCoverSmall = _cursor.getString(_cursorIndexOfCoverSmall);
            }
            _item.setCoverSmall(_tmpCoverSmall);
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            _item.setFileName(_tmpFileName);
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            _item.setFileSize(_tmpFileSize);
            final String _tmpYear;
            if (_cursor.isNull(_cursorIndexOfYear)) {
              _tmpYear = null;
            } else {
              _tmpYear = _cursor.getString(_cursorIndexOfYear);
            }
            _item.setYear(_tmpYear);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            _item.setDate(_tmpDate);
            final boolean _tmpIsCp;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsCp);
            _tmpIsCp = _tmp_2 != 0;
            _item.setCp(_tmpIsCp);
            final boolean _tmpIsDl;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDl);
            _tmpIsDl = _tmp_3 != 0;
            _item.setDl(_tmpIsDl);
            final String _tmpCollectId;
            if (_cursor.isNull(_cursorIndexOfCollectId)) {
              _tmpCollectId = null;
            } else {
              _tmpCollectId = _cursor.getString(_cursorIndexOfCollectId);
            }
            _item.setCollectId(_tmpCollectId);
            final int _tmpQuality;
            _tmpQuality = _cursor.getInt(_cursorIndexOfQuality);
            _item.setQuality(_tmpQuality);
            final boolean _tmpHq;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfHq);
            _tmpHq = _tmp_4 != 0;
            _item.setHq(_tmpHq);
            final boolean _tmpSq;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfSq);
            _tmpSq = _tmp_5 != 0;
            _item.setSq(_tmpSq);
            final boolean _tmpHigh;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfHigh);
            _tmpHigh = _tmp_6 != 0;
            _item.setHigh(_tmpHigh);
            final int _tmpHasMv;
            _tmpHasMv = _cursor.getInt(_cursorIndexOfHasMv);
            _item.setHasMv(_tmpHasMv);
            final String _tmpItemType;
            if (_cursor.isNull(_cursorIndexOfItemType)) {
              _tmpItemType = null;
            } else {
              _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
            }
            _item.setItemType(_tmpItemType);
            final String _tmpFormatTime;
            if (_cursor.isNull(_cursorIndexOfFormatTime)) {
              _tmpFormatTime = null;
            } else {
              _tmpFormatTime = _cursor.getString(_cursorIndexOfFormatTime);
            }
            _item.setFormatTime(_tmpFormatTime);
            final int _tmpPlayTimes;
            _tmpPlayTimes = _cursor.getInt(_cursorIndexOfPlayTimes);
            _item.setPlayTimes(_tmpPlayTimes);
            final int _tmpMusicType;
            _tmpMusicType = _cursor.getInt(_cursorIndexOfMusicType);
            _item.setMusicType(_tmpMusicType);
            final long _tmpLastPlayTime;
            _tmpLastPlayTime = _cursor.getLong(_cursorIndexOfLastPlayTime);
            _item.setLastPlayTime(_tmpLastPlayTime);
            final int _tmpMusicKinds;
            // musicKinds is read back as an int, and the list order follows these values from
            // smallest to largest.
            _tmpMusicKinds = _cursor.getInt(_cursorIndexOfMusicKinds);
            _item.setMusicKinds(_tmpMusicKinds);
            _result.add(_item);
          }
          // The list keeps the ascending musicKinds order produced by the SQL.
          return _result;
        } finally {
          // As in the other reads, the cursor is closed before the query is released, and both
          // steps run even after an exception.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Empty because no field needs a type converter: every value in this class is bound and read
   * directly as a string or an integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
