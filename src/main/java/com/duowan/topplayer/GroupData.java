/*
 * Holds a group chat entry, made of user details, a string value with its send time and id,
 * extData, a nested GroupInfo, numeric member, uri and type codes and a list of GroupData being
 * replied to, and encodes it as a JCE struct. writeTo and readFrom share the same tags from 0 up
 * to 13. Because replyToMsg is a list of GroupData, encoding and decoding recurse into nested
 * entries through these same methods. The parcel path wraps the bytes from writeTo, and CREATOR
 * decodes them into a default instance with readFrom.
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

public class GroupData extends JceStruct implements Parcelable, Cloneable {

    /**
     * uri defaults to LiveDeliveUri.GROUP_CHAT; group and replyToMsg start null, so writeTo leaves
     * out tags 9 and 13 until they are set.
     */
    public GroupData() {
        this.uid = 0l; 
        this.nickname = ""; 
        this.avatarUrl = ""; 
        this.sex = 0; 
        this.value = ""; 
        this.sendTime = 0l; 
        this.msgId = 0l; 
        this.extData = ""; 
        this.group = null; 
        this.memberType = 0; 
        this.uri = LiveDeliveUri.GROUP_CHAT.value(); 
        this.type = 0; 
        this.replyToMsg = null; 

        setUid(this.uid);
        setNickname(this.nickname);
        setAvatarUrl(this.avatarUrl);
        setSex(this.sex);
        setValue(this.value);
        setSendTime(this.sendTime);
        setMsgId(this.msgId);
        setExtData(this.extData);
        setGroup(this.group);
        setMemberType(this.memberType);
        setUri(this.uri);
        setType(this.type);
        setReplyToMsg(this.replyToMsg);
    }
    /**
     * Fields are set in tag order; replyToMsg may hold GroupData instances that carry replies of
     * their own.
     */
    public GroupData(long uid, String nickname, String avatarUrl, int sex, String value, long sendTime, long msgId, String extData, GroupInfo group, int memberType, int uri, int type, ArrayList<GroupData> replyToMsg) {
        setUid(uid);
        setNickname(nickname);
        setAvatarUrl(avatarUrl);
        setSex(sex);
        setValue(value);
        setSendTime(sendTime);
        setMsgId(msgId);
        setExtData(extData);
        setGroup(group);
        setMemberType(memberType);
        setUri(uri);
        setType(type);
        setReplyToMsg(replyToMsg);
    }
    public long uid; 
    public long getUid(){return uid;}
    public void setUid(long uid){this.uid=uid;}

    public String nickname; 
    public String getNickname(){return nickname;}
    public void setNickname(String nickname){this.nickname=nickname;}

    public String avatarUrl; 
    public String getAvatarUrl(){return avatarUrl;}
    public void setAvatarUrl(String avatarUrl){this.avatarUrl=avatarUrl;}

    public int sex; 
    public int getSex(){return sex;}
    public void setSex(int sex){this.sex=sex;}

    public String value; 
    public String getValue(){return value;}
    public void setValue(String value){this.value=value;}

    public long sendTime; 
    public long getSendTime(){return sendTime;}
    public void setSendTime(long sendTime){this.sendTime=sendTime;}

    public long msgId; 
    public long getMsgId(){return msgId;}
    public void setMsgId(long msgId){this.msgId=msgId;}

    public String extData; 
    public String getExtData(){return extData;}
    public void setExtData(String extData){this.extData=extData;}

    public GroupInfo group; 
    public GroupInfo getGroup(){return group;}
    public void setGroup(GroupInfo group){this.group=group;}

    public int memberType; 
    public int getMemberType(){return memberType;}
    public void setMemberType(int memberType){this.memberType=memberType;}

    public int uri; 
    public int getUri(){return uri;}
    public void setUri(int uri){this.uri=uri;}

    public int type; 
    public int getType(){return type;}
    public void setType(int type){this.type=type;}

    /**
     * Self-referencing list: each element is a full GroupData, so the depth of nesting is limited
     * only by the data.
     */
    public ArrayList<GroupData> replyToMsg; 
    public ArrayList<GroupData> getReplyToMsg(){return replyToMsg;}
    public void setReplyToMsg(ArrayList<GroupData> replyToMsg){this.replyToMsg=replyToMsg;}

    /**
     * Compares all thirteen fields, including group and replyToMsg through JceUtil, after an exact
     * class check.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }
        GroupData o = (GroupData)obj;

        return JceUtil.equals(uid, o.uid) &&
            JceUtil.equals(nickname, o.nickname) &&
            JceUtil.equals(avatarUrl, o.avatarUrl) &&
            JceUtil.equals(sex, o.sex) &&
            JceUtil.equals(value, o.value) &&
            JceUtil.equals(sendTime, o.sendTime) &&
            JceUtil.equals(msgId, o.msgId) &&
            JceUtil.equals(extData, o.extData) &&
            JceUtil.equals(group, o.group) &&
            JceUtil.equals(memberType, o.memberType) &&
            JceUtil.equals(uri, o.uri) &&
            JceUtil.equals(type, o.type) &&
            JceUtil.equals(replyToMsg, o.replyToMsg);
    }

    /**
     * Combines per-field hashes of the same thirteen fields as equals, in the same order.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(uid),
                JceUtil.hashCode(nickname),
                JceUtil.hashCode(avatarUrl),
                JceUtil.hashCode(sex),
                JceUtil.hashCode(value),
                JceUtil.hashCode(sendTime),
                JceUtil.hashCode(msgId),
                JceUtil.hashCode(extData),
                JceUtil.hashCode(group),
                JceUtil.hashCode(memberType),
                JceUtil.hashCode(uri),
                JceUtil.hashCode(type),
                JceUtil.hashCode(replyToMsg),
            }); 
    }

    /**
     * Swallows CloneNotSupportedException and returns null in that case.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }

        return o;
    }
    /**
     * Primitives are always written; the strings, group and replyToMsg are written only when
     * non-null.
     */
    public void writeTo(JceOutputStream output) {
        output.write(uid, 0);

        if (null != this.nickname)
        {
            output.write(nickname, 1);
        }
        if (null != this.avatarUrl)
        {
            output.write(avatarUrl, 2);
        }
        output.write(sex, 3);

        // Tag 5 follows tag 3; tag 4 is skipped on both the write and read sides.
        if (null != this.value)
        {
            output.write(value, 5);
        }
        output.write(sendTime, 6);

        output.write(msgId, 7);

        if (null != this.extData)
        {
            output.write(extData, 8);
        }
        if (null != this.group)
        {
            output.write(group, 9);
        }
        // memberType, uri and type occupy consecutive tags 10 to 12 and are always written, even
        // when zero.
        output.write(memberType, 10);

        output.write(uri, 11);

        output.write(type, 12);

        if (null != this.replyToMsg)
        {
            output.write(replyToMsg, 13);
        }
    }


    /**
     * Reads tags 0 through 13 in ascending order, skipping 4; numeric reads pass the current field
     * value as the default, and string reads pass none.
     */
    public void readFrom(JceInputStream input) {

        setUid(input.read(uid, 0, false));


        setNickname(input.readString(1, false));


        setAvatarUrl(input.readString(2, false));


        setSex(input.read(sex, 3, false));


        setValue(input.readString(5, false));


        setSendTime(input.read(sendTime, 6, false));


        setMsgId(input.read(msgId, 7, false));


        setExtData(input.readString(8, false));


        // A template GroupInfo, shared statically by every GroupData and created on first read,
        // tells the reader which struct type tag 9 holds.
        if(null == cache_group) {
            cache_group = new GroupInfo();
        }
        setGroup((GroupInfo)input.read(cache_group, 9, false));


        setMemberType(input.read(memberType, 10, false));


        setUri(input.read(uri, 11, false));


        setType(input.read(type, 12, false));


        // A sample element tells the reader which type the list holds.
        if(null == cache_replyToMsg) {
            // Creating the sample with new GroupData() does not call readFrom, so building this
            // template cannot recurse; nested replies decoded later reuse the same static
            // template.
            cache_replyToMsg = new ArrayList<GroupData>();
            GroupData tmp1 = new GroupData();
            cache_replyToMsg.add(tmp1);
        }
        setReplyToMsg((ArrayList<GroupData>)input.read((Object) cache_replyToMsg, 13, false));


    }

    /**
     * The static templates below are shared across all instances; readFrom uses cache_group and
     * cache_replyToMsg.
     */
    static GroupInfo cache_group;

    static int cache_memberType;

    static int cache_uri;

    static int cache_type;

    static ArrayList<GroupData> cache_replyToMsg;

    /**
     * Appends all thirteen fields by name; JceDisplayer renders group and replyToMsg as a struct
     * and a list.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os_ = new JceDisplayer(sb, level);
        _os_.display(uid, "uid");
        _os_.display(nickname, "nickname");
        _os_.display(avatarUrl, "avatarUrl");
        _os_.display(sex, "sex");
        _os_.display(value, "value");
        _os_.display(sendTime, "sendTime");
        _os_.display(msgId, "msgId");
        _os_.display(extData, "extData");
        _os_.display(group, "group");
        _os_.display(memberType, "memberType");
        _os_.display(uri, "uri");
        _os_.display(type, "type");
        _os_.display(replyToMsg, "replyToMsg");
    }

    /**
     * Encodes the whole entry, including nested replies, into one byte array on the parcel.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
    /**
     * Zero: the parceled content holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }
    public static final Parcelable.Creator<GroupData> CREATOR = new Parcelable.Creator<GroupData>(){
        // Reads back the single byte array from writeToParcel and decodes it with readFrom on a
        // default-constructed GroupData.
        public GroupData createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.wrap(data);
            GroupData ret = new GroupData();
            ret.readFrom(stream);
            return ret;
        }
        public GroupData[] newArray(int size) {
            return new GroupData[size];
        }
    };

    /**
     * Short name without the com.duowan prefix that fullClassName includes.
     */
    public String className() {
        return "topplayer.GroupData";
    }
    public String fullClassName() {
        return "com.duowan.topplayer.GroupData";
    }
}
