package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.f.a.b_2;
import com.duowan.f.a.d_2;
import com.duowan.f.a.e_2;
import com.duowan.f.a.g_2;
import com.duowan.f.a.h;

import java.util.Arrays;

/**
 * 
 *获取accessToken的结果
 **/
public class GetHuyaAccessRsp extends g_2 implements Parcelable,Cloneable
{

    /**
     * 请求传递过来的SEQ
     **/
    public String seq = "";

    /**
     * 结果
     **/
    public String result = "";

    /**
     * A new instance has an empty seq and an empty result.
     */
    public GetHuyaAccessRsp()
    {
        this.setSeq("");
        this.setResult(this.result);
    }

    public GetHuyaAccessRsp(final String seq,final String result)
    {
        this.setSeq(seq);
        this.setResult(result);
    }

    /**
     * 
     * @return 请求传递过来的SEQ
     */
    public String getSeq()
    {
        return this.seq;
    }

    /**
     * 
     * @param seq
     *            请求传递过来的SEQ
     */
    public void setSeq(final String seq)
    {
        this.seq = seq;
    }

    /**
     * 
     * @return 结果
     */
    public String getResult()
    {
        return this.result;
    }

    /**
     * 
     * @param result
     *            结果
     */
    public void setResult(final String result)
    {
        this.result = result;
    }

    /**
     * Equality is by getClass plus seq and result, and hashCode hashes the same two fields.
     */
    @Override
    public boolean equals(final Object o)
    {
        if (this == o) {
            return true;
        }

        if ((o == null) || (this.getClass() != o.getClass())) {
            return false;
        }

        final GetHuyaAccessRsp t = (GetHuyaAccessRsp) o;

        return (h.a((Object) this.seq, (Object) t.seq) && h.a((Object) this.result, (Object) t.result));
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new int[] { h.a(this.seq), h.a(this.result) });
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        } catch (final CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Tag 0 holds seq and tag 2 holds result; tag 1 is not used. readFrom must read tags 0 and 2.
     * A null field is omitted.
     */
    @Override
    public void writeTo(final e_2 _os)
    {
        if (this.seq != null) {
            _os.a(this.seq, 0);
        }
        if (this.result != null) {
            _os.a(this.result, 2);
        }

    }

    /**
     * Both fields are read with the flag false, and under the same tags that writeTo uses.
     */
    @Override
    public void readFrom(final d_2 is)
    {
        this.setSeq(is.a(0, false));
        this.setResult(is.a(2, false));

    }

    @Override
    public void display(final StringBuilder _os, final int level)
    {
        final b_2 _ds = new b_2(_os, level);
        _ds.a(this.seq, "seq");
        _ds.a(this.result, "result");
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Serialized as a single byte array, which createFromParcel reads back as one array.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags)
    {
        final e_2 os = new e_2();
        this.writeTo(os);
        dest.writeByteArray(os.b());
    }

    public static final Parcelable.Creator<GetHuyaAccessRsp> CREATOR = new Parcelable.Creator<GetHuyaAccessRsp>() {
        @Override
        public GetHuyaAccessRsp createFromParcel(final Parcel in)
        {
            final byte bytes[] = in.createByteArray();
            final d_2 is = new d_2();
            is.a(bytes);
            final GetHuyaAccessRsp __seria = new GetHuyaAccessRsp();
            __seria.readFrom(is);

            return __seria;
        }

        @Override
        public GetHuyaAccessRsp[] newArray(final int size)
        {
            return new GetHuyaAccessRsp[size];
        }
    };

    public String className() {
        return "topplayer.GetHuyaAccessRsp";
    }
    public String fullClassName() {
        return "com.duowan.topplayer.GetHuyaAccessRsp";
    }

}
