/*
 * Generates one language JSON file for each locale that received translations. Subclasses fill in
 * entries in addTranslations through the lang helper. The run pass calls addTranslations once per
 * Language constant, after setting the language field that the helper reads on each add, and then
 * writes each non-empty map to the resource pack output. The future it returns is the allOf of
 * every file's save future.
 */
package github.monkeybiznec.sniffing.api.io.gen.client.lang;

import com.google.gson.JsonObject;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraftforge.data.event.GatherDataEvent;

import org.jetbrains.annotations.NotNull;

public abstract class SLIBLanguageProvider implements DataProvider {
    private final LanguageStorage storage = new LanguageStorage();
    private final PackOutput output;
    private final String modId;

    /**
     * Public and mutable, so addTranslations can branch on it to choose text for the locale
     * currently being filled.
     */
    public Language language = Language.ENGLISH;

    protected final LanguageHelper lang;

    public SLIBLanguageProvider(@NotNull GatherDataEvent event, String modId) {
        this.output = event.getGenerator().getPackOutput();
        this.modId = modId;

        this.lang = new LanguageHelper(
                this.modId,
                this.storage,
                () -> this.language
        );
    }

    protected abstract void addTranslations();

    @Override
    public @NotNull CompletableFuture<?> m_213708_(@NotNull CachedOutput cache) {
        List<CompletableFuture<?>> saveFutures = new ArrayList<>();

        // для каждой локали выставляем язык и вызываем addTranslations
        for (Language lang : Language.values()) {
            language = lang;
            addTranslations();
        }

        // Storage keeps its entries between runs, so calling this method twice on one instance
        // re-adds any earlier key, and the storage throws on the first duplicate.
        for (var entry : storage.getTranslations().entrySet()) {
            Language lang = entry.getKey();
            Map<String, String> translations = entry.getValue();

            // A locale for which addTranslations added nothing produces no file.
            if (translations.isEmpty()) {
                continue;
            }


            // For RUSSIAN and mod id examplemod, this resolves to the path m_247566_ returns for
            // RESOURCE_PACK, followed by examplemod/lang/ru_ru.json.
            Path targetPath = this.output.m_247566_(PackOutput.Target.RESOURCE_PACK)
                    .resolve(modId)
                    .resolve("lang")
                    .resolve(lang.key + ".json");

            JsonObject json = new JsonObject();
            // Properties follow the storage's insertion order.
            translations.forEach(json::addProperty);

            saveFutures.add(DataProvider.m_253162_(cache, json, targetPath));
        }

        // With no files to write, allOf receives an empty array and completes at once.
        return CompletableFuture.allOf(saveFutures.toArray(new CompletableFuture[0]));
    }

    @Override
    public @NotNull String m_6055_() {
        return "Language Provider: " + this.modId;
    }
}
