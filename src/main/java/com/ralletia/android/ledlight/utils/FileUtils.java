/*
 * Builds the external-storage root path and a SoundMeter subfolder path at class load;
 * constructing an instance creates either folder if it is missing.
 */
package com.ralletia.android.ledlight.utils;

import android.os.Environment;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public final class FileUtils {

    static {
        new Companion();
    }

    /**
     * Trailing separator lets names be appended directly; if storage were /storage/emulated/0,
     * soundMeterDir would be /storage/emulated/0/SoundMeter/.
     */
    @NotNull
    public static final String rootPath = Environment.getExternalStorageDirectory().getPath() + File.separator;
    @NotNull
    public static final String soundMeterDir = rootPath + "SoundMeter" + File.separator;

    public FileUtils() {
        File rootDirFile = new File(rootPath);
        if (!rootDirFile.exists()) {
            rootDirFile.mkdirs();
        }

        File soundMeterDirFile = new File(soundMeterDir);
        if (!soundMeterDirFile.exists()) {
            soundMeterDirFile.mkdirs();
        }

    }

    public static final class Companion {

    }
}
