/*
 * Tests StyleTable by reading its private static styleMap through reflection and planting Style
 * entries under composite keys. Each case checks that resolveStyle tries the keys in a fixed
 * order, returns the first hit, and stores the answer under the full "menu>…" key, falling back to
 * defaultStyle. lookupStyle is checked to match a screen by name, and loadImage to share an image
 * only once it has been loaded with caching on.
 */
package unnamed;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Hashtable;

import org.junit.BeforeClass;
import org.junit.Test;

public class StyleTableTest {

	/**
	 * The live map inside StyleTable, so entries planted here stay for the rest of the run; each
	 * case uses new names so earlier entries cannot match.
	 */
	private static Hashtable styles;

	@BeforeClass
	public static void startEmulator() throws Exception {
		// The emulator is started once for the class, before the map is read.
		Emulator.startAtMenu(Emulator.JAD);
		Field styleMap = StyleTable.class.getDeclaredField("styleMap");
		styleMap.setAccessible(true);
		styles = (Hashtable) styleMap.get(null);
	}

	private static ChoiceItem2 item(String name, Style style) {
		ChoiceItem2 item = new ChoiceItem2(name, null, 1, style);
		// The name is set directly because resolveStyle builds its keys from it.
		item.name = name;
		return item;
	}

	@Test
	public void resolveStyleTriesTheCompositeKeysInTurnAndCachesTheAnswer() {
		Style found = new Style("found", 0, null, null, new short[0], new Object[0]);
		// "%" stands for the child's name; each key is tried when the ones before it miss
		String[] topKeys = {"menu>%", "menu %", "%"};
		for (int i = 0; i < topKeys.length; ++i) {
			String name = "top" + i;
			styles.put(topKeys[i].replace("%", name), found);
			// The earlier keys miss for this name, yet the hit is then cached under "menu>" plus
			// the name.
			assertSame(found, StyleTable.resolveStyle(item(name, StyleTable.menu)));
			assertSame(found, styles.get("menu>" + name));
		}

		// an unnamed parent takes part under its type name
		ChoiceGroup parent = new ChoiceGroup(null, 1, null);
		// For child2 only "menu*child2" is planted, so the first two keys miss, the third hits,
		// and the result is cached as "menu>choicegroup>child2".
		String[] childKeys = {"menu>choicegroup>%", "menu %", "menu*%", "choicegroup>%", "choicegroup %", "%"};
		for (int i = 0; i < childKeys.length; ++i) {
			String name = "child" + i;
			styles.put(childKeys[i].replace("%", name), found);
			ChoiceItem2 child = item(name, StyleTable.menu);
			// Adding the child to the parent puts "choicegroup" into its keys.
			parent.addItem(child);
			assertSame(found, StyleTable.resolveStyle(child));
			assertSame(found, styles.get("menu>choicegroup>" + name));
		}

		// When no key matches, defaultStyle is returned and cached like any other answer.
		assertSame(StyleTable.defaultStyle, StyleTable.resolveStyle(item("nomatch", StyleTable.menu)));
		assertSame(StyleTable.defaultStyle, styles.get("menu>nomatch"));
		// An item with a null style and the name "menuitem" still gets defaultStyle, unlike a
		// screen with that name in lookupStyle.
		assertSame(StyleTable.defaultStyle, StyleTable.resolveStyle(item("menuitem", null)));
	}

	@Test
	public void lookupStyleFindsAScreenStyleByItsName() {
		ItemContainer screen = new ItemContainer(null, null, false);
		screen.name = "menuitem";
		assertSame(StyleTable.menuItem, StyleTable.lookupStyle(screen));
		screen.name = "nothing";
		assertSame(StyleTable.defaultStyle, StyleTable.lookupStyle(screen));
	}

	@Test
	public void loadImageCachesOnlyWhenAskedAndFailsForAMissingImage() throws Exception {
		// Without caching, each load returns a new image.
		assertNotSame(StyleTable.loadImage("/ssc.png", false), StyleTable.loadImage("/ssc.png", false));
		// An image loaded with caching on is returned even when a later call passes false.
		assertSame(StyleTable.loadImage("/gmg.png", true), StyleTable.loadImage("/gmg.png", false));
		try {
			// A missing resource raises IOException.
			StyleTable.loadImage("/missing.png", true);
			fail();
		} catch (IOException expected) {
		}
	}
}
