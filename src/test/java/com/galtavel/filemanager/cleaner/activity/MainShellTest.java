package com.galtavel.filemanager.cleaner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.galtavel.filemanager.cleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The main screen's shell: pager, drawer, privacy policy, about. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MainShellTest {

    @Test
    public void aboutShowsVersionNameAndBackCloses() {
        ActivityController<AboutActivity> about = Robolectric.buildActivity(AboutActivity.class).setup();
        AboutActivity activity = about.get();
        assertEquals("Version: 1.0", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("About", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
