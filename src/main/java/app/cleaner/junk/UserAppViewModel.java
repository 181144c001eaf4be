/*
 * Lists the user-installed apps other than this one. loadInstalledApps launches InstallAppsLoader
 * in the view model scope on the IO dispatcher, unless the previous launch is still active. The
 * loader reads every installed package, builds an AppEntity for each one it keeps, and publishes
 * the whole list to apps at the end. loadJob is the only state the two share.
 */
package app.cleaner.junk;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.flow.StateFlowKt;

import com.galtavel.filemanager.cleaner.FmApp;
import com.galtavel.filemanager.cleaner.entity.AppEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class UserAppViewModel extends BaseViewModel {
    /**
     * Starts empty and is replaced by a fresh list each time a load finishes, so readers see
     * nothing until the first load completes.
     */
    public final MutableStateFlow<List<AppEntity>> apps = StateFlowKt.MutableStateFlow(new ArrayList());
    /**
     * The last launched load, checked so that a second call does not start a parallel query.
     */
    public Job loadJob;

    /**
     * An inner class, so the body can write to the enclosing apps flow. It has no suspension point
     * and runs to completion once started.
     */
    @DebugMetadata(c = "com.galtavel.filemanager.cleaner.viewmodel.UserAppViewModel$queryInstallApps$1", f = "UserAppViewModel.kt", l = {}, m = "invokeSuspend")
    private final class InstallAppsLoader extends SuspendLambda implements Function2<Object, Object, Object> {

        public InstallAppsLoader(Continuation<? super InstallAppsLoader> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override
        public final Object invoke(Object coroutineScope, Object continuation) {
            return ((InstallAppsLoader) (Continuation) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }


        @Override

        public final Object invokeSuspend(Object result) {
            kotlin.ResultKt.throwOnFailure(result);
            ArrayList userApps = new ArrayList();
            PackageManager manager = FmApp.getApp().getPackageManager();
            Intrinsics.checkNotNullExpressionValue(manager, "FmApp.app.packageManager");
            // Flags 0 requests no extra package details; only applicationInfo fields are used
            // below.
            List<PackageInfo> installedPackages = manager.getInstalledPackages(0);
            Intrinsics.checkNotNullExpressionValue(installedPackages, "manager.getInstalledPackages(0)");
            Iterator<PackageInfo> it = installedPackages.iterator();
            while (it.hasNext()) {
                PackageInfo packageInfo = it.next();
                // skip system apps and this app itself
                if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && !Intrinsics.areEqual(packageInfo.applicationInfo.packageName, FmApp.getApp().getPackageName())) {
                    // Sizes and time come from the base APK at sourceDir only. File.length and
                    // lastModified return 0 when the file cannot be read.
                    File file = new File(packageInfo.applicationInfo.sourceDir);
                    Drawable icon = packageInfo.applicationInfo.loadIcon(manager);
                    Intrinsics.checkNotNullExpressionValue(icon, "appInfo.loadIcon(manager)");
                    String label = packageInfo.applicationInfo.loadLabel(manager).toString();
                    String packageName = packageInfo.applicationInfo.packageName;
                    Intrinsics.checkNotNullExpressionValue(packageName, "appInfo.packageName");
                    String sourceDir = packageInfo.applicationInfo.sourceDir;
                    Intrinsics.checkNotNullExpressionValue(sourceDir, "appInfo.sourceDir");
                    long size = file.length();
                    // size and fileSize are given the same value.
                    long fileSize = file.length();
                    long lastModified = file.lastModified();
                    userApps.add(new AppEntity(icon, label, packageName, sourceDir, size, fileSize, lastModified, false));
                }
            }
            // Set once, after all packages are read, so collectors get the full list in one
            // update. MutableStateFlow allows setting it from the IO thread.
            apps.setValue(userApps);
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new InstallAppsLoader((Continuation) continuation);
        }
    }

    /**
     * Nothing is cached: every call made after the previous job has finished rereads all packages.
     * Jobs belong to viewModelScope, which is cancelled when the view model is cleared.
     */
    public final void loadInstalledApps() {
        Job job = loadJob;
        boolean running = false;
        if (job != null && job.isActive()) {
            running = true;
        }
        // Skip while a previous query is still active
        if (running) {
            return;
        } else {
            // Launch the job
            loadJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new InstallAppsLoader(null));
        }
    }
}
