/*
 * Prints strings or byte arrays to standard output behind a shared static switch; a null argument
 * or a false switch makes a call do nothing.
 */
package com.obtenia.pushserver.pushagent;

import java.util.Arrays;

public class LogUtil {
    /**
     * YdlPushAgent.init overwrites this with its isLogin argument.
     */
    public static boolean isLog=true;
    static public void logByte(byte[] b){
        if (!isLog) {
            return;
        }
        if(b==null){
            return;
        }
        System.out.println(Arrays.toString(b));
    }
    static public  void log(String str){
        if (!isLog) {
            return;
        }
        if(str==null){
            return;
        }
        System.out.println(str);
    }

}
