package com.galtavel.filemanager.cleaner.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import com.galtavel.filemanager.cleaner.entity.FolderType;

import app.ui.listener.ClassifyFilesBackListener;
import app.ui.listener.ClassifyFilesClearListener;
import app.ui.listener.ClassifyFilesClickListener;
import app.ui.listener.ClassifyFilesNavigateBackListener;

import d6.ViewFinder;

import base.BaseActivity;

import java.io.File;

import k9.l_2;

import app.ui.binding.FrameContainerBinding;
import app.ui.binding.ImageTextItemBinding;

import l9.j_2;

import app.main.ClassifyFilesFragment;

/**
 * Hosts one ClassifyFilesFragment for a folder type. The fragment can be narrowed to a single
 * folder path.
 */
public final class ClassifyFilesActivity extends BaseActivity {

    public static final class Launcher {

        public Launcher(l9.f_2 marker) {
        }

        /**
         * folder may be null. The screen then covers the whole type and uses the type name as its
         * title.
         */
        public final void start(Context context, FolderType folderType, String folder) {
            j_2.d(context, "context");
            j_2.d(folderType, "folderType");
            Intent intent = new Intent(context, ClassifyFilesActivity.class);
            intent.putExtra("folderType", folderType);
            intent.putExtra("folder", folder);
            context.startActivity(intent);
        }
    }

    public static final Launcher LAUNCHER;

    public FolderType folderType;

    public String folderPath;

    public ClassifyFilesFragment currentFragment;

    public final l_2 countCallback;

    public final l_2 selectionCallback;

    static {
        LAUNCHER = new Launcher(null);
    }

    public ClassifyFilesActivity() {
        super();
        this.countCallback = new l_2() {
            @Override
            public Object k(Object o) {
                int count = ((Number) o).intValue();
                ((FrameContainerBinding) ClassifyFilesActivity.this.binding()).included.labelText.setText(ClassifyFilesActivity.this.getString(2131689597, new Object[]{count}));
                return z8.j_2.a;
            }
        };
        this.selectionCallback = new l_2() {
            @Override
            public Object k(Object o) {
                ((Boolean) o).booleanValue();
                // The boolean value is ignored. The header depends only on whether the fragment is
                // processing.
                ClassifyFilesFragment fragment = ClassifyFilesActivity.this.currentFragment;
                if (fragment == null) {
                    j_2.q("currentFragment");
                    throw null;
                } else {
                    ImageTextItemBinding header;
                    if (fragment.isProcessing) {
                        header = ((FrameContainerBinding) ClassifyFilesActivity.this.binding()).included;
                        header.labelText.setText(ClassifyFilesActivity.this.getString(2131689597, new Object[]{0}));
                        header.leftIcon.setImageResource(2131165351);
                        header.leftIcon.setOnClickListener(new ClassifyFilesClearListener(ClassifyFilesActivity.this));
                    } else {
                        header = ((FrameContainerBinding) ClassifyFilesActivity.this.binding()).included;
                        TextView labelText = header.labelText;
                        String name;
                        // The title is the folder's last path segment when a folder is given, for
                        // example "/storage/emulated/0/DCIM" gives "DCIM". Otherwise it is the
                        // type name.
                        if (ClassifyFilesActivity.this.folderPath == null) {
                            FolderType type = ClassifyFilesActivity.this.folderType;
                            j_2.b(type);
                            name = type.getName();
                        } else {
                            name = (new File(ClassifyFilesActivity.this.folderPath)).getName();
                        }

                        labelText.setText(name);
                        header.leftIcon.setImageResource(2131165338);
                        header.leftIcon.setOnClickListener(new ClassifyFilesNavigateBackListener(ClassifyFilesActivity.this));
                    }

                    return z8.j_2.a;
                }
            }
        };
    }

    @Override
    public void onBackPressed() {
        ClassifyFilesFragment fragment = this.currentFragment;
        ClassifyFilesFragment processingFragment;
        if (fragment == null) {
            j_2.q("currentFragment");
            throw null;
        } else if (fragment.isProcessing) {
            processingFragment = this.currentFragment;
            if (processingFragment == null) {
                j_2.q("currentFragment");
                throw null;
            }

            processingFragment.setProcessing(false);
        } else {
            mOnBackPressedDispatcher.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        FrameContainerBinding containerBinding;
        // When the extra is missing the screen defaults to an image type, so folderType is
        // non-null from here on.
        FolderType folderType = (FolderType) this.getIntent().getSerializableExtra("folderType");
        if (folderType == null) {
            folderType = new FolderType(2131165357, getString(2131689571), "image");
        }

        this.folderType = folderType;
        // A null folderPath means all files of the type rather than a single folder.
        this.folderPath = this.getIntent().getStringExtra("folder");
        super.onCreate(savedInstanceState);
        containerBinding = (FrameContainerBinding) binding();
        ImageTextItemBinding header = containerBinding.included;
        TextView labelText = header.labelText;
        String name;
        if (this.folderPath == null) {
            FolderType type = this.folderType;
            j_2.b(type);
            name = type.getName();
        } else {
            name = (new File(this.folderPath)).getName();
        }

        labelText.setText(name);
        header.leftIcon.setOnClickListener(new ClassifyFilesBackListener(this, 0));
        header.rightIcon.setImageResource(2131165373);
        header.rightIcon.setVisibility(0);
        header.rightIcon.setOnClickListener(new ClassifyFilesClickListener(this, 0));
        ClassifyFilesFragment.Companion companion = ClassifyFilesFragment.Companion;
        FolderType type = this.folderType;
        j_2.b(type);
        ClassifyFilesFragment fragment = companion.newInstance(type.getType(), this.folderPath);
        // Both callbacks are attached before the fragment is added, so its first results already
        // reach the header.
        this.currentFragment = fragment;
        fragment.onIntResult = this.countCallback;
        fragment.onBooleanResult = this.selectionCallback;
        FragmentManager manager = this.getSupportFragmentManager();
        BackStackRecord transaction = new BackStackRecord(manager);
        ClassifyFilesFragment addedFragment = this.currentFragment;
        if (addedFragment == null) {
            j_2.q("currentFragment");
            throw null;
        } else {
            // The fragment goes into the same container id that createBinding requires.
            transaction.doAddOp(2131230939, addedFragment, (String) null, 1);
            transaction.e();
        }
    }

    @Override
    public i1.a_2 createBinding() {
        View rootView = getLayoutInflater().inflate(2131427358, null, false);
        View rootView1 = rootView;
        // missingId names the first required view that is not found, either the frame container or
        // the header.
        int missingId = 2131230939;
        View frameContent = ViewFinder.findChildViewById(rootView1, 2131230939);
        if (frameContent != null) {
            missingId = 2131231259;
            View header = ViewFinder.findChildViewById(rootView1, 2131231259);
            if (header != null) {
                FrameLayout frameContentView = (FrameLayout) frameContent;
                return new FrameContainerBinding((LinearLayoutCompat) rootView1, frameContentView, ImageTextItemBinding.bind(header));
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
