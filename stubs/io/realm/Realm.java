package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Realm library: the stored objects live in memory, one list per class, and each
 * commit writes them all as JSON to a file in the app's files folder, which init reads back.
 */
public class Realm {
    private static final String FILE_NAME = "default.realm.json";
    private static Realm defaultInstance;

    private final File file;
    private final Gson gson = new Gson();
    /** Stored objects by class name, in the order they were created. */
    private final Map<String, List<RealmObject>> store = new LinkedHashMap<>();

    private Realm(File file) {
        this.file = file;
    }

    /**
     * Makes a new default instance holding what the store file in the app's files folder holds
     * (nothing when there is no file yet).
     */
    public static void init(Context context) {
        Realm realm = new Realm(new File(context.getFilesDir(), FILE_NAME));
        realm.load();
        defaultInstance = realm;
    }

    public static Realm getDefaultInstance() {
        return defaultInstance;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(objectsOf(clazz));
    }

    public void beginTransaction() {
    }

    /** Writes the whole store to the file. */
    public void commitTransaction() {
        JsonObject json = new JsonObject();
        for (Map.Entry<String, List<RealmObject>> entry : store.entrySet()) {
            JsonArray array = new JsonArray();
            for (RealmObject object : entry.getValue()) {
                array.add(gson.toJsonTree(object));
            }
            json.add(entry.getKey(), array);
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            gson.toJson(json, writer);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
    }

    /**
     * Nothing to release: the store stays in memory for the app's life, and the file is open only
     * while a commit writes it.
     */
    public void close() {
    }

    /** Stores a new object of the class at once, so the next query already finds it. */
    public <E extends RealmObject> E createObject(Class<E> clazz) {
        try {
            E object = clazz.getDeclaredConstructor().newInstance();
            store(clazz.getName()).add(object);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + clazz.getName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmObject> List<E> objectsOf(Class<E> clazz) {
        return (List<E>) store(clazz.getName());
    }

    private List<RealmObject> store(String className) {
        List<RealmObject> objects = store.get(className);
        if (objects == null) {
            objects = new ArrayList<>();
            store.put(className, objects);
        }
        return objects;
    }

    private void load() {
        if (!file.exists()) {
            return;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                Class<?> clazz = Class.forName(entry.getKey());
                List<RealmObject> objects = store(entry.getKey());
                for (JsonElement element : entry.getValue().getAsJsonArray()) {
                    objects.add((RealmObject) gson.fromJson(element, clazz));
                }
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
    }
}
