/*
 * Supplies the androidBuddy extension on demand; AppModule backs it with a project lookup.
 */
package com.telmeren.android.buddy.providers;

import com.telmeren.android.buddy.extension.AndroidBuddyExtension;

public interface AndroidBuddyExtensionProvider {
  AndroidBuddyExtension getAndroidBuddyExtension();
}
