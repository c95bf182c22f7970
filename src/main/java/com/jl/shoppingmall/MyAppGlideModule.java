package com.jl.shoppingmall;

import com.bumptech.glide.module.AppGlideModule;

/**
 * No overrides, so Glide's default configuration is used.
 */
public class MyAppGlideModule extends AppGlideModule {
}
