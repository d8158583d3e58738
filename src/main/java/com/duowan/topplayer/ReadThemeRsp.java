/*
 * Carries a two-string response, seq at JCE tag 0 and msg at tag 1, both optional on the wire.
 * writeTo and readFrom pair the tags. writeToParcel and CREATOR move the same JCE bytes through an
 * Android Parcel as one byte array. equals and hashCode both use seq and msg, so equal objects
 * hash alike.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ReadThemeRsp extends JceStruct implements Parcelable, Cloneable
{

    public String seq = "";
    public String msg = "";

    /**
     * Both strings start empty; createFromParcel relies on this default instance before decoding.
     */
    public ReadThemeRsp()
    {
        setSeq("");
        setMsg(msg);
    }

    public ReadThemeRsp(String seq, String msg)
    {
        setSeq(seq);
        setMsg(msg);
    }

    public String getSeq()
    {
        return seq;
    }

    public void setSeq(String seq)
    {
        this.seq = seq;
    }

    public String getMsg()
    {
        return msg;
    }

    public void setMsg(String msg)
    {
        this.msg = msg;
    }

    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if (other == null || getClass() != other.getClass())
        {
            return false;
        }
        ReadThemeRsp that = (ReadThemeRsp)other;
        return JceUtil.equals(seq, that.seq) && JceUtil.equals(msg, that.msg);
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(seq), JceUtil.hashCode(msg)
        });
    }

    /**
     * Returns null instead of throwing if super.clone reports CloneNotSupportedException.
     */
    public Object clone()
    {
        Object o;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            return null;
        }
        return o;
    }

    /**
     * A null string is skipped rather than written, so its tag is simply absent from the output.
     */
    public void writeTo(JceOutputStream _os)
    {
        if (seq != null)
        {
            _os.write(seq, 0);
        }
        if (msg != null)
        {
            _os.write(msg, 1);
        }
    }

    /**
     * Neither read passes the current value as a fallback, so after decoding each field holds
     * whatever readString returns, not the empty default set by the constructor.
     */
    public void readFrom(JceInputStream _is)
    {
        setSeq(_is.readString(0, false));
        setMsg(_is.readString(1, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(seq, "seq");
        _ds.display(msg, "msg");
    }

    public int describeContents()
    {
        return 0;
    }

    public String className()
    {
        return "topplayer.ReadThemeRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.topplayer.ReadThemeRsp";
    }

    /**
     * flags is not used; the JCE bytes from writeTo go into the parcel as a single byte array.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final android.os.Parcelable.Creator<ReadThemeRsp> CREATOR = new android.os.Parcelable.Creator<ReadThemeRsp>()
    {


        // Must read the same single byte array that writeToParcel wrote.
        public ReadThemeRsp createFromParcel(Parcel parcel)
        {
            byte vBody[] = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(vBody);
            ReadThemeRsp result = new ReadThemeRsp();
            result.readFrom(_is);
            return result;
        }

        public ReadThemeRsp[] newArray(int size)
        {
            return new ReadThemeRsp[size];
        }

    }
;

}
