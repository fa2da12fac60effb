/*
 * Process-wide setup that runs once when the app process starts. It stores itself as the shared
 * instance, so getInstance returns null until onCreate has run. It sets Fresco to keep its memory
 * in buffer chunks with native code turned off, prepares FileDownloader, and starts ServerService.
 * The static screen fields stay zero until something assigns them.
 */
package com.sylelio.doukou;

import android.app.Application;
import android.content.Intent;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.liulishuo.filedownloader.FileDownloader;
import com.sylelio.doukou.service.ServerService;

/**
 * The application: keeps the screen size SplashActivity measures and sets up image loading and downloads, and starts the local web server.
 */
public class DoukouApplication extends Application {

    public static int screenWidth;
    public static int screenHeight;

    private static DoukouApplication instance;

    public static DoukouApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .experiment().setNativeCodeDisabled(true)
                .build());
        FileDownloader.setup(this);
        startService(new Intent(this, ServerService.class));
    }
}
