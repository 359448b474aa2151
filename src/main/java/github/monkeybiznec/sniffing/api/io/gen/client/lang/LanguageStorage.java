/*
 * Collects translations per language, rejects any key given twice for the same language, and hands
 * the whole nested map to the writer.
 */
package github.monkeybiznec.sniffing.api.io.gen.client.lang;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class LanguageStorage {
    /**
     * EnumMap iterates in Language declaration order, and the inner LinkedHashMaps keep keys in
     * insertion order; together they fix the order of the files and of the entries written.
     */
    private final Map<Language, Map<String, String>> translations = new EnumMap<>(Language.class);

    public void add(@NotNull Language language, String key, String value) {
        // compute is used rather than put so that the old value can be checked; when the lambda
        // throws, the first value stays in place.
        translations.computeIfAbsent(language, unused -> new LinkedHashMap<>())
                .compute(key, (localKey, old) -> {
                    if (old != null) {
                        throw new IllegalStateException("Duplicate translation key: " + key + " for language " + language);
                    }
                    return value;
                });
    }

    /**
     * Returns the live map, not a copy.
     */
    public Map<Language, Map<String, String>> getTranslations() {
        return translations;
    }
}
