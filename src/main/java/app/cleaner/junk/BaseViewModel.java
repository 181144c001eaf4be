/*
 * Empty androidx ViewModel subclass; RecentFileViewModel and UserAppViewModel both extend it.
 */
package app.cleaner.junk;

import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
}
