/*
 * Represents one group chat message record (numeric and string message ids, group id, uid, send
 * time, text, message type and chat state) and encodes it as a JCE tagged struct. writeTo and
 * readFrom use the same fixed tags, so any tag change must be made in both and must still match
 * whatever produces or consumes the bytes elsewhere. Parcelable support wraps that same encoding:
 * the parcel carries the JCE byte array, and CREATOR decodes it into a freshly constructed
 * instance.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GroupChatContent extends JceStruct implements Parcelable, Cloneable {

    /**
     * Numbers default to 0, strings to empty, msgType to GroupMsgTypeEnum.TEXT_MSG and chatState
     * to eChatStatus.e_Chat_NONE; CREATOR relies on these as the starting values before readFrom
     * runs.
     */
    public GroupChatContent() {
        this.msgId = 0l; 
        this.sMsgId = ""; 
        this.groupId = 0l; 
        this.uid = 0l; 
        this.sendTime = 0l; 
        this.msg = ""; 
        this.msgType = GroupMsgTypeEnum.TEXT_MSG.value(); 
        this.chatState = eChatStatus.e_Chat_NONE.value(); 

        setMsgId(this.msgId);
        setSMsgId(this.sMsgId);
        setGroupId(this.groupId);
        setUid(this.uid);
        setSendTime(this.sendTime);
        setMsg(this.msg);
        setMsgType(this.msgType);
        setChatState(this.chatState);
    }
    /**
     * Stores each argument as given; null strings are accepted here and later skipped by writeTo.
     */
    public GroupChatContent(long msgId, String sMsgId, long groupId, long uid, long sendTime, String msg, int msgType, int chatState) {
        setMsgId(msgId);
        setSMsgId(sMsgId);
        setGroupId(groupId);
        setUid(uid);
        setSendTime(sendTime);
        setMsg(msg);
        setMsgType(msgType);
        setChatState(chatState);
    }
    public long msgId; 
    public long getMsgId(){return msgId;}
    public void setMsgId(long msgId){this.msgId=msgId;}

    public String sMsgId; 
    public String getSMsgId(){return sMsgId;}
    public void setSMsgId(String sMsgId){this.sMsgId=sMsgId;}

    public long groupId; 
    public long getGroupId(){return groupId;}
    public void setGroupId(long groupId){this.groupId=groupId;}

    public long uid; 
    public long getUid(){return uid;}
    public void setUid(long uid){this.uid=uid;}

    public long sendTime; 
    public long getSendTime(){return sendTime;}
    public void setSendTime(long sendTime){this.sendTime=sendTime;}

    public String msg; 
    public String getMsg(){return msg;}
    public void setMsg(String msg){this.msg=msg;}

    public int msgType; 
    public int getMsgType(){return msgType;}
    public void setMsgType(int msgType){this.msgType=msgType;}

    public int chatState; 
    public int getChatState(){return chatState;}
    public void setChatState(int chatState){this.chatState=chatState;}

    /**
     * Requires the exact same runtime class, then compares all eight fields through JceUtil.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }
        GroupChatContent o = (GroupChatContent)obj;

        return JceUtil.equals(msgId, o.msgId) &&
            JceUtil.equals(sMsgId, o.sMsgId) &&
            JceUtil.equals(groupId, o.groupId) &&
            JceUtil.equals(uid, o.uid) &&
            JceUtil.equals(sendTime, o.sendTime) &&
            JceUtil.equals(msg, o.msg) &&
            JceUtil.equals(msgType, o.msgType) &&
            JceUtil.equals(chatState, o.chatState);
    }

    /**
     * Hashes the same eight fields in the same order as equals, so equal objects get equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(msgId),
                JceUtil.hashCode(sMsgId),
                JceUtil.hashCode(groupId),
                JceUtil.hashCode(uid),
                JceUtil.hashCode(sendTime),
                JceUtil.hashCode(msg),
                JceUtil.hashCode(msgType),
                JceUtil.hashCode(chatState),
            }); 
    }

    /**
     * Any CloneNotSupportedException is swallowed, and the method then returns null.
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
     * Numeric fields are always written; sMsgId and msg are written only when non-null, so a
     * reader sees no tag for a null string.
     */
    public void writeTo(JceOutputStream output) {
        output.write(msgId, 0);

        if (null != this.sMsgId)
        {
            output.write(sMsgId, 1);
        }
        output.write(groupId, 2);

        output.write(uid, 3);

        // Tag 5 follows tag 3 directly; tag 4 is left unused in both writeTo and readFrom.
        output.write(sendTime, 5);

        if (null != this.msg)
        {
            output.write(msg, 6);
        }
        output.write(msgType, 7);

        output.write(chatState, 8);

    }


    public void readFrom(JceInputStream input) {

        // The current field value is handed to read as its default argument; on a fresh instance
        // from CREATOR that is 0.
        setMsgId(input.read(msgId, 0, false));


        // String reads take no default argument, unlike the numeric ones.
        setSMsgId(input.readString(1, false));


        setGroupId(input.read(groupId, 2, false));


        setUid(input.read(uid, 3, false));


        setSendTime(input.read(sendTime, 5, false));


        setMsg(input.readString(6, false));


        setMsgType(input.read(msgType, 7, false));


        // Tags are read in ascending order, the same order writeTo emits them.
        setChatState(input.read(chatState, 8, false));


    }

    static int cache_msgType;

    static int cache_chatState;

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os_ = new JceDisplayer(sb, level);
        _os_.display(msgId, "msgId");
        _os_.display(sMsgId, "sMsgId");
        _os_.display(groupId, "groupId");
        _os_.display(uid, "uid");
        _os_.display(sendTime, "sendTime");
        _os_.display(msg, "msg");
        _os_.display(msgType, "msgType");
        _os_.display(chatState, "chatState");
    }

    /**
     * Encodes through writeTo into a fresh stream and stores the result as one byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
    public int describeContents() {
        return 0;
    }
    public static final Parcelable.Creator<GroupChatContent> CREATOR = new Parcelable.Creator<GroupChatContent>(){
        // Reads the byte array written by writeToParcel, decodes it into a default instance and
        // returns that instance.
        public GroupChatContent createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.wrap(data);
            GroupChatContent ret = new GroupChatContent();
            ret.readFrom(stream);
            return ret;
        }
        public GroupChatContent[] newArray(int size) {
            return new GroupChatContent[size];
        }
    };

    /**
     * Short type name: the full name without the com.duowan prefix.
     */
    public String className() {
        return "topplayer.GroupChatContent";
    }
    public String fullClassName() {
        return "com.duowan.topplayer.GroupChatContent";
    }
}
