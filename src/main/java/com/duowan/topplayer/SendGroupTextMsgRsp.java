/*
 * Carries the reply to a group text send: the message id, a server timestamp, a sequence string,
 * an error text, the group chat content and a result code. The fields are encoded with JCE tags 0
 * to 5 in field order. The two longs and the code are always written, while a null string or null
 * content is skipped. readFrom reads every tag back as optional, and parcel transport wraps the
 * same encoding as one byte array that CREATOR decodes through readFrom.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SendGroupTextMsgRsp
    extends JceStruct
    implements Parcelable, Cloneable
{

    /**
     * 消息id
     */
    public long msgId = 0L;

    /**
     * 服务器时间戳
     */
    public long serverTime = 0L;

    /**
     * 序列号
     */
    public String seq = "";

    /**
     * 错误信息
     */
    public String msg = "";

    /**
     * 公聊消息内容
     */
    public GroupChatContentInfo data = null;

    /**
     * 结果
     */
    public int code = 0;

    /**
     * Rebuilds a reply from the single byte array that writeToParcel stored.
     */
    public static final Parcelable.Creator<SendGroupTextMsgRsp> CREATOR = new Parcelable.Creator<SendGroupTextMsgRsp>()
{

        @Override
        public SendGroupTextMsgRsp createFromParcel(Parcel parcel) {
            byte _b[] = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(_b);
            SendGroupTextMsgRsp _t = new SendGroupTextMsgRsp();
            _t.readFrom(_is);

            return _t;
        }

        @Override
        public SendGroupTextMsgRsp[] newArray(int size) {
            return new SendGroupTextMsgRsp[size];
        }

    } ;

    /**
     * Sets msgId from the literal 0L, which equals its declared default, and passes the other
     * defaults through their setters; data starts as null.
     */
    public SendGroupTextMsgRsp() {
         setMsgId(0L);
         setServerTime(serverTime);
         setSeq(seq);
         setMsg(msg);
         setData(data);
         setCode(code);
    }

    /**
     * Stores all six arguments as given, including a null data or null strings.
     */
    public SendGroupTextMsgRsp(long msgId, long serverTime, String seq, String msg, GroupChatContentInfo data, int code) {
         setMsgId(msgId);
         setServerTime(serverTime);
         setSeq(seq);
         setMsg(msg);
         setData(data);
         setCode(code);
    }

    /**
     * 消息id
     */
    public long getMsgId() { 
       return msgId;
    }
    
    public void setMsgId(long msgId) { 
       this.msgId = msgId;
    }


    /**
     * 服务器时间戳
     */
    public long getServerTime() { 
       return serverTime;
    }
    
    public void setServerTime(long serverTime) { 
       this.serverTime = serverTime;
    }


    /**
     * 序列号
     */
    public String getSeq() { 
       return seq;
    }
    
    public void setSeq(String seq) { 
       this.seq = seq;
    }


    /**
     * 错误信息
     */
    public String getMsg() { 
       return msg;
    }
    
    public void setMsg(String msg) { 
       this.msg = msg;
    }


    /**
     * 公聊消息内容
     */
    public GroupChatContentInfo getData() { 
       return data;
    }
    
    public void setData(GroupChatContentInfo data) { 
       this.data = data;
    }


    /**
     * 结果
     */
    public int getCode() { 
       return code;
    }
    
    public void setCode(int code) { 
       this.code = code;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || this.getClass() != obj.getClass()) {
            return false;
        }

        // Compares all six fields, including the nested content object.
        SendGroupTextMsgRsp other = (SendGroupTextMsgRsp) obj;
        return JceUtil.equals(this.msgId, other.msgId) && 
               JceUtil.equals(this.serverTime, other.serverTime) && 
               JceUtil.equals(this.seq, other.seq) && 
               JceUtil.equals(this.msg, other.msg) && 
               JceUtil.equals(this.data, other.data) && 
               JceUtil.equals(this.code, other.code);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.msgId), JceUtil.hashCode(this.serverTime), JceUtil.hashCode(this.seq), JceUtil.hashCode(this.msg), JceUtil.hashCode(this.data), JceUtil.hashCode(this.code)});
    }


    @Override
    public Object clone() {
        // Shallow copy: the clone shares the same GroupChatContentInfo object as the original.
        Object oj = null;
        try {
            oj = super.clone();
        }
        catch(CloneNotSupportedException ce) {
        }

        return oj;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // msgId and serverTime are primitives and are always written, under tags 0 and 1.
        os.write(this.msgId, 0);
        os.write(this.serverTime, 1);
        if (this.seq != null) {
             os.write(this.seq, 2);
        }
        if (this.msg != null) {
             os.write(this.msg, 3);
        }
        // A null data leaves tag 4 out of the stream.
        if (this.data != null) {
             os.write(this.data, 4);
        }
        os.write(this.code, 5);
    }

    /**
     * Static template for decoding tag 4; it is created on the first readFrom call and shared by
     * every instance.
     */
    static GroupChatContentInfo cache_data;
    @Override
    public void readFrom(JceInputStream is) {
        // Every tag is optional; for primitives the current value is passed in and kept when the
        // tag is absent.
        setMsgId(is.read(this.msgId, 0, false));
        setServerTime(is.read(this.serverTime, 1, false));
        setSeq(is.readString(2, false));
        setMsg(is.readString(3, false));
        if (null == cache_data) {
            cache_data = new GroupChatContentInfo();
        }
        // The decoded content is cast back to GroupChatContentInfo and replaces the current data.
        setData((GroupChatContentInfo)is.read(cache_data, 4, false));
       // If tag 5 is missing, code keeps its current value, which is 0 for a new instance.
       setCode(is.read(this.code, 5, false));
    }

    @Override
    public void display(StringBuilder builder, int indent) {
        // Writes all six fields under their names for debug output.
        JceDisplayer displayBuilder = new JceDisplayer(builder, indent);
        displayBuilder.display(this.msgId, "msgId");
        displayBuilder.display(this.serverTime, "serverTime");
        displayBuilder.display(this.seq, "seq");
        displayBuilder.display(this.msg, "msg");
        displayBuilder.display(this.data, "data");
        displayBuilder.display(this.code, "code");
    }

    @Override
    public int describeContents()
    {
        // Returns 0 because only a byte array is written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int _flags)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The parcel receives exactly the JCE encoding that CREATOR reads back.
        parcel.writeByteArray(_os.toByteArray());
    }

    public String className() {
       // The JCE-side name, without the Java package prefix that fullClassName adds.
       return "topplayer.SendGroupTextMsgRsp";
    }

    public String fullClassName() {
       return "com.duowan.topplayer.SendGroupTextMsgRsp";
    }
}
