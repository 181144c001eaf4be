/*
 * Holds the home page's views as constructor properties: storage figures with a circular progress,
 * device info texts, three lists, an ad card, the clean button and the operate bar. It is a plain
 * class built from views found elsewhere. getRoot returns llyContent and keeps its
 * LinearLayoutCompat type.
 */
package app.ui.binding

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.galtavel.filemanager.cleaner.view.CircleProgressBar
import com.galtavel.filemanager.cleaner.view.OperateBar
import com.google.android.material.card.MaterialCardView

/** The home page (main_fragment): header, device panel, clean button, category tiles, native ad, recent files, operate bar. */
class MainFragmentBinding(
    val llyContent: LinearLayoutCompat,
    val adContainer: MaterialCardView,
    val btnClean: AppCompatTextView,
    val ivSelect: AppCompatImageView,
    val tvSelect: AppCompatImageView,
    val llMoreStateInfo: LinearLayoutCompat,
    val tvSystemStorage: AppCompatTextView,
    val tvTotalStorage: AppCompatTextView,
    val storageProgress: CircleProgressBar,
    val tvUsePercent: AppCompatTextView,
    val operateBar: OperateBar,
    val rvType: RecyclerView,
    val rvRecent: RecyclerView,
    val rvProgress: RecyclerView,
    val tvManageStorge: AppCompatTextView,
    val tvMachineName: AppCompatTextView,
    val tvAndroidVersion: AppCompatTextView,
    val tvSystemEnvironment: AppCompatTextView
) : ViewBinding {
    /**
     * Overrides with the narrower return type that Kotlin allows, so callers get the layout type
     * without a cast.
     */
    override fun getRoot(): LinearLayoutCompat = llyContent
}
