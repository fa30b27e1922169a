/*
 * Fills a set of process-wide static fields with live-streaming settings in three passes: manifest
 * meta-data first, then the uni-app component's attributes, then fallback values. setConfig runs
 * the passes in that fixed order. Each later pass only touches a field the earlier passes left
 * unset, so the manifest wins over attributes and attributes win over defaults. "Unset" means
 * null, empty or the text "null" for strings, and 0 for the integer fields. Other code reads the
 * public static fields directly; until setConfig has run they are null or 0.
 */
package com.tormeria.uniplugin.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.tormeria.beautylibrary.utils.StringUtils;
import com.tormeria.uniplugin.log.L;

import io.dcloud.feature.uniapp.dom.AbsAttr;
import io.dcloud.feature.uniapp.ui.action.AbsComponentData;

/**
 * 全局配置项，依次从 manifest 的 meta-data、组件属性和默认值中读取，包括：
 * 1:证书url
 * 2:证书key
 * 3:appid 等推拉流配置
 */
public class ConfigUtils {
    private static final String TAG = ConfigUtils.class.getName();

    public static String TX_LIVE_LICENCEURL;// 腾讯云推流license地址
    public static String TX_LIVE_KEY; // 腾讯云推流key

    public static int APP_ID;
    public static String APP_SECRET_KEY;
    public static String PUSH_APP_NAME;
    public static String PLAY_DOMAIN;
    public static String PUSH_DOMAIN;
    public static String PUSH_KEY;
    public static String MH_KEY;
    public static int SDK_APPID;
    public static int BIZ_ID;


    /**
     * Copies manifest meta-data into the static fields. An absent string key becomes the
     * four-character text "null" through String.valueOf, which is why later stages treat "null"
     * like an empty value. A manifest without meta-data counts as one without any of the keys.
     */
    private static void setConfigFromAppInfo(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            if (appInfo.metaData == null) {
                appInfo.metaData = new Bundle();
            }
            TX_LIVE_LICENCEURL = String.valueOf(appInfo.metaData.get("txLiveLicenceUrl"));
            TX_LIVE_KEY = String.valueOf(appInfo.metaData.get("txLiveKey"));

            // A missing appId is replaced by "0" so that parsing it yields the unset value 0. Text
            // that canParseInt rejects skips the assignment, and APP_ID then keeps whatever it
            // held before, such as a value from an earlier setConfig call.
            String appId = appInfo.metaData.get("appId") == null ? "0" : appInfo.metaData.get("appId").toString();
            if (appId != null && StringUtils.canParseInt(appId)) {
                APP_ID = Integer.valueOf(appId);
            }
            APP_SECRET_KEY = String.valueOf(appInfo.metaData.get("appSecretKey"));
            PUSH_DOMAIN =String.valueOf(appInfo.metaData.get("pushDomain"));
            PLAY_DOMAIN = String.valueOf(appInfo.metaData.get("playDomain"));
            PUSH_APP_NAME = String.valueOf(appInfo.metaData.get("pushAppName"));
            PUSH_KEY = String.valueOf(appInfo.metaData.get("pushKey"));
            MH_KEY =String.valueOf(appInfo.metaData.get("mhKey"));

            // Same rule as appId: a missing key becomes "0", and text canParseInt rejects leaves
            // the field as it was.
            String sdkAppId = appInfo.metaData.get("sdkAppId") == null ? "0" : appInfo.metaData.get("sdkAppId").toString();
            String bizId = appInfo.metaData.get("bizId") == null ? "0" :  appInfo.metaData.get("bizId").toString();
            if (sdkAppId != null && StringUtils.canParseInt(sdkAppId)) {
                SDK_APPID = Integer.valueOf(sdkAppId);
            }
            if (bizId != null && StringUtils.canParseInt(bizId)) {
                BIZ_ID = Integer.valueOf(bizId);
            }


        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills fields the manifest left unset from the component's attributes, so a manifest value is
     * not replaced by the checks that test for emptiness first. A null attribute set skips the
     * whole pass, and the gaps are left for setConfigDefault.
     */
    private static void setConfigFromAttributeInfo(AbsComponentData componentData) {
        AbsAttr attr = componentData.getAttrs();
        if(attr == null) {
            return;
        }
        // Example: a manifest without txLiveLicenceUrl leaves the text "null", so an attribute
        // txLiveLicenceUrl is copied in. A real manifest URL stays even when the attribute also
        // exists.
        if((TextUtils.isEmpty(TX_LIVE_LICENCEURL) || TX_LIVE_LICENCEURL.equals("null")) && attr.containsKey("txLiveLicenceUrl")) {
            TX_LIVE_LICENCEURL = String.valueOf(attr.get("txLiveLicenceUrl"));
        }
        if((TextUtils.isEmpty(TX_LIVE_KEY)  || TX_LIVE_KEY.equals("null")) && attr.containsKey("txLiveKey")) {
            TX_LIVE_KEY = String.valueOf(attr.get("txLiveKey"));
        }

        // Integer fields use 0 as unset. An attribute that canParseInt rejects leaves the field at
        // 0, so the default pass supplies the value instead.
        if(APP_ID == 0 && attr.containsKey("appId")){
            String appId = String.valueOf(attr.get("appId"));
            if(StringUtils.canParseInt(appId)){
                APP_ID = Integer.valueOf(appId);
            }
        }
        if((TextUtils.isEmpty(APP_SECRET_KEY) || APP_SECRET_KEY.equals("null")) && attr.containsKey("appSecretKey")) {
            APP_SECRET_KEY =String.valueOf(attr.get("appSecretKey"));
        }

        if(TextUtils.isEmpty(PUSH_DOMAIN) || (PUSH_DOMAIN.equals("null")&&attr.containsKey("pushDomain")) ){
            PUSH_DOMAIN = String.valueOf(attr.get("pushDomain"));
        }

        if(TextUtils.isEmpty(PLAY_DOMAIN) || (PLAY_DOMAIN.equals("null")&&attr.containsKey("playDomain"))){
            PLAY_DOMAIN = String.valueOf(attr.get("playDomain"));
        }

        if(TextUtils.isEmpty(PUSH_APP_NAME)|| (PUSH_APP_NAME.equals("null")&&attr.containsKey("pushAppName")) ){
            PUSH_APP_NAME =String.valueOf(attr.get("pushAppName"));
        }

        if(TextUtils.isEmpty(PUSH_KEY) || (PUSH_KEY.equals("null")&&attr.containsKey("pushKey"))){
            PUSH_KEY =String.valueOf(attr.get("pushKey"));
        }

        if(TextUtils.isEmpty(MH_KEY) || MH_KEY.equals("null")&&attr.containsKey("mhKey")){
            MH_KEY =String.valueOf(attr.get("mhKey"));
        }

        if(SDK_APPID == 0 && attr.containsKey("sdkAppId")) {
            String sdkAppId =String.valueOf(attr.get("sdkAppId"));
            if(StringUtils.canParseInt(sdkAppId)) {
                SDK_APPID = Integer.valueOf(sdkAppId);
            }
        }
        if(BIZ_ID == 0 && attr.containsKey("bizId")) {
            String bizId =String.valueOf(attr.get("bizId"));
            if(StringUtils.canParseInt(bizId)) {
                BIZ_ID = Integer.valueOf(bizId);
            }
        }


    }

    /**
     * Last pass: any string still null, empty or "null" becomes "", so readers get an empty string
     * rather than null or the literal text. Integer fields still at 0 take the matching constants
     * from GenerateTestUserSig.
     */
    private static void setConfigDefault() {
        if(TextUtils.isEmpty(TX_LIVE_LICENCEURL)  || TX_LIVE_LICENCEURL.equals("null")) {
            TX_LIVE_LICENCEURL = "";
        }
        if(TextUtils.isEmpty(TX_LIVE_KEY)  || TX_LIVE_KEY.equals("null")) {
            TX_LIVE_KEY = "" ;
        }
        if(APP_ID == 0) {
            APP_ID = GenerateTestUserSig.APP_ID;
        }
        if(TextUtils.isEmpty(APP_SECRET_KEY) || APP_SECRET_KEY.equals("null")) {
            APP_SECRET_KEY = "";
        }
        if(TextUtils.isEmpty(PUSH_DOMAIN) ||  PUSH_DOMAIN.equals("null")) {
            PUSH_DOMAIN = "";
        }
        if(TextUtils.isEmpty(PLAY_DOMAIN) || PLAY_DOMAIN.equals("null")) {
            PLAY_DOMAIN = "";
        }
        if(TextUtils.isEmpty(PUSH_APP_NAME)|| PUSH_APP_NAME.equals("null")) {
            PUSH_APP_NAME = "";
        }
        if(TextUtils.isEmpty(PUSH_KEY)|| PUSH_KEY.equals("null")) {
            PUSH_KEY = "";
        }
        if(TextUtils.isEmpty(MH_KEY)|| MH_KEY.equals("null")) {
            MH_KEY  = "";
        }
        if(SDK_APPID == 0) {
            SDK_APPID = GenerateTestUserSig.SDK_APPID;
        }
        if(BIZ_ID == 0) {
            BIZ_ID = GenerateTestUserSig.BIZ_ID;
        }
        // Only the licence URL is written out, through L.e.
        L.e(TAG, "txLiveLicenceUrl:" + TX_LIVE_LICENCEURL);
    }

    /**
     * Must run before the static fields are read. Calling it again re-reads the manifest and
     * overwrites the string fields; attributes and defaults then fill only what is still unset.
     * Trace: a manifest without txLiveKey gives "null", an attribute txLiveKey "abc" turns it into
     * "abc", and with neither it ends as "".
     */
    public static void setConfig(Context context, AbsComponentData componentData) {
        setConfigFromAppInfo(context);

        setConfigFromAttributeInfo(componentData);

        setConfigDefault();
    }

    /**
     * Before setConfig runs, MH_KEY is null and string concatenation gives "mhKey:null".
     * Afterwards an unset key gives "mhKey:".
     */
    public static String getLicenceInfo() {
        return "mhKey:" + MH_KEY;
    }

}
