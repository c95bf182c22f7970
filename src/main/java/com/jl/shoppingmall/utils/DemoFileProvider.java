/*
 * Subclasses FileProvider with no changes and inherits all its behaviour under a class name of the
 * app's own.
 */
package com.jl.shoppingmall.utils;

import android.support.v4.content.FileProvider;

public class DemoFileProvider extends FileProvider {
}
