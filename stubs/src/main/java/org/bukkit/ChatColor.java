package org.bukkit;

import java.util.regex.Pattern;

/** Stand-in for Bukkit's ChatColor: only the translation of alternate colour codes. */
public final class ChatColor {

	/** The given char before a colour or format code becomes the section sign; anything else stays. */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return Pattern.compile(Pattern.quote(String.valueOf(altColorChar)) + "([0-9a-fk-orA-FK-OR])").matcher(textToTranslate)
				.replaceAll(code -> "\u00a7" + code.group(1).toLowerCase());
	}
}
