package androidx.lifecycle

import kotlin.reflect.KClass

/**
 * [Lazy] delegate that returns the [ViewModel] of [viewModelClass] held by the store from
 * [storeProducer], creating it with the factory from [factoryProducer] when the store has none.
 */
class ViewModelLazy<VM : ViewModel>(
  private val viewModelClass: KClass<VM>,
  private val storeProducer: () -> ViewModelStore,
  private val factoryProducer: () -> ViewModelProvider.Factory
) : Lazy<VM> {
  /**
   * Set only after a lookup succeeds; until then every read goes back to the factory and the
   * store.
   */
  private var cached: VM? = null

  override val value: VM
    get() {
      var viewModel: VM? = this.cached
      if (viewModel == null) {
        val factory = factoryProducer()
        val store = storeProducer()
        val modelClass = this.viewModelClass.java
        val canonicalName = modelClass.canonicalName
        requireNotNull(canonicalName) { "Local and anonymous classes can not be ViewModels" }
        // One key per class name, so any holder of the same store finds the same instance, e.g.
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:com.example.MainViewModel".
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        val stored = store.get(key)
        // isInstance is false for null, so an empty slot or an entry of another type leads to
        // creating a new one.
        if (modelClass.isInstance(stored)) {
          @Suppress("UNCHECKED_CAST")
          viewModel = stored as VM
          // onRequery is called only when an existing instance is reused, never after creating
          // one.
          if (factory is ViewModelProvider.OnRequeryFactory) {
            factory.onRequery(viewModel)
          }
        } else {
          viewModel = if (factory is ViewModelProvider.KeyedFactory) {
            factory.create(key, modelClass)
          } else {
            factory.create(modelClass)
          }
          // A replaced view model is cleared
          store.put(key, viewModel)
        }
        this.cached = viewModel
      }

      return viewModel
    }

  override fun isInitialized(): Boolean = cached != null
}
