// Stand-in for Minecraft's Language: the en_us texts of the loaded mods by key.
package net.minecraft.locale;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Keeps en_us texts in one static map; Minecraft reaches getOrDefault through
 * Language.getInstance().
 */
public class Language {
    private static final Map<String, String> TEXTS = new HashMap<>();

    public static void load(String modid) {
        InputStreamReader reader = new InputStreamReader(Language.class.getResourceAsStream("/assets/" + modid + "/lang/en_us.json"), StandardCharsets.UTF_8);
        TEXTS.putAll(new Gson().fromJson(reader, new TypeToken<Map<String, String>>() {}.getType()));
    }

    public static String getOrDefault(String key) {
        return TEXTS.getOrDefault(key, key);
    }
}
