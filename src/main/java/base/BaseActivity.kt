/*
 * Subclasses supply a ViewBinding through createBinding; onCreate builds it right after
 * super.onCreate, sets its root as the content view, and the getters hand it back, plain or cast.
 */
package base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/** Base of the app's screens: builds the view binding from [createBinding] in onCreate and shows its root. */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Set only in onCreate, so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewBinding
        private set

    abstract fun createBinding(): ViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding()
        setContentView(binding.root)
    }

    /** The binding, for Java callers. */
    fun binding(): ViewBinding = binding

    /** The binding as the subclass's own binding type. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("typedBinding")
    fun <T : ViewBinding> getBinding(): T = binding as T
}
