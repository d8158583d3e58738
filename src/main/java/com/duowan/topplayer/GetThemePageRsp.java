/*
 * Holds one page of theme entries as a JCE struct with four tagged fields: seq at tag 0, msg at
 * tag 1, the ThemeInfo list at tag 2 and seed at tag 3. writeTo and readFrom must agree on every
 * tag. Both Parcel paths go through them: writeToParcel encodes the whole struct into one JCE byte
 * array, and CREATOR decodes that array into a new instance. readFrom relies on one static
 * template list that all instances share, built on its first call.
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

public class GetThemePageRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Reads back the single byte array written by writeToParcel and decodes it with readFrom into
     * a fresh default instance, so any field absent from the bytes keeps its constructor default.
     */
    public static final Parcelable.Creator<GetThemePageRsp> CREATOR = new Parcelable.Creator<GetThemePageRsp>() {
        public GetThemePageRsp createFromParcel(Parcel in) {
            byte[] _readBuf = in.createByteArray();
            JceInputStream _reader = new JceInputStream();
            _reader.wrap(_readBuf);
            GetThemePageRsp _result = new GetThemePageRsp();
            _result.readFrom(_reader);
            return _result;
        }

        public GetThemePageRsp[] newArray(int size) {
            return new GetThemePageRsp[size];
        }
    };

    public java.lang.String seq;
    public java.lang.String msg;
    public java.util.ArrayList<com.duowan.topplayer.ThemeInfo> list;
    public long seed;

    /**
     * Starts with empty strings, a null list and a zero seed; because the list is null, writeTo
     * leaves tag 2 out until a list is set.
     */
    public GetThemePageRsp() {
        this.seq = "";
        setSeq(seq);
        this.msg = "";
        setMsg(msg);
        this.list = null;
        setList(list);
        this.seed = 0L;
        setSeed(seed);
    }

    public GetThemePageRsp(java.lang.String seq, java.lang.String msg, java.util.ArrayList<com.duowan.topplayer.ThemeInfo> list, long seed) {
        setSeq(seq);
        setMsg(msg);
        setList(list);
        setSeed(seed);
    }

    public java.lang.String getSeq() {
        return seq;
    }

    public void setSeq(java.lang.String seq) {
        this.seq = seq;
    }

    public java.lang.String getMsg() {
        return msg;
    }

    public void setMsg(java.lang.String msg) {
        this.msg = msg;
    }

    public java.util.ArrayList<com.duowan.topplayer.ThemeInfo> getList() {
        return list;
    }

    public void setList(java.util.ArrayList<com.duowan.topplayer.ThemeInfo> list) {
        this.list = list;
    }

    public long getSeed() {
        return seed;
    }

    public void setSeed(long seed) {
        this.seed = seed;
    }

    /**
     * The getClass test means an instance of a subclass never equals an instance of this class,
     * even with the same four field values.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        
        if (_o == null) {
            return false;
        }

        if (getClass() != _o.getClass()) {
            return false;
        }

        GetThemePageRsp _t = (GetThemePageRsp) _o;
        return JceUtil.equals(this.seq, _t.seq) &&
        		JceUtil.equals(this.msg, _t.msg) &&
        		JceUtil.equals(this.list, _t.list) &&
        		JceUtil.equals(this.seed, _t.seed);
    }

    /**
     * Arrays.hashCode starts at 1 and repeats r = 31·r + e, giving 31^4 + 31^3·h(seq) +
     * 31^2·h(msg) + 31·h(list) + h(seed); it uses the same fields as equals, so equal structs hash
     * alike.
     */
    @Override
    public int hashCode() {
        int[] _h = { JceUtil.hashCode(seq) ,
        		JceUtil.hashCode(msg) ,
        		JceUtil.hashCode(list) ,
        		JceUtil.hashCode(seed)
        };
        return Arrays.hashCode(_h);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * The strings and the list are written only when non-null, so a null field leaves its tag out
     * of the stream; seed is a primitive and is always written.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != seq) {
            _os.write(seq, 0);
        }
        if (null != msg) {
            _os.write(msg, 1);
        }
        if (null != list) {
            _os.write(list, 2);
        }
        _os.write(seed, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        setSeq(_is.readString(0, false));
        setMsg(_is.readString(1, false));
        // The template list is built once into the static cache_list; its one default ThemeInfo
        // gives the reader an element instance to decode list entries against.
        if (null == cache_list) {
            cache_list = new java.util.ArrayList<com.duowan.topplayer.ThemeInfo>();
            com.duowan.topplayer.ThemeInfo _var_elem = new com.duowan.topplayer.ThemeInfo();
            cache_list.add(_var_elem);
        }
        setList((java.util.ArrayList<com.duowan.topplayer.ThemeInfo>) _is.read((Object) cache_list, 2, false));
        // The current seed is passed in as the default, so it stands when tag 3 is absent; the
        // false flag marks every field here as optional.
        setSeed(_is.read(seed, 3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _disp = new JceDisplayer(_os, _level);
        _disp.display(seq, "seq");
        _disp.display(msg, "msg");
        _disp.display(list, "list");
        _disp.display(seed, "seed");
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int arg1) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public java.lang.String className() {
        return "topplayer.GetThemePageRsp";
    }

    public java.lang.String fullClassName() {
        return "com.duowan.topplayer.GetThemePageRsp";
    }

    static java.util.ArrayList<com.duowan.topplayer.ThemeInfo> cache_list;
}
