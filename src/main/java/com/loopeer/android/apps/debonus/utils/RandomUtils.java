/*
 * Returns every integer from 0 to size − 1 exactly once, in random order, by drawing with
 * replacement until all have appeared.
 */
package com.loopeer.android.apps.debonus.utils;

import java.util.LinkedHashSet;
import java.util.Random;
import java.util.Set;

public class RandomUtils {

    public static Integer[] pickDistinctRandoms(int size) {
        Set<Integer> uniques = new LinkedHashSet<>();
        int length = size;
        int max = size;

        Random random = new Random();
        // LinkedHashSet ignores repeated draws and keeps first-draw order; a size of 0 skips the
        // loop and gives an empty array.
        while (uniques.size() < length) {
            uniques.add(random.nextInt(max));
        }
        // Passing an array of exactly size lets toArray fill it in place.
        return uniques.toArray(new Integer[size]);
    }
}
