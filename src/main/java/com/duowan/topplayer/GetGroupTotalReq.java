/*
 * Carries a request for a group's online head count, pairing a UserId under JCE tag 0 with a
 * sequence string under tag 1. writeTo skips either field when it is null, and readFrom treats
 * both tags as optional. writeToParcel and CREATOR move the object through a Parcel as one JCE
 * byte array. readFrom decodes tId against a static UserId template that it creates on first use.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 
 *获取群在线人数接口的请求参数
 **/
public class GetGroupTotalReq extends JceStruct implements Parcelable,Cloneable
{

    /**
     * token信息
     **/
    public UserId tId = null;

    /**
     * 请求的SEQ
     **/
    public String seq = "";

    /**
     * Starts with tId null and seq empty.
     */
    public GetGroupTotalReq()
    {
        this.setTId(null);
        this.setSeq(this.seq);
    }

    /**
     * Stores both arguments as given, and tId is kept by reference.
     */
    public GetGroupTotalReq(final UserId tId,final String seq)
    {
        this.setTId(tId);
        this.setSeq(seq);
    }

    /**
     * 
     * @return token信息
     */
    public UserId getTId()
    {
        return this.tId;
    }

    /**
     * 
     * @param tId
     *            token信息
     */
    public void setTId(final UserId tId)
    {
        this.tId = tId;
    }

    /**
     * 
     * @return 请求的SEQ
     */
    public String getSeq()
    {
        return this.seq;
    }

    /**
     * 
     * @param seq
     *            请求的SEQ
     */
    public void setSeq(final String seq)
    {
        this.seq = seq;
    }

    @Override
    public boolean equals(final Object o)
    {
        if (this == o) {
            return true;
        }

        // Objects of any other class, subclasses included, never compare equal.
        if ((o == null) || (this.getClass() != o.getClass())) {
            return false;
        }

        final GetGroupTotalReq t = (GetGroupTotalReq) o;

        return (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.seq, t.seq));
    }

    @Override
    public int hashCode()
    {
        // Hashes the same two fields that equals compares, so equal requests hash alike.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tId), JceUtil.hashCode(this.seq) });
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try {
            // A CloneNotSupportedException is caught here, and the method then returns null.
            o = super.clone();
        } catch (final CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(final JceOutputStream _os)
    {
        // Null fields are omitted, so a request built with the no-argument constructor writes only
        // seq, as an empty string under tag 1.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.seq != null) {
            _os.write(this.seq, 1);
        }

    }

    @Override
    public void readFrom(final JceInputStream is)
    {
        // One shared UserId serves as the type template for decoding tag 0 in every instance.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.setTId((UserId) is.read(cache_tId, 0, false));
        // Both tags are optional here, whereas GetGroupMsgRsp reads its seq with the required
        // flag.
        this.setSeq(is.readString(1, false));

    }

    @Override
    public void display(final StringBuilder _os, final int level)
    {
        final JceDisplayer _ds = new JceDisplayer(_os, level);
        _ds.display(this.tId, "tId");
        _ds.display(this.seq, "seq");
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags)
    {
        // The parcel payload is the JCE encoding from writeTo, written as one byte array; flags
        // are ignored.
        final JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<GetGroupTotalReq> CREATOR = new Parcelable.Creator<GetGroupTotalReq>() {
        @Override
        public GetGroupTotalReq createFromParcel(final Parcel in)
        {
            // Rebuilds an instance by wrapping the parcel's byte array and running readFrom on a
            // fresh object.
            final byte bytes[] = in.createByteArray();
            final JceInputStream is = new JceInputStream();
            is.wrap(bytes);
            final GetGroupTotalReq __seria = new GetGroupTotalReq();
            __seria.readFrom(is);

            return __seria;
        }

        @Override
        public GetGroupTotalReq[] newArray(final int size)
        {
            return new GetGroupTotalReq[size];
        }
    };

    public String className() {
        return "topplayer.GetGroupTotalReq";
    }
    public String fullClassName() {
        return "com.duowan.topplayer.GetGroupTotalReq";
    }

    /**
     * Built lazily by readFrom and shared across all instances.
     */
    static UserId cache_tId;
}
