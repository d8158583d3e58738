/*
 * Holds the same fields as GroupChatContent plus an extData string, and converts them to and from
 * the JCE tagged binary form and Android parcels. Its tag layout differs from GroupChatContent:
 * chatState sits at tag 8, msgType at tag 9 and extData at tag 10, so bytes from one class read as
 * the other lose msgType. writeTo and readFrom must keep identical tags, and the parcel path
 * simply carries the bytes from writeTo for CREATOR to decode with readFrom.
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

public class GroupChatContentInfo extends JceStruct implements Parcelable, Cloneable {

    /**
     * msgType defaults to ImMsgTypeEnum.TEXT_MSG rather than the GroupMsgTypeEnum value used by
     * GroupChatContent; the other numbers start at 0 and the strings start empty.
     */
    public GroupChatContentInfo() {
        this.msgId = 0l; 
        this.sMsgId = ""; 
        this.groupId = 0l; 
        this.uid = 0l; 
        this.sendTime = 0l; 
        this.msg = ""; 
        this.chatState = eChatStatus.e_Chat_NONE.value(); 
        this.msgType = ImMsgTypeEnum.TEXT_MSG.value(); 
        this.extData = ""; 

        setMsgId(this.msgId);
        setSMsgId(this.sMsgId);
        setGroupId(this.groupId);
        setUid(this.uid);
        setSendTime(this.sendTime);
        setMsg(this.msg);
        setChatState(this.chatState);
        setMsgType(this.msgType);
        setExtData(this.extData);
    }
    /**
     * The argument order puts chatState before msgType, matching their tag order of 8 then 9.
     */
    public GroupChatContentInfo(long msgId, String sMsgId, long groupId, long uid, long sendTime, String msg, int chatState, int msgType, String extData) {
        setMsgId(msgId);
        setSMsgId(sMsgId);
        setGroupId(groupId);
        setUid(uid);
        setSendTime(sendTime);
        setMsg(msg);
        setChatState(chatState);
        setMsgType(msgType);
        setExtData(extData);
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

    public int chatState; 
    public int getChatState(){return chatState;}
    public void setChatState(int chatState){this.chatState=chatState;}

    public int msgType; 
    public int getMsgType(){return msgType;}
    public void setMsgType(int msgType){this.msgType=msgType;}

    public String extData; 
    public String getExtData(){return extData;}
    public void setExtData(String extData){this.extData=extData;}

    /**
     * Checks for the exact class first, then compares all nine fields through JceUtil; equals and
     * hashCode cover the same fields.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }
        GroupChatContentInfo o = (GroupChatContentInfo)obj;

        return JceUtil.equals(msgId, o.msgId) &&
            JceUtil.equals(sMsgId, o.sMsgId) &&
            JceUtil.equals(groupId, o.groupId) &&
            JceUtil.equals(uid, o.uid) &&
            JceUtil.equals(sendTime, o.sendTime) &&
            JceUtil.equals(msg, o.msg) &&
            JceUtil.equals(chatState, o.chatState) &&
            JceUtil.equals(msgType, o.msgType) &&
            JceUtil.equals(extData, o.extData);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(msgId),
                JceUtil.hashCode(sMsgId),
                JceUtil.hashCode(groupId),
                JceUtil.hashCode(uid),
                JceUtil.hashCode(sendTime),
                JceUtil.hashCode(msg),
                JceUtil.hashCode(chatState),
                JceUtil.hashCode(msgType),
                JceUtil.hashCode(extData),
            }); 
    }

    /**
     * Returns null if the superclass refuses to clone.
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
     * Primitive fields are written every time; the three strings are written only when non-null.
     */
    public void writeTo(JceOutputStream output) {
        output.write(msgId, 0);

        if (null != this.sMsgId)
        {
            output.write(sMsgId, 1);
        }
        output.write(groupId, 2);

        output.write(uid, 3);

        // Tag 5 directly follows tag 3, and readFrom skips tag 4 in the same way.
        output.write(sendTime, 5);

        if (null != this.msg)
        {
            output.write(msg, 6);
        }
        // chatState keeps tag 8 as in GroupChatContent, but msgType moves from tag 7 there to tag
        // 9 here, leaving tag 7 unused.
        output.write(chatState, 8);

        output.write(msgType, 9);

        if (null != this.extData)
        {
            output.write(extData, 10);
        }
    }


    /**
     * Reads tags in ascending order; numeric reads pass the current field value as the default
     * argument, while string reads pass none.
     */
    public void readFrom(JceInputStream input) {

        setMsgId(input.read(msgId, 0, false));


        setSMsgId(input.readString(1, false));


        setGroupId(input.read(groupId, 2, false));


        setUid(input.read(uid, 3, false));


        setSendTime(input.read(sendTime, 5, false));


        setMsg(input.readString(6, false));


        setChatState(input.read(chatState, 8, false));


        setMsgType(input.read(msgType, 9, false));


        // extData, under tag 10, is the one field that GroupChatContent does not have.
        setExtData(input.readString(10, false));


    }

    static int cache_chatState;

    static int cache_msgType;

    /**
     * Appends each field, labelled by name, at the given nesting level in declaration order.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os_ = new JceDisplayer(sb, level);
        _os_.display(msgId, "msgId");
        _os_.display(sMsgId, "sMsgId");
        _os_.display(groupId, "groupId");
        _os_.display(uid, "uid");
        _os_.display(sendTime, "sendTime");
        _os_.display(msg, "msg");
        _os_.display(chatState, "chatState");
        _os_.display(msgType, "msgType");
        _os_.display(extData, "extData");
    }

    /**
     * The parcel holds one byte array of the JCE encoding and nothing else, so a reader must call
     * createByteArray exactly once.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
    public int describeContents() {
        return 0;
    }
    public static final Parcelable.Creator<GroupChatContentInfo> CREATOR = new Parcelable.Creator<GroupChatContentInfo>(){
        // Builds a default instance first so that readFrom starts from the constructor defaults.
        public GroupChatContentInfo createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.wrap(data);
            GroupChatContentInfo ret = new GroupChatContentInfo();
            ret.readFrom(stream);
            return ret;
        }
        public GroupChatContentInfo[] newArray(int size) {
            return new GroupChatContentInfo[size];
        }
    };

    /**
     * Name without the com.duowan prefix.
     */
    public String className() {
        return "topplayer.GroupChatContentInfo";
    }
    public String fullClassName() {
        return "com.duowan.topplayer.GroupChatContentInfo";
    }
}
