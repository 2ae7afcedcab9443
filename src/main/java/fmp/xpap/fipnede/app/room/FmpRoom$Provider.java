/*
 * Supplies the FmpRoom database on request: create() passes the app context from AppContext.get(),
 * the FmpRoom class and a name from StringDecoder to DbBuilders.databaseBuilder, then builds it.
 */
package fmp.xpap.fipnede.app.room;

import appcontext.AppContext;

import functions.ValueFactory;

import kotlinrt.LambdaBase;

import roomcore.DbBuilders;

import strings.StringDecoder;

public final class FmpRoom$Provider extends LambdaBase implements ValueFactory {
    public static final FmpRoom$Provider INSTANCE = new FmpRoom$Provider();

    public FmpRoom$Provider() {
        super(0);
    }

    @Override
    public final Object create() {
        return (FmpRoom) DbBuilders
            .databaseBuilder(AppContext.get(), FmpRoom.class, StringDecoder.decode(""))
            .build();
    }
}
