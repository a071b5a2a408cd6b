/*
 * Glide module that decodes images as ARGB_8888 and puts Glide's disk cache in a glide/ folder
 * under the app cache directory, capped at 104857600 bytes, which is 100 MiB.
 */
package com.elvolio.agent.common;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.module.GlideModule;
import com.elvolio.agent.util.FileNameUtils;

/**
 * Glide配置类
 */

public class GlideConfiguration implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
        builder.setDiskCache(new DiskLruCacheFactory(FileNameUtils.getInstance().getCacheDir() + "glide/", 104857600));
    }

    /**
     * Left empty, so Glide keeps its default components.
     */
    @Override
    public void registerComponents(Context context, Glide glide) {

    }
}
