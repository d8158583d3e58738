/*
 * Holds a response of a sequence string (tag 0), a message (tag 1), two lists of
 * UserGroupMsgConfigInfo (tags 3 and 4) and a single UserGroupMsgConfigInfo (tag 5), all optional,
 * and converts it to and from the JCE tagged format. writeToParcel encodes through writeTo into a
 * Parcel byte array, and CREATOR decodes through readFrom. Both methods must keep the same tag for
 * each field, and tag 2 is not used by either one. Three static templates are created on first
 * decode and shared, and they tell the decoder which element and struct types to build.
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

public class GetUserGroupMsgConfigExtRsp extends JceStruct implements Parcelable, Cloneable {

    public static final android.os.Parcelable.Creator<com.duowan.topplayer.GetUserGroupMsgConfigExtRsp> CREATOR = new android.os.Parcelable.Creator<com.duowan.topplayer.GetUserGroupMsgConfigExtRsp>() {
        // Expects the single byte array that writeToParcel produces.
        public com.duowan.topplayer.GetUserGroupMsgConfigExtRsp createFromParcel(android.os.Parcel parcel) {
            byte abyte0[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.wrap(abyte0);
            com.duowan.topplayer.GetUserGroupMsgConfigExtRsp getusergroupmsgconfigextrsp = new com.duowan.topplayer.GetUserGroupMsgConfigExtRsp();
            getusergroupmsgconfigextrsp.readFrom(jceinputstream);
            return getusergroupmsgconfigextrsp;
        }

        public com.duowan.topplayer.GetUserGroupMsgConfigExtRsp[] newArray(int i) {
            return new com.duowan.topplayer.GetUserGroupMsgConfigExtRsp[i];
        }
    };
    public String seq;
    public String msg;
    public ArrayList<UserGroupMsgConfigInfo> common;
    public ArrayList<UserGroupMsgConfigInfo> list;
    public UserGroupMsgConfigInfo total;

    /**
     * seq and msg start as empty strings, and the three object fields start as null. A default
     * instance therefore encodes only tags 0 and 1.
     */
    public GetUserGroupMsgConfigExtRsp() {
        seq = "";
        msg = "";
        common = null;
        list = null;
        total = null;
        setSeq("");
        setMsg(msg);
        setCommon(common);
        setList(list);
        setTotal(total);
    }

    /**
     * Assigns each argument to its field through the matching setter, in field order.
     */
    public GetUserGroupMsgConfigExtRsp(String s, String s1, ArrayList<UserGroupMsgConfigInfo> arraylist,
            ArrayList<UserGroupMsgConfigInfo> arraylist1, UserGroupMsgConfigInfo usergroupmsgconfiginfo) {
        seq = "";
        msg = "";
        common = null;
        list = null;
        total = null;
        setSeq(s);
        setMsg(s1);
        setCommon(arraylist);
        setList(arraylist1);
        setTotal(usergroupmsgconfiginfo);
    }

    public String className() {
        return "topplayer.GetUserGroupMsgConfigExtRsp";
    }

    /**
     * Returns null if super.clone throws CloneNotSupportedException.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder stringbuilder, int i) {
        JceDisplayer displayer = new JceDisplayer(stringbuilder, i);
        displayer.display(seq, "seq");
        displayer.display(msg, "msg");
        displayer.display(common, "common");
        displayer.display(list, "list");
        displayer.display(total, "total");
    }

    /**
     * All five fields are compared with JceUtil.equals, and only an exact class match can be
     * equal.
     */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj || getClass() != obj.getClass())
            return false;
        GetUserGroupMsgConfigExtRsp getusergroupmsgconfigextrsp = (GetUserGroupMsgConfigExtRsp) obj;
        return JceUtil.equals(seq, getusergroupmsgconfigextrsp.seq) && JceUtil.equals(msg, getusergroupmsgconfigextrsp.msg) && JceUtil.equals(common, getusergroupmsgconfigextrsp.common) && JceUtil.equals(list, getusergroupmsgconfigextrsp.list) && JceUtil.equals(total, getusergroupmsgconfigextrsp.total);
    }

    public String fullClassName() {
        return "com.duowan.topplayer.GetUserGroupMsgConfigExtRsp";
    }

    public ArrayList<UserGroupMsgConfigInfo> getCommon() {
        return common;
    }

    public ArrayList<UserGroupMsgConfigInfo> getList() {
        return list;
    }

    public String getMsg() {
        return msg;
    }

    public String getSeq() {
        return seq;
    }

    public UserGroupMsgConfigInfo getTotal() {
        return total;
    }

    /**
     * Combines the hashes of all five fields that equals checks, so the two stay consistent.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(seq), JceUtil.hashCode(msg), JceUtil.hashCode(common), JceUtil.hashCode(list), JceUtil.hashCode(total)
        });
    }

    public void readFrom(JceInputStream jceinputstream) {
        // seq and msg are both optional, so a stream that lacks them still decodes.
        setSeq(jceinputstream.readString(0, false));
        setMsg(jceinputstream.readString(1, false));
        // The template list holds one element so the decoder can learn the element type. It is
        // built once and shared.
        if (cache_common == null) {
            cache_common = new ArrayList<UserGroupMsgConfigInfo>();
            UserGroupMsgConfigInfo usergroupmsgconfiginfo = new UserGroupMsgConfigInfo();
            cache_common.add(usergroupmsgconfiginfo);
        }
        setCommon((ArrayList<UserGroupMsgConfigInfo>) jceinputstream.read((Object) cache_common, 3, false));
        // The list field gets its own template, even though its element type is the same as
        // common's.
        if (cache_list == null) {
            cache_list = new ArrayList<UserGroupMsgConfigInfo>();
            UserGroupMsgConfigInfo usergroupmsgconfiginfo1 = new UserGroupMsgConfigInfo();
            cache_list.add(usergroupmsgconfiginfo1);
        }
        setList((ArrayList<UserGroupMsgConfigInfo>) jceinputstream.read((Object) cache_list, 4, false));
        // A plain template instance for the struct at tag 5.
        if (cache_total == null) {
            cache_total = new UserGroupMsgConfigInfo();
        }
        setTotal((UserGroupMsgConfigInfo) jceinputstream.read(cache_total, 5, false));
    }

    public void setCommon(ArrayList<UserGroupMsgConfigInfo> arraylist) {
        common = arraylist;
    }

    public void setList(ArrayList<UserGroupMsgConfigInfo> arraylist) {
        list = arraylist;
    }

    public void setMsg(String s) {
        msg = s;
    }

    public void setSeq(String s) {
        seq = s;
    }

    public void setTotal(UserGroupMsgConfigInfo usergroupmsgconfiginfo) {
        total = usergroupmsgconfiginfo;
    }

    public void writeTo(JceOutputStream _os) {
        // Skipping null fields means an unset list or total is simply left out of the stream,
        // which readFrom accepts because every tag is optional.
        if (seq != null) {
            _os.write(seq, 0);
        }
        if (msg != null) {
            _os.write(msg, 1);
        }
        if (common != null) {
            _os.write(common, 3);
        }
        if (list != null) {
            _os.write(list, 4);
        }
        if (total != null) {
            _os.write(total, 5);
        }
    }

    /**
     * Encodes through writeTo and stores the result as one byte array, the form that CREATOR
     * reads.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    // templates passed to the decoder so it knows the types to build
    static ArrayList<UserGroupMsgConfigInfo> cache_common;
    static ArrayList<UserGroupMsgConfigInfo> cache_list;
    static UserGroupMsgConfigInfo cache_total;
}
