/*
 * Builds Room's open helper for AppDatabase at schema version 4. Its callbacks create, drop and
 * validate three tables and pass lifecycle events on to the registered callbacks. The invalidation
 * tracker watches the same three tables. clearAllTables empties them in one transaction. Each of
 * the three DAO getters builds its DAO once and then reuses it. The table names appear in
 * createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables,
 * so renaming a table means changing it in all five places.
 */
package com.quavinor.lullaby.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of AppDatabase (version 4). Creates the tables recently_play_music, Music and
 * created_music exactly as the *Dao_Impl classes read and write them, and hands out one DAO of each
 * kind.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field is volatile, so the unlocked null check in its getter sees a fully built
  // instance once another thread has stored it.
  private volatile RecentlyPlayedDao _recentlyPlayedDao;

  private volatile MusicDao _musicDao;

  private volatile CreatedMusicDao _createdMusicDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 4 is the schema version. RoomOpenHelper compares it with the version stored in the database
    // file to decide whether to create, migrate or only validate. The two hash strings passed
    // after the delegate belong to this schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each CREATE statement must agree with the TableInfo built for the same table in
        // onValidateSchema. For example, recentlyId here is INTEGER, NOT NULL and the primary key;
        // the validator expects notNull true and primary-key position 1.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recently_play_music` (`recentlyId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recentMusicId` INTEGER NOT NULL, `lastPlayTime` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Music` (`type` TEXT, `musicId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mid` TEXT, `title` TEXT, `artist` TEXT, `album` TEXT, `artistId` TEXT, `albumId` TEXT, `trackNumber` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `isLove` INTEGER NOT NULL, `isOnline` INTEGER NOT NULL, `uri` TEXT, `lyric` TEXT, `cover_uri` TEXT, `coverBig` TEXT, `coverSmall` TEXT, `file_name` TEXT, `fileSize` INTEGER NOT NULL, `year` TEXT, `date` INTEGER NOT NULL, `isCp` INTEGER NOT NULL, `isDl` INTEGER NOT NULL, `collectId` TEXT, `quality` INTEGER NOT NULL, `hq` INTEGER NOT NULL, `sq` INTEGER NOT NULL, `high` INTEGER NOT NULL, `hasMv` INTEGER NOT NULL, `itemType` TEXT, `formatTime` TEXT, `play_times` INTEGER NOT NULL, `music_type` INTEGER NOT NULL, `last_play_time` INTEGER NOT NULL, `musicKinds` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `created_music` (`createId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createMusicId` INTEGER NOT NULL, `createTime` INTEGER NOT NULL)");
        // room_master_table keeps the schema's identity hash in the row with id 42. The string
        // inserted here equals the first hash passed to RoomOpenHelper below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd2dee4345170ee0c62461c9dce08c53e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the three entity tables; room_master_table is kept. Registered callbacks are
        // told of the destructive migration after the drops.
        _db.execSQL("DROP TABLE IF EXISTS `recently_play_music`");
        _db.execSQL("DROP TABLE IF EXISTS `Music`");
        _db.execSQL("DROP TABLE IF EXISTS `created_music`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks may be null when no callbacks were registered, so every loop over it is
        // guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open database and starts the invalidation tracker before any callback runs,
        // so callbacks see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes the sync triggers of full-text search tables before any migration step runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity 3 equals the column count. Each Column gives the name, SQL type, not-null
        // flag, primary-key position (0 for none), default value and where it came from.
        final HashMap<String, TableInfo.Column> _columnsRecentlyPlayMusic = new HashMap<String, TableInfo.Column>(3);
        _columnsRecentlyPlayMusic.put("recentlyId", new TableInfo.Column("recentlyId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyPlayMusic.put("recentMusicId", new TableInfo.Column("recentMusicId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyPlayMusic.put("lastPlayTime", new TableInfo.Column("lastPlayTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentlyPlayMusic = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentlyPlayMusic = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentlyPlayMusic = new TableInfo("recently_play_music", _columnsRecentlyPlayMusic, _foreignKeysRecentlyPlayMusic, _indicesRecentlyPlayMusic);
        final TableInfo _existingRecentlyPlayMusic = TableInfo.read(_db, "recently_play_music");
        // TableInfo.equals compares columns, foreign keys and indices. The first table that
        // differs returns a failed result with the expected and found descriptions, and the tables
        // after it are not checked.
        if (! _infoRecentlyPlayMusic.equals(_existingRecentlyPlayMusic)) {
          return new RoomOpenHelper.ValidationResult(false, "recently_play_music(com.quavinor.lullaby.bean.RecentlyPlayed).\n"
                  + " Expected:\n" + _infoRecentlyPlayMusic + "\n"
                  + " Found:\n" + _existingRecentlyPlayMusic);
        }
        // The capacity 35 matches the 35 columns of the Music CREATE statement. Every TEXT column
        // here is nullable, and every INTEGER column is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsMusic = new HashMap<String, TableInfo.Column>(35);
        _columnsMusic.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusic.put("musicId", new TableInfo.Column("musicId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusic.put("mid", new TableInfo.Column("mid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusic.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusic.put("artist", new TableInfo.Column("artist", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusic.put("album", new TableInfo.Column("album", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusic.put("artistId", new TableInfo.Column("artistId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusic.put("albumId", new TableInfo.Column("albumId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusic.put("trackNumber", new TableInfo.Column("trackNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusic.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusic.put("isLove", new TableInfo.Column("isLove", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusic.put("isOnline", new TableInfo.Column("isOnline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusic.put("uri", new TableInfo.Column("uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusic.put("lyric", new TableInfo.Column("lyric", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusic.put("cover_uri", new TableInfo.Column("cover_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusic.put("coverBig", new TableInfo.Column("coverBig", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusic.put("coverSmall", new TableInfo.Column("coverSmall", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusic.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusic.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusic.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusic.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusic.put("isCp", new TableInfo.Column("isCp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusic.put("isDl", new TableInfo.Column("isDl", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusic.put("collectId", new TableInfo.Column("collectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusic.put("quality", new TableInfo.Column("quality", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusic.put("hq", new TableInfo.Column("hq", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusic.put("sq", new TableInfo.Column("sq", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusic.put("high", new TableInfo.Column("high", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusic.put("hasMv", new TableInfo.Column("hasMv", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusic.put("itemType", new TableInfo.Column("itemType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusic.put("formatTime", new TableInfo.Column("formatTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusic.put("play_times", new TableInfo.Column("play_times", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusic.put("music_type", new TableInfo.Column("music_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusic.put("last_play_time", new TableInfo.Column("last_play_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusic.put("musicKinds", new TableInfo.Column("musicKinds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMusic = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMusic = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMusic = new TableInfo("Music", _columnsMusic, _foreignKeysMusic, _indicesMusic);
        final TableInfo _existingMusic = TableInfo.read(_db, "Music");
        if (! _infoMusic.equals(_existingMusic)) {
          return new RoomOpenHelper.ValidationResult(false, "Music(com.quavinor.lullaby.bean.Music).\n"
                  + " Expected:\n" + _infoMusic + "\n"
                  + " Found:\n" + _existingMusic);
        }
        // Like recently_play_music, this table has three NOT NULL INTEGER columns, with createId
        // at primary-key position 1.
        final HashMap<String, TableInfo.Column> _columnsCreatedMusic = new HashMap<String, TableInfo.Column>(3);
        _columnsCreatedMusic.put("createId", new TableInfo.Column("createId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreatedMusic.put("createMusicId", new TableInfo.Column("createMusicId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreatedMusic.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCreatedMusic = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCreatedMusic = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCreatedMusic = new TableInfo("created_music", _columnsCreatedMusic, _foreignKeysCreatedMusic, _indicesCreatedMusic);
        final TableInfo _existingCreatedMusic = TableInfo.read(_db, "created_music");
        if (! _infoCreatedMusic.equals(_existingCreatedMusic)) {
          return new RoomOpenHelper.ValidationResult(false, "created_music(com.quavinor.lullaby.bean.CreatedInfo).\n"
                  + " Expected:\n" + _infoCreatedMusic + "\n"
                  + " Found:\n" + _existingCreatedMusic);
        }
        // Reached only when all three tables match what the entities expect.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d2dee4345170ee0c62461c9dce08c53e", "636f3e3b84472670eabbf3b03e50db01");
    // The database file name comes from the configuration. The factory in the configuration then
    // builds the actual SQLite helper around this callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views are declared, so both maps are empty and only the three listed
    // tables are observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "recently_play_music","Music","created_music");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three DELETEs share one transaction, so a failure part way through leaves none of the
      // tables cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `recently_play_music`");
      _db.execSQL("DELETE FROM `Music`");
      _db.execSQL("DELETE FROM `created_music`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction is ended even if a DELETE throws. A full WAL checkpoint then writes the
      // log back into the database file.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open, for example when this method was called from within one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports needing.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RecentlyPlayedDao.class, RecentlyPlayedDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MusicDao.class, MusicDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CreatedMusicDao.class, CreatedMusicDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // Returns an empty set, so no auto-migration spec has to be supplied.
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Returns an empty list, so no automatic migrations are added.
    return Arrays.asList();
  }

  @Override
  public RecentlyPlayedDao recentlyDao() {
    // Double-checked creation: the first read skips the lock once the DAO exists. Inside the lock
    // the field is checked again, so threads racing here build only one RecentlyPlayedDao_Impl.
    if (_recentlyPlayedDao != null) {
      return _recentlyPlayedDao;
    } else {
      synchronized(this) {
        if(_recentlyPlayedDao == null) {
          _recentlyPlayedDao = new RecentlyPlayedDao_Impl(this);
        }
        return _recentlyPlayedDao;
      }
    }
  }

  @Override
  public MusicDao musicDao() {
    // Same double-checked pattern as recentlyDao, sharing this object's lock.
    if (_musicDao != null) {
      return _musicDao;
    } else {
      synchronized(this) {
        if(_musicDao == null) {
          _musicDao = new MusicDao_Impl(this);
        }
        return _musicDao;
      }
    }
  }

  @Override
  public CreatedMusicDao createdDao() {
    // Same double-checked pattern, so only one CreatedMusicDao_Impl is ever built per database
    // instance.
    if (_createdMusicDao != null) {
      return _createdMusicDao;
    } else {
      synchronized(this) {
        if(_createdMusicDao == null) {
          _createdMusicDao = new CreatedMusicDao_Impl(this);
        }
        return _createdMusicDao;
      }
    }
  }
}
