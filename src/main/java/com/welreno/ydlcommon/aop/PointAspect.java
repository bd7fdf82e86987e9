/*
 * AspectJ aspect that wraps execution of methods marked with PointTrace or CustomPointTrace. Each
 * advice first runs the original method through proceed(), then reads the arguments of that call.
 * For PointTrace, a three-argument call supplies an event name, one key and one value, which go to
 * UMADplus.track. For CustomPointTrace, a single String argument is sent through
 * YdlBuryPointUtil.sendClick. If the original method throws, the exception propagates and nothing
 * is reported.
 */
package com.welreno.ydlcommon.aop;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.umeng.analytics.dplus.UMADplus;
import com.welreno.ydlcommon.YdlBuryPointUtil;
import com.welreno.ydlcommon.app.YdlCommonApp;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

@Aspect
public class PointAspect {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Matches any method annotated with PointTrace, whatever its return type, name or parameters.
     */
    @Pointcut("execution(@com.welreno.ydlcommon.aop.PointTrace * *(..))")
    public void pointcut(){}


    @Around("pointcut()")
    public void around(ProceedingJoinPoint joinPoint) throws  Throwable{
        // Robust hot-patch hook; a matching patch skips all of the advice.
        if (PatchProxy.proxy(new Object[]{joinPoint}, this, changeQuickRedirect, false, 11593, new Class[]{ProceedingJoinPoint.class}, Void.TYPE).isSupported) {
            return;
        }
        MethodSignature signature = (MethodSignature) joinPoint.getSignature();
        signature.getMethod();
        String name=null;
        String key=null;
        String value=null;
        // Runs the original method before any tracking, so an exception here skips the report.
        joinPoint.proceed();
        Object [] objects=joinPoint.getArgs();//该切入点的所有方法参数
        // Any other argument count, or a non-String argument, leaves its slot null, and the track
        // call below still runs.
        if(objects!=null && objects.length==3){
            if(objects[0] instanceof String){
                name=(String) objects[0];
            }
            if(objects[1] instanceof String){
                key =(String)objects[1];
            }
            if(objects[2] instanceof String){
                  value=(String)objects[2];
            }
        }
        Map<String, Object> map=new HashMap<>();
        // HashMap accepts null keys and values, so the map always holds exactly one entry, even
        // when key or value is null.
        map.put(key,value);// 存入key value
        UMADplus.track(YdlCommonApp.INSTANCE.getApp(), name, map);

    }


    @Pointcut("execution(@com.welreno.ydlcommon.aop.CustomPointTrace * *(..))")
    public void customPointCut(){

    }

    @Around("customPointCut()")
    public void customAround(ProceedingJoinPoint joinPoint) throws  Throwable{
        if (PatchProxy.proxy(new Object[]{joinPoint}, this, changeQuickRedirect, false, 11594, new Class[]{ProceedingJoinPoint.class}, Void.TYPE).isSupported) {
            return;
        }
        MethodSignature signature = (MethodSignature) joinPoint.getSignature();
        signature.getMethod();
        String name=null;
        // The wrapped method runs first here too, so a throw skips the click report.
        joinPoint.proceed();
        Object [] objects=joinPoint.getArgs();//该切入点的所有方法参数
        // Only a call with exactly one String argument sends a click.
        if(objects!=null && objects.length==1){
            if(objects[0] instanceof  String){
                name=(String)objects[0];
                YdlBuryPointUtil.sendClick(name);
               Log.e("http---------------","sendClick="+name);
            }
        }
        // Array toString prints the array's type and hash, not its elements.
        Log.e("数据:",objects.toString());
    }
}
