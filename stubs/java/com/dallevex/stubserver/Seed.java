package com.dallevex.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Replacement server: the seed data file, a JSON object of sections (what no app job creates:
 * apkConfigs, tags, themes with their tabs, config tags, banners, topics, groups, ...). A section
 * is a list of objects whose keys are the wire struct's field names; an area reads the sections it
 * serves with list(section, StructClass).
 */
public final class Seed {
    private static final Gson GSON = new Gson();
    private final JsonObject mRoot;

    private Seed(JsonObject root) {
        mRoot = root;
    }

    public static Seed load(File file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            return new Seed(JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    public static Seed empty() {
        return new Seed(new JsonObject());
    }

    public JsonArray array(String section) {
        JsonElement element = mRoot.get(section);
        return element == null ? new JsonArray() : element.getAsJsonArray();
    }

    public JsonObject object(String section) {
        JsonElement element = mRoot.get(section);
        return element == null ? new JsonObject() : element.getAsJsonObject();
    }

    public <T> List<T> list(String section, Class<T> type) {
        List<T> items = new ArrayList<>();
        for (JsonElement element : array(section)) {
            items.add(GSON.fromJson(element, type));
        }
        return items;
    }
}
