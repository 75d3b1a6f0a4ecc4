package com.example.administrator.kcjsedu.util;

import android.content.Context;

import java.io.File;

public class FileUtil {

    /**
     * The file that the camera screen writes its picture to.
     */
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
