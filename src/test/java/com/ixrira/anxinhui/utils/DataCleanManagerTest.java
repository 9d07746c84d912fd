/*
 * Fills the app's inner and outer cache folders with zero bytes and checks the size text
 * DataCleanManager reports and what clearAllCache leaves. The outer cache counts towards the size,
 * and is cleared, only while external storage reads as mounted.
 */
package com.ixrira.anxinhui.utils;

import android.content.Context;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The cache size text the settings show, over the inner and outer caches, and clearing both. */
@RunWith(RobolectricTestRunner.class)
public class DataCleanManagerTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private static void write(File dir, String name, int bytes) throws IOException {
        File f = new File(dir, name);
        // Creates any missing folders, so nested names like b/c land in subfolders, which the size
        // must still count.
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[bytes]);
        }
    }

    @Test
    public void sizeTextGoesFromBytesToKilobytesToMegabytes() throws Exception {
        assertEquals("0.0Byte", DataCleanManager.getTotalCacheSize(app));
        write(app.getCacheDir(), "a", 1000);
        // 1000 bytes is below 1024, so the text stays in bytes.
        assertEquals("1000.0Byte", DataCleanManager.getTotalCacheSize(app));
        write(app.getCacheDir(), "b/c", 24);
        // 1000 + 24 = 1024 bytes gives exactly 1.0KB.
        assertEquals("1.0KB", DataCleanManager.getTotalCacheSize(app));
        write(app.getCacheDir(), "d/e/f", 1024 * 1024 + 512 * 1024 - 1024);
        // 1024 + (1024 * 1024 + 512 * 1024 - 1024) = 1.5 * 1024 * 1024 bytes, so 1.5MB.
        assertEquals("1.5MB", DataCleanManager.getTotalCacheSize(app));
    }

    @Test
    public void theOuterCacheCountsAndIsClearedOnlyWhileMounted() throws Exception {
        write(app.getCacheDir(), "img/x/y.png", 1024);
        write(app.getExternalCacheDir(), "z", 1024);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        // With storage removed only the inner 1024 bytes count, though the outer cache holds
        // another 1024.
        assertEquals("1.0KB", DataCleanManager.getTotalCacheSize(app));
        DataCleanManager.clearAllCache(app);
        // Clearing empties the inner cache even while the outer one is skipped.
        assertEquals(0, app.getCacheDir().list().length);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Once mounted, the 1.0KB is now the outer file alone, since the inner cache was already
        // cleared.
        assertEquals("1.0KB", DataCleanManager.getTotalCacheSize(app));
        DataCleanManager.clearAllCache(app);
        assertEquals("0.0Byte", DataCleanManager.getTotalCacheSize(app));
        // Clearing removes the contents but keeps both cache folders.
        assertTrue(app.getCacheDir().isDirectory() && app.getExternalCacheDir().isDirectory());
    }
}
