/*
 * Fills the table once, when the class is initialised, with Integer keys; get returns null for an
 * index the file does not define.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

/**
 * The texts of the user interface, read once from /strings.txt, one "index=text" line each. The
 * same index always gives the same String object.
 */
public final class StringTable {

	private static final Hashtable strings = load();

	public static String get(int index) {
		return (String) strings.get(new Integer(index));
	}

	private static Hashtable load() {
		Hashtable table = new Hashtable();
		try {
			InputStream in = StringTable.class.getResourceAsStream("/strings.txt");
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			int b;
			while ((b = in.read()) != -1) {
				out.write(b);
			}
			in.close();

			// Decoding the whole file at once keeps multi-byte UTF-8 characters from being split.
			String text = new String(out.toByteArray(), "UTF-8");
			int start = 0;
			while (start < text.length()) {
				int end = text.indexOf('\n', start);
				if (end == -1) {
					end = text.length();
				}

				// trim also removes the carriage return that CRLF line ends leave.
				String line = text.substring(start, end).trim();
				int separator = line.indexOf('=');
				// Only the first '=' splits, so "7=a=b" maps 7 to "a=b"; lines with no '=' or
				// starting with one are skipped.
				if (separator > 0) {
					table.put(new Integer(Integer.parseInt(line.substring(0, separator))), line.substring(separator + 1));
				}
				start = end + 1;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return table;
	}
}
