package com.microsoft.baseframework.android_project.ncc.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *    desc   : 防重复点击注解. Marks a click handler that should ignore a second click within
 *             {@link #value()} milliseconds. It is only a marker: this build weaves no aspect
 *             for it, so the handler runs on every click.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SingleClick {

    /**
     * 快速点击的间隔
     */
    long value() default 1000;
}
