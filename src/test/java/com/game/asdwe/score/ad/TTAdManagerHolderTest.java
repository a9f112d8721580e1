/*
 * Checks that TTAdManagerHolder's notice switch is both stored and passed to the ad SDK's config.
 */
package com.game.asdwe.score.ad;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class TTAdManagerHolderTest {
    /**
     * Reads a declared field by reflection, private ones included. A null object reads a static
     * field.
     */
    static Object get(Class<?> c, Object o, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /**
     * Returns the data string of the config that TTAdSdk last took in through init or
     * updateAdConfig.
     */
    static String sdkData() throws Exception {
        Object config = get(TTAdSdk.class, null, "sConfig");
        return (String) get(config.getClass(), config, "data");
    }

    // the switch is stored (default on) and handed to the running ad SDK
    @Test
    public void updateNotice() throws Exception {
        assertTrue(TTAdManagerHolder.getNoticeState());
        TTAdManagerHolder.updateNotice(false);
        assertFalse(TTAdManagerHolder.getNoticeState());
        // false sends personal_ads_type with the value 0 as a JSON array.
        assertEquals("[{\"name\":\"personal_ads_type\",\"value\":\"0\"}]", sdkData());
        TTAdManagerHolder.updateNotice(true);
        assertTrue(TTAdManagerHolder.getNoticeState());
        assertTrue(sdkData().contains("\"value\":\"1\""));
    }
}
