/*
 * Checks that ObjectHashMap keeps all 100 entries through bucket growth, including negative keys
 * and one replacement, and that keysArray and toString cover every entry. Also checks that null
 * keys, null values and null lookups throw IllegalArgumentException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.Test;

public class ObjectHashMapTest {

	@Test
	public void putGetAndReplaceKeepEveryEntryWhileTheTableGrows() {
		ObjectHashMap map = new ObjectHashMap();
		// keys from -50 to 49: negative hash codes too
		for (int i = 0; i < 100; ++i) {
			// Putting a new key returns null.
			assertNull(map.put(new Integer(i - 50), "v" + i));
		}
		// After 100 insertions the bucket array is longer than 21.
		assertTrue(map.buckets.length > 21);
		// Key -43 is i = 7 (7 - 50), so put returns the old "v7" and the size stays 100.
		assertEquals("v7", map.put(new Integer(-43), "seven"));
		assertEquals(100, map.size);

		for (int i = 0; i < 100; ++i) {
			assertEquals(i == 7 ? "seven" : "v" + i, map.get(new Integer(i - 50)));
		}
		// Keys run from -50 to 49, so 50 was never stored.
		assertNull(map.get(new Integer(50)));

		Object[] keys = map.keysArray();
		// After sorting, keys[i] equals i - 50.
		Arrays.sort(keys);
		String text = map.toString();
		for (int i = 0; i < 100; ++i) {
			assertEquals(new Integer(i - 50), keys[i]);
			// Each value must appear in the text followed by a line break, so none is missing from
			// toString.
			assertTrue(text.indexOf(i == 7 ? "seven\n" : "\nv" + i + "\n") != -1);
		}
	}

	@Test
	public void nullKeysAndValuesAreRefused() {
		ObjectHashMap map = new ObjectHashMap();
		// One entry has a null key and the other a null value, and each must be refused.
		Object[][] entries = {{null, "value"}, {"key", null}};
		for (int i = 0; i < entries.length; ++i) {
			try {
				map.put(entries[i][0], entries[i][1]);
				fail();
			} catch (IllegalArgumentException expected) {
			}
		}
		try {
			map.get(null);
			fail();
		} catch (IllegalArgumentException expected) {
		}
	}
}
