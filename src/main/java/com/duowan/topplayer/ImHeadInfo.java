package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ImHeadInfo extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<ImHeadInfo> CREATOR = new Parcelable.Creator<ImHeadInfo>() {
        @Override
        public ImHeadInfo createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(bytes);
            ImHeadInfo result = new ImHeadInfo();
            result.readFrom(_is);
            return result;
        }

        @Override
        public ImHeadInfo[] newArray(int i) {
            return new ImHeadInfo[i];
        }
    };
    public String avatarUrl = "";
    public String nickname = "";

    /**
     * Sends the empty-string defaults through the setters, matching how the two-argument
     * constructor assigns fields.
     */
    public ImHeadInfo() {
        setNickname(this.nickname);
        setAvatarUrl(this.avatarUrl);
    }

    /**
     * Values are stored as given; a null is accepted and leaves that tag out when writeTo runs.
     */
    public ImHeadInfo(String nickname, String avatarUrl) {
        setNickname(nickname);
        setAvatarUrl(avatarUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ImHeadInfo _o = (ImHeadInfo) o;
        if (!JceUtil.equals(this.nickname, _o.nickname) || !JceUtil.equals(this.avatarUrl, _o.avatarUrl)) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "com.duowan.topplayer.ImHeadInfo";
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public String getNickname() {
        return this.nickname;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, in the same order, so equal objects
        // produce equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode((Object) this.nickname), JceUtil.hashCode((Object) this.avatarUrl)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each field is read as optional (false), using the tag that writeTo writes it under.
        setNickname(_is.readString(0, false));
        setAvatarUrl(_is.readString(1, false));
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null fields are skipped rather than written; the other field is still encoded.
        String str = this.nickname;
        if (str != null) {
            _os.write(str, 0);
        }
        String str2 = this.avatarUrl;
        if (str2 != null) {
            _os.write(str2, 1);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public String className() {
        return "topplayer.ImHeadInfo";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Writes each field with its label at the given indent level into the caller's builder.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.nickname, "nickname");
        _ds.display(this.avatarUrl, "avatarUrl");
    }
}
