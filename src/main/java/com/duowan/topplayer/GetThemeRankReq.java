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
 * Request naming a theme and a tag by ID. Tags are seq 0, msg 1, themeId 2, tagId 3, and writeTo
 * and readFrom must agree on each.
 */
public class GetThemeRankReq extends g_2 implements Parcelable, Cloneable {
	public static final Parcelable.Creator<GetThemeRankReq> CREATOR = new Parcelable.Creator<GetThemeRankReq>() {
        public GetThemeRankReq createFromParcel(Parcel in) {
            byte[] _readBuf = in.createByteArray();
            d_2 _reader = new d_2();
            _reader.a(_readBuf);
            GetThemeRankReq _result = new GetThemeRankReq();
            _result.readFrom(_reader);
            return _result;
        }

        public GetThemeRankReq[] newArray(int size) {
            return new GetThemeRankReq[size];
        }
    };

    public java.lang.String seq;
    public java.lang.String msg;
    /**
     * 主题Id
     */
    public long themeId;
    /**
     * 标签Id
     */
    public long tagId;

    /**
     * Defaults are empty strings and zero IDs.
     */
    public GetThemeRankReq() {
        this.seq = "";
        setSeq(seq);
        this.msg = "";
        setMsg(msg);
        this.themeId = 0L;
        setThemeId(themeId);
        this.tagId = 0L;
        setTagId(tagId);
    }

    /**
     * Values are stored as given. A null seq or msg is accepted and is then omitted by writeTo.
     */
    public GetThemeRankReq(java.lang.String seq, java.lang.String msg, long themeId, long tagId) {
        setSeq(seq);
        setMsg(msg);
        setThemeId(themeId);
        setTagId(tagId);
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

    public long getThemeId() {
        return themeId;
    }

    public void setThemeId(long themeId) {
        this.themeId = themeId;
    }

    public long getTagId() {
        return tagId;
    }

    public void setTagId(long tagId) {
        this.tagId = tagId;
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

        GetThemeRankReq _t = (GetThemeRankReq) _o;
        return h.a(this.seq, _t.seq)
        		&& h.a(this.msg, _t.msg)
        		&& h.a(this.themeId, _t.themeId)
        		&& h.a(this.tagId, _t.tagId);
    }

    /**
     * Built from the same four fields that equals compares, which keeps hashCode consistent with
     * it.
     */
    @Override
    public int hashCode() {
        int[] _h = {
                h.a(seq),
                h.a(msg),
                h.a(themeId),
                h.a(tagId)
        };
        return Arrays.hashCode(_h);
    }

    /**
     * Returns null if super.clone throws CloneNotSupportedException.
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
        // Only the strings are skipped when null. Both IDs are always written, even when zero.
        if (null != seq) {
            _os.a(seq, 0);
        }
        if (null != msg) {
            _os.a(msg, 1);
        }
        _os.a(themeId, 2);
        _os.a(tagId, 3);
    }

    
    @Override
    public void readFrom(d_2 _is) {
        setSeq(_is.a(0, false));
        setMsg(_is.a(1, false));
        // The current field value is passed to the reader alongside the tag.
        setThemeId(_is.a(themeId, 2, false));
        setTagId(_is.a(tagId, 3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        b_2 _disp = new b_2(_os, _level);
        _disp.a(seq, "seq");
        _disp.a(msg, "msg");
        _disp.a(themeId, "themeId");
        _disp.a(tagId, "tagId");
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

    /**
     * The short and full names must follow the package and class name if either is renamed.
     */
    public java.lang.String className() {
        return "topplayer.GetThemeRankReq";
    }

    public java.lang.String fullClassName() {
        return "com.duowan.topplayer.GetThemeRankReq";
    }

}
