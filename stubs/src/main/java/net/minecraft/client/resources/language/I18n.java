// Stand-in for Minecraft's I18n: the en_us language of every loaded mod, read with gson.
package net.minecraft.client.resources.language;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;

public final class I18n {
    private static final Map<String, String> LANGUAGE = new HashMap<>();

    private I18n() {
    }

    /** Adds assets/<modId>/lang/en_us.json from the class path, when there is one. */
    public static void load(String modId) throws java.io.IOException {
        try (InputStream in = I18n.class.getResourceAsStream("/assets/" + modId + "/lang/en_us.json")) {
            if (in != null) {
                LANGUAGE.putAll(new Gson().<Map<String, String>>fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                        new TypeToken<Map<String, String>>() { }.getType()));
            }
        }
    }

    public static boolean m_118936_(String key) {
        return LANGUAGE.containsKey(key);
    }

    public static String m_118938_(String key, Object... args) {
        String pattern = LANGUAGE.getOrDefault(key, key);
        try {
            return String.format(pattern, args);
        } catch (IllegalFormatException e) {
            // A bad pattern comes back unchanged here, where Minecraft's I18n prefixes it with
            // "Format error: ".
            return pattern;
        }
    }
}
