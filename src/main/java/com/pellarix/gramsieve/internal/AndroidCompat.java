/*
 * Static wrappers over platform calls for back-press dispatch, package lookup, parcelable
 * extraction and accessibility node properties. Each forwards straight to the platform's typed or
 * flags-object overload with no API-level check, so callers must check the device version first.
 * The View-based back helpers find the dispatcher through the view hierarchy and do nothing when
 * it or the callback is null. The Object-typed pair casts its arguments and registers at priority
 * 0.
 */
package com.pellarix.gramsieve.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class AndroidCompat {
   public static OnBackInvokedDispatcher dispatcherOf(Activity activity) {
      OnBackInvokedDispatcher dispatcher = activity.getOnBackInvokedDispatcher();
      return dispatcher;
   }

   /**
    * Flags of 0 request the basic package info, and NameNotFoundException from the platform lookup
    * propagates to the caller.
    */
   public static PackageInfo currentPackageInfo(PackageManager packageManager, Context context) throws PackageManager.NameNotFoundException {
      return packageManager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0L));
   }

   public static Object getParcelableCompat(String key, Bundle bundle) {
      // This requests any Parcelable, so the caller must cast the result to the concrete type it
      // expects.
      return bundle.getParcelable(key, android.os.Parcelable.class);
   }

   public static <T> Object getParcelableExtraCompat(Intent $this$getParcelableExtraCompat, String key, Class<T> clazz) {
      return $this$getParcelableExtraCompat.getParcelableExtra(key, clazz);
   }

   public static String getUniqueId(AccessibilityNodeInfo $this$uniqueId) {
      return $this$uniqueId.getUniqueId();
   }

   public static boolean isTextSelectable(AccessibilityNodeInfo $this$isTextSelectable) {
      return $this$isTextSelectable.isTextSelectable();
   }

   /**
    * The callback registers at a fixed priority above the 0 that registerCallback uses, so the
    * dispatcher offers it the back event before default-priority callbacks.
    */
   public static final void registerBackCallback(android.view.View $this$registerBackCallback, BackCallback callback) {
      if (callback != null) {
         OnBackInvokedDispatcher dispatcher = $this$registerBackCallback.findOnBackInvokedDispatcher();
         if (dispatcher != null) {
            dispatcher.registerOnBackInvokedCallback(0x0F4240, callback);
         }

      }
   }

   /**
    * Pass the same callback instance and a view that resolves to the same dispatcher as at
    * registration; a null callback or dispatcher makes this a no-op.
    */
   public static final void unregisterBackCallback(android.view.View $this$unregisterBackCallback, BackCallback callback) {
      if (callback != null) {
         OnBackInvokedDispatcher dispatcher = $this$unregisterBackCallback.findOnBackInvokedDispatcher();
         if (dispatcher != null) {
            dispatcher.unregisterOnBackInvokedCallback(callback);
         }

      }
   }

   /**
    * The arguments are typed as Object and cast, so anything other than a dispatcher and an
    * OnBackInvokedCallback throws ClassCastException.
    */
   public static void registerCallback(Object $this$registerCallback, Object callback) {
      ((OnBackInvokedDispatcher)$this$registerCallback).registerOnBackInvokedCallback(0, (OnBackInvokedCallback)callback);
   }

   public static void unregisterCallback(Object $this$unregisterCallback, Object callback) {
      ((OnBackInvokedDispatcher)$this$unregisterCallback).unregisterOnBackInvokedCallback((OnBackInvokedCallback)callback);
   }
}
