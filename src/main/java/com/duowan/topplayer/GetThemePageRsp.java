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
 * Response carrying a page of ThemeInfo entries plus seq, msg and seed. Tags are seq 0, msg 1,
 * list 2, seed 3, and writeTo and readFrom must use the same tag for each field.
 */
public class GetThemePageRsp extends g_2 implements Parcelable, Cloneable {
    /**
     * The parcel holds exactly one byte array, the one writeToParcel writes, and it is decoded
     * into a freshly constructed instance.
     */
    public static final Parcelable.Creator<GetThemePageRsp> CREATOR = new Parcelable.Creator<GetThemePageRsp>() {
        public GetThemePageRsp createFromParcel(Parcel in) {
            byte[] _readBuf = in.createByteArray();
            d_2 _reader = new d_2();
            _reader.a(_readBuf);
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
     * Defaults are empty strings, a null list and seed 0.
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
        return h.a(this.seq, _t.seq) &&
        		h.a(this.msg, _t.msg) &&
        		h.a(this.list, _t.list) &&
        		h.a(this.seed, _t.seed);
    }

    /**
     * Hashes the same four fields that equals compares, so equal objects get equal hashes.
     */
    @Override
    public int hashCode() {
        int[] _h = { h.a(seq) ,
        		h.a(msg) ,
        		h.a(list) ,
        		h.a(seed)
        };
        return Arrays.hashCode(_h);
    }

    /**
     * If super.clone throws CloneNotSupportedException, null is returned instead of the exception.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(e_2 _os) {
        // A null seq, msg or list is left out of the output, but seed is always written, zero
        // included.
        if (null != seq) {
            _os.a(seq, 0);
        }
        if (null != msg) {
            _os.a(msg, 1);
        }
        if (null != list) {
            _os.a(list, 2);
        }
        _os.a(seed, 3);
    }

    @Override
    public void readFrom(d_2 _is) {
        setSeq(_is.a(0, false));
        setMsg(_is.a(1, false));
        // Built once on the first readFrom and shared by every instance after that. It holds one
        // default ThemeInfo and is handed to the reader with tag 2.
        if (null == cache_list) {
            cache_list = new java.util.ArrayList<com.duowan.topplayer.ThemeInfo>();
            com.duowan.topplayer.ThemeInfo _var_elem = new com.duowan.topplayer.ThemeInfo();
            cache_list.add(_var_elem);
        }
        // The reader's result is cast unchecked to ArrayList<ThemeInfo>.
        setList((java.util.ArrayList<com.duowan.topplayer.ThemeInfo>) _is.a((Object) cache_list, 2, false));
        setSeed(_is.a(seed, 3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        b_2 _disp = new b_2(_os, _level);
        _disp.a(seq, "seq");
        _disp.a(msg, "msg");
        _disp.a(list, "list");
        _disp.a(seed, "seed");
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int arg1) {
        e_2 _os = new e_2();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public java.lang.String className() {
        return "topplayer.GetThemePageRsp";
    }

    public java.lang.String fullClassName() {
        return "com.duowan.topplayer.GetThemePageRsp";
    }

    static java.util.ArrayList<com.duowan.topplayer.ThemeInfo> cache_list;
}
