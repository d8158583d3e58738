package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Reply to GetUserDefaultAvatarReq: the avatar picture URLs.
 */
public class GetUserDefaultAvatarRsp extends JceStruct implements Parcelable, Cloneable {

    static ArrayList<String> cache_urls;

    public String seq = "";
    public String msg = "";
    public ArrayList<String> urls = null;

    public GetUserDefaultAvatarRsp() {
    }

    public GetUserDefaultAvatarRsp(String seq, String msg, ArrayList<String> urls) {
        this.seq = seq;
        this.msg = msg;
        this.urls = urls;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ArrayList<String> getUrls() {
        return urls;
    }

    public void setUrls(ArrayList<String> urls) {
        this.urls = urls;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetUserDefaultAvatarRsp other = (GetUserDefaultAvatarRsp) o;
        return JceUtil.equals(this.seq, other.seq)
                && JceUtil.equals(this.msg, other.msg)
                && JceUtil.equals(this.urls, other.urls);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.seq), JceUtil.hashCode(this.msg), JceUtil.hashCode(this.urls)});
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
        if (this.seq != null) {
            _os.write(this.seq, 0);
        }
        if (this.msg != null) {
            _os.write(this.msg, 1);
        }
        if (this.urls != null) {
            _os.write(this.urls, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        setSeq(_is.readString(0, false));
        setMsg(_is.readString(1, false));
        if (cache_urls == null) {
            cache_urls = new ArrayList<>();
            cache_urls.add("");
        }
        setUrls((ArrayList<String>) _is.read((Object) cache_urls, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.seq, "seq");
        _ds.display(this.msg, "msg");
        _ds.display(this.urls, "urls");
    }

    public String className() {
        return "topplayer.GetUserDefaultAvatarRsp";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.GetUserDefaultAvatarRsp";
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

    public static final Parcelable.Creator<GetUserDefaultAvatarRsp> CREATOR = new Parcelable.Creator<GetUserDefaultAvatarRsp>() {
        @Override
        public GetUserDefaultAvatarRsp createFromParcel(Parcel in) {
            JceInputStream _is = new JceInputStream(in.createByteArray());
            GetUserDefaultAvatarRsp result = new GetUserDefaultAvatarRsp();
            result.readFrom(_is);
            return result;
        }

        @Override
        public GetUserDefaultAvatarRsp[] newArray(int size) {
            return new GetUserDefaultAvatarRsp[size];
        }
    };
}
