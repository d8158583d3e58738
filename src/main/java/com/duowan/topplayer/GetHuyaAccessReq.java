/*
 * Carries a sequence string and an authorization code for an access-token request, encoded in JCE
 * with seq at tag 0 and the code at tag 1. seq is always written and is read back with the
 * required flag. authCode is written only when non-null and is read as optional. Parcel transport
 * wraps the same JCE bytes, so writeTo, readFrom and CREATOR must agree on these tags.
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
 *获取accessToken的请求
 **/
public class GetHuyaAccessReq extends JceStruct implements Parcelable,Cloneable
{

    /**
     * 请求唯一ＩＤ
     **/
    public String seq = "";

    /**
     * 授权码
     **/
    public String authCode = "";

    /**
     * Starts with both strings empty.
     */
    public GetHuyaAccessReq()
    {
        this.setSeq("");
        this.setAuthCode(this.authCode);
    }

    /**
     * Stores both strings exactly as passed.
     */
    public GetHuyaAccessReq(final String seq,final String authCode)
    {
        this.setSeq(seq);
        this.setAuthCode(authCode);
    }

    /**
     * 
     * @return 请求唯一ＩＤ
     */
    public String getSeq()
    {
        return this.seq;
    }

    /**
     * 
     * @param seq
     *            请求唯一ＩＤ
     */
    public void setSeq(final String seq)
    {
        this.seq = seq;
    }

    /**
     * 
     * @return 授权码
     */
    public String getAuthCode()
    {
        return this.authCode;
    }

    /**
     * 
     * @param authCode
     *            授权码
     */
    public void setAuthCode(final String authCode)
    {
        this.authCode = authCode;
    }

    @Override
    public boolean equals(final Object o)
    {
        if (this == o) {
            return true;
        }

        // Objects of a different class, subclasses included, are never equal.
        if ((o == null) || (this.getClass() != o.getClass())) {
            return false;
        }

        final GetHuyaAccessReq t = (GetHuyaAccessReq) o;

        return (JceUtil.equals(this.seq, t.seq) && JceUtil.equals(this.authCode, t.authCode));
    }

    @Override
    public int hashCode()
    {
        // Hashes the two fields that equals compares.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.seq), JceUtil.hashCode(this.authCode) });
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try {
            // A CloneNotSupportedException is caught and the method returns null.
            o = super.clone();
        } catch (final CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(final JceOutputStream _os)
    {
        // Unlike authCode, seq is written whatever its value, matching the required read of tag 0
        // in readFrom.
        _os.write(this.seq, 0);
        if (this.authCode != null) {
            _os.write(this.authCode, 1);
        }

    }

    @Override
    public void readFrom(final JceInputStream is)
    {
        // Tag 0 is read with the required flag, and tag 1 is read without it.
        this.setSeq(is.readString(0, true));
        this.setAuthCode(is.readString(1, false));

    }

    @Override
    public void display(final StringBuilder _os, final int level)
    {
        final JceDisplayer _ds = new JceDisplayer(_os, level);
        _ds.display(this.seq, "seq");
        _ds.display(this.authCode, "authCode");
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags)
    {
        // Serializes through writeTo and writes the bytes as one array; flags are not used.
        final JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<GetHuyaAccessReq> CREATOR = new Parcelable.Creator<GetHuyaAccessReq>() {
        @Override
        public GetHuyaAccessReq createFromParcel(final Parcel in)
        {
            // Decodes the array written by writeToParcel into a fresh instance via readFrom.
            final byte bytes[] = in.createByteArray();
            final JceInputStream is = new JceInputStream();
            is.wrap(bytes);
            final GetHuyaAccessReq __seria = new GetHuyaAccessReq();
            __seria.readFrom(is);

            return __seria;
        }

        @Override
        public GetHuyaAccessReq[] newArray(final int size)
        {
            return new GetHuyaAccessReq[size];
        }
    };

    public String className() {
        return "topplayer.GetHuyaAccessReq";
    }
    public String fullClassName() {
        return "com.duowan.topplayer.GetHuyaAccessReq";
    }

}
