// Stand-in for the JenerateIT generator host's string helpers.
package org.jenerateit.util;

import org.apache.commons.lang3.StringUtils;

public class StringTools {

	public static String firstUpperCase(String text) {
		return StringUtils.capitalize(text);
	}
}
