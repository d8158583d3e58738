/*
 * Holds the reply to an access-token request: the sequence string under JCE tag 0 and a result
 * string under tag 2, with tag 1 left unused. Both strings are written only when non-null and are
 * read as optional. writeToParcel and CREATOR move the same JCE bytes through an Android Parcel.
 * Any tag change must therefore be made in writeTo and readFrom together.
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
 *获取accessToken的结果
 **/
public class GetHuyaAccessRsp extends JceStruct implements Parcelable,Cloneable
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
     * Starts with both seq and result as empty strings.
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

    @Override
    public boolean equals(final Object o)
    {
        if (this == o) {
            return true;
        }

        // Only an object of exactly this class can be equal.
        if ((o == null) || (this.getClass() != o.getClass())) {
            return false;
        }

        final GetHuyaAccessRsp t = (GetHuyaAccessRsp) o;

        return (JceUtil.equals(this.seq, t.seq) && JceUtil.equals(this.result, t.result));
    }

    @Override
    public int hashCode()
    {
        // Hashes the two fields that equals compares.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.seq), JceUtil.hashCode(this.result) });
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try {
            // If cloning is refused, the exception is swallowed and null is returned.
            o = super.clone();
        } catch (final CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(final JceOutputStream _os)
    {
        // Null strings are omitted, and a peer must look for result at tag 2, not tag 1.
        if (this.seq != null) {
            _os.write(this.seq, 0);
        }
        if (this.result != null) {
            _os.write(this.result, 2);
        }

    }

    @Override
    public void readFrom(final JceInputStream is)
    {
        // Both reads are optional, so a missing tag leaves the field as readString returns it for
        // an absent tag.
        this.setSeq(is.readString(0, false));
        this.setResult(is.readString(2, false));

    }

    @Override
    public void display(final StringBuilder _os, final int level)
    {
        final JceDisplayer _ds = new JceDisplayer(_os, level);
        _ds.display(this.seq, "seq");
        _ds.display(this.result, "result");
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags)
    {
        // Writes the JCE encoding from writeTo as one byte array; flags are ignored.
        final JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<GetHuyaAccessRsp> CREATOR = new Parcelable.Creator<GetHuyaAccessRsp>() {
        @Override
        public GetHuyaAccessRsp createFromParcel(final Parcel in)
        {
            // Wraps the parcel's byte array and runs readFrom on a new instance.
            final byte bytes[] = in.createByteArray();
            final JceInputStream is = new JceInputStream();
            is.wrap(bytes);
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
