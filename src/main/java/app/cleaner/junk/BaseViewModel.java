package app.cleaner.junk;

import androidx.lifecycle.i0_2;

/**
 * Shared parent of RecentFileViewModel and UserAppViewModel; declares no members of its own.
 */
public class BaseViewModel extends i0_2 {
}
