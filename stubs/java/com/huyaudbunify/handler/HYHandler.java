/*
 * Stand-in for the sign-in SDK's event handler base (outside code): a message is handed to each method
 * marked @MessageHandler with its what and taking the message's object.
 */
package com.huyaudbunify.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Method;

public class HYHandler extends Handler {

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface MessageHandler {
        int message();
    }

    public HYHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        for (Method method : getClass().getMethods()) {
            MessageHandler mark = method.getAnnotation(MessageHandler.class);
            Class<?>[] params = method.getParameterTypes();
            if (mark != null && mark.message() == msg.what && params.length == 1 && params[0].isInstance(msg.obj)) {
                try {
                    method.setAccessible(true);
                    method.invoke(this, msg.obj);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
