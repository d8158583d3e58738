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
 * Reply to GetThemeTagListReq: the tag configurations, in display order.
 */
public class GetThemeTagListRsp extends JceStruct implements Parcelable, Cloneable {

    static ArrayList<ThemeConfigTagInfo> cache_list;

    public String seq = "";
    public String msg = "";
    public ArrayList<ThemeConfigTagInfo> list = null;

    public GetThemeTagListRsp() {
    }

    public GetThemeTagListRsp(String seq, String msg, ArrayList<ThemeConfigTagInfo> list) {
        this.seq = seq;
        this.msg = msg;
        this.list = list;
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

    public ArrayList<ThemeConfigTagInfo> getList() {
        return list;
    }

    public void setList(ArrayList<ThemeConfigTagInfo> list) {
        this.list = list;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetThemeTagListRsp other = (GetThemeTagListRsp) o;
        return JceUtil.equals(this.seq, other.seq)
                && JceUtil.equals(this.msg, other.msg)
                && JceUtil.equals(this.list, other.list);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.seq), JceUtil.hashCode(this.msg), JceUtil.hashCode(this.list)});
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
        if (this.list != null) {
            _os.write(this.list, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        setSeq(_is.readString(0, false));
        setMsg(_is.readString(1, false));
        if (cache_list == null) {
            cache_list = new ArrayList<>();
            cache_list.add(new ThemeConfigTagInfo());
        }
        setList((ArrayList<ThemeConfigTagInfo>) _is.read((Object) cache_list, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.seq, "seq");
        _ds.display(this.msg, "msg");
        _ds.display(this.list, "list");
    }

    public String className() {
        return "topplayer.GetThemeTagListRsp";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.GetThemeTagListRsp";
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

    public static final Parcelable.Creator<GetThemeTagListRsp> CREATOR = new Parcelable.Creator<GetThemeTagListRsp>() {
        @Override
        public GetThemeTagListRsp createFromParcel(Parcel in) {
            JceInputStream _is = new JceInputStream(in.createByteArray());
            GetThemeTagListRsp result = new GetThemeTagListRsp();
            result.readFrom(_is);
            return result;
        }

        @Override
        public GetThemeTagListRsp[] newArray(int size) {
            return new GetThemeTagListRsp[size];
        }
    };
}
