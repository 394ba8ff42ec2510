package com.yy.editinformation.utils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Reads downloaded files.
 */
public class ReadFileUtil {

    /**
     * The whole location file as text; null when it cannot be read.
     */
    public static String getLocation(String path) {
        try {
            return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
