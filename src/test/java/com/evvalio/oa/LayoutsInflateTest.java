/*
 * Inflates every XML layout in the app's resource folder into a throwaway FrameLayout, using a
 * context themed with R.style.AppTheme. Each layout file name is resolved to its R.layout id by
 * reflection. Failures are collected rather than thrown, so one run reports every broken layout
 * together.
 */
package com.evvalio.oa;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Every layout of the app inflates with the app's theme (a broken view name, attribute or reference fails). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LayoutsInflateTest {

    @Test
    public void everyAppLayoutInflates() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // The path is relative to the test's working directory; File.list returns null when that
        // folder is absent, and the loop would then throw.
        String[] names = new File("src/main/res/layout").list();
        List<String> failed = new ArrayList<>();
        for (String file : names) {
            // This turns a file name such as "activity_main.xml" into the R.layout field name
            // "activity_main"; every ".xml" in the name is removed, not only the suffix.
            String name = file.replace(".xml", "");
            try {
                // A name with no matching R.layout field throws NoSuchFieldException. That
                // exception is caught and recorded like an inflation error. Inflating into a
                // parent lets the root's layout attributes be resolved.
                inflater.inflate(R.layout.class.getField(name).getInt(null), new FrameLayout(inflater.getContext()), true);
            } catch (Throwable e) {
                // Catching Throwable also records Errors thrown during inflation, so the loop
                // always goes on to the next file.
                failed.add(name + ": " + e);
            }
        }
        assertTrue(names.length + " layouts, failed: " + failed, failed.isEmpty());
    }
}
