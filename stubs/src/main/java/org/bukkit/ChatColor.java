// Stand-in for the Bukkit API: only what PunishGUI and the stand-in server call.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
    BLACK('0'), DARK_BLUE('1'), DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'),
    DARK_GRAY('8'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f'),
    MAGIC('k'), BOLD('l'), STRIKETHROUGH('m'), UNDERLINE('n'), ITALIC('o'), RESET('r');

    private static final char SECTION = '\u00a7';
    private static final String CODES = "0123456789abcdefklmnor";
    private static final Pattern STRIP = Pattern.compile("(?i)" + SECTION + "[" + CODES + "]");

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return new String(new char[] {SECTION, code});
    }

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        char[] text = textToTranslate.toCharArray();
        for (int i = 0; i < text.length - 1; i++) {
            char next = Character.toLowerCase(text[i + 1]);
            if (text[i] == altColorChar && CODES.indexOf(next) >= 0) {
                text[i] = SECTION;
                text[i + 1] = next;
            }
        }
        return new String(text);
    }

    public static String stripColor(String input) {
        return input == null ? null : STRIP.matcher(input).replaceAll("");
    }
}
