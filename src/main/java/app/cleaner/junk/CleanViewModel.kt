/*
 * Holds the cleaner's junk categories, starts a scan on the IO dispatcher, and deletes the
 * selected junk while reporting progress through a state flow. startClean walks every category's
 * selected entries. It deletes each path, along with any parent folders that become empty. It
 * passes type-0 paths to FileSizeFormatter.notifyChanged, and then keeps state 2 showing for at
 * least four seconds before setting 3.
 */
package app.cleaner.junk

import androidx.lifecycle.viewModelScope
import com.galtavel.filemanager.cleaner.entity.FileImpl
import com.galtavel.filemanager.cleaner.entity.JunkTypeEntity
import util.FileSizeFormatter
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CleanViewModel : BaseViewModel() {
    @JvmField var selectedSize: Long = 0

    /**
     * 0 Initial
     * 2 Cleaning Started
     * 3 Cleaning Finished
     */
    val progressState = MutableStateFlow(0)

    @JvmField val junkTypes = mutableListOf<JunkTypeEntity>()

    /**
     * Fills the list with four categories in a fixed order; startClean reads their junkFiles.
     */
    init {
        junkTypes.add(JunkTypeEntity("APP Cache"))
        junkTypes.add(JunkTypeEntity("Junk Files"))
        junkTypes.add(JunkTypeEntity("Residual Junk"))
        junkTypes.add(JunkTypeEntity("Apks"))
    }

    fun scanFiles() {
        viewModelScope.launch(Dispatchers.IO) { StartScanCoroutine(this@CleanViewModel).startScan() }
    }

    /**
     * Walks upward from the file, one folder at a time. Each empty folder is deleted and its
     * parent is queued, so deleting /a/b/x.txt also removes b, and then a, if they become empty.
     * The walk stops at the first folder that still has entries or cannot be listed. Any exception
     * is printed and swallowed.
     */
    fun deleteFileAndEmptyParents(file: File) {
        try {
            if (file.exists()) {
                // 假设文件路径为 /dir/123/asd/zxa/asx.txt
                val q = ArrayDeque<File>()
                // 1.得到文件的父文件夹。放入队列中
                val parentFile = file.parentFile as File
                q.addLast(parentFile)
                // 2.删除文件--asx
                file.delete()
                // 3.如果队列不是空的，则从队列中出列，判断里面是否存在文件
                // 由于若文件被删除后为空object，则将其放入队列中。因此这里需要使用while循环
                while (q.isNotEmpty()) {
                    val tmpFile = q.removeFirst()
                    if (tmpFile.exists() && tmpFile.listFiles() != null) {
                        val files = tmpFile.listFiles()
                        // tmpFile下没有任何文件。此时将其删除，并获取父文件夹将其也放入队列中。
                        if (files.isEmpty()) {
                            val parent = tmpFile.parentFile as File;
                            q.addLast(parent)
                            // 4.删除文件夹object。
                            if (tmpFile.exists()){
                                tmpFile.delete()
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun startClean(){
        viewModelScope.launch(Dispatchers.IO){
            progressState.value = 2
            val startTime = System.currentTimeMillis()
            val apkNotifyPaths = mutableListOf<FileImpl>()
            junkTypes.forEach {
                it.junkFiles.forEach { junkEntity ->
                    if(junkEntity.isSelect){
                        junkEntity.paths.forEach {filePath ->
                            if(junkEntity.type == 0){
                                // Only type-0 entries are collected for the change notification,
                                // but every selected path is deleted.
                                apkNotifyPaths.add(FileImpl(filePath))
                            }
                            deleteFileAndEmptyParents(File(filePath))
                        }
                    }
                }
            }

            if(apkNotifyPaths.isNotEmpty()){
                FileSizeFormatter.notifyChanged(apkNotifyPaths)
            }

            // keep the cleaning state visible for at least 4 seconds
            val diff = System.currentTimeMillis() - startTime
            // For example, if deletion took 1500 ms, the code delays 2500 ms before reporting
            // state 3.
            if(diff < 4000){
                delay(4000 - diff)
            }
            progressState.value = 3
        }
    }
}
