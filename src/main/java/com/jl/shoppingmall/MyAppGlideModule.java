/*
 * Empty Glide app module, so Glide's annotation processor generates the app-level API.
 */
package com.jl.shoppingmall;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MyAppGlideModule extends AppGlideModule {
}
