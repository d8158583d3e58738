/*
 * Carries one user's profile (ids, phone, nickname, sex, avatar link, state and online flag) and
 * converts it to and from JCE tagged binary and Android Parcels. writeTo and readFrom must use the
 * same tag numbers: 0, 2 to 7 and 9, leaving 1 and 8 unused. Numeric fields are always written,
 * while each string is written only when non-null. writeToParcel puts writeTo's bytes into the
 * parcel as a byte array, and CREATOR decodes them through readFrom into a new default instance.
 * equals and hashCode cover the same eight fields.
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

public class TopUserInfo extends JceStruct implements Parcelable, Cloneable
{
    /**
     * Field initializers run before this body, so every setter here just stores the field's
     * existing default back into it.
     */
    public TopUserInfo()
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
        // All eight fields must match; each is compared through JceUtil.equals, primitives and
        // strings alike, in field order.
        return (JceUtil.equals(uid, info.uid) && JceUtil.equals(phone, info.phone) && JceUtil.equals(nickname, info.nickname) && JceUtil.equals(sex, info.sex) && JceUtil.equals(avatarUrl, info.avatarUrl) && JceUtil.equals(state, info.state) && JceUtil.equals(udbid, info.udbid) && JceUtil.equals(online, info.online));
    }

    @Override
    public int hashCode()
    {
        // There is one slot per compared field, and Arrays.hashCode folds them as result =
        // 31*result + slot starting from 1, so reordering the slots changes the hash.
        int[] iArr = new int[8];
        iArr[0] = JceUtil.hashCode(uid);
        iArr[1] = JceUtil.hashCode(phone);
        iArr[2] = JceUtil.hashCode(nickname);
        iArr[3] = JceUtil.hashCode(sex);
        iArr[4] = JceUtil.hashCode(avatarUrl);
        iArr[5] = JceUtil.hashCode(state);
        iArr[6] = JceUtil.hashCode(udbid);
        iArr[7] = JceUtil.hashCode(online);
        return Arrays.hashCode(iArr);
    }

    @Override
    public Object clone()
    {
        try
        {
            // Returns whatever super.clone() produces; null comes back only if that call throws
            // CloneNotSupportedException.
            return super.clone();
        } 
        catch(CloneNotSupportedException cloneNotSupportedException)
        {
            // ignored, null is returned
        } 
        return null;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // Primitive fields have no null state and are written unconditionally; tags 1 and 8 are
        // never written, so a reader always finds them absent.
        _os.write(uid, 0);
        if(phone != null)
        {
            _os.write(phone, 2);
        }
        if(nickname != null)
        {
            _os.write(nickname, 3);
        }
        _os.write(sex, 4);
        if(avatarUrl != null)
        {
            _os.write(avatarUrl, 5);
        }
        _os.write(state, 6);
        _os.write(udbid, 7);
        _os.write(online, 9);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Each numeric read passes the field's current value as the value to fall back on when the
        // tag is absent, and the false flag makes every tag optional.
        setUid(_is.read(uid, 0, false));
        setPhone(_is.readString(2, false));
        setNickname(_is.readString(3, false));
        setSex(_is.read(sex, 4, false));
        setAvatarUrl(_is.readString(5, false));
        setState(_is.read(state, 6, false));
        setUdbid(_is.read(udbid, 7, false));
        setOnline(_is.read(online, 9, false));
    }

    @Override
    public void display(StringBuilder builder, int indent)
    {
        // Prints every field with its label at the given indent, in the same order as the tags.
        JceDisplayer hMessageDisplayer = new JceDisplayer(builder, indent);
        hMessageDisplayer.display(uid, "uid");
        hMessageDisplayer.display(phone, "phone");
        hMessageDisplayer.display(nickname, "nickname");
        hMessageDisplayer.display(sex, "sex");
        hMessageDisplayer.display(avatarUrl, "avatarUrl");
        hMessageDisplayer.display(state, "state");
        hMessageDisplayer.display(udbid, "udbid");
        hMessageDisplayer.display(online, "online");
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // The JCE encoding travels as a single byte array, matching the createByteArray call in
        // CREATOR.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<TopUserInfo> CREATOR = new Parcelable.Creator<TopUserInfo>() {
        @Override
        public TopUserInfo createFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(bytes);
            // A default instance is filled from the wrapped bytes by readFrom.
            TopUserInfo info = new TopUserInfo();
            info.readFrom(_is);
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
    /**
     * The default comes from EGender.NONE.value(), so an unset sex holds that constant's number.
     */
    public int sex = EGender.NONE.value();
    public String avatarUrl = "";
    /**
     * state, udbid and online default to zero, and writeTo sends them even when they were never
     * set.
     */
    public int state = 0;
    public long udbid = 0L;
    public int online = 0;
}
