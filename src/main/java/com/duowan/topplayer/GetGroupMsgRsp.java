/*
 * Holds the reply to a group-chat message pull and converts it to and from the JCE tagged binary
 * format. The sequence string goes under tag 0, the send time under tag 2, and the two object
 * lists under tags 3 and 4. writeTo and readFrom must use the same tag numbers, and writeToParcel
 * and CREATOR reuse them, so an instance crosses an Android Parcel as one JCE byte array. readFrom
 * decodes both lists against static one-element template lists, which it builds on first use and
 * shares across all instances.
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
 * 
 *拉取群聊消息的结果
 **/
public class GetGroupMsgRsp extends JceStruct implements Parcelable,Cloneable
{

    /**
     * 请求传递过来的SEQ
     **/
    public String seq = "";

    /**
     * 消息发送时间
     **/
    public long sendTime = 0L;

    /**
     * 请求的消息内容
     **/
    public ArrayList<GroupChatContentInfo> list = null;

    /**
     * Second result list, carried under tag 4; it stays null unless set through the constructor,
     * setDatalist or readFrom.
     */
    public ArrayList<GroupData> datalist = null;

    /**
     * Leaves every field at its initializer value: seq empty, sendTime 0, and both lists null.
     */
    public GetGroupMsgRsp()
    {
        this.setSeq("");
        this.setSendTime(this.sendTime);
        this.setList(this.list);
        this.setDatalist(this.datalist);
    }

    /**
     * Stores the four arguments through the setters, and the lists are kept by reference rather
     * than copied.
     */
    public GetGroupMsgRsp(final String seq,final long sendTime,final ArrayList<GroupChatContentInfo> list,final ArrayList<GroupData> datalist)
    {
        this.setSeq(seq);
        this.setSendTime(sendTime);
        this.setList(list);
        this.setDatalist(datalist);
    }

    /**
     * 
     * @return 请求传递过来的SEQ
     */
    public String getSeq()
    {
        return this.seq;
    }

    /**
     * 
     * @param seq
     *            请求传递过来的SEQ
     */
    public void setSeq(final String seq)
    {
        this.seq = seq;
    }

    /**
     * 
     * @return 消息发送时间
     */
    public long getSendTime()
    {
        return this.sendTime;
    }

    /**
     * 
     * @param sendTime
     *            消息发送时间
     */
    public void setSendTime(final long sendTime)
    {
        this.sendTime = sendTime;
    }

    /**
     * 
     * @return 请求的消息内容
     */
    public ArrayList<GroupChatContentInfo> getList()
    {
        return this.list;
    }

    /**
     * 
     * @param list
     *            请求的消息内容
     */
    public void setList(final ArrayList<GroupChatContentInfo> list)
    {
        this.list = list;
    }

    public ArrayList<GroupData> getDatalist()
    {
        return this.datalist;
    }

    public void setDatalist(final ArrayList<GroupData> datalist)
    {
        this.datalist = datalist;
    }

    @Override
    public boolean equals(final Object o)
    {
        if (this == o) {
            return true;
        }

        // Because classes are compared with getClass, an instance of a subclass is never equal to
        // a GetGroupMsgRsp.
        if ((o == null) || (this.getClass() != o.getClass())) {
            return false;
        }

        final GetGroupMsgRsp t = (GetGroupMsgRsp) o;

        return (JceUtil.equals(this.seq, t.seq) && JceUtil.equals(this.sendTime, t.sendTime) && JceUtil.equals(this.list, t.list) && JceUtil.equals(this.datalist,
                        t.datalist));
    }

    @Override
    public int hashCode()
    {
        // Combines the same four fields that equals compares, so two equal replies produce the
        // same hash.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.seq), JceUtil.hashCode(this.sendTime), JceUtil.hashCode(this.list), JceUtil.hashCode(this.datalist) });
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try {
            // If super.clone throws CloneNotSupportedException, the exception is caught and null
            // is returned.
            o = super.clone();
        } catch (final CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(final JceOutputStream _os)
    {
        _os.write(this.seq, 0);
        // Tag 1 is not used by this type, so a peer decoding this reply must look for sendTime at
        // tag 2.
        _os.write(this.sendTime, 2);
        // A null list is left out of the stream entirely rather than written as an empty list.
        if (this.list != null) {
            _os.write(this.list, 3);
        }
        if (this.datalist != null) {
            _os.write(this.datalist, 4);
        }

    }

    @Override
    public void readFrom(final JceInputStream is)
    {
        // Tag 0 is read with the required flag set, while every later tag is read as optional.
        this.setSeq(is.readString(0, true));
        // The current sendTime is passed as the fallback, so a stream without tag 2 keeps it,
        // which is 0 on a fresh instance.
        this.setSendTime(is.read(this.sendTime, 2, false));

        // The template list is created once and holds one empty GroupChatContentInfo, which gives
        // the stream an element type for decoding the tag 3 entries.
        if (cache_list == null) {
            cache_list = new ArrayList<GroupChatContentInfo>();
            final GroupChatContentInfo t = new GroupChatContentInfo();

            cache_list.add(t);
        }
        this.setList((ArrayList<GroupChatContentInfo>) is.read((Object) cache_list, 3, false));

        // Same pattern for tag 4, with one GroupData as the element template.
        if (cache_datalist == null) {
            cache_datalist = new ArrayList<GroupData>();
            final GroupData t = new GroupData();

            cache_datalist.add(t);
        }
        this.setDatalist((ArrayList<GroupData>) is.read((Object) cache_datalist, 4, false));

    }

    @Override
    public void display(final StringBuilder _os, final int level)
    {
        final JceDisplayer _ds = new JceDisplayer(_os, level);
        _ds.display(this.seq, "seq");
        _ds.display(this.sendTime, "sendTime");
        _ds.display(this.list, "list");
        _ds.display(this.datalist, "datalist");
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags)
    {
        // Encodes the object through writeTo and stores the whole result as one byte array; flags
        // are not consulted.
        final JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<GetGroupMsgRsp> CREATOR = new Parcelable.Creator<GetGroupMsgRsp>() {
        @Override
        public GetGroupMsgRsp createFromParcel(final Parcel in)
        {
            // Reverses writeToParcel by wrapping the byte array and decoding it into a fresh
            // instance with readFrom, so both sides must keep the same tag layout.
            final byte bytes[] = in.createByteArray();
            final JceInputStream is = new JceInputStream();
            is.wrap(bytes);
            final GetGroupMsgRsp __seria = new GetGroupMsgRsp();
            __seria.readFrom(is);

            return __seria;
        }

        @Override
        public GetGroupMsgRsp[] newArray(final int size)
        {
            return new GetGroupMsgRsp[size];
        }
    };

    public String className() {
        return "topplayer.GetGroupMsgRsp";
    }
    public String fullClassName() {
        return "com.duowan.topplayer.GetGroupMsgRsp";
    }

    /**
     * Static decode templates shared by every instance and built lazily by readFrom.
     */
    static ArrayList<GroupChatContentInfo> cache_list;
    static ArrayList<GroupData> cache_datalist;
}
