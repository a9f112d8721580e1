package com.game.asdwe.score;

import android.app.Application;
import android.content.Context;

import com.game.asdwe.score.util.RxHttpManager;

import org.litepal.LitePal;

/**
 * The application: sets up the http client and the database before any screen starts.
 */
public class App extends Application {

    /**
     * Set before the two inits: AdConfig reaches its store through getContext, which returns null
     * until this line has run.
     */
    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
        RxHttpManager.init(this);
        LitePal.initialize(this);
    }
}
