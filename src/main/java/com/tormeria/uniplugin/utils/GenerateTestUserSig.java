package com.tormeria.uniplugin.utils;

/**
 * The integrator's test values from the Tencent Cloud console, used by ConfigUtils when neither
 * the manifest nor the component sets them. 0 until filled in.
 */
public class GenerateTestUserSig {
    public static final int APP_ID = 0;
    public static final int SDK_APPID = 0;
    public static final int BIZ_ID = 0;
}
