package com.dallevex.mtp.hyns.wup;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the network SDK (outside code): the reply struct a method decodes and the key it
 * is read from (when absent: the return type's type argument under tRsp).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface WupRsp {
    Class<?>[] classes();

    String[] keys();
}
