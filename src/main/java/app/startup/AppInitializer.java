/*
 * Finds initializer classes named as keys of a bundle whose values equal a marker string resource.
 * It creates each one after its dependencies and caches every result in mInitialized by class. The
 * single shared instance is created lazily under sLock with a second null check, and the volatile
 * field lets other threads see the finished object. A per-pass set holds the chain being built, so
 * meeting a class again before it finishes raises a cycle error. Failures during creation come out
 * as StartupException.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.Initializer;
import androidx.startup.R;
import androidx.startup.StartupException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppInitializer {
   public static final Object sLock = new Object();

   public static volatile AppInitializer sInstance;

   public final Context mContext;

   public final Set<Class<? extends Initializer<?>>> mDiscovered;

   public final Map<Class<?>, Object> mInitialized;

   public AppInitializer(Context context) {
      // The application context is kept, so the singleton holds no activity that was passed in.
      mContext = context.getApplicationContext();
      mDiscovered = new HashSet<>();
      mInitialized = new HashMap<>();
   }

   public static AppInitializer getInstance(Context context) {
      if (sInstance == null) {
         synchronized (sLock) {
            if (sInstance == null) {
               sInstance = new AppInitializer(context);
            }
         }
      }
      return sInstance;
   }

   @SuppressWarnings("unchecked")
   public void discoverComponents(Bundle bundle) {
      String string = mContext.getString(R.string.androidx_startup);
      if (bundle != null) {
         try {
            Set tempInitializing = new HashSet();
            for (String key : bundle.keySet()) {
               // Keys whose values are missing or are not strings give null here and fail the
               // equals check below.
               String value = bundle.getString(key, null);
               if (string.equals(value)) {
                  Class clazz = Class.forName(key);
                  // Named classes that do not implement Initializer are skipped without error.
                  if (Initializer.class.isAssignableFrom(clazz)) {
                     mDiscovered.add(clazz);
                  }
               }
            }
            // A component already built as another's dependency returns its cached result here
            // instead of being created twice.
            for (Class component : mDiscovered) {
               initializeComponent(component, tempInitializing);
            }
         } catch (ClassNotFoundException ex) {
            throw new StartupException(ex);
         }
      }
   }

   @SuppressWarnings("unchecked")
   public final <T> T initializeComponent(Class<? extends Initializer<?>> component, Set<Class<?>> initializing) {
      boolean isTracingEnabled = androidx.tracing.Trace.isEnabled();
      Object result;
      try {
         if (isTracingEnabled) {
            String simpleName = component.getSimpleName();
            Trace.beginSection(simpleName);
         }
         if (initializing.contains(component)) {
            String message = "Cannot initialize %s." + " Cycle detected.";
            // For A depending on B and B depending on A, both enter the set, and B's dependency
            // loop reaches A, so this throws. B's catch then wraps the error in StartupException.
            throw new IllegalStateException(String.format(message, component.getName()));
         }
         if (!mInitialized.containsKey(component)) {
            initializing.add(component);
            try {
               Class<?> clazz = component;
               // Each initializer needs a no-argument constructor; without one, the exception is
               // wrapped below.
               Object instance = clazz.getDeclaredConstructor().newInstance();
               Initializer<?> initializer = (Initializer<?>) instance;
               List<Class<? extends Initializer<?>>> dependencies = initializer.dependencies();
               if (!dependencies.isEmpty()) {
                  for (Class dependency : dependencies) {
                     if (!mInitialized.containsKey(dependency)) {
                        initializeComponent(dependency, initializing);
                     }
                  }
               }
               result = initializer.create(mContext);
               initializing.remove(component);
               mInitialized.put(component, result);
            } catch (Throwable throwable) {
               throw new StartupException(throwable);
            }
         } else {
            result = mInitialized.get(component);
         }
      } finally {
         Trace.endSection();
      }
      return (T) result;
   }
}
