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
 * Request message holding tId, uid and seq. Here tId takes tag 0, while GetActivityAwardReq puts
 * it at tag 1.
 */
public class GetFollowTopicCountReq extends MessageStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<GetFollowTopicCountReq> CREATOR = new Parcelable.Creator<GetFollowTopicCountReq>() {
        @Override
        public GetFollowTopicCountReq createFromParcel(Parcel _is) {
            MessageReader _os = new MessageReader();
            _os.setBuffer(_is.createByteArray());
            GetFollowTopicCountReq result = new GetFollowTopicCountReq();
            result.readFrom(_os);
            return result;
        }

        @Override
        public GetFollowTopicCountReq[] newArray(int size) {
            return new GetFollowTopicCountReq[size];
        }
    };
    /**
     * Created lazily once and shared by every GetFollowTopicCountReq read. readFrom passes it to
     * readStruct for tag 0.
     */
    static UserId cachedTId;

    /**
     * tId is set to null explicitly, while uid and seq re-apply their initializer values 0 and "".
     */
    public GetFollowTopicCountReq() {
        setTId(null);
        setUid(uid);
        setSeq(seq);
    }

    public GetFollowTopicCountReq(UserId tId, long uid, String seq) {
        setTId(tId);
        setUid(uid);
        setSeq(seq);
    }
    public UserId tId = null;

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId var) {
        tId = var;
    }
    public long uid = 0L;

    public long getUid() {
        return uid;
    }

    public void setUid(long var) {
        uid = var;
    }
    public String seq = "";

    public String getSeq() {
        return seq;
    }

    public void setSeq(String var) {
        seq = var;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        GetFollowTopicCountReq o = (GetFollowTopicCountReq) obj;
        return MessageUtil.objectsEqual(tId, o.tId)
                && MessageUtil.longsEqual(uid, o.uid)
                && MessageUtil.objectsEqual(seq, o.seq);
    }

    @Override
    public int hashCode() {
        int[] values = new int[3];
        values[0] = MessageUtil.objectHash(tId);
        values[1] = MessageUtil.longHash(uid);
        values[2] = MessageUtil.objectHash(seq);
        // uid goes through longHash, so all 64 bits feed the hash. For [a, b, c] the result is
        // 29791 + 961a + 31b + c.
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
        // tId and seq are skipped when null. uid is primitive and is always written, 0 included.
        if (tId != null) {
            _os.writeStruct(tId, 0);
        }
        _os.writeLong(uid, 1);
        if (seq != null) {
            _os.writeString(seq, 2);
        }
    }

    @Override
    public void readFrom(MessageReader _is) {
        if (cachedTId == null) {
            cachedTId = new UserId();
        }
        setTId((UserId) _is.readStruct(cachedTId, 0, false));
        // The current uid is passed in, which is 0 on a fresh instance. uid is the only field here
        // read with the flag true.
        setUid(_is.readLong(uid, 1, true));
        setSeq(_is.readString(2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        MessageDisplayer _ds = new MessageDisplayer(_os, _level);
        _ds.displayStruct(tId, "tId");
        _ds.displayLong(uid, "uid");
        _ds.displayString(seq, "seq");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        MessageStore _os = new MessageStore();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public String className() {
        return "topplayer.GetFollowTopicCountReq";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.GetFollowTopicCountReq";
    }
}
