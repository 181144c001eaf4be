package app.cleaner.junk

import androidx.lifecycle.ViewModel

/** The home page's device-state model; the page keeps its state rows itself. */
class StateViewModel : ViewModel()
