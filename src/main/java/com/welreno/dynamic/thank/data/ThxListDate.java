/*
 * Wraps the thank-you list one level down, so callers read array_name.zanList.
 */
package com.welreno.dynamic.thank.data;

import java.util.List;

/**
 * Answer of ask/zan-list.
 */
public class ThxListDate {
    public ArrayName array_name;

    public static class ArrayName {
        public List<ThxZan> zanList;
    }
}
