package com.yy.editinformation.utils;

import java.io.File;
import java.io.IOException;

import okio.BufferedSource;
import okio.Okio;

/**
 * Reads downloaded files.
 */
public class ReadFileUtil {

    /**
     * The whole location file as text; null when it cannot be read.
     */
    public static String getLocation(String path) {
        try (BufferedSource source = Okio.buffer(Okio.source(new File(path)))) {
            return source.readUtf8();
        } catch (IOException e) {
            return null;
        }
    }
}
