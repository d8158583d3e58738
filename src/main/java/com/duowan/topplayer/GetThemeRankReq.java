/*
 * Carries a ranking request for a theme as a JCE struct: the seq and msg strings at tags 0 and 1,
 * then the theme id at tag 2 and the tag id at tag 3. The fields are plain public values with
 * matching getters and setters. writeTo and readFrom encode and decode them by tag, and the
 * Parcelable methods wrap that encoding in a byte array so the request can cross an Android
 * Parcel.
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

public class GetThemeRankReq extends JceStruct implements Parcelable, Cloneable {
	/**
	 * Expects the parcel to hold exactly one byte array carrying the whole JCE encoding, as
	 * writeToParcel writes it; readFrom then fills a default instance.
	 */
	public static final Parcelable.Creator<GetThemeRankReq> CREATOR = new Parcelable.Creator<GetThemeRankReq>() {
        public GetThemeRankReq createFromParcel(Parcel in) {
            byte[] _readBuf = in.createByteArray();
            JceInputStream _reader = new JceInputStream();
            _reader.wrap(_readBuf);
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
     * Defaults are empty strings and zero ids; the four-argument constructor assigns through the
     * setters and does not check for null.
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
        return JceUtil.equals(this.seq, _t.seq)
        		&& JceUtil.equals(this.msg, _t.msg)
        		&& JceUtil.equals(this.themeId, _t.themeId)
        		&& JceUtil.equals(this.tagId, _t.tagId);
    }

    /**
     * If every field hash were 0, the result would be 31^4 = 923521, since Arrays.hashCode starts
     * at 1 and multiplies by 31 before adding each element.
     */
    @Override
    public int hashCode() {
        int[] _h = {
                JceUtil.hashCode(seq),
                JceUtil.hashCode(msg),
                JceUtil.hashCode(themeId),
                JceUtil.hashCode(tagId)
        };
        return Arrays.hashCode(_h);
    }

    /**
     * Returns whatever super.clone gives; if it throws CloneNotSupportedException the exception is
     * dropped and null is returned, and callers must cast the Object result.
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

    /**
     * The two ids are primitives and are always written, while a null seq or msg simply omits its
     * tag.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != seq) {
            _os.write(seq, 0);
        }
        if (null != msg) {
            _os.write(msg, 1);
        }
        _os.write(themeId, 2);
        _os.write(tagId, 3);
    }

    
    /**
     * Each field is read as optional; the ids pass their current values as the default, which is
     * kept when a tag is missing.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        setSeq(_is.readString(0, false));
        setMsg(_is.readString(1, false));
        setThemeId(_is.read(themeId, 2, false));
        setTagId(_is.read(tagId, 3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _disp = new JceDisplayer(_os, _level);
        _disp.display(seq, "seq");
        _disp.display(msg, "msg");
        _disp.display(themeId, "themeId");
        _disp.display(tagId, "tagId");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; the parcel receives only the JCE bytes, and describeContents
     * reports no special objects.
     */
    @Override
    public void writeToParcel(Parcel parcel, int arg1) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public java.lang.String className() {
        return "topplayer.GetThemeRankReq";
    }

    public java.lang.String fullClassName() {
        return "com.duowan.topplayer.GetThemeRankReq";
    }

}
