/*
 * Encodes a page of followed themes as a JCE struct with four tagged fields: seq at tag 0, msg at
 * 1, list at 2 and seed at 3. writeTo and readFrom must keep these tags in step. The Parcelable
 * side carries the same JCE bytes as one byte array, so a parcel round trip is a JCE round trip.
 * Equality and hashing cover all four fields in tag order.
 */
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
 * Reply to GetUserFollowThemeReq: one page of the themes the user follows and the seed of the
 * next page (-2 at the end).
 */
public class getUserFollowThemeRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * Prototype list for tag 2, built on the first readFrom and reused by every later one. Its one
     * empty ThemeAndFollowersInfo gives the stream reader the element type to decode.
     */
    static ArrayList<ThemeAndFollowersInfo> cache_list;

    public String seq = "";
    public String msg = "";
    /**
     * Stays null unless set or read; writeTo leaves tag 2 out of the stream while it is null.
     */
    public ArrayList<ThemeAndFollowersInfo> list = null;
    /**
     * Unlike the other fields, seed is written on every call, so tag 3 is present even when it is
     * 0.
     */
    public long seed = 0L;

    public getUserFollowThemeRsp() {
    }

    public getUserFollowThemeRsp(String seq, String msg, ArrayList<ThemeAndFollowersInfo> list, long seed) {
        this.seq = seq;
        this.msg = msg;
        this.list = list;
        this.seed = seed;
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

    public ArrayList<ThemeAndFollowersInfo> getList() {
        return list;
    }

    public void setList(ArrayList<ThemeAndFollowersInfo> list) {
        this.list = list;
    }

    public long getSeed() {
        return seed;
    }

    public void setSeed(long seed) {
        this.seed = seed;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        getUserFollowThemeRsp other = (getUserFollowThemeRsp) o;
        // Both objects have the same class at this point, so every field is compared pairwise in
        // the same order that hashCode uses.
        return JceUtil.equals(this.seq, other.seq)
                && JceUtil.equals(this.msg, other.msg)
                && JceUtil.equals(this.list, other.list)
                && JceUtil.equals(this.seed, other.seed);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so objects that are equal also get
        // equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.seq), JceUtil.hashCode(this.msg), JceUtil.hashCode(this.list), JceUtil.hashCode(this.seed)});
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone and the original share one list
            // instance.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null strings are skipped rather than written. A reader then finds tags 0 and 1 missing,
        // which the false "required" flag in readFrom allows.
        if (this.seq != null) {
            _os.write(this.seq, 0);
        }
        if (this.msg != null) {
            _os.write(this.msg, 1);
        }
        if (this.list != null) {
            _os.write(this.list, 2);
        }
        _os.write(this.seed, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Passing false marks each tag as optional for the reader.
        setSeq(_is.readString(0, false));
        setMsg(_is.readString(1, false));
        // Lazy creation: the prototype is built only once and is never rebuilt afterwards.
        if (cache_list == null) {
            cache_list = new ArrayList<>();
            cache_list.add(new ThemeAndFollowersInfo());
        }
        setList((ArrayList<ThemeAndFollowersInfo>) _is.read((Object) cache_list, 2, false));
        // The current seed, 0 on a fresh object, is handed to the read call as its value argument
        // for tag 3.
        setSeed(_is.read(this.seed, 3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.seq, "seq");
        _ds.display(this.msg, "msg");
        _ds.display(this.list, "list");
        _ds.display(this.seed, "seed");
    }

    public String className() {
        // A short name without the package prefix that fullClassName returns.
        return "topplayer.getUserFollowThemeRsp";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.getUserFollowThemeRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Serializes through writeTo, so the parcel holds exactly the JCE encoding;
        // createFromParcel below decodes it with readFrom.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<getUserFollowThemeRsp> CREATOR = new Parcelable.Creator<getUserFollowThemeRsp>() {
        @Override
        public getUserFollowThemeRsp createFromParcel(Parcel in) {
            JceInputStream _is = new JceInputStream(in.createByteArray());
            getUserFollowThemeRsp result = new getUserFollowThemeRsp();
            result.readFrom(_is);
            return result;
        }

        @Override
        public getUserFollowThemeRsp[] newArray(int size) {
            return new getUserFollowThemeRsp[size];
        }
    };
}
