/*
 * Holds direct references to the launch layout's views so screen code reaches them without
 * findViewById; every field is final and set once by the constructor.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * The views of activity_launch, in the order LaunchActivity.createBinding looks them up.
 */
public final class ActivityLaunchBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /** cb_agree */
    @NonNull
    public final AppCompatCheckedTextView checkBox;

    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references, so one
     * call shows or hides them together.
     */
    @NonNull
    public final Group groupAnim;

    @NonNull
    public final Group groupPolicy;

    /** icon_app, the icon the splash turns */
    @NonNull
    public final AppCompatImageView rotatingIcon;

    /** iv_load_anim */
    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView nameApp;

    @NonNull
    public final AppCompatTextView tvLoadProgress;

    @NonNull
    public final AppCompatTextView tvNotice;

    @NonNull
    public final AppCompatTextView tvPolicy;

    public ActivityLaunchBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatCheckedTextView checkBox,
            @NonNull Group groupAnim,
            @NonNull Group groupPolicy,
            @NonNull AppCompatImageView rotatingIcon,
            @NonNull AppCompatImageView imageView,
            @NonNull AppCompatTextView nameApp,
            @NonNull AppCompatTextView tvLoadProgress,
            @NonNull AppCompatTextView tvNotice,
            @NonNull AppCompatTextView tvPolicy) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.groupAnim = groupAnim;
        this.groupPolicy = groupPolicy;
        this.rotatingIcon = rotatingIcon;
        this.imageView = imageView;
        this.nameApp = nameApp;
        this.tvLoadProgress = tvLoadProgress;
        this.tvNotice = tvNotice;
        this.tvPolicy = tvPolicy;
    }

    /**
     * Returns rootView, which BaseActivity.onCreate passes to setContentView when this is the
     * screen's binding.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
