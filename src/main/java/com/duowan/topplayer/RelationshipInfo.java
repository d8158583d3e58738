/*
 * Holds one relationship record made of two user records and an int relation code. The fields are
 * written and read in JCE tagged form at tags 0 to 2. The same bytes are placed in a Parcel for
 * Android transport. RelationshipByPageRsp holds a list of these records, and RelationshipRsp
 * holds a single one.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RelationshipInfo extends JceStruct implements Parcelable, Cloneable {
    public TopUserInfo followUid = null;
    public TopUserInfo followedUid = null;
    public int relation = 0;

    /**
     * Sends the defaults through the setters, which leaves both users null and relation at 0.
     */
    public RelationshipInfo() {
        setFollowUid(this.followUid);
        setFollowedUid(this.followedUid);
        setRelation(this.relation);
    }

    public RelationshipInfo(TopUserInfo followUid, TopUserInfo followedUid, int relation) {
        setFollowUid(followUid);
        setFollowedUid(followedUid);
        setRelation(relation);
    }

    public TopUserInfo getFollowUid() {
        return this.followUid;
    }

    public void setFollowUid(TopUserInfo followUid) {
        this.followUid = followUid;
    }

    public TopUserInfo getFollowedUid() {
        return this.followedUid;
    }

    public void setFollowedUid(TopUserInfo followedUid) {
        this.followedUid = followedUid;
    }

    public int getRelation() {
        return this.relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    /**
     * The int relation is compared through JceUtil in the same way as the object fields. The same
     * three fields feed hashCode, which keeps equals and hashCode consistent.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RelationshipInfo that = (RelationshipInfo) obj;
        if (JceUtil.equals(this.followUid, that.followUid) && JceUtil.equals(this.followedUid, that.followedUid) && JceUtil.equals(this.relation, that.relation)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.followUid), JceUtil.hashCode(this.followedUid), JceUtil.hashCode(this.relation)});
    }

    /**
     * The copy is shallow, so both TopUserInfo objects are shared between the clone and the
     * original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Both user fields are optional on the wire and are left out when null. relation is a
     * primitive, so it is always written, even when it is 0.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.followUid != null) {
            _os.write(this.followUid, 0);
        }
        if (this.followedUid != null) {
            _os.write(this.followedUid, 1);
        }
        _os.write(this.relation, 2);
    }

    /**
     * Type templates for tags 0 and 1. They are created lazily on the first decode and then reused
     * by every instance.
     */
    static TopUserInfo cache_followUid;
    static TopUserInfo cache_followedUid;
    static int cache_relation = 0;

    public void readFrom(JceInputStream _is) {
        if (cache_followUid == null) {
            cache_followUid = new TopUserInfo();
        }
        // The required flag is false, so a record that lacks a follower user still decodes.
        setFollowUid((TopUserInfo) _is.read(cache_followUid, 0, false));
        if (cache_followedUid == null) {
            cache_followedUid = new TopUserInfo();
        }
        setFollowedUid((TopUserInfo) _is.read(cache_followedUid, 1, false));
        // The current relation value is passed as the default, so a missing tag 2 keeps the
        // existing value. On an instance just built by CREATOR, that value is 0.
        setRelation(_is.read(this.relation, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.followUid, "followUid");
        _ds.display(this.followedUid, "followedUid");
        _ds.display(this.relation, "relation");
    }

    public String className() {
        return "topplayer.RelationshipInfo";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.RelationshipInfo";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    /**
     * Rebuilds a record from the byte array written by writeToParcel. It starts from a default
     * instance and overwrites its fields through readFrom.
     */
    public static final Creator<RelationshipInfo> CREATOR = new Creator<RelationshipInfo>() {
        public RelationshipInfo createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream dataReader = new JceInputStream();
            dataReader.wrap(bytes);
            RelationshipInfo info = new RelationshipInfo();
            info.readFrom(dataReader);
            return info;
        }

        public RelationshipInfo[] newArray(int size) {
            return new RelationshipInfo[size];
        }
    };
}
