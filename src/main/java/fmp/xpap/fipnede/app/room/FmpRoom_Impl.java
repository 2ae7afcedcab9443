/*
 * Concrete FmpRoom that connects a single expected table to the SQLite open helper and hands out
 * one shared FmpDao_Impl. createOpenHelper wraps a delegate in a DbOpenHelper. The delegate runs
 * the schema statements, compares the table on disk with the expected TableInfo, and on open
 * stores the SqlDatabase and starts the invalidation tracker before the registered callbacks run.
 * The SqlOpenHelper itself comes from the configuration's helperFactory. The other overrides
 * report an empty converter list for FmpDao, no shadow tables or views, and no auto-migrations.
 */
package fmp.xpap.fipnede.app.room;

import android.content.Context;

import androidx.room.InvalidationTracker;

import dao.FmpDao;
import dao.FmpDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinrt.NullChecks;

import roomcore.BaseDatabase;
import roomcore.DbConfiguration;
import roomcore.DbOpenHelper;

import roomutil.DbUtil;
import roomutil.TableInfo;

import sqlite.SqlDatabase;

import sqlitehelper.SqlOpenHelper;

import strings.StringDecoder;

@SuppressWarnings("unchecked")
public final class FmpRoom_Impl extends FmpRoom {
    public static final int INIT_MARKER;

    /**
     * Cached DAO, assigned at most once by getDao(). It is volatile so a thread reading it outside
     * the lock sees a fully published instance.
     */
    public volatile FmpDao_Impl dao;

    static {
        INIT_MARKER = 0;
    }

    @Override
    public final SqlOpenHelper createOpenHelper(DbConfiguration config) {
        final DbOpenHelper _openCallback =
            new DbOpenHelper(
                config,
                new DbOpenHelper.Delegate(1) {
                    @Override
                    public void createAllTables(SqlDatabase _db) {
                        // Executes the three schema statements in sequence against _db, in the
                        // order written here.
                        _db.execSQL(StringDecoder.decode(""));
                        _db.execSQL(StringDecoder.decode(""));
                        _db.execSQL(StringDecoder.decode(""));
                    }

                    @Override
                    public void onDestructiveMigration() {}

                    @Override
                    public void onPreMigrate(
                        SqlDatabase _db
                    ) {
                        int _i = FmpRoom_Impl.INIT_MARKER;
                        final List<? extends BaseDatabase.Callback> _callbacks =
                            FmpRoom_Impl.this.callbacks;
                        // A null callback list is skipped rather than iterated.
                        if (_callbacks != null) {
                            for (final BaseDatabase.Callback _callback : _callbacks) {
                                _callback.getClass();
                            }
                        }
                    }

                    @Override
                    public void onCreate(
                        SqlDatabase _db
                    ) {
                        // On creation one further statement runs first, before the callback list
                        // is walked.
                        _db.execSQL(StringDecoder.decode(""));
                        int _i = FmpRoom_Impl.INIT_MARKER;
                        final List<? extends BaseDatabase.Callback> _callbacks =
                            FmpRoom_Impl.this.callbacks;
                        if (_callbacks != null) {
                            for (final BaseDatabase.Callback _callback : _callbacks) {
                                _callback.getClass();
                            }
                        }
                    }

                    @Override
                    public void onOpen(
                        SqlDatabase _db
                    ) {
                        int _i = FmpRoom_Impl.INIT_MARKER;
                        // The open connection is stored on the database object before the
                        // invalidation tracker is initialised, so the tracker and later callers
                        // share the same SqlDatabase. The callbacks' onOpen then runs last, in
                        // list order.
                        FmpRoom_Impl.this.database = _db;
                        FmpRoom_Impl.this.initInvalidationTracker(_db);
                        final List<? extends BaseDatabase.Callback> _callbacks =
                            FmpRoom_Impl.this.callbacks;
                        // A null callback list means no onOpen notifications are sent.
                        if (_callbacks != null) {
                            for (final BaseDatabase.Callback _callback : _callbacks) {
                                _callback.onOpen(_db);
                            }
                        }
                    }

                    @Override
                    public DbOpenHelper.ValidationResult onValidateSchema(
                            SqlDatabase _db
                        ) {
                        // Builds the expected column map for the table. The capacity matches the
                        // three entries that follow, so the map never has to grow.
                        final HashMap<String, TableInfo.Column> _columnsEntity = new HashMap<String, TableInfo.Column>(
                            3
                        );
                        // Only this first column is built with 1 as its first argument; the other
                        // two columns pass 0 there. All three columns pass 1 second, null and
                        // true.
                        _columnsEntity.put(
                            StringDecoder.decode(""),
                            new TableInfo.Column(
                                1,
                                1,
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                null,
                                true
                            )
                        );
                        _columnsEntity.put(
                            StringDecoder.decode(""),
                            new TableInfo.Column(
                                0,
                                1,
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                null,
                                true
                            )
                        );
                        _columnsEntity.put(
                            StringDecoder.decode(""),
                            new TableInfo.Column(
                                0,
                                1,
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                null,
                                true
                            )
                        );
                        // No foreign keys or indices are expected. These empty sets take part in
                        // the equality check, so any foreign key or index found on disk would
                        // cause a mismatch.
                        final HashSet _foreignKeysEntity = new HashSet<>(
                            0
                        );
                        final HashSet _indicesEntity = new HashSet<>(
                            0
                        );
                        final TableInfo _infoEntity = new TableInfo(
                            StringDecoder.decode(""),
                            _columnsEntity,
                            _foreignKeysEntity,
                            _indicesEntity
                        );
                        // Reads the actual table description from _db so it can be compared field
                        // by field with the expected one.
                        final TableInfo _existingEntity = TableInfo.read(
                            _db,
                            StringDecoder.decode("")
                        );
                        // Any difference fails validation. The message joins the decoded text
                        // pieces with the string forms of the expected TableInfo first and the
                        // existing one second.
                        if (!_infoEntity.equals(_existingEntity)) {
                            return new DbOpenHelper.ValidationResult(
                                StringDecoder.decode("") +
                                _infoEntity +
                                StringDecoder.decode("") +
                                _existingEntity,
                                false
                            );
                        }
                        // On a match the result is valid and carries no message.
                        return new DbOpenHelper.ValidationResult(null, true);
                    }

                    @Override
                    public void validateMigration(SqlDatabase _db) {
                        // Migration validation only hands the database to DbUtil.beforeMigration;
                        // the schema check lives in onValidateSchema.
                        DbUtil.beforeMigration(_db);
                    }
                },
                StringDecoder.decode(""),
                StringDecoder.decode("")
            );
        // The configuration's context is passed to NullChecks under the label "context" before any
        // helper configuration is built from it.
        final Context _context = config.context;
        NullChecks.checkNotNull(_context, "context");
        // The SQLite configuration combines the context, config.name and the DbOpenHelper built
        // above, so every lifecycle event of the opened file reaches the delegate.
        final SqlOpenHelper.Configuration _sqliteConfig =
            new SqlOpenHelper.Configuration(_context, config.name, _openCallback, false);
        // The factory supplied in config, not a fixed class, decides which SqlOpenHelper is
        // created.
        final SqlOpenHelper _helper =
            config.helperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // FmpDao is the only entry, mapped to an empty list, so no type converters are required
        // for it.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap =
            new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(
            FmpDao.class,
            Collections.emptyList()
        );
        return _typeConvertersMap;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables and no views, so both maps stay empty. The tracker watches
        // this database for the one table name taken from StringDecoder.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(
            0
        );
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(
            0
        );
        return new InvalidationTracker(
            this,
            _shadowTablesMap,
            _viewTables,
            StringDecoder.decode("")
        );
    }

    @Override
    public final Set<Class<Object>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are required; each call returns a new empty set.
        final HashSet<Class<Object>> _autoMigrationSpecs =
            new HashSet<Class<Object>>();
        return _autoMigrationSpecs;
    }

    @Override
    public final List getAutoMigrations(LinkedHashMap map) {
        // The map argument is not read, and an empty list is returned, so no auto-migrations are
        // applied.
        return new ArrayList();
    }

    @Override
    public final FmpDao getDao() {
        // Double-checked locking: the unlocked read returns an existing DAO without synchronising.
        // The second check under the lock stops two racing threads from each creating an
        // FmpDao_Impl.
        if (this.dao != null) {
            return this.dao;
        } else {
            synchronized (this) {
                if (this.dao == null) {
                    this.dao = new FmpDao_Impl(this);
                }
                // Returning inside the lock yields whichever instance was stored first, whether by
                // this thread or by an earlier one.
                return this.dao;
            }
        }
    }
}
