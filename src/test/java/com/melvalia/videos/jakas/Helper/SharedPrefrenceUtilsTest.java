/*
 * Checks SharedPrefrenceUtils round trips against Robolectric's preference store, which starts
 * empty for each test. It also checks that values land in the file named by mypreference.
 */
package com.melvalia.videos.jakas.Helper;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefrenceUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void keepsStringsAndIntegersInTheAppFile() {
        assertTrue(SharedPrefrenceUtils.setStringPreference(context, "KEY1", "Belly Dance"));
        assertTrue(SharedPrefrenceUtils.setIntegerPreference(context, "launches", 2));

        assertEquals("Belly Dance", SharedPrefrenceUtils.getStringPreference(context, "KEY1"));
        assertEquals(2, SharedPrefrenceUtils.getIntegerPreference(context, "launches", 0));
        // Reads the file directly, so the helper must write to SharedPrefrenceUtils.mypreference
        // in private mode.
        assertEquals("Belly Dance", context.getSharedPreferences(SharedPrefrenceUtils.mypreference, Context.MODE_PRIVATE)
                .getString("KEY1", null));
    }

    @Test
    public void refusesAnEmptyKeyAndReadsAMissingStringAsNull() {
        // An empty key must be refused with false and leave nothing stored under it.
        assertFalse(SharedPrefrenceUtils.setStringPreference(context, "", "value"));
        assertFalse(SharedPrefrenceUtils.isContainsKey(context, ""));
        // KEY2 is never written in this test, so the read must give null.
        assertNull(SharedPrefrenceUtils.getStringPreference(context, "KEY2"));
    }
}
