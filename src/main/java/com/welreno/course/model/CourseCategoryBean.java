/*
 * Gson model for a course category, with static helpers that parse one object or a list, either
 * from a whole JSON string or from the value under a key of a JSON object. The keyed variants
 * first read that value as a string with org.json, then hand it to Gson; on a JSONException they
 * print the stack trace and return null for a single object or an empty list for an array.
 * ChildBean repeats the same four parsers for the nested child object. A list of these beans is
 * what RetrofitUtils.getCourseListCategory emits.
 */
package com.welreno.course.model;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseCategoryBean {

    public String name;
    public String pinyin;
    public int parent_id;
    public int type;
    public ChildBean child;

    public static CourseCategoryBean objectFromData(String str) {
        return new Gson().fromJson(str, CourseCategoryBean.class);
    }

    /**
     * Parses the value stored under the given key of a JSON object.
     */
    public static CourseCategoryBean objectFromData(String str, String key) {
        // getString throws JSONException when str is not a JSON object or key is absent; only that
        // exception is caught, so a Gson error on the extracted value still propagates.
        try {
            return new Gson().fromJson((new JSONObject(str)).getString(key), CourseCategoryBean.class);
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
            return null;
        }
    }

    public static List<CourseCategoryBean> arrayCourseCategoryBeanFromData(String str) {
        // The anonymous TypeToken subclass keeps the ArrayList<CourseCategoryBean> element type,
        // which a class literal loses to erasure, so Gson builds CourseCategoryBean items rather
        // than generic maps.
        Type type = new TypeToken<ArrayList<CourseCategoryBean>>() {
        }.getType();
        return (List) (new Gson()).fromJson(str, type);
    }

    /**
     * Parses the array stored under the given key of a JSON object.
     */
    public static List<CourseCategoryBean> arrayCourseCategoryBeanFromData(String str, String key) {
        try {
            JSONObject jSONObject = new JSONObject(str);
            Type type = new TypeToken<ArrayList<CourseCategoryBean>>() {
            }.getType();
            List<CourseCategoryBean> list = (List) (new Gson()).fromJson(jSONObject.getString(key), type);
            return list;
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
            // Failure yields an empty list here, whereas the single-object variant returns null,
            // so callers of the two need different checks.
            return new ArrayList<>();
        }
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return this.pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public int getParent_id() {
        return this.parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ChildBean getChild() {
        return this.child;
    }

    public void setChild(ChildBean child) {
        this.child = child;
    }

    /**
     * Maps the JSON keys "1" and "2", which cannot be Java field names, onto _$1 and _$2.
     */
    public static class ChildBean {

        @SerializedName("1")
        public String _$1;
        @SerializedName("2")
        public String _$2;

        public static ChildBean objectFromData(String str) {
            return new Gson().fromJson(str, ChildBean.class);
        }

        /**
         * Parses the value stored under the given key of a JSON object.
         */
        public static ChildBean objectFromData(String str, String key) {
            try {
                return new Gson().fromJson((new JSONObject(str)).getString(key), ChildBean.class);
            } catch (JSONException e) {
                ThrowableExtension.printStackTrace(e);
                return null;
            }
        }

        public static List<ChildBean> arrayChildBeanFromData(String str) {
            Type type = new TypeToken<ArrayList<ChildBean>>() {
            }.getType();
            return (List) (new Gson()).fromJson(str, type);
        }

        /**
         * Parses the array stored under the given key of a JSON object.
         */
        public static List<ChildBean> arrayChildBeanFromData(String str, String key) {
            try {
                JSONObject jSONObject = new JSONObject(str);
                Type type = new TypeToken<ArrayList<ChildBean>>() {
                }.getType();
                List<ChildBean> list = (List) (new Gson()).fromJson(jSONObject.getString(key), type);
                return list;
            } catch (JSONException e) {
                ThrowableExtension.printStackTrace(e);
                return new ArrayList<>();
            }
        }

        public String get_$1() {
            return this._$1;
        }

        public void set_$1(String value) {
            this._$1 = value;
        }

        public String get_$2() {
            return this._$2;
        }

        public void set_$2(String value) {
            this._$2 = value;
        }
    }
}
