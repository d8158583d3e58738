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
 *获取群在线人数接口的请求结果
 **/
public class GetGroupTotalRsp extends g_2 implements Parcelable,Cloneable
{

    /**
     * 请求传递过来的SEQ
     **/
    public String seq = "";

    /**
     * 群的在线人数
     **/
    public long onlineQty = 0L;

    /**
     * A new instance has an empty seq and an online count of 0.
     */
    public GetGroupTotalRsp()
    {
        this.setSeq("");
        this.setOnlineQty(this.onlineQty);
    }

    public GetGroupTotalRsp(final String seq,final long onlineQty)
    {
        this.setSeq(seq);
        this.setOnlineQty(onlineQty);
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
     * @return 群的在线人数
     */
    public long getOnlineQty()
    {
        return this.onlineQty;
    }

    /**
     * 
     * @param onlineQty
     *            群的在线人数
     */
    public void setOnlineQty(final long onlineQty)
    {
        this.onlineQty = onlineQty;
    }

    /**
     * Equality is by getClass plus seq and onlineQty, and hashCode hashes the same two fields.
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

        final GetGroupTotalRsp t = (GetGroupTotalRsp) o;

        return (h.a((Object) this.seq, (Object) t.seq) && h.a(this.onlineQty, t.onlineQty));
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new int[] { h.a(this.seq), h.a(this.onlineQty) });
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
     * seq is written only when it is not null. onlineQty is always written, even when it is 0. The
     * tags 0 and 1 must match readFrom.
     */
    @Override
    public void writeTo(final e_2 _os)
    {
        if (this.seq != null) {
            _os.a(this.seq, 0);
        }
        _os.a(this.onlineQty, 1);

    }

    /**
     * The current onlineQty is passed into the read. On an object fresh from CREATOR, that value
     * is 0.
     */
    @Override
    public void readFrom(final d_2 is)
    {
        this.setSeq(is.a(0, false));
        this.setOnlineQty(is.a(this.onlineQty, 1, false));

    }

    @Override
    public void display(final StringBuilder _os, final int level)
    {
        final b_2 _ds = new b_2(_os, level);
        _ds.a(this.seq, "seq");
        _ds.a(this.onlineQty, "onlineQty");
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Serialized as one byte array, which createFromParcel reads back as one array.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags)
    {
        final e_2 os = new e_2();
        this.writeTo(os);
        dest.writeByteArray(os.b());
    }

    /**
     * Builds a default instance and then overwrites its fields from the bytes.
     */
    public static final Parcelable.Creator<GetGroupTotalRsp> CREATOR = new Parcelable.Creator<GetGroupTotalRsp>() {
        @Override
        public GetGroupTotalRsp createFromParcel(final Parcel in)
        {
            final byte bytes[] = in.createByteArray();
            final d_2 is = new d_2();
            is.a(bytes);
            final GetGroupTotalRsp __seria = new GetGroupTotalRsp();
            __seria.readFrom(is);

            return __seria;
        }

        @Override
        public GetGroupTotalRsp[] newArray(final int size)
        {
            return new GetGroupTotalRsp[size];
        }
    };

    public String className() {
        return "topplayer.GetGroupTotalRsp";
    }
    public String fullClassName() {
        return "com.duowan.topplayer.GetGroupTotalRsp";
    }

}
