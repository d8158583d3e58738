/*
 * Holds a response of an optional sequence string (tag 0) and an optional list of
 * UserGroupAndMember entries (tag 2), and converts it to and from the JCE tagged format.
 * writeToParcel encodes through writeTo into a Parcel byte array. CREATOR decodes it back through
 * readFrom, so both methods must keep tags 0 and 2 paired. Tag 1 is not used by either method.
 * readFrom relies on the static cache_list, a one-element template list that tells the decoder
 * what type to build for each list element.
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

public class GetUserGroupListRsp extends JceStruct implements Parcelable, Cloneable {

    public static final android.os.Parcelable.Creator<com.duowan.topplayer.GetUserGroupListRsp> CREATOR = new android.os.Parcelable.Creator<com.duowan.topplayer.GetUserGroupListRsp>() {
        // Expects exactly the byte array written by writeToParcel.
        public com.duowan.topplayer.GetUserGroupListRsp createFromParcel(android.os.Parcel parcel) {
            byte abyte0[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.wrap(abyte0);
            com.duowan.topplayer.GetUserGroupListRsp getusergrouplistrsp = new com.duowan.topplayer.GetUserGroupListRsp();
            getusergrouplistrsp.readFrom(jceinputstream);
            return getusergrouplistrsp;
        }

        public com.duowan.topplayer.GetUserGroupListRsp[] newArray(int i) {
            return new com.duowan.topplayer.GetUserGroupListRsp[i];
        }
    };
    public String seq;
    public ArrayList<UserGroupAndMember> list;

    /**
     * Sets seq to an empty string and leaves list null. Encoding a default instance therefore
     * writes tag 0 only.
     */
    public GetUserGroupListRsp() {
        seq = "";
        list = null;
        setSeq("");
        setList(list);
    }

    public GetUserGroupListRsp(String s, ArrayList<UserGroupAndMember> arraylist) {
        seq = "";
        list = null;
        setSeq(s);
        setList(arraylist);
    }

    public String className() {
        return "topplayer.GetUserGroupListRsp";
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
        displayer.display(list, "list");
    }

    /**
     * Both fields go through JceUtil.equals, and only the exact same class can match.
     */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj || getClass() != obj.getClass())
            return false;
        GetUserGroupListRsp getusergrouplistrsp = (GetUserGroupListRsp) obj;
        return JceUtil.equals(seq, getusergrouplistrsp.seq) && JceUtil.equals(list, getusergrouplistrsp.list);
    }

    public String fullClassName() {
        return "com.duowan.topplayer.GetUserGroupListRsp";
    }

    public ArrayList<UserGroupAndMember> getList() {
        return list;
    }

    public String getSeq() {
        return seq;
    }

    /**
     * Combines the hashes of seq and list, the pair that equals checks.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(seq), JceUtil.hashCode(list)
        });
    }

    public void readFrom(JceInputStream jceinputstream) {
        setSeq(jceinputstream.readString(0, false));
        // The template list needs one element, because the decoder takes the element type from it.
        // The list is built once and shared.
        if (cache_list == null) {
            cache_list = new ArrayList<UserGroupAndMember>();
            UserGroupAndMember usergroupandmember = new UserGroupAndMember();
            cache_list.add(usergroupandmember);
        }
        // The list is read from tag 2, matching the tag that writeTo uses. Both tags are optional,
        // so a stream with neither still decodes.
        setList((ArrayList<UserGroupAndMember>) jceinputstream.read((Object) cache_list, 2, false));
    }

    public void setList(ArrayList<UserGroupAndMember> arraylist) {
        list = arraylist;
    }

    public void setSeq(String s) {
        seq = s;
    }

    public void writeTo(JceOutputStream _os) {
        // Each field is written only when it is non-null, so null fields leave their tags out of
        // the stream.
        if (seq != null) {
            _os.write(seq, 0);
        }
        if (list != null) {
            _os.write(list, 2);
        }
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    // template list (one element) telling the decoder the element type of list
    static ArrayList<UserGroupAndMember> cache_list;
}
