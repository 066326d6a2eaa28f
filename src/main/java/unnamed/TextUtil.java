/*
 * Formats text for display: masks part of a string or a name, and shortens positive counts with a
 * k or w suffix.
 */
package unnamed;

import java.math.BigDecimal;

public class TextUtil {

    public static String maskMiddle(String str){
        StringBuilder stringBuilder = new StringBuilder(str);
        // Characters from index 4 up to 14, clamped to the length, become four asterisks:
        // "12345678901" becomes "1234****", and a 4-character string just gains "****" at the end.
        if (stringBuilder.length()>=4){
            stringBuilder.replace(4,14,"****");
            return stringBuilder.toString();
        }
        return stringBuilder.toString();
    }

    public static String maskName(String str){
        char[] chars = str.toCharArray();
        // Empty input gives null; one character stays as is; two keep the first plus "*"; longer
        // names keep first and last around one "*", so "abcd" becomes "a*d".
        if (chars.length == 0){
            return null;
        }
        if (chars.length == 1){
            str = str;
        }
        if (chars.length == 2){
            str = str.substring(0, 1) + "*";
        }
        if (chars.length > 2){
            str = str.substring(0, 1) + "*" + str.substring(chars.length - 1);
        }
        return str;
    }

    public static String formatCount(int num){
        String result = "";
        if (num>0){
            // Up to 100000 the count is shown in thousands, above that in ten-thousands, cut (not
            // rounded) to one decimal: 12345 gives "12.3k", 100000 gives "100.0k", 123456 gives
            // "12.3w".
            if (num<10000){
                return ""+num;
            }else if (num>=10000 && num<=100000){
                double doubleNum = num / 1000D;
                BigDecimal bigDecimal = BigDecimal.valueOf(doubleNum);
                bigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_DOWN);
                doubleNum = bigDecimal.doubleValue();
                result = doubleNum + "k";
                return result;
            }else if (num > 100000){
                double doubleNum = num / 10000D;
                BigDecimal bigDecimal = BigDecimal.valueOf(doubleNum);
                bigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_DOWN);
                doubleNum = bigDecimal.doubleValue();
                result = doubleNum + "w";
                return result;
            }
        } else {
            // Zero and negative counts are returned as plain numbers.
            result=""+num;
            return result;
        }
        return ""+num;
    }
}
