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
 * Request for the theme tags under tagId at the given level (1 = top level).
 */
public class GetThemeTagListReq extends JceStruct implements Parcelable, Cloneable {

    static UserId cache_tId;

    public UserId tId = null;
    public String seq = "";
    public long tagId = 0L;
    public int level = 0;

    public GetThemeTagListReq() {
    }

    public GetThemeTagListReq(UserId tId, String seq, long tagId, int level) {
        this.tId = tId;
        this.seq = seq;
        this.tagId = tagId;
        this.level = level;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public long getTagId() {
        return tagId;
    }

    public void setTagId(long tagId) {
        this.tagId = tagId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetThemeTagListReq other = (GetThemeTagListReq) o;
        return JceUtil.equals(this.tId, other.tId)
                && JceUtil.equals(this.seq, other.seq)
                && JceUtil.equals(this.tagId, other.tagId)
                && JceUtil.equals(this.level, other.level);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.seq), JceUtil.hashCode(this.tagId), JceUtil.hashCode(this.level)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.seq != null) {
            _os.write(this.seq, 1);
        }
        _os.write(this.tagId, 2);
        _os.write(this.level, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read(cache_tId, 0, false));
        setSeq(_is.readString(1, true));
        setTagId(_is.read(this.tagId, 2, false));
        setLevel(_is.read(this.level, 3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.seq, "seq");
        _ds.display(this.tagId, "tagId");
        _ds.display(this.level, "level");
    }

    public String className() {
        return "topplayer.GetThemeTagListReq";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.GetThemeTagListReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetThemeTagListReq> CREATOR = new Parcelable.Creator<GetThemeTagListReq>() {
        @Override
        public GetThemeTagListReq createFromParcel(Parcel in) {
            JceInputStream _is = new JceInputStream(in.createByteArray());
            GetThemeTagListReq result = new GetThemeTagListReq();
            result.readFrom(_is);
            return result;
        }

        @Override
        public GetThemeTagListReq[] newArray(int size) {
            return new GetThemeTagListReq[size];
        }
    };
}
