/*
 * Lazily creates one shared wrapper around the private SharedPreferences file "elvolio_agent",
 * with typed getters and setters whose writes go through commit.
 */
package com.elvolio.agent.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore
{

    private static String prefsName = "elvolio_agent";
    private Context context;
    private SharedPreferences prefs;
    private static PrefsStore instance;


    /**
     * The first caller's Context is stored and used from then on; later ctx arguments are ignored.
     */
    public static PrefsStore getInstance(Context ctx)
    {

        if (instance == null)
        {
            instance = new PrefsStore(ctx);
            instance.openPreferences(prefsName);
        }

        return instance;
    }

    /**
     * An instance made directly has no preferences until openPreferences is called, so any get or
     * put before that throws NullPointerException.
     */
    public PrefsStore(Context ctx)
    {
        this.context = ctx;
    }

    public void openPreferences(String prefsName)
    {

        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);

    }

    public int getInt(String key, int defValue)
    {
        return prefs.getInt(key, defValue);
    }

    public String getString(String key, String defValue)
    {
        return prefs.getString(key, defValue);
    }

    public String getStringOrEmpty(String key)
    {
        return getString(key, "");
    }

    public Boolean getBoolean(String key, boolean defValue)
    {
        return prefs.getBoolean(key, defValue);
    }

    public void putInt(String key, int object)
    {
        // commit writes before returning, and its boolean result is discarded; the other two
        // setters do the same.
        prefs.edit().putInt(key, object).commit();
    }

    public void putString(String key, String object)
    {
        prefs.edit().putString(key, object).commit();
    }

    public void putBoolean(String key, boolean object)
    {
        prefs.edit().putBoolean(key, object).commit();
    }


}
