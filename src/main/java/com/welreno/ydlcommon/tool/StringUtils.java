/*
 * Static string helpers used across the app. They cover trimming a dangling "[" tag, building a
 * key from a URL, testing and filtering chars against a fixed set of ranges, width counting,
 * random IDs, MD5 hex, sorting a link into a jump map, same-day checks and two-decimal formatting.
 * The methods keep no state apart from changeQuickRedirect. containsEmoji and StringFilter both
 * rely on isEmojiCharacter, so changing its ranges changes both. Every method except
 * isEmojiCharacter first asks PatchProxy whether a Robust patch takes the call; if so, it returns
 * the patch's result and skips the body.
 */
package com.welreno.ydlcommon.tool;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.welreno.ydlcommon.TemporaryUtils;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.PatternSyntaxException;

/**
 * 功能：字符串相关的工具类
 */
public class StringUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String CustomEmojiSub(String content){
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{content}, null, changeQuickRedirect, true, 13195, new Class[]{String.class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        //如果Emoji被截断了，去掉截断后多出来的部分，然后在最后添加“...”
        int pre_index = content.lastIndexOf("[");
        // Only the last "[" counts. "hi [smi" has no "]" after index 3, so it becomes "hi ...",
        // while "a [x] b" comes back unchanged. A null content throws NullPointerException at
        // lastIndexOf.
        if (pre_index!=-1){
            int end_index = content.substring(pre_index).indexOf("]");
            if (end_index==-1){
                content = content.substring(0,pre_index)+"...";
            }
        }
        return content;
    }

    /**
     * 返回处理后JSC Key
     * */
    public static String UrlToString(String url_str){
    String deal_str = url_str;
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{url_str}, null, changeQuickRedirect, true, 13196, new Class[]{String.class}, String.class);
    if (patchProxyResult.isSupported) {
        return (String) patchProxyResult.result;
    }
    // type_str keeps the dot and everything after the last ".", e.g. ".png". A URL with no "."
    // makes lastIndexOf return -1, and substring throws StringIndexOutOfBoundsException.
    String type_str = deal_str.substring(deal_str.lastIndexOf("."));
    deal_str = deal_str.replace("http","ydl").replace(":","a").replace("/","a").replace(".","a");
    // type_str already starts with a dot, so the example above ends as "ydlaaaaacomaxapng..png".
    deal_str = deal_str+"."+type_str;
    return deal_str;
    }







    public static boolean containsEmoji(String source) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{source}, null, changeQuickRedirect, true, 13197, new Class[]{String.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        int len = source.length();

        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);

            // Returns true at the first char outside the isEmojiCharacter ranges. A control char
            // such as 0x1, or either half of a surrogate pair, makes the result true; an empty
            // string gives false.
            if (!isEmojiCharacter(codePoint)) { //如果不能匹配,则该字符是Emoji表情
                return true;
            }
        }

        return false;
    }






    public static boolean isChinese(String str) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 13198, new Class[]{String.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        for (int i = 0; i < str.length(); i++) {
            int chr1 = (int) str.charAt(i);
            // Accepts only chars from 19968 up to but not including 40869. Any other char,
            // including ASCII letters and spaces, returns false at once, and an empty string
            // returns true.
            if (chr1 >= 19968 && chr1 < 40869)
                continue;
            else {
                return false;
            }
        }
        return true;
    }

    public static int counterChars(String s) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{s}, null, changeQuickRedirect, true, 13199, new Class[]{String.class}, Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        int iRet = 0;
        if (!TextUtils.isEmpty(s)) {
            for (int i = 0; i < s.length(); i++) {
                int ascii = (int) s.charAt(i);
                // Values 1 to 126 count as 1. Everything else counts as 2, including 0, 127 and
                // each UTF-16 unit of other chars, so "ab中" gives 1 + 1 + 2 = 4. Null or empty
                // input gives 0.
                if (ascii > 0 && ascii < 127)
                    iRet++;
                else // 非ascii字符
                    iRet += 2;
            }
        }
        return iRet;
    }
    //生产32位唯一不重复ID
    public static String get32UUID() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13200, new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // The 36-char form holds 4 hyphens, so removing them leaves 32 hex digits.
        return UUID.randomUUID().toString().replaceAll("-", "");
    }

    //生成36位唯一不重复ID
    public static String get36UUID() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13201, new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        final UUID uuid=UUID.randomUUID();
        return uuid.toString(); //UUID包含32字符标识+四个短破折号
    }

    //删除表情
    public static String StringFilter(String str) throws PatternSyntaxException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 13202, new Class[]{String.class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        StringBuffer str2 = new StringBuffer();
        for (int i = 0; i < str.length(); i++) {
            // Keeps, in order, only the chars isEmojiCharacter accepts. Surrogate halves and
            // control chars other than NUL, tab, LF and CR are dropped.
            if (isEmojiCharacter(str.charAt(i))) {
                str2.append(str.charAt(i));
            }
        }
        return str2.toString();
    }

    public static boolean isEmojiCharacter(char codePoint) {
        // Accepts NUL, tab, LF, CR, 0x20 to 0xD7FF and 0xE000 to 0xFFFD. A char is one UTF-16
        // unit, so characters above 0xFFFF arrive as two units in 0xD800 to 0xDFFF, and both are
        // rejected.
        return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) || (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) || ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) || ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));

    }

    public static Map<String,String> IsHttpReturn(String url){
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 13203, new Class[]{String.class}, Map.class);
        if (patchProxyResult.isSupported) {
            return (Map) patchProxyResult.result;
        }
        Map<String, String> open_jump = new HashMap<>();
        if (url.contains("http://")||url.contains("https://")){//jump_type: no 不进行跳转, url h5(url_page), native 原生(native_page)
            open_jump.put("jump_type","url");
            // "experts" is tested before the other paths, so a URL holding both "experts" and
            // "ceshi/" maps to an experts page. The detail and result checks must stay above the
            // bare "ceshi/" test, which would also match them.
            if (url.contains("experts")){
                if (url.contains("search")){
                    open_jump.put("url_page","experts_search");
                }else {
                    open_jump.put("url_page","experts");
                }
            }else if (url.contains("ct/list")){
                open_jump.put("url_page","free_trial");
            }else if (url.contains("ceshi/detail")||url.contains("test/detail")){
                open_jump.put("url_page","test_detail");
            }else if (url.contains("ceshi/result")||url.contains("test/result")){
                open_jump.put("url_page","test_result");
            }else if (url.contains("ceshi/")){
                open_jump.put("url_page","test");
            }else {
                open_jump.put("url_page","other");
            }
            open_jump.put("url",url);
        }else if (url.contains("ydl://")){
            open_jump.put("jump_type","native");
            // The page runs from the scheme to the "?", or to the end when the link has no "?".
            int query_index = url.indexOf("?");
            String native_page = url.substring("ydl://".length(),query_index == -1 ? url.length() : query_index);//截取page变量
            open_jump.put("native_page",native_page);
            // The parameters are merged after native_page is put, so a parameter named jump_type
            // or native_page replaces that entry.
            Map<String, String> params = TemporaryUtils.getUrlParams(url);
            open_jump.putAll(params);
        }else {
            open_jump.put("jump_type","no");
        }
        return open_jump;
    }

    public static String md5(String input) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 13204, new Class[]{String.class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
        try {
            byte[] strTemp = input.getBytes("utf-8");
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.update(strTemp);

            byte[] md = mdTemp.digest();
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // byte0 is sign-extended to int, but & 0xf keeps only the high nibble; byte 0xA3
                // gives 'a' then '3'. Sixteen digest bytes make a 32-char lowercase string.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            // Any exception, including the NullPointerException from a null input, yields null.
            return null;
        }
    }

    public static boolean isEmpty(String str) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 13205, new Class[]{String.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        boolean IsEmpty = false;
        // Whitespace is not empty here: " " returns false.
        if (str == null || str.length() == 0) {
            IsEmpty = true;
        }
        return IsEmpty;
    }





    /** 传入毫秒数 与当前时间比较 */
    public static boolean compareTime(String msc_time) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{msc_time}, null, changeQuickRedirect, true, 13206, new Class[]{String.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Empty input and "0" both give false. Non-numeric text makes Long.valueOf throw
        // NumberFormatException, which is not caught.
        if (!TextUtils.isEmpty(msc_time) && !TextUtils.equals("0",msc_time)) {

            long curTime = System.currentTimeMillis();
            Date curDate = new Date();
            curDate.setTime(curTime);
            String curDateStr = formatter.format(curDate);

            Date oldDate = new Date();
            oldDate.setTime(Long.valueOf(msc_time));
            String oldDateStr = formatter.format(oldDate);

            // The first 10 chars are yyyy-MM-dd. The result is therefore true when both instants
            // fall on the same calendar day in the default time zone, whatever the hour.
            return TextUtils.equals(oldDateStr.substring(0, 10), curDateStr.substring(0, 10));
        }
        return false;
    }

    /**
     * 功能：保留两位小数 四舍五入
     */
    public static String save2Double(double d) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Double(d)}, null, changeQuickRedirect, true, 13207, new Class[]{Double.TYPE}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String rt = "--";
        try {
            // Uses the default locale, so the separator may be a comma; 3.14159 gives "3.14". "--"
            // is returned only if formatting throws.
            rt = String.format("%.2f", d).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rt;
    }
}
