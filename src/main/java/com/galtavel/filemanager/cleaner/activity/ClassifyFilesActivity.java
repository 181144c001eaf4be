/*
 * Shows the files of one category, or of one folder inside it, in a single ClassifyFilesFragment
 * under a title bar. Launcher.start passes the type and the optional folder as intent extras.
 * onCreate reads them, titles the bar with the folder's last path part or else the type name, and
 * adds or recovers the fragment. The fragment reports its selected count and processing state
 * through two callbacks that rewrite the title bar, and currentFragment lets back end processing
 * before it leaves the screen.
 */
package com.galtavel.filemanager.cleaner.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.galtavel.filemanager.cleaner.R;
import com.galtavel.filemanager.cleaner.entity.FolderType;

import app.ui.listener.ClassifyFilesBackListener;
import app.ui.listener.ClassifyFilesSelectListener;
import app.ui.listener.ClassifyFilesClickListener;
import app.ui.listener.ClassifyFilesNavigateBackListener;

import androidx.viewbinding.ViewBindings;

import base.BaseActivity;

import java.io.File;

import kotlin.jvm.functions.Function1;

import app.ui.binding.FrameContainerBinding;
import app.ui.binding.ImageTextItemBinding;

import kotlin.jvm.internal.Intrinsics;

import app.main.ClassifyFilesFragment;

public final class ClassifyFilesActivity extends BaseActivity {

    /**
     * Static entry point reached through LAUNCHER; the marker argument is ignored and callers pass
     * null.
     */
    public static final class Launcher {

        public Launcher(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        /**
         * folder may be null, which makes the screen title use the type name instead.
         */
        public final void start(Context context, FolderType folderType, String folder) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(folderType, "folderType");
            Intent intent = new Intent(context, ClassifyFilesActivity.class);
            intent.putExtra("folderType", folderType);
            intent.putExtra("folder", folder);
            context.startActivity(intent);
        }
    }

    public static final Launcher LAUNCHER;

    /**
     * Never null after onCreate, which falls back to an image type when the extra is missing.
     */
    public FolderType folderType;

    /**
     * Optional folder path; when it is set, its last path part becomes the title.
     */
    public String folderPath;

    /**
     * The one hosted fragment, either new or restored in onCreate.
     */
    public ClassifyFilesFragment currentFragment;

    public final Function1 countCallback;

    public final Function1 selectionCallback;

    static {
        LAUNCHER = new Launcher(null);
    }

    public ClassifyFilesActivity() {
        super();
        this.countCallback = new Function1() {
            @Override
            public Object invoke(Object o) {
                // Shows the fragment's selected count; for example, 5 formats fm_selected_num with
                // 5.
                int count = ((Number) o).intValue();
                ((FrameContainerBinding) ClassifyFilesActivity.this.binding()).included.labelText.setText(ClassifyFilesActivity.this.getString(R.string.fm_selected_num, new Object[]{count}));
                return kotlin.Unit.INSTANCE;
            }
        };
        this.selectionCallback = new Function1() {
            @Override
            public Object invoke(Object o) {
                ((Boolean) o).booleanValue();
                // The Boolean argument is only unboxed; which header appears depends on
                // currentFragment.isProcessing.
                ClassifyFilesFragment fragment = ClassifyFilesActivity.this.currentFragment;
                if (fragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentFragment");
                    // The call above always throws; this throw only ends the branch for the
                    // compiler.
                    throw null;
                } else {
                    ImageTextItemBinding header;
                    if (fragment.isProcessing) {
                        header = ((FrameContainerBinding) ClassifyFilesActivity.this.binding()).included;
                        // Processing starts at 0 selected, with the exit icon and its own
                        // left-icon listener.
                        header.labelText.setText(ClassifyFilesActivity.this.getString(R.string.fm_selected_num, new Object[]{0}));
                        header.leftIcon.setImageResource(R.drawable.fm_ic_exit);
                        header.leftIcon.setOnClickListener(new ClassifyFilesBackListener(ClassifyFilesActivity.this));
                    } else {
                        header = ((FrameContainerBinding) ClassifyFilesActivity.this.binding()).included;
                        TextView labelText = header.labelText;
                        String name;
                        if (ClassifyFilesActivity.this.folderPath == null) {
                            FolderType type = ClassifyFilesActivity.this.folderType;
                            // Holds after onCreate, which never leaves folderType null.
                            Intrinsics.checkNotNull(type);
                            name = type.getName();
                        } else {
                            // For a folder of /storage/emulated/0/DCIM/Camera this gives Camera.
                            name = (new File(ClassifyFilesActivity.this.folderPath)).getName();
                        }

                        labelText.setText(name);
                        header.leftIcon.setImageResource(R.drawable.fm_ic_back);
                        header.leftIcon.setOnClickListener(new ClassifyFilesNavigateBackListener(ClassifyFilesActivity.this));
                    }

                    return kotlin.Unit.INSTANCE;
                }
            }
        };
    }

    @Override
    public void onBackPressed() {
        // Back first ends processing on the fragment; outside processing the dispatcher handles
        // it.
        ClassifyFilesFragment fragment = this.currentFragment;
        ClassifyFilesFragment processingFragment;
        if (fragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentFragment");
            throw null;
        } else if (fragment.isProcessing) {
            processingFragment = this.currentFragment;
            if (processingFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentFragment");
                throw null;
            }

            processingFragment.setProcessing(false);
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        FrameContainerBinding containerBinding;
        FolderType folderType = (FolderType) this.getIntent().getSerializableExtra("folderType");
        // A missing extra falls back to an image type built from the image string.
        if (folderType == null) {
            folderType = new FolderType(R.drawable.fm_ic_image, getString(R.string.fm_image), "image");
        }

        this.folderType = folderType;
        this.folderPath = this.getIntent().getStringExtra("folder");
        // Both fields are set before super.onCreate so they are ready for anything the base class
        // runs there.
        super.onCreate(savedInstanceState);
        containerBinding = (FrameContainerBinding) binding();
        ImageTextItemBinding header = containerBinding.included;
        TextView labelText = header.labelText;
        String name;
        if (this.folderPath == null) {
            FolderType type = this.folderType;
            Intrinsics.checkNotNull(type);
            name = type.getName();
        } else {
            name = (new File(this.folderPath)).getName();
        }

        labelText.setText(name);
        header.leftIcon.setOnClickListener(new ClassifyFilesClickListener(this, 0));
        header.rightIcon.setImageResource(R.drawable.fm_ic_select_all);
        header.rightIcon.setVisibility(View.VISIBLE);
        header.rightIcon.setOnClickListener(new ClassifyFilesSelectListener(this, 0));
        FolderType type = this.folderType;
        Intrinsics.checkNotNull(type);
        // A recreated screen takes back the fragment the system restored instead of adding another.
        ClassifyFilesFragment fragment = savedInstanceState == null ? ClassifyFilesFragment.Companion.newInstance(type.getType(), this.folderPath)
                : (ClassifyFilesFragment) this.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // On recreation the fragment manager returns the restored instance from the container; the
        // cast requires it to be a ClassifyFilesFragment.
        this.currentFragment = fragment;
        // Set on restored fragments too, since the fragment manager rebuilds them as new objects
        // without the old activity's callbacks.
        fragment.onSelectedCountChanged = this.countCallback;
        fragment.onProcessingChanged = this.selectionCallback;
        androidx.fragment.app.FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        ClassifyFilesFragment addedFragment = this.currentFragment;
        if (addedFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentFragment");
            throw null;
        } else if (savedInstanceState == null) {
            transaction.add(R.id.fragment_container, addedFragment, null);
            // commit schedules the add, so the fragment attaches after onCreate returns.
            transaction.commit();
        }
    }

    @Override
    public androidx.viewbinding.ViewBinding createBinding() {
        View rootView = getLayoutInflater().inflate(R.layout.activity_classify_files, null, false);
        // missingId is updated before each later lookup, so the exception names the first required
        // view not found; for example, a container without a title bar names title_bar.
        int missingId = R.id.fragment_container;
        View frameContent = ViewBindings.findChildViewById(rootView, R.id.fragment_container);
        if (frameContent != null) {
            missingId = R.id.title_bar;
            View header = ViewBindings.findChildViewById(rootView, R.id.title_bar);
            if (header != null) {
                FrameLayout frameContentView = (FrameLayout) frameContent;
                return new FrameContainerBinding((LinearLayoutCompat) rootView, frameContentView, ImageTextItemBinding.bind(header));
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
