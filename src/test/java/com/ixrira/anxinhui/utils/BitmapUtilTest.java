/*
 * Calls BitmapUtil's two save methods on a 20 by 20 ARGB picture and inspects the files on disk.
 * savePhoto must return null while external storage reads as removed or when given no picture;
 * otherwise it returns the path of name.png in a folder it creates. saveBitmapFile must put a
 * non-empty anxinhui_icon.jpg one folder below external storage.
 */
package com.ixrira.anxinhui.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The picture files BitmapUtil writes, and its refusals. */
@RunWith(RobolectricTestRunner.class)
public class BitmapUtilTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Bitmap picture = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);

    @Test
    public void savePhotoWritesAPngIntoANewFolderOnlyWithStorageMountedAndAPicture() {
        // The folder under the temporary root does not exist yet, so a successful save must create
        // both levels.
        String dir = new File(folder.getRoot(), "share/pics").getPath();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        assertNull(BitmapUtil.savePhoto(picture, dir, "goods_8"));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String saved = BitmapUtil.savePhoto(picture, dir, "goods_8");
        assertEquals(new File(dir, "goods_8.png").getPath(), saved);
        assertTrue(new File(saved).length() > 0);
        assertNull(BitmapUtil.savePhoto(null, dir, "nothing"));
    }

    @Test
    public void saveBitmapFileWritesAJpegUnderExternalStorage() {
        File file = BitmapUtil.saveBitmapFile(picture);
        assertEquals("anxinhui_icon.jpg", file.getName());
        // Only the grandparent is fixed; the folder in between is left to the code under test.
        assertEquals(Environment.getExternalStorageDirectory(), file.getParentFile().getParentFile());
        assertTrue(file.length() > 0);
    }
}
