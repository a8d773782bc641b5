// Stand-in for the JPush SDK: a local push client with no network; it keeps the alias in memory
// and in the app's SharedPreferences.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    private static final String TAG = "JPushInterface";
    private static final String PREFS = "jpush";
    private static boolean debug;
    private static String alias;

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    /** Reads back the alias kept from an earlier run. */
    public static void init(Context context) {
        alias = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("alias", null);
        if (debug) Log.d(TAG, "init, alias=" + alias);
    }

    /** Binds this device to the alias (e.g. the user name); the sequence only marks the call in the log. */
    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("alias", newAlias).apply();
        if (debug) Log.d(TAG, "setAlias #" + sequence + " -> " + newAlias);
    }
}
