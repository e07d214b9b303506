/*
 * Checks Constant.isNormal and Constant.isOverTime for a few template type numbers, each called
 * with an empty string.
 */
package com.evvalio.oa;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evvalio.oa.http.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConstantRulesTest {

    @Test
    public void durationIsComputedByServerOnlyForLeaveAndOvertimeTemplates() {
        // isNormal holds for types 1, 2, 3, 16, 67 and 68 and fails for 4; isOverTime holds for 16
        // but not for 1.
        for (int type : new int[]{1, 2, 3, 16, 67, 68}) {
            assertTrue("type " + type, Constant.isNormal(type, ""));
        }
        assertFalse(Constant.isNormal(4, ""));
        assertTrue(Constant.isOverTime(16, ""));
        assertFalse(Constant.isOverTime(1, ""));
    }
}
