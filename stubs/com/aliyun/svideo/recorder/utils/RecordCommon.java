// Stand-in for the short-video recorder module's RecordCommon, which no registry serves: copies
// the recorder's asset folders ("recorder", and "queen" for beauty effects) into app storage.
package com.aliyun.svideo.recorder.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class RecordCommon {
    private RecordCommon() {
    }

    public static void copyAll(Context context) {
        copyAssets(context, "recorder", new File(context.getFilesDir(), "recorder"));
    }

    public static void copyQueen(Context context) {
        copyAssets(context, "queen", new File(context.getFilesDir(), "queen"));
    }

    private static void copyAssets(Context context, String path, File destination) {
        try {
            String[] names = context.getAssets().list(path);
            if (names != null && names.length > 0) {
                for (String name : names) {
                    copyAssets(context, path + "/" + name, new File(destination, name));
                }
                return;
            }
            try (InputStream in = context.getAssets().open(path)) {
                destination.getParentFile().mkdirs();
                Files.copy(in, destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException e) {
            Log.d("RecordCommon", "nothing copied from assets/" + path + ": " + e.getMessage());
        }
    }
}
