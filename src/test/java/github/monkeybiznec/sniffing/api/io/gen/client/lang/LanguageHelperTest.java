package github.monkeybiznec.sniffing.api.io.gen.client.lang;

import org.junit.jupiter.api.Test;

import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

/**
 * LanguageHelper reads the current language from its supplier on each call and keeps keys unique
 * per language. The same tab key is accepted once for English and once for Ukrainian, but a second
 * add under Ukrainian throws. addTab builds the key "creativetab.sniffing.plants" from the mod id
 * and tab name.
 */
class LanguageHelperTest {
	@Test
	void aKeyIsUniquePerLanguage() {
		LanguageStorage storage = new LanguageStorage();
		// The one-element array lets the supplier lambda see later changes to the current
		// language.
		Language[] current = {Language.ENGLISH};
		LanguageHelper lang = new LanguageHelper("sniffing", storage, () -> current[0]);
		lang.addTab("plants", "Plants");
		current[0] = Language.UKRAINIAN;
		lang.addTab("plants", "Рослини");
		assertThrows(IllegalStateException.class, () -> lang.add("creativetab.sniffing.plants", "Again"));
		assertEquals(Map.of(Language.ENGLISH, Map.of("creativetab.sniffing.plants", "Plants"), Language.UKRAINIAN, Map.of("creativetab.sniffing.plants", "Рослини")),
				storage.getTranslations());
	}
}
