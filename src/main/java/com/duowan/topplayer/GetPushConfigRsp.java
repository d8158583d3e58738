/*
 * Holds the server's reply to a push configuration request: a seq string, a msg string and a
 * MessageUserConfigInfo. writeTo and readFrom use JCE tags 1, 2 and 4, with no tag 0 or 3, and
 * every tag is optional on decode. The Parcelable methods wrap that encoding in one byte array.
 * The static cache_config template is shared by all instances and is created on the first decode.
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

public class GetPushConfigRsp extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<GetPushConfigRsp> CREATOR = new Parcelable.Creator<GetPushConfigRsp>() {
        @Override
        public GetPushConfigRsp createFromParcel(Parcel parcel) {
            GetPushConfigRsp getPushConfigRsp = new GetPushConfigRsp();
            JceInputStream inputStream = new JceInputStream();
            inputStream.wrap(parcel.createByteArray());
            getPushConfigRsp.readFrom(inputStream);
            return getPushConfigRsp;
        }

        @Override
        public GetPushConfigRsp[] newArray(int i) {
            return new GetPushConfigRsp[i];
        }
    };
    public MessageUserConfigInfo config;
    public String msg;
    public String seq;
    /**
     * Prototype that tells the reader tag 4 holds a MessageUserConfigInfo. It is built once and
     * shared.
     */
    static MessageUserConfigInfo cache_config = null;

    /**
     * Defaults are empty seq and msg and a null config.
     */
    public GetPushConfigRsp() {
        this.seq = "";
        this.msg = "";
        this.config = null;
        setSeq(this.seq);
        setMsg(this.msg);
        setConfig(this.config);
    }

    /**
     * Resets the fields, then stores each argument as given.
     */
    public GetPushConfigRsp(String seq, String msg, MessageUserConfigInfo messageUserConfigInfo) {
        this.seq = "";
        this.msg = "";
        this.config = null;
        setSeq(seq);
        setMsg(msg);
        setConfig(messageUserConfigInfo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.topplayer.GetPushConfigRsp";
    }

    public MessageUserConfigInfo getConfig() {
        return this.config;
    }

    public String getMsg() {
        return this.msg;
    }

    public String getSeq() {
        return this.seq;
    }

    public void setConfig(MessageUserConfigInfo messageUserConfigInfo) {
        this.config = messageUserConfigInfo;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String className() {
        return "topplayer.GetPushConfigRsp";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetPushConfigRsp getPushConfigRsp = (GetPushConfigRsp) obj;
        // Compares seq, msg and config through JceUtil.equals after an exact class check, in the
        // same order that hashCode uses.
        return JceUtil.equals(this.seq, getPushConfigRsp.seq) && JceUtil.equals(this.msg, getPushConfigRsp.msg) && JceUtil.equals(this.config, getPushConfigRsp.config);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.seq), JceUtil.hashCode(this.msg), JceUtil.hashCode(this.config)});
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy, so the config object is shared with the clone. Returns null if
            // super.clone throws.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // Tags start at 1 and skip 3: seq uses tag 1, msg tag 2 and config tag 4. readFrom relies
        // on the same numbers, so changing them on one side only breaks decoding. Any null field
        // is left out of the output.
        String seq = this.seq;
        if (seq != null) {
            outputStream.write(seq, 1);
        }
        String msg = this.msg;
        if (msg != null) {
            outputStream.write(msg, 2);
        }
        MessageUserConfigInfo messageUserConfigInfo = this.config;
        if (messageUserConfigInfo != null) {
            outputStream.write((JceStruct) messageUserConfigInfo, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // All three tags are optional on decode.
        setSeq(inputStream.readString(1, false));
        setMsg(inputStream.readString(2, false));
        // Created lazily on the first readFrom; later decodes reuse it.
        if (cache_config == null) {
            cache_config = new MessageUserConfigInfo();
        }
        setConfig((MessageUserConfigInfo) inputStream.read((JceStruct) cache_config, 4, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        // Appends the three fields with their labels at indent level i.
        JceDisplayer displayer = new JceDisplayer(sb, i);
        displayer.display(this.seq, "seq");
        displayer.display(this.msg, "msg");
        displayer.display((JceStruct) this.config, "config");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes with writeTo and stores the bytes as one array, which CREATOR decodes again with
        // readFrom.
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }
}
