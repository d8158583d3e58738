/*
 * Holds the reply to a group online-count request: the sequence string under JCE tag 0 and the
 * count as a long under tag 1. Both tags are optional on read, so a reply missing the count
 * decodes with onlineQty at its starting value of 0. An instance crosses a Parcel as the JCE byte
 * array produced by writeTo. CREATOR rebuilds it through readFrom.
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
 *获取群在线人数接口的请求结果
 **/
public class GetGroupTotalRsp extends JceStruct implements Parcelable,Cloneable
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
     * Starts with seq empty and onlineQty 0.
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

    @Override
    public boolean equals(final Object o)
    {
        if (this == o) {
            return true;
        }

        // Only an object of exactly this class can compare equal.
        if ((o == null) || (this.getClass() != o.getClass())) {
            return false;
        }

        final GetGroupTotalRsp t = (GetGroupTotalRsp) o;

        return (JceUtil.equals(this.seq, t.seq) && JceUtil.equals(this.onlineQty, t.onlineQty));
    }

    @Override
    public int hashCode()
    {
        // Hashes the same two fields that equals compares.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.seq), JceUtil.hashCode(this.onlineQty) });
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try {
            // A CloneNotSupportedException is swallowed, leaving the result null.
            o = super.clone();
        } catch (final CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(final JceOutputStream _os)
    {
        // seq is skipped when it is null. onlineQty is a primitive and is always written, so even
        // a count of 0 appears under tag 1.
        if (this.seq != null) {
            _os.write(this.seq, 0);
        }
        _os.write(this.onlineQty, 1);

    }

    @Override
    public void readFrom(final JceInputStream is)
    {
        this.setSeq(is.readString(0, false));
        // The present onlineQty is the fallback; for example, a fresh instance reading a stream
        // that holds only tag 0 ends with onlineQty 0.
        this.setOnlineQty(is.read(this.onlineQty, 1, false));

    }

    @Override
    public void display(final StringBuilder _os, final int level)
    {
        final JceDisplayer _ds = new JceDisplayer(_os, level);
        _ds.display(this.seq, "seq");
        _ds.display(this.onlineQty, "onlineQty");
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags)
    {
        // Encodes the object with writeTo and stores the bytes as a single array; flags are
        // unused.
        final JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<GetGroupTotalRsp> CREATOR = new Parcelable.Creator<GetGroupTotalRsp>() {
        @Override
        public GetGroupTotalRsp createFromParcel(final Parcel in)
        {
            // Mirror of writeToParcel: the array is wrapped and decoded into a new instance by
            // readFrom.
            final byte bytes[] = in.createByteArray();
            final JceInputStream is = new JceInputStream();
            is.wrap(bytes);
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
