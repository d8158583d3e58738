package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.wire.codec.MessageDisplayer;
import com.duowan.wire.codec.MessageReader;
import com.duowan.wire.codec.MessageStore;
import com.duowan.wire.codec.MessageStruct;
import com.duowan.wire.codec.MessageUtil;

import java.util.Arrays;

/**
 * Response message holding seq, msg and an award struct. Parcels carry it as one byte array of its
 * codec encoding.
 */
public class GetActivityAwardRsp extends MessageStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<GetActivityAwardRsp> CREATOR = new Parcelable.Creator<GetActivityAwardRsp>() {
        @Override
        public GetActivityAwardRsp createFromParcel(Parcel _is) {
            MessageReader _os = new MessageReader();
            _os.setBuffer(_is.createByteArray());
            GetActivityAwardRsp result = new GetActivityAwardRsp();
            result.readFrom(_os);
            return result;
        }

        @Override
        public GetActivityAwardRsp[] newArray(int size) {
            return new GetActivityAwardRsp[size];
        }
    };
    /**
     * Created lazily once and shared by every GetActivityAwardRsp read. readFrom passes this same
     * object to readStruct for tag 3.
     */
    static ActivityAwardVo cachedAward;

    /**
     * Initializers have already run, so msg stays "" and award stays null.
     */
    public GetActivityAwardRsp() {
        setSeq("");
        setMsg(msg);
        setAward(award);
    }

    public GetActivityAwardRsp(String seq, String msg, ActivityAwardVo award) {
        setSeq(seq);
        setMsg(msg);
        setAward(award);
    }
    public String seq = "";

    public String getSeq() {
        return seq;
    }

    public void setSeq(String var) {
        seq = var;
    }
    public String msg = "";

    public String getMsg() {
        return msg;
    }

    public void setMsg(String var) {
        msg = var;
    }
    public ActivityAwardVo award = null;

    public ActivityAwardVo getAward() {
        return award;
    }

    public void setAward(ActivityAwardVo var) {
        award = var;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        // The getClass test means a subclass instance never equals this class. equals and hashCode
        // use the same three fields.
        if (getClass() != obj.getClass()) {
            return false;
        }
        GetActivityAwardRsp o = (GetActivityAwardRsp) obj;
        return MessageUtil.objectsEqual(seq, o.seq)
                && MessageUtil.objectsEqual(msg, o.msg)
                && MessageUtil.objectsEqual(award, o.award);
    }

    @Override
    public int hashCode() {
        int[] values = new int[3];
        values[0] = MessageUtil.objectHash(seq);
        values[1] = MessageUtil.objectHash(msg);
        values[2] = MessageUtil.objectHash(award);
        // For values [a, b, c] this is 29791 + 961a + 31b + c, with int overflow wrapping.
        return Arrays.hashCode(values);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(MessageStore _os) {
        // A null field is skipped, so its tag is absent from the output.
        if (seq != null) {
            _os.writeString(seq, 0);
        }
        if (msg != null) {
            _os.writeString(msg, 1);
        }
        // award uses tag 3. Tag 2 is neither written nor read in this class, and readFrom must
        // keep using 3.
        if (award != null) {
            _os.writeStruct(award, 3);
        }
    }

    @Override
    public void readFrom(MessageReader _is) {
        // All three reads pass the flag false, whereas GetActivityAwardReq passes true.
        setSeq(_is.readString(0, false));
        setMsg(_is.readString(1, false));
        if (cachedAward == null) {
            cachedAward = new ActivityAwardVo();
        }
        setAward((ActivityAwardVo) _is.readStruct(cachedAward, 3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        MessageDisplayer _ds = new MessageDisplayer(_os, _level);
        _ds.displayString(seq, "seq");
        _ds.displayString(msg, "msg");
        _ds.displayStruct(award, "award");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        MessageStore _os = new MessageStore();
        writeTo(_os);
        // The whole encoding goes in as a single byte array, which createFromParcel reads back
        // with createByteArray.
        parcel.writeByteArray(_os.toByteArray());
    }

    public String className() {
        return "topplayer.GetActivityAwardRsp";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.GetActivityAwardRsp";
    }
}
