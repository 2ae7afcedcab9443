/*
 * Abstract database type with a DAO accessor; the shared INSTANCE is built once, on first access,
 * through FmpRoom$Provider.
 */
package fmp.xpap.fipnede.app.room;

import dao.FmpDao;

import lazyvalue.SyncLazy;

import roomcore.BaseDatabase;

public abstract class FmpRoom extends BaseDatabase {
    // Built on first access by FmpRoom$Provider.
    public static final SyncLazy INSTANCE =
        new SyncLazy<>(FmpRoom$Provider.INSTANCE);

    public abstract FmpDao getDao();
}
