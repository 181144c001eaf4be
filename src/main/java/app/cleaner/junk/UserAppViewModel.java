package app.cleaner.junk;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.j0_2;

import ca.p_2;

import com.galtavel.filemanager.cleaner.FmApp;
import com.galtavel.filemanager.cleaner.entity.AppEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import u9.d1_2;
import u9.m0;

import x9.m_2;

import z8.j_2;

public final class UserAppViewModel extends BaseViewModel {
    public final m_2<List<AppEntity>> apps = p_2.b(new ArrayList());
    public d1_2 loadJob;

    @e9.e_2(c = "com.galtavel.filemanager.cleaner.viewmodel.UserAppViewModel$queryInstallApps$1", f = "UserAppViewModel.kt", l = {}, m = "invokeSuspend")
    private final class InstallAppsLoader extends e9.h_2 implements k9.p_2 {

        public InstallAppsLoader(c9.d_2<? super InstallAppsLoader> continuation) {
            super(2, (c9.d_2) continuation);
        }

        @Override
        public final Object i(Object coroutineScope, Object continuation) {
            return ((InstallAppsLoader) m(coroutineScope, (c9.d_2) continuation)).p(j_2.a);
        }


        @Override

        public final Object p(Object obj) {
            x3.a_2.p(obj);
            ArrayList mApps = new ArrayList();
            PackageManager manager = FmApp.getApp().getPackageManager();
            l9.j_2.c(manager, "FmApp.app.packageManager");
            // Flag 0 requests no extra package details.
            List<PackageInfo> installedPackages = manager.getInstalledPackages(0);
            l9.j_2.c(installedPackages, "manager.getInstalledPackages(0)");
            List<PackageInfo> packages = installedPackages;
            Iterator<PackageInfo> it = packages.iterator();
            while (it.hasNext()) {
                Object element = it.next();
                PackageInfo packageInfo = (PackageInfo) element;
                // skip system apps and this app itself
                if ((packageInfo.applicationInfo.flags & 1) == 0 && !l9.j_2.a(packageInfo.applicationInfo.packageName, FmApp.getApp().getPackageName())) {
                    // File.length and lastModified give 0 when the APK path is missing.
                    File file = new File(packageInfo.applicationInfo.sourceDir);
                    Drawable loadIcon = packageInfo.applicationInfo.loadIcon(manager);
                    l9.j_2.c(loadIcon, "appInfo.loadIcon(manager)");
                    String label = packageInfo.applicationInfo.loadLabel(manager).toString();
                    String packageName = packageInfo.applicationInfo.packageName;
                    l9.j_2.c(packageName, "appInfo.packageName");
                    String sourceDir = packageInfo.applicationInfo.sourceDir;
                    l9.j_2.c(sourceDir, "appInfo.sourceDir");
                    // Both size arguments receive the length of the same APK file.
                    long length = file.length();
                    long length2 = file.length();
                    long lastModified = file.lastModified();
                    // 128 marks the boolean argument as defaulted
                    AppEntity appEntity = new AppEntity(loadIcon, label, packageName, sourceDir, length, length2, lastModified, false, 128, null);
                    mApps.add(appEntity);
                }
            }
            // Replaces the whole list in one step instead of merging.
            apps.f(mApps);
            return j_2.a;
        }

        @Override
        public final c9.d_2<j_2> m(Object obj, c9.d_2<?> continuation) {
            // A new loader per call, so no state carries between runs.
            return (c9.d_2<j_2>) (c9.d_2) new InstallAppsLoader((c9.d_2) continuation);
        }
    }

    public final void loadInstalledApps() {
        // Read once into a local so the check and the launch see the same job.
        d1_2 job = loadJob;
        boolean running = false;
        if (job != null && job.a()) {
            running = true;
        }
        // Skip while a previous query is still active
        if (running) {
            return;
        } else {
            // Launch the job
            loadJob = androidx.appcompat.widget.m_2.e(j0_2.f(this), m0.b, 0, new InstallAppsLoader(null), 2, null);
        }
    }
}
