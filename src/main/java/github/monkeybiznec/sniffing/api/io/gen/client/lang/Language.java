/*
 * Lists the locales a translation set can target, each carrying its locale key, and looks a
 * constant up by that key through a map built once when the enum loads.
 */
package github.monkeybiznec.sniffing.api.io.gen.client.lang;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.jetbrains.annotations.NotNull;

public enum Language {
    ENGLISH("en_us"),
    RUSSIAN("ru_ru"),
    GERMAN("de_de"),
    SPANISH("es_es"),
    FRENCH("fr_fr"),
    ITALIAN("it_it"),
    JAPANESE("ja_jp"),
    CHINESE_SIMPLIFIED("zh_cn"),
    CHINESE_TRADITIONAL("zh_tw"),
    PORTUGUESE_BRAZIL("pt_br"),
    POLISH("pl_pl"),
    DUTCH("nl_nl"),
    KOREAN("ko_kr"),
    TURKISH("tr_tr"),
    CZECH("cs_cz"),
    UKRAINIAN("uk_ua"),
    HUNGARIAN("hu_hu"),
    SWEDISH("sv_se"),
    DANISH("da_dk"),
    FINNISH("fi_fi"),
    NORWEGIAN("no_no"),
    ROMANIAN("ro_ro"),
    GREEK("el_gr"),
    THAI("th_th"),
    HEBREW("he_il"),
    ARABIC("ar_sa");

    /**
     * Built from values() at class load; toUnmodifiableMap throws IllegalStateException if two
     * constants share a key, so every key must stay unique.
     */
    private static final Map<String, Language> BY_KEY =
            Arrays.stream(values()).collect(Collectors.toUnmodifiableMap(
                    lang -> lang.key,
                    Function.identity()
            ));

    /**
     * Exact, case-sensitive match: "de_de" gives GERMAN.
     */
    public static @NotNull Language fromKey(String key) {
        return BY_KEY.get(key);
    }

    /**
     * SLIBLanguageProvider uses this as the output file name, e.g. ru_ru.json.
     */
    public final String key;

    Language(String key) {
        this.key = key;
    }
}
