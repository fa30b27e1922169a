/*
 * Sends plugin error messages to Android's log under the caller's tag.
 */
package com.tormeria.uniplugin.log;

import android.util.Log;

/**
 * The plugin's log.
 */
public class L {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
