/*
 * Fills `${name}` placeholders in a template string with values assigned by name, where a name is
 * one or more ASCII letters or digits. Values are stored in a map through chained `setHolderValue`
 * calls, and `getReplacedString` then scans the template and substitutes each placeholder it
 * finds.
 */
package com.mellanix.baize.common.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PlaceHolderString {

    public static final Pattern PLACE_HOLDER = Pattern.compile("\\$\\{[a-zA-Z0-9]+\\}");
    private String originalString;
    private final Map<String, String> placeHolderMap;

    public PlaceHolderString(String originalString) {
        this.originalString = originalString;
        this.placeHolderMap = new HashMap<>();
    }

    /**
     * A null value is ignored, so any value stored earlier for that name stays in place.
     */
    public PlaceHolderString setHolderValue(String placeHolder, String value) {
        if (null == value) {
            return this;
        }
        this.placeHolderMap.put(placeHolder, value);
        return this;
    }

    public Map<String, String> getPlaceHolderMap() {
        return placeHolderMap;
    }

    private List<String> getAllPlaceHolder() {
        Matcher matcher = PLACE_HOLDER.matcher(originalString);
        List<String> placeHolderName = new ArrayList<>();
        while (matcher.find()) {
            String ph = matcher.group();
            // Strips the braces, e.g. `${user}` yields `user`.
            placeHolderName.add(ph.replace("${", "").replace("}", "").trim());
        }
        return placeHolderName;
    }

    public String getReplacedString() {
        List<String> allPlaceHolders = getAllPlaceHolder();
        String replacedString = originalString;
        for (String placeHolder : allPlaceHolders) {
            // Each found name is substituted with its stored value, or with an empty string when
            // no value was set for it.
            replacedString = replacedString.replace(String.format("${%s}", placeHolder),
                    placeHolderMap.getOrDefault(placeHolder, ""));
        }
        return replacedString;
    }

}
