package com.tormeria.beautylibrary.utils;

public class StringUtils {

    /**
     * True when the text is a Java int, so Integer.valueOf accepts it.
     */
    public static boolean canParseInt(String str) {
        try {
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
