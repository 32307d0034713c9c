// Stand-in for the maker's base library com.minhvu.base, which is not served: only the members this app calls.
package com.minhvu.base.libraries.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide's annotation processor generates GlideApp beside this module.
 */
@GlideModule
public final class BaseGlideModule extends AppGlideModule {
}
