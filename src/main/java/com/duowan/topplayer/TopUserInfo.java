package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.protocol.message.MessageDisplayer;
import com.duowan.protocol.message.MessageReader;
import com.duowan.protocol.message.MessageStore;
import com.duowan.protocol.message.MessageBase;
import com.duowan.protocol.message.MessageUtil;

import java.util.Arrays;

/**
 * user record on tags 0, 2 to 7 and 9, with tags 1 and 8 unused; each field's tag must be the same
 * in writeTo and readFrom
 */
public class TopUserInfo extends MessageBase implements Parcelable, Cloneable
{
    public TopUserInfo()
    {
        // field initializers have already run, so each setter stores the field's own default: 0
        // for numbers, "" for strings, EGender.NONE's value for sex
        setUid(uid);
        setPhone(phone);
        setNickname(nickname);
        setSex(sex);
        setAvatarUrl(avatarUrl);
        setState(state);
        setUdbid(udbid);
        setOnline(online);
    }

    public TopUserInfo(long uid, String phone, String nickname, int sex, String avatarUrl, int state, long udbid, int online)
    {
        setUid(uid);
        setPhone(phone);
        setNickname(nickname);
        setSex(sex);
        setAvatarUrl(avatarUrl);
        setState(state);
        setUdbid(udbid);
        setOnline(online);
    }

    public long getUid()
    {
        return uid;
    }

    public void setUid(long uid)
    {
        this.uid = uid;
    }

    public String getPhone()
    {
        return phone;
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }

    public String getNickname()
    {
        return nickname;
    }

    public void setNickname(String nickname)
    {
        this.nickname = nickname;
    }

    public int getSex()
    {
        return sex;
    }

    public void setSex(int sex)
    {
        this.sex = sex;
    }

    public String getAvatarUrl()
    {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl)
    {
        this.avatarUrl = avatarUrl;
    }

    public int getState()
    {
        return state;
    }

    public void setState(int state)
    {
        this.state = state;
    }

    public long getUdbid()
    {
        return udbid;
    }

    public void setUdbid(long udbid)
    {
        this.udbid = udbid;
    }

    public int getOnline()
    {
        return online;
    }

    public void setOnline(int online)
    {
        this.online = online;
    }

    @Override
    public boolean equals(Object obj)
    {
        if(this == obj)
        {
            return true;
        }
        if(null == obj || getClass() != obj.getClass())
        {
            return false;
        }
        TopUserInfo info = (TopUserInfo) obj;
        // equals, hashCode and display each list all eight fields; a field added to one must be
        // added to the others
        return (MessageUtil.equals(uid, info.uid) && MessageUtil.equals(phone, info.phone) && MessageUtil.equals(nickname, info.nickname) && MessageUtil.equals(sex, info.sex) && MessageUtil.equals(avatarUrl, info.avatarUrl) && MessageUtil.equals(state, info.state) && MessageUtil.equals(udbid, info.udbid) && MessageUtil.equals(online, info.online));
    }

    @Override
    public int hashCode()
    {
        int[] iArr = new int[8];
        // eight field hashes folded by Arrays.hashCode, which starts at 1 and multiplies by 31
        // before adding each one, so field order changes the result
        iArr[0] = MessageUtil.hash(uid);
        iArr[1] = MessageUtil.hash(phone);
        iArr[2] = MessageUtil.hash(nickname);
        iArr[3] = MessageUtil.hash(sex);
        iArr[4] = MessageUtil.hash(avatarUrl);
        iArr[5] = MessageUtil.hash(state);
        iArr[6] = MessageUtil.hash(udbid);
        iArr[7] = MessageUtil.hash(online);
        return Arrays.hashCode(iArr);
    }

    @Override
    public Object clone()
    {
        try
        {
            return super.clone();
        } 
        catch(CloneNotSupportedException cloneNotSupportedException)
        {
            // ignored, null is returned
        } 
        // null when super.clone throws CloneNotSupportedException; callers must check
        return null;
    }

    @Override
    public void writeTo(MessageStore hMessageStore)
    {
        // uid, sex, state, udbid and online are primitives and always written, even when zero; the
        // three strings are skipped when null
        hMessageStore.writeLong(uid, 0);
        if(phone != null)
        {
            hMessageStore.writeString(phone, 2);
        }
        if(nickname != null)
        {
            hMessageStore.writeString(nickname, 3);
        }
        hMessageStore.writeInt(sex, 4);
        if(avatarUrl != null)
        {
            hMessageStore.writeString(avatarUrl, 5);
        }
        hMessageStore.writeInt(state, 6);
        hMessageStore.writeLong(udbid, 7);
        hMessageStore.writeInt(online, 9);
    }

    @Override
    public void readFrom(MessageReader hMessageReader)
    {
        // numeric reads get the current field value as first argument; on an instance built by
        // createFromParcel that is the constructor default
        setUid(hMessageReader.readLong(uid, 0, false));
        // string reads take no current value; whatever the reader returns is stored
        setPhone(hMessageReader.readString(2, false));
        setNickname(hMessageReader.readString(3, false));
        setSex(hMessageReader.readInt(sex, 4, false));
        setAvatarUrl(hMessageReader.readString(5, false));
        setState(hMessageReader.readInt(state, 6, false));
        setUdbid(hMessageReader.readLong(udbid, 7, false));
        setOnline(hMessageReader.readInt(online, 9, false));
    }

    @Override
    public void display(StringBuilder builder, int indent)
    {
        MessageDisplayer hMessageDisplayer = new MessageDisplayer(builder, indent);
        hMessageDisplayer.append(uid, "uid");
        hMessageDisplayer.append(phone, "phone");
        hMessageDisplayer.append(nickname, "nickname");
        hMessageDisplayer.append(sex, "sex");
        hMessageDisplayer.append(avatarUrl, "avatarUrl");
        hMessageDisplayer.append(state, "state");
        hMessageDisplayer.append(udbid, "udbid");
        hMessageDisplayer.append(online, "online");
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // the encoded form is written into the parcel as one byte array and read back with
        // createByteArray in createFromParcel
        MessageStore hMessageStore = new MessageStore();
        writeTo(hMessageStore);
        parcel.writeByteArray(hMessageStore.toByteArray());
    }

    public static final Parcelable.Creator<TopUserInfo> CREATOR = new Parcelable.Creator<TopUserInfo>() {
        @Override
        public TopUserInfo createFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            MessageReader hMessageReader = new MessageReader();
            hMessageReader.wrap(bytes);
            TopUserInfo info = new TopUserInfo();
            info.readFrom(hMessageReader);
            return info;
        }

        @Override
        public  TopUserInfo[] newArray(int size)
        {
            return new TopUserInfo[size];
        }
    };
    public String className()
    {
        // className is fullClassName without the leading "com.duowan."
        return "topplayer.TopUserInfo";
    }

    public String fullClassName()
    {
        return "com.duowan.topplayer.TopUserInfo";
    }

    static int cache_sex;
    public long uid = 0L;
    public String phone = "";
    public String nickname = "";
    public int sex = EGender.NONE.value();
    public String avatarUrl = "";
    public int state = 0;
    public long udbid = 0L;
    public int online = 0;
}
