/*
 * Replaces DexFile.getClassNameList under Robolectric with the binary names of the classes found
 * in the routes package on the test class path, read from jar files and from plain class folders.
 */
package com.tellerel.szywj;

import dalvik.system.DexFile;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;

/**
 * Robolectric has no dex files, so ARouter's scan for its generated route classes finds nothing.
 * This lists those classes from the class path instead, and the scan runs unchanged.
 */
@Implements(DexFile.class)
public class ShadowDexFile {

    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    @Implementation
    protected static String[] getClassNameList(Object cookie) throws Exception {
        List<String> names = new ArrayList<>();
        // Every class-path root holding that folder gives one URL, so both compiled class folders
        // and jars are searched.
        Enumeration<URL> urls = ShadowDexFile.class.getClassLoader().getResources(ROUTES);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if (url.getProtocol().equals("jar")) {
                // A jar's entries are all walked; add keeps only those under ROUTES.
                Enumeration<JarEntry> entries = ((JarURLConnection) url.openConnection()).getJarFile().entries();
                while (entries.hasMoreElements()) {
                    add(names, entries.nextElement().getName());
                }
            } else {
                // Only names directly inside the folder are listed, so the path is rebuilt by
                // putting ROUTES in front.
                for (String file : new File(url.toURI()).list()) {
                    add(names, ROUTES + "/" + file);
                }
            }
        }
        return names.toArray(new String[0]);
    }

    private static void add(List<String> names, String path) {
        if (path.startsWith(ROUTES + "/") && path.endsWith(".class")) {
            // Strips the six characters of ".class" and turns slashes into dots:
            // "com/alibaba/android/arouter/routes/X.class" becomes
            // "com.alibaba.android.arouter.routes.X".
            names.add(path.substring(0, path.length() - 6).replace('/', '.'));
        }
    }
}
