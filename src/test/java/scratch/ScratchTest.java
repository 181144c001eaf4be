package scratch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;
import static org.robolectric.Shadows.shadowOf;
import android.provider.MediaStore;
import android.os.Environment;
import android.os.storage.StorageManager;
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScratchTest {
    @Test public void t() throws Exception {
        android.app.Application c = RuntimeEnvironment.getApplication();
        java.io.File root = Environment.getExternalStorageDirectory();
        shadowOf(c.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder("emulated;0", root, "Internal", android.os.Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build());
        try { System.out.println("VOLS " + MediaStore.getExternalVolumeNames(c)); } catch (Throwable e) { System.out.println("VOLS ERR " + e); }
        System.out.println("EXT " + ShadowEnvironment.addExternalDir("emulated0") + " root=" + root);
        shadowOf(c.getPackageManager()).setPackagesForUid(android.os.Process.myUid(), c.getPackageName());
        try { System.out.println("ISM " + Environment.isExternalStorageManager()); } catch (Throwable e) { e.printStackTrace(System.out); }
        shadowOf(c).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        try { System.out.println("ISM2 " + Environment.isExternalStorageManager()); } catch (Throwable e) { e.printStackTrace(System.out); }
        System.out.println("DATA " + Environment.getDataDirectory() + " " + new android.os.StatFs(Environment.getDataDirectory().getPath()).getTotalBytes());
        System.out.println("URI " + MediaStore.Files.getContentUri("external"));
        android.database.Cursor cur = c.getContentResolver().query(MediaStore.Files.getContentUri("external"), null, null, null, null);
        System.out.println("Q " + cur.getCount() + " " + java.util.Arrays.toString(cur.getColumnNames()));
        android.content.ContentValues v = new android.content.ContentValues(); v.put("_data", root + "/a.jpg"); v.put("date_modified", 5L);
        try { System.out.println("INS " + c.getContentResolver().insert(MediaStore.Files.getContentUri("external"), v)); } catch (Throwable e) { System.out.println("INS ERR " + e); }
        cur = c.getContentResolver().query(MediaStore.Files.getContentUri("external"), new String[]{"_data"}, "date_modified between ? and ?", new String[]{"1","10"}, "date_modified desc");
        System.out.println("Q2 " + cur.getCount());
        for (String a : new String[]{"media"}) { android.content.pm.ProviderInfo pi = c.getPackageManager().resolveContentProvider(a, 0); System.out.println("PI " + pi); }
    }
}
