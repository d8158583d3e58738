/*
 * Builds HTTP requests from a string parameter map and turns the response body into an object of
 * the subclass's declared type argument. The map given to the constructor is URL-encoded by
 * encodeParameters and then either appended to the URL (method code 0) or sent as the body through
 * encodeBody. On a response, onReadResponse decodes the bytes to text with readJsonFromResponse,
 * then hands that text and the type found by getSuperclassTypeParameter to parseJson. Subclasses
 * supply only the server URL and the function path.
 */
package com.dallevex.mtp.feedback.http;

import android.text.TextUtils;

import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.internal.$Gson$Types;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.ParseException;
import com.dallevex.mtp.data.transporter.param.NetworkResult;
import com.dallevex.mtp.feedback.utils.FeedbackUtils;
import com.dallevex.mtp.http.HttpFunction;
import com.dallevex.mtp.http.NetworkResponse;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;

public abstract class JsonFunction<T> extends HttpFunction<T> {
    /** Content encoding for request. **/
    protected static final String PROTOCOL_CHARSET = "utf-8";

    /** Content type for request. **/
    private static final String PROTOCOL_CONTENT_TYPE_GET = String.format("application/json; charset=%s", PROTOCOL_CHARSET);
    private static final String PROTOCOL_CONTENT_TYPE_POST = String.format("application/x-www-form-urlencoded" + " ; charset=%s",
            PROTOCOL_CHARSET);

    private static final String TAG = "JsonFunction";
    /**
     * Shared by getUrl and encodeBody through getParams; it may be null or empty, and either case
     * encodes to an empty string.
     */
    private Map<String, String> mRequestParamsMap;

    public JsonFunction(Map<String, String> paramsMap) {
        mRequestParamsMap = paramsMap;
    }

    @Override
    protected T onReadResponse(NetworkResult resp)throws DataException
    {
        String json = readJsonFromResponse(resp);
        return parseJson(json, getResponseType());
    }


    @Override
    public Class<T> getResponseType() {
        // Resolves T at run time from the generic superclass chain, so a concrete subclass must
        // extend JsonFunction with a concrete type argument, directly or through its ancestors.
        return getSuperclassTypeParameter(getClass(), JsonFunction.class);

    }

    protected String readJsonFromResponse(NetworkResult resp) throws ParseException {
        String json = null;
        try {
            // The charset comes from the response headers and falls back to utf-8 when none is
            // given; a charset the platform lacks surfaces as a ParseException.
            json = new String(((NetworkResponse) resp.mRsp).data,
                    HttpHeaderParser.parseCharset(((NetworkResponse) resp.mRsp).headers, PROTOCOL_CHARSET));
        } catch (UnsupportedEncodingException e) {
            throw new ParseException(e);
        }
        return json;
    }

    protected <T> T parseJson(String json, Class<? extends T> clazz) throws ParseException {
        try {
            // Any failure from the converter, not only checked exceptions, is rethrown as a
            // ParseException that carries the raw text.
            return FeedbackUtils.fromJson(json, clazz);
        } catch (Throwable t) {
            throw new ParseException(json, t);
        }
    }
    public static <T extends Type> T getSuperclassTypeParameter(Class<?> subclass, Type superType) {
        // Climbs one class per pass, since a plain Class superclass has no type arguments at that
        // level. Example: Baz extends Foo and Foo extends JsonFunction<Bar>; Baz's superclass Foo
        // is a plain Class, so the loop moves to Foo, whose superclass is parameterized with raw
        // type JsonFunction, giving Bar.
        while (true) {
            if (subclass == null) {
                // Reached when the top of the hierarchy is passed without finding superType with
                // type arguments.
                throw new RuntimeException("Missing type parameter.");
            }
            Type genericSuperclass = subclass.getGenericSuperclass();
            if (genericSuperclass instanceof Class) {
                subclass = subclass.getSuperclass();
            } else {
                ParameterizedType parameterizedType = (ParameterizedType) genericSuperclass;
                if (parameterizedType.getRawType().equals(superType)) {
                    return (T) $Gson$Types.canonicalize(parameterizedType.getActualTypeArguments()[0]);
                }
                // A parameterized superclass of some other generic type is skipped by recursing
                // into its own superclass.
                return getSuperclassTypeParameter(subclass.getSuperclass(), superType);
            }
        }
    }
    @Override
    public String getBodyContentType() {
        // Method code 1 selects the form-urlencoded type; any other code selects the JSON type.
        return getMethod()== 1?PROTOCOL_CONTENT_TYPE_POST:PROTOCOL_CONTENT_TYPE_GET;
    }

    @Override
    public final String getUrl() {
        StringBuilder url = new StringBuilder(getServerUrl());
        final String path = getFuncPath();
        if (!TextUtils.isEmpty(path)) {
            url.append("/").append(path);
        }
        // Only method code 0 puts the parameters in the query; other methods carry them in the
        // body. Example: server URL S, path "f" and params {k=v} give "S/f?k=v&".
        if (getMethod() == 0) {
            //如果没有查询的标记，首先增加一个
            if (url.indexOf("?") < 0) {
                url.append('?');
            } else {
                url.append('&');
            }
            url.append(getParamsString());
        }
        return url.toString();
    }

    @Override
    protected byte[] encodeBody() {
        try {
            // The same encoded string used for the query form; null is returned if utf-8 encoding
            // fails.
            return getParamsString().getBytes(PROTOCOL_CHARSET);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }
    protected String encodeParameters(Map<String, String> params, String paramsEncoding) {
        if (params == null || params.size() == 0) {
            return "";
        };
        StringBuilder encodedParams = new StringBuilder();
        try {
            Set<Map.Entry<String, String>> entrySet = params.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                String key = entry.getKey();
                String value = entry.getValue();
                // Entries with a null key are dropped entirely, while a null value is kept as an
                // empty value, so {k=null} encodes to "k=&".
                if (key == null){
                    MTPApi.LOGGER.info(TAG, "key is empty, entrySet = " + entrySet);
                    continue;
                }
                if (value == null) {
                    MTPApi.LOGGER.info(TAG, "value is empty, key = " + key);
                    value = "";
                }

                encodedParams.append(encode(key, paramsEncoding));
                encodedParams.append('=');
                encodedParams.append(encode(value, paramsEncoding));
                // Every pair, including the last, is followed by '&', so {a=1, b=2} yields
                // "a=1&b=2&" in the map's iteration order.
                encodedParams.append('&');
            }
            return encodedParams.toString();
        } catch (UnsupportedEncodingException uee) {
            uee.printStackTrace();
        }

        // On an encoding failure, any pairs already built are discarded.
        return "";
    }

    private String getParamsString() {
        return encodeParameters(getParams(), PROTOCOL_CHARSET);
    }

    @Override
    public final Map<String, String> getParams() {
        return mRequestParamsMap;
    }

    protected String encode(String key, String paramsEncoding) throws UnsupportedEncodingException {
        return URLEncoder.encode(key, paramsEncoding);
    }

    protected abstract String getServerUrl();
    protected abstract String getFuncPath();



}
