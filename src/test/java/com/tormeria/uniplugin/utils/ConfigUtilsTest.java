/*
 * Tests ConfigUtils.setConfig, which fills ConfigUtils' static fields from the app's manifest
 * metadata and the component's attributes. The cases show the order: a manifest value wins, an
 * attribute fills an entry the manifest leaves absent or empty, and otherwise the field takes ""
 * or the matching GenerateTestUserSig constant. Each test edits the metaData Bundle and attrs map
 * from setUp, then calls setConfig and reads the fields.
 */
package com.tormeria.uniplugin.utils;

import android.content.Context;
import android.os.Bundle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import io.dcloud.feature.uniapp.dom.AbsAttr;
import io.dcloud.feature.uniapp.ui.action.AbsComponentData;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConfigUtilsTest {
    private Context context;
    private Bundle metaData;
    private AbsAttr attrs;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The Bundle comes from Robolectric's mutable package info, so puts and removes here
        // change what setConfig reads as the manifest.
        metaData = shadowOf(context.getPackageManager())
                .getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData;
        attrs = new AbsAttr();
    }

    private void setConfig() {
        ConfigUtils.setConfig(context, new AbsComponentData(attrs));
    }

    @Test
    public void attributesFillWhatTheShippedManifestLeavesUnsetAndDefaultsTheRest() {
        attrs.put("txLiveLicenceUrl", "https://licence.example/x.licence");
        attrs.put("appId", "1400123");
        attrs.put("pushDomain", "push.example");
        attrs.put("mhKey", "mh");
        setConfig();
        assertEquals("https://licence.example/x.licence", ConfigUtils.TX_LIVE_LICENCEURL);
        assertEquals(1400123, ConfigUtils.APP_ID);
        assertEquals("push.example", ConfigUtils.PUSH_DOMAIN);
        // These were given no attribute and are unset in the shipped manifest, so both end empty.
        assertEquals("", ConfigUtils.PLAY_DOMAIN);
        assertEquals("", ConfigUtils.TX_LIVE_KEY);
        assertEquals(GenerateTestUserSig.SDK_APPID, ConfigUtils.SDK_APPID);
        // setConfig's first log line under ConfigUtils' class name is the licence URL, as
        // name:value.
        assertEquals("txLiveLicenceUrl:https://licence.example/x.licence",
                ShadowLog.getLogsForTag(ConfigUtils.class.getName()).get(0).msg);
    }

    @Test
    public void licenceInfoGivesTheMhKey() {
        attrs.put("mhKey", "mh-123");
        setConfig();
        assertEquals("mhKey:mh-123", ConfigUtils.getLicenceInfo());
    }

    @Test
    public void manifestValuesWinOverAttributes() {
        metaData.putString("pushDomain", "manifest.example");
        metaData.putInt("appId", 77);
        attrs.put("pushDomain", "attr.example");
        // appId comes from both sources, 77 as a manifest int and "88" as an attribute string; 77
        // is kept.
        attrs.put("appId", "88");
        setConfig();
        assertEquals("manifest.example", ConfigUtils.PUSH_DOMAIN);
        assertEquals(77, ConfigUtils.APP_ID);
    }

    @Test
    public void emptyAndAbsentManifestStringsBothCountAsUnset() {
        // txLiveKey is removed to make its manifest entry absent, while pushKey keeps the shipped
        // manifest's entry; both count as unset.
        metaData.remove("txLiveKey");
        attrs.put("txLiveKey", "key-from-attr");
        attrs.put("pushKey", "push-key-from-attr");
        setConfig();
        assertEquals("key-from-attr", ConfigUtils.TX_LIVE_KEY);
        assertEquals("push-key-from-attr", ConfigUtils.PUSH_KEY);

        metaData.remove("appSecretKey");
        attrs.clear();
        setConfig();
        assertEquals("", ConfigUtils.APP_SECRET_KEY);
    }

    @Test
    public void nonNumericInts() {
        attrs.put("sdkAppId", "abc");
        setConfig();
        assertEquals(GenerateTestUserSig.SDK_APPID, ConfigUtils.SDK_APPID);

        // BIZ_ID is seeded first: the non-numeric manifest "abc" stops the attribute "6" from
        // being used, and the field stays 5.
        ConfigUtils.BIZ_ID = 5;
        metaData.putString("bizId", "abc");
        attrs.put("bizId", "6");
        setConfig();
        assertEquals(5, ConfigUtils.BIZ_ID);
    }

    @Test
    public void manifestWithoutMetaDataTakesAttributesThenDefaults() {
        // Nulling the whole Bundle, not just keys, covers an app with no meta-data; attributes
        // then apply and the rest default.
        shadowOf(context.getPackageManager())
                .getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData = null;
        attrs.put("appId", "1400123");
        attrs.put("playDomain", "play.example");
        setConfig();
        assertEquals(1400123, ConfigUtils.APP_ID);
        assertEquals("play.example", ConfigUtils.PLAY_DOMAIN);
        assertEquals("", ConfigUtils.TX_LIVE_KEY);
    }

    @Test
    public void componentWithoutAttributesKeepsManifestValuesAndDefaults() {
        metaData.putString("playDomain", "play.example");
        // With null attributes only the manifest's playDomain is read; the other checked fields
        // default.
        ConfigUtils.setConfig(context, new AbsComponentData(null));
        assertEquals("play.example", ConfigUtils.PLAY_DOMAIN);
        assertEquals("", ConfigUtils.PUSH_DOMAIN);
        assertEquals(GenerateTestUserSig.APP_ID, ConfigUtils.APP_ID);
    }
}
