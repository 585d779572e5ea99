/*
 * Empty FileProvider subclass; all file-sharing behavior comes from FileProvider itself.
 */
package com.evrebex.applock.Helper;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
