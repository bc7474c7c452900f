/*
 * Splits text on a delimiter only at the top level, keeping quoted strings and brace or bracket
 * groups whole. parseString walks the input once, copying characters into the current piece. On a
 * delimiter it asks isInJsonStructure about that piece before cutting. On a quote, '{' or '[' it
 * swallows the whole literal or group, so delimiters inside are never tested. Pieces are trimmed
 * and empty ones dropped.
 */
package com.mellanix.baize.common.util;

import java.util.ArrayList;
import java.util.List;

public class JsonStringUtils {

    public static List<String> parseString(String input, String delimiter) {
        List<String> result = new ArrayList<>();
        // Null or empty input yields an empty list.
        if (input == null || input.isEmpty()) {
            return result;
        }

        StringBuilder current = new StringBuilder();
        int i = 0;
        int len = input.length();
        int delimiterLen = delimiter.length();

        // Example with delimiter ",": a,{"x":1,"y":[2,3]},"p,q" yields the three pieces a,
        // {"x":1,"y":[2,3]} and "p,q", because the inner loops consume the commas inside the
        // braces and quotes.
        while (i < len) {
            char c = input.charAt(i);

            // 检查当前位置是否匹配分隔符
            if (i + delimiterLen <= len && input.substring(i, i + delimiterLen).equals(delimiter)) {
                // 检查是否在JSON对象内部
                if (!isInJsonStructure(current.toString())) {
                    // 不在JSON结构内，可以分割
                    String trimmed = current.toString().trim();
                    // Trimming before the empty test means consecutive delimiters add nothing, so
                    // "a,,b" gives a and b.
                    if (!trimmed.isEmpty()) {
                        result.add(trimmed);
                    }
                    // Starts a fresh piece and jumps past the whole delimiter, which may be
                    // several characters long.
                    current = new StringBuilder();
                    i += delimiterLen;
                    continue;
                }
            }

            // 处理字符串字面量，避免在字符串内部分割
            if (c == '"') {
                current.append(c);
                i++;
                while (i < len) {
                    char ch = input.charAt(i);
                    current.append(ch);
                    // A backslash copies the next character too, so an escaped quote does not end
                    // the string.
                    if (ch == '\\' && i + 1 < len) {
                        current.append(input.charAt(++i));
                    } else if (ch == '"') {
                        i++;
                        break;
                    }
                    i++;
                }
                // The closing quote is already copied; an unterminated string consumes the rest of
                // the input.
                continue;
            }

            // 处理JSON对象的大括号
            if (c == '{') {
                // Only braces are counted here. Brackets inside are copied as ordinary characters,
                // which is enough to find the matching '}'.
                int braceCount = 1;
                current.append(c);
                i++;

                while (i < len && braceCount > 0) {
                    char ch = input.charAt(i);
                    current.append(ch);

                    // 处理字符串中的大括号
                    if (ch == '"') {
                        // Quoted text inside the object is skipped whole, so a '}' inside a string
                        // does not close the group.
                        i++;
                        while (i < len) {
                            char strChar = input.charAt(i);
                            current.append(strChar);
                            if (strChar == '\\' && i + 1 < len) {
                                current.append(input.charAt(++i));
                            } else if (strChar == '"') {
                                i++;
                                break;
                            }
                            i++;
                        }
                        // Resumes after the closing quote without testing that quote as a brace.
                        continue;
                    }

                    if (ch == '{') {
                        braceCount++;
                    }
                    if (ch == '}') {
                        braceCount--;
                    }
                    i++;
                }
                // The loop ends after the matching '}' or at the end of input, leaving the group
                // inside the current piece.
                continue;
            }

            // 处理JSON数组的中括号
            if (c == '[') {
                // Mirrors the brace scan with '[' and ']', counting only brackets and skipping
                // quoted text the same way.
                int bracketCount = 1;
                current.append(c);
                i++;

                while (i < len && bracketCount > 0) {
                    char ch = input.charAt(i);
                    current.append(ch);

                    // 处理字符串中的中括号
                    if (ch == '"') {
                        i++;
                        while (i < len) {
                            char strChar = input.charAt(i);
                            current.append(strChar);
                            if (strChar == '\\' && i + 1 < len) {
                                current.append(input.charAt(++i));
                            } else if (strChar == '"') {
                                i++;
                                break;
                            }
                            i++;
                        }
                        continue;
                    }

                    if (ch == '[') {
                        bracketCount++;
                    }
                    if (ch == ']') {
                        bracketCount--;
                    }
                    i++;
                }
                continue;
            }

            // 普通字符
            current.append(c);
            i++;
        }

        // 添加最后一部分
        String trimmed = current.toString().trim();
        // The trailing piece after the last delimiter is added the same way: trimmed, and only if
        // non-empty.
        if (!trimmed.isEmpty()) {
            result.add(trimmed);
        }

        return result;
    }

    // 检查当前字符串是否在JSON结构内（大括号或中括号未闭合）
    private static boolean isInJsonStructure(String str) {
        // Rescans the whole piece from its start on each delimiter hit, so the work grows with the
        // piece's length.
        int braceCount = 0;
        int bracketCount = 0;
        boolean inString = false;
        boolean escaped = false;

        for (char c : str.toCharArray()) {
            // A quote not preceded by an unescaped backslash toggles the string state.
            if (c == '"' && !escaped) {
                inString = !inString;
            }

            if (!inString) {
                if (c == '{') braceCount++;
                if (c == '}') braceCount--;
                if (c == '[') bracketCount++;
                if (c == ']') bracketCount--;
            }

            // A backslash that is itself escaped does not escape the next character, so two
            // backslashes followed by a quote still toggle the string state.
            escaped = c == '\\' && !escaped;
        }

        // Counts driven below zero by stray closers do not count as open; only an open brace, an
        // open bracket or an unfinished string blocks the split.
        return braceCount > 0 || bracketCount > 0 || inString;
    }
}
