/*
 * Checks the device status screen against values the test plants in Robolectric shadows: a sensor,
 * memory info, storage block counts and a sticky battery broadcast. Each value is read through
 * row, which idles the main looper and then reads a child of one of the screen's lists by
 * position.
 */
package com.galtavel.filemanager.cleaner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.TextView;

import androidx.lifecycle.DeviceUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavel.filemanager.cleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowStatFs;

/** Job 26: the device status screen as the home page's "more" row opens it. */
@RunWith(RobolectricTestRunner.class)
public class DeviceStatusActivityTest {

    @Test
    public void showsHeaderScreenAndSensorsAndBackCloses() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 8 GiB total with 3 GiB free gives 5 GiB used, shown as 5.00GB/8.00GB in two rows.
        memory.totalMem = 8L << 30;
        memory.availMem = 3L << 30;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // 1000 blocks with 250 free and 250 available leave 750 used. The expected text assumes
        // 4096-byte blocks and uses the same size helper as the screen.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 250, 250);
        DeviceStatusActivity activity = Robolectric.buildActivity(DeviceStatusActivity.class).setup().get();

        assertEquals(Build.BRAND + " " + Build.MODEL, ((TextView) activity.findViewById(R.id.subtitleText)).getText().toString());
        assertEquals("Android " + Build.VERSION.RELEASE, ((TextView) activity.findViewById(R.id.titleText)).getText().toString());
        // used of total, as the home page's rows show them
        assertEquals("5.00GB/8.00GB", row(activity, R.id.fifthList, 1, R.id.value_text));
        assertEquals(DeviceUtils.formatFileSize(750 * 4096L) + "/" + DeviceUtils.formatFileSize(1000 * 4096L), row(activity, R.id.fifthList, 2, R.id.value_text));
        assertEquals("5.00GB/8.00GB", row(activity, R.id.sixthList, 0, R.id.value_text));
        DisplayMetrics metrics = app.getResources().getDisplayMetrics();
        assertEquals(metrics.widthPixels + "x" + metrics.heightPixels, row(activity, R.id.thirdList, 0, R.id.value_text));
        assertEquals(metrics.densityDpi + "DPI", row(activity, R.id.thirdList, 1, R.id.value_text));
        // The accelerometer was added, so its row reads Supported; row 3 names a sensor that was
        // not added.
        assertEquals("Supported", row(activity, R.id.fourthList, 0, R.id.value_text));
        assertEquals("Not Supported", row(activity, R.id.fourthList, 3, R.id.value_text));

        // The back button sits inside the header view and finishes the screen.
        activity.findViewById(R.id.header).findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void batteryRowsFollowTheBatteryBroadcast() {
        // Sent sticky before the screen starts, so the screen gets it at once when it registers
        // for battery changes.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 57).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4200).putExtra(BatteryManager.EXTRA_TEMPERATURE, 315)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion"));
        DeviceStatusActivity activity = Robolectric.buildActivity(DeviceStatusActivity.class).setup().get();

        // Level 57 of scale 100 gives 57.0%, 4200 millivolts 4.2V, and 315 tenths of a degree 31℃.
        // Row 2 is left unchecked.
        String[] expected = {"Good", "57.0%", null, "4.2V", "31℃", "charging", "usb", "Li-ion"};
        for (int i = 0; i < expected.length; i++) {
            if (expected[i] != null) assertEquals(expected[i], row(activity, R.id.firstList, i, R.id.value_text));
        }
    }

    private static String row(DeviceStatusActivity activity, int list, int position, int view) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView recycler = activity.findViewById(list);
        // getChildAt counts attached views, which matches the adapter position only while the list
        // shows its rows from the top.
        return ((TextView) recycler.getChildAt(position).findViewById(view)).getText().toString();
    }
}
