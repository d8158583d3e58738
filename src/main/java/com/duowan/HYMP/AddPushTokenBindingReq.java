/*
 * Bundles a user id, a list of push tokens, the string sIMEI and a location into a JCE struct
 * under tags 0 to 3, in that order. writeTo emits each non-null field under its tag and readFrom
 * reads the same tags back. The Parcelable code carries the whole encoding as one byte array,
 * which CREATOR's decodeParcel feeds to readFrom on a new instance. Three static cache_
 * prototypes, shared by all instances and created lazily on the first decode, tell the input
 * stream which types to build for the struct and list fields.
 */
package com.duowan.HYMP;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class AddPushTokenBindingReq extends JceStruct implements Parcelable, Cloneable {
    static BizUserId cache_tId;
    static UserLocation cache_tLocation;
    /**
     * List template, filled with one placeholder PushToken the first time readFrom runs.
     */
    static ArrayList<PushToken> cache_vToken;
    public static final Creator<AddPushTokenBindingReq> CREATOR = new Creator() {
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return decodeParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return newArrayOf(i);
        }

        public AddPushTokenBindingReq decodeParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(createByteArray);
            AddPushTokenBindingReq addPushTokenBindingReq = new AddPushTokenBindingReq();
            addPushTokenBindingReq.readFrom(jceInputStream);
            return addPushTokenBindingReq;
        }

        public AddPushTokenBindingReq[] newArrayOf(int i) {
            return new AddPushTokenBindingReq[i];
        }
    };
    public BizUserId tId = null;
    public ArrayList<PushToken> vToken = null;
    /**
     * Starts as an empty string, so unlike the other three fields it is written under tag 2 even
     * on a fresh instance.
     */
    public String sIMEI = "";
    public UserLocation tLocation = null;

    /**
     * Passes the initial values back through the setters, leaving tId, vToken and tLocation null
     * and sIMEI empty.
     */
    public AddPushTokenBindingReq() {
        setTId(this.tId);
        setVToken(this.vToken);
        setSIMEI(this.sIMEI);
        setTLocation(this.tLocation);
    }

    public AddPushTokenBindingReq(BizUserId bizUserId, ArrayList<PushToken> arrayList, String str, UserLocation userLocation) {
        setTId(bizUserId);
        setVToken(arrayList);
        setSIMEI(str);
        setTLocation(userLocation);
    }

    public BizUserId getTId() {
        return this.tId;
    }

    public void setTId(BizUserId bizUserId) {
        this.tId = bizUserId;
    }

    public ArrayList<PushToken> getVToken() {
        return this.vToken;
    }

    public void setVToken(ArrayList<PushToken> arrayList) {
        this.vToken = arrayList;
    }

    public String getSIMEI() {
        return this.sIMEI;
    }

    public void setSIMEI(String str) {
        this.sIMEI = str;
    }

    public UserLocation getTLocation() {
        return this.tLocation;
    }

    public void setTLocation(UserLocation userLocation) {
        this.tLocation = userLocation;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AddPushTokenBindingReq addPushTokenBindingReq = (AddPushTokenBindingReq) obj;
        return JceUtil.equals(this.tId, addPushTokenBindingReq.tId) && JceUtil.equals(this.vToken, addPushTokenBindingReq.vToken) && JceUtil.equals(this.sIMEI, addPushTokenBindingReq.sIMEI) && JceUtil.equals(this.tLocation, addPushTokenBindingReq.tLocation);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Folds the four field hashes a, b, c and d in tag order into 923521 + 29791a + 961b + 31c
        // + d, in wrapping int arithmetic; with every hash 0 the result is 923521.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.vToken), JceUtil.hashCode(this.sIMEI), JceUtil.hashCode(this.tLocation)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            // Returns null instead of throwing if the superclass refuses to clone.
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream output) {
        // Null fields are omitted, and each tag here must equal the one readFrom uses for the same
        // field.
        BizUserId bizUserId = this.tId;
        if (bizUserId != null) {
            output.write(bizUserId, 0);
        }
        ArrayList<PushToken> arrayList = this.vToken;
        if (arrayList != null) {
            output.write(arrayList, 1);
        }
        String str = this.sIMEI;
        if (str != null) {
            output.write(str, 2);
        }
        UserLocation userLocation = this.tLocation;
        if (userLocation != null) {
            output.write(userLocation, 3);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream input) {
        if (cache_tId == null) {
            cache_tId = new BizUserId();
        }
        setTId((BizUserId) input.read(cache_tId, 0, false));
        if (cache_vToken == null) {
            cache_vToken = new ArrayList<>();
            // The placeholder element supplies the element type, which an empty generic list lacks
            // at run time.
            cache_vToken.add(new PushToken());
        }
        setVToken((ArrayList) input.read((Object) cache_vToken, 1, false));
        // Decoded with readString and no template, because a string needs none.
        setSIMEI(input.readString(2, false));
        if (cache_tLocation == null) {
            cache_tLocation = new UserLocation();
        }
        // Every field is read with the false flag, so any of the four tags may be absent from the
        // input.
        setTLocation((UserLocation) input.read(cache_tLocation, 3, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        JceDisplayer displayer = new JceDisplayer(sb, i);
        displayer.display(this.tId, "tId");
        displayer.display(this.vToken, "vToken");
        displayer.display(this.sIMEI, "sIMEI");
        displayer.display(this.tLocation, "tLocation");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        // Pairs with createByteArray in decodeParcel; the parcel holds only this one array.
        parcel.writeByteArray(output.toByteArray());
    }

    public String className() {
        return "HYMP.AddPushTokenBindingReq";
    }

    public String fullClassName() {
        return "com.duowan.HYMP.AddPushTokenBindingReq";
    }
}
