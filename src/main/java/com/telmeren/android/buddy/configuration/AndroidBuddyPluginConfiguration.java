/*
 * Turns the user's androidBuddy extension settings into a LibrariesScope on demand, so values set
 * in the build script after the plugin is applied are still honoured.
 */
package com.telmeren.android.buddy.configuration;

import com.telmeren.android.buddy.configuration.libraries.scope.LibrariesScope;
import com.telmeren.android.buddy.configuration.libraries.scope.LibrariesScopeMapper;
import com.telmeren.android.buddy.providers.AndroidBuddyExtensionProvider;

import javax.inject.Inject;

public class AndroidBuddyPluginConfiguration {
  private final AndroidBuddyExtensionProvider extensionProvider;
  private final LibrariesScopeMapper librariesScopeMapper;

  @Inject
  public AndroidBuddyPluginConfiguration(AndroidBuddyExtensionProvider extensionProvider,
      LibrariesScopeMapper librariesScopeMapper) {
    this.extensionProvider = extensionProvider;
    this.librariesScopeMapper = librariesScopeMapper;
  }

  /**
   * Reads and maps the extension anew on every call, with no caching. An unknown librariesScope
   * string throws IllegalArgumentException from here.
   */
  public LibrariesScope getLibrariesScope() {
    return librariesScopeMapper.map(extensionProvider.getAndroidBuddyExtension());
  }
}
