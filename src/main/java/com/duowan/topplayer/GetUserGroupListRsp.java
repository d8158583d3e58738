package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.f.a.b_2;
import com.duowan.f.a.d_2;
import com.duowan.f.a.e_2;
import com.duowan.f.a.g_2;
import com.duowan.f.a.h;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Response with seq at tag 0 and list at tag 2. Tag 1 is not used by this class.
 */
public class GetUserGroupListRsp extends g_2 implements Parcelable, Cloneable {

    public static final android.os.Parcelable.Creator<com.duowan.topplayer.GetUserGroupListRsp> CREATOR = new android.os.Parcelable.Creator<com.duowan.topplayer.GetUserGroupListRsp>() {
        public com.duowan.topplayer.GetUserGroupListRsp createFromParcel(android.os.Parcel parcel) {
            byte abyte0[] = parcel.createByteArray();
            d_2 jceinputstream = new d_2();
            jceinputstream.a(abyte0);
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

    public GetUserGroupListRsp() {
        // seq starts as "" and setSeq("") repeats that. list stays null until it is set.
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
        b_2 displayer = new b_2(stringbuilder, i);
        displayer.a(seq, "seq");
        displayer.a(list, "list");
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj || getClass() != obj.getClass())
            return false;
        GetUserGroupListRsp getusergrouplistrsp = (GetUserGroupListRsp) obj;
        // Compares seq and list. hashCode combines the same two fields, so a change to one method
        // needs the same change in the other.
        return h.a((Object) seq, (Object) getusergrouplistrsp.seq) && h.a(list, getusergrouplistrsp.list);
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

    public int hashCode() {
        return Arrays.hashCode(new int[]{
                h.a(seq), h.a(list)
        });
    }

    public void readFrom(d_2 jceinputstream) {
        // Both fields are read with false, matching writeTo, which skips either one when it is
        // null.
        setSeq(jceinputstream.a(0, false));
        // Built once, on the first readFrom, and shared by all instances afterwards.
        if (cache_list == null) {
            cache_list = new ArrayList<UserGroupAndMember>();
            UserGroupAndMember usergroupandmember = new UserGroupAndMember();
            cache_list.add(usergroupandmember);
        }
        setList((ArrayList<UserGroupAndMember>) jceinputstream.a((Object) cache_list, 2, false));
    }

    public void setList(ArrayList<UserGroupAndMember> arraylist) {
        list = arraylist;
    }

    public void setSeq(String s) {
        seq = s;
    }

    public void writeTo(e_2 messagestore) {
        if (seq != null) {
            messagestore.a(seq, 0);
        }
        // A null list is left out entirely rather than written.
        if (list != null) {
            messagestore.a(list, 2);
        }
    }

    /**
     * The whole response goes into the parcel as a single byte array, which CREATOR reads back.
     */
    public void writeToParcel(Parcel parcel, int i) {
        e_2 messagestore = new e_2();
        writeTo(messagestore);
        parcel.writeByteArray(messagestore.b());
    }

    // template list (one element) telling the decoder the element type of list
    static ArrayList<UserGroupAndMember> cache_list;
}
