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
 * Request for the default avatar pictures a user can choose from.
 */
public class GetUserDefaultAvatarReq extends JceStruct implements Parcelable, Cloneable {

    static UserId cache_tId;

    public UserId tId = null;
    public String seq = "";

    public GetUserDefaultAvatarReq() {
    }

    public GetUserDefaultAvatarReq(UserId tId, String seq) {
        this.tId = tId;
        this.seq = seq;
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

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetUserDefaultAvatarReq other = (GetUserDefaultAvatarReq) o;
        return JceUtil.equals(this.tId, other.tId)
                && JceUtil.equals(this.seq, other.seq);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.seq)});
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
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read(cache_tId, 0, false));
        setSeq(_is.readString(1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.seq, "seq");
    }

    public String className() {
        return "topplayer.GetUserDefaultAvatarReq";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.GetUserDefaultAvatarReq";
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

    public static final Parcelable.Creator<GetUserDefaultAvatarReq> CREATOR = new Parcelable.Creator<GetUserDefaultAvatarReq>() {
        @Override
        public GetUserDefaultAvatarReq createFromParcel(Parcel in) {
            JceInputStream _is = new JceInputStream(in.createByteArray());
            GetUserDefaultAvatarReq result = new GetUserDefaultAvatarReq();
            result.readFrom(_is);
            return result;
        }

        @Override
        public GetUserDefaultAvatarReq[] newArray(int size) {
            return new GetUserDefaultAvatarReq[size];
        }
    };
}
