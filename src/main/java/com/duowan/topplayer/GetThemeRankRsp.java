/*
 * Returns the ranking result for one theme in JCE encoding: seq and msg at tags 0 and 1, a list of
 * ThemeTabAndMoment entries at tag 2 and the theme id at tag 3. Decoding goes through readFrom,
 * which needs the static cache_themeTabInfo template; that template is created on the first read
 * and shared by every instance after that. Both Parcel paths reuse writeTo and readFrom, so their
 * tag numbers are the single wire format for this struct.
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

public class GetThemeRankRsp extends JceStruct implements Parcelable, Cloneable {
	/**
	 * Decodes the byte array from writeToParcel into a default instance, so tags missing from the
	 * bytes leave the constructor values in place.
	 */
	public static final Parcelable.Creator<GetThemeRankRsp> CREATOR = new Parcelable.Creator<GetThemeRankRsp>() {
        public GetThemeRankRsp createFromParcel(Parcel in) {
            byte[] _readBuf = in.createByteArray();
            JceInputStream _reader = new JceInputStream();
            _reader.wrap(_readBuf);
            GetThemeRankRsp _result = new GetThemeRankRsp();
            _result.readFrom(_reader);
            return _result;
        }

        public GetThemeRankRsp[] newArray(int size) {
            return new GetThemeRankRsp[size];
        }
    };

    public java.lang.String seq;
    public java.lang.String msg;
    public java.util.ArrayList<com.duowan.topplayer.ThemeTabAndMoment> themeTabInfo;
    /**
     * 主题ID
     */
    public long themeId;

    /**
     * A default instance has a null tab list, so writeTo skips tag 2 for it until a list is set.
     */
    public GetThemeRankRsp() {
        this.seq = "";
        setSeq(seq);
        this.msg = "";
        setMsg(msg);
        this.themeTabInfo = null;
        setThemeTabInfo(themeTabInfo);
        this.themeId = 0L;
        setThemeId(themeId);
    }

    public GetThemeRankRsp(java.lang.String seq, java.lang.String msg, java.util.ArrayList<com.duowan.topplayer.ThemeTabAndMoment> themeTabInfo, long themeId) {
        setSeq(seq);
        setMsg(msg);
        setThemeTabInfo(themeTabInfo);
        setThemeId(themeId);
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

    public java.util.ArrayList<com.duowan.topplayer.ThemeTabAndMoment> getThemeTabInfo() {
        return themeTabInfo;
    }

    public void setThemeTabInfo(java.util.ArrayList<com.duowan.topplayer.ThemeTabAndMoment> themeTabInfo) {
        this.themeTabInfo = themeTabInfo;
    }

    public long getThemeId() {
        return themeId;
    }

    public void setThemeId(long themeId) {
        this.themeId = themeId;
    }

    /**
     * Compares field by field in tag order, stopping at the first mismatch; the getClass check
     * keeps a subclass instance from matching.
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

        GetThemeRankRsp _t = (GetThemeRankRsp) _o;
        return JceUtil.equals(this.seq, _t.seq)
        		&& JceUtil.equals(this.msg, _t.msg)
        		&& JceUtil.equals(this.themeTabInfo, _t.themeTabInfo)
        		&& JceUtil.equals(this.themeId, _t.themeId);
    }

    /**
     * Hashes the same four fields equals compares; with field hashes 1, 0, 0, 0 the result is 31^4
     * + 31^3 = 923521 + 29791 = 953312.
     */
    @Override
    public int hashCode() {
        int[] _h = {
                JceUtil.hashCode(seq),
                JceUtil.hashCode(msg),
                JceUtil.hashCode(themeTabInfo),
                JceUtil.hashCode(themeId)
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
     * A null string or list leaves its tag out, and themeId is a primitive that is always written
     * at tag 3.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != seq) {
            _os.write(seq, 0);
        }
        if (null != msg) {
            _os.write(msg, 1);
        }
        if (null != themeTabInfo) {
            _os.write(themeTabInfo, 2);
        }
        _os.write(themeId, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        setSeq(_is.readString(0, false));
        setMsg(_is.readString(1, false));
        // The template holds one default ThemeTabAndMoment so the reader has an element instance
        // to decode entries against; it is built only while cache_themeTabInfo is still null.
        if (null == cache_themeTabInfo) {
            cache_themeTabInfo = new java.util.ArrayList<com.duowan.topplayer.ThemeTabAndMoment>();
            com.duowan.topplayer.ThemeTabAndMoment _var_elem = new com.duowan.topplayer.ThemeTabAndMoment();
            cache_themeTabInfo.add(_var_elem);
        }
        // The reader returns Object, so the result is cast back to the list type built from the
        // template.
        setThemeTabInfo((java.util.ArrayList<com.duowan.topplayer.ThemeTabAndMoment>) _is.read((Object) cache_themeTabInfo, 2, false));
        // The current themeId is the default, kept when tag 3 is absent.
        setThemeId(_is.read(themeId, 3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _disp = new JceDisplayer(_os, _level);
        _disp.display(seq, "seq");
        _disp.display(msg, "msg");
        _disp.display(themeTabInfo, "themeTabInfo");
        _disp.display(themeId, "themeId");
    }

    /**
     * Zero means the parcel carries no file descriptors; all data lives in the JCE byte array.
     */
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int arg1) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * The short name drops the com.duowan prefix that fullClassName keeps.
     */
    public java.lang.String className() {
        return "topplayer.GetThemeRankRsp";
    }

    public java.lang.String fullClassName() {
        return "com.duowan.topplayer.GetThemeRankRsp";
    }

    /**
     * Shared by all instances and never reset; only readFrom assigns it, once, when it is still
     * null.
     */
    static java.util.ArrayList<com.duowan.topplayer.ThemeTabAndMoment> cache_themeTabInfo;
}
