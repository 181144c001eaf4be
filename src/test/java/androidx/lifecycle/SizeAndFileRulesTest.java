/*
 * Checks DeviceUtils' size formatting and file-tree helpers against known inputs. One test pins
 * the text from formatBytes, which uses 1024-based units, and from formatFileSize, which uses
 * 1000-based units. The other test builds a small tree in a JUnit temporary folder, sums it with
 * collectFilePaths and then removes it with deleteRecursively.
 */
package androidx.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The DeviceUtils rules the cleaner, the device panel and delete rest on. */
public class SizeAndFileRulesTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void sizesReadInBinaryAndDecimalUnits() {
        assertEquals("1023B", DeviceUtils.formatBytes(1023));
        assertEquals("1.50KB", DeviceUtils.formatBytes(1536));
        // 1,500,000 / 1024 / 1024 = 1.430..., so the binary units give 1.43MB; formatFileSize on
        // the next line divides by 1000 and gives 1.50MB for the same count.
        assertEquals("1.43MB", DeviceUtils.formatBytes(1_500_000));
        assertEquals("1.50MB", DeviceUtils.formatFileSize(1_500_000).toString());
        // formatFileSize keeps two decimals even for plain bytes, yet zero comes out as "0B" with
        // none.
        assertEquals("999.00B", DeviceUtils.formatFileSize(999).toString());
        assertEquals("0B", DeviceUtils.formatFileSize(0).toString());
    }

    @Test
    public void junkWalkSumsEveryFileAndDeleteTakesTheWholeTree() throws Exception {
        File dir = folder.newFolder("cache");
        File sub = new File(dir, "a/b");
        assertTrue(sub.mkdirs());
        Files.write(new File(dir, "x").toPath(), new byte[3]);
        Files.write(new File(sub, "y").toPath(), new byte[5]);

        ArrayList<String> paths = new ArrayList<>();
        // The returned value is the summed file length, 3 + 5 = 8 bytes, and only the two files'
        // paths are added, not the folders a and b.
        assertEquals(8, DeviceUtils.collectFilePaths(dir, paths));
        assertEquals(2, paths.size());

        assertTrue(DeviceUtils.deleteRecursively(dir));
        assertFalse(dir.exists());
        // A null root gives false.
        assertFalse(DeviceUtils.deleteRecursively(null));
    }
}
