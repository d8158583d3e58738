package com.dallevex.mtp.hyns.wup;

import android.os.Handler;
import android.os.Looper;

import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.NSServer;
import com.duowan.taf.jce.JceStruct;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Stand-in for the network SDK's WUP protocol (outside code). get builds a proxy for an
 * interface annotated @WupServant: each call encodes its request structs with the codec, posts
 * them to the replacement server (see WupWire and NSServer) and decodes the reply struct named by
 * @WupRsp, or by the return type's type argument under "tRsp". A method returning Observable gives
 * one that runs the call on the io scheduler and emits the reply (the result code when it has no
 * reply struct); a method returning NSCall gives a call whose callback runs on the main thread.
 * A refused call fails with an NSException caused by WupError(code, message).
 */
public class WupProtocol {
    private static final String DEFAULT_REQ_KEY = "tReq";
    private static final String DEFAULT_RSP_KEY = "tRsp";
    private static final ExecutorService CALLS = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "ns-wup-call");
        thread.setDaemon(true);
        return thread;
    });

    public <T> T get(Class<T> api) {
        String servant = api.getAnnotation(WupServant.class).value();
        return api.cast(Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[]{api}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals":
                        return proxy == args[0];
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    default:
                        return api.getName() + "@" + servant;
                }
            }
            Call call = new Call(servant, method, args);
            if (method.getReturnType() == NSCall.class) {
                return new WupCall<>(call);
            }
            return Observable.fromCallable(() -> {
                NSResponse<Object> response = call.execute();
                return response.getData() != null ? response.getData() : Integer.valueOf(response.getCode());
            }).subscribeOn(Schedulers.io());
        }));
    }

    /**
     * One call: servant, function, encoded parameters and the expected reply.
     */
    private static final class Call {
        private final String mServant;
        private final String mFunction;
        private final Map<String, byte[]> mParams = new LinkedHashMap<>();
        private final Class<?> mRspClass;
        private final String mRspKey;

        Call(String servant, Method method, Object[] args) {
            mServant = servant;
            WupFunc func = method.getAnnotation(WupFunc.class);
            mFunction = func != null ? func.value() : method.getName();
            Annotation[][] annotations = method.getParameterAnnotations();
            for (int i = 0; args != null && i < args.length; i++) {
                String key = DEFAULT_REQ_KEY;
                for (Annotation annotation : annotations[i]) {
                    if (annotation instanceof WupReq) {
                        key = ((WupReq) annotation).value();
                    }
                }
                mParams.put(key, WupWire.encode((JceStruct) args[i]));
            }
            WupRsp rsp = method.getAnnotation(WupRsp.class);
            if (rsp != null) {
                mRspClass = rsp.classes()[0];
                mRspKey = rsp.keys()[0];
            } else {
                mRspClass = typeArgument(method.getGenericReturnType());
                mRspKey = DEFAULT_RSP_KEY;
            }
        }

        private static Class<?> typeArgument(Type returnType) {
            if (returnType instanceof ParameterizedType) {
                Type argument = ((ParameterizedType) returnType).getActualTypeArguments()[0];
                if (argument instanceof ParameterizedType) {
                    argument = ((ParameterizedType) argument).getRawType();
                }
                if (argument instanceof Class && JceStruct.class.isAssignableFrom((Class<?>) argument)) {
                    return (Class<?>) argument;
                }
            }
            return null;
        }

        NSResponse<Object> execute() throws NSException {
            String name = mServant + "." + mFunction;
            int code;
            String msg;
            Map<String, byte[]> values;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(NSServer.url() + "/wup/" + mServant + "/" + mFunction).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(30000);
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/octet-stream");
                try {
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(WupWire.writeParams(mParams));
                    }
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new IOException(name + ": HTTP " + connection.getResponseCode());
                    }
                    try (InputStream body = connection.getInputStream()) {
                        DataInputStream in = new DataInputStream(body);
                        code = in.readInt();
                        msg = in.readUTF();
                        values = WupWire.readMap(in);
                    }
                } finally {
                    connection.disconnect();
                }
            } catch (IOException e) {
                throw new NSException(name + " failed", e);
            }
            if (code != 0) {
                throw new NSException(name + " refused", new WupError(code, msg));
            }
            if (mRspClass == null) {
                return new NSResponse<>(null, code);
            }
            byte[] reply = values.get(mRspKey);
            if (reply == null) {
                throw new NSException(name + " replied without " + mRspKey, null);
            }
            return new NSResponse<>(WupWire.decode(reply, mRspClass.asSubclass(JceStruct.class)), code);
        }
    }

    private static final class WupCall<T> implements NSCall<T> {
        private final Call mCall;

        WupCall(Call call) {
            mCall = call;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void enqueue(NSCallback<T> callback) {
            Handler main = new Handler(Looper.getMainLooper());
            CALLS.execute(() -> {
                try {
                    NSResponse<T> response = (NSResponse<T>) (NSResponse<?>) mCall.execute();
                    main.post(() -> callback.onResponse(response));
                } catch (NSException e) {
                    main.post(() -> callback.onError(e));
                }
            });
        }
    }
}
