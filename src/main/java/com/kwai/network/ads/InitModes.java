/*
 * Kept at run time and allowed only on types, so the modes of an init task class can be read by
 * reflection.
 */
package com.kwai.network.ads;

import com.kwai.network.sdk.api.InitMode;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The init modes in which an init task runs.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface InitModes {
    InitMode[] value();
}
