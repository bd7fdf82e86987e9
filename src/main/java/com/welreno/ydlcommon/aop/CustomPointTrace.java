/*
 * Runtime-retained marker; PointAspect sends a click event for any method it marks that is called
 * with one String argument.
 */
package com.welreno.ydlcommon.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD,ElementType.CONSTRUCTOR})
@Retention(RetentionPolicy.RUNTIME)
public @interface CustomPointTrace {

}
