/*
 * Describes a stream by a numeric id, a stream name and a list of StreamInfoDetail entries. These
 * are encoded with JCE under tags 0, 1 and 3, leaving tag 2 unused. readFrom decodes the list
 * using a static template list that holds one sample element of the entry type. Parceling wraps
 * the same JCE bytes in one byte array, which CREATOR decodes through readFrom.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class StreamInfo
        extends JceStruct
        implements Parcelable, Cloneable {


    public long id = 0L;

    /**
     * 流名
     */
    public String streamName = "";

    /**
     * 流信息
     */
    public ArrayList<StreamInfoDetail> details = null;

    /**
     * Rebuilds a StreamInfo from the single byte array that writeToParcel stored.
     */
    public static final Parcelable.Creator<StreamInfo> CREATOR = new Parcelable.Creator<StreamInfo>() {

        @Override
        public StreamInfo createFromParcel(Parcel parcel) {
            byte _b[] = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(_b);
            StreamInfo _t = new StreamInfo();
            _t.readFrom(_is);

            return _t;
        }

        @Override
        public StreamInfo[] newArray(int size) {
            return new StreamInfo[size];
        }

    };

    /**
     * The setters receive the defaults, so a new instance has id 0, an empty name and a null
     * details list rather than an empty one.
     */
    public StreamInfo() {
        setId(id);
        setStreamName(streamName);
        setDetails(details);
    }

    public StreamInfo(long id, String streamName, ArrayList<StreamInfoDetail> details) {
        setId(id);
        setStreamName(streamName);
        setDetails(details);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }


    /**
     * 流名
     */
    public String getStreamName() {
        return streamName;
    }

    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }


    /**
     * 流信息
     */
    public ArrayList<StreamInfoDetail> getDetails() {
        return details;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show up here.
     */
    public void setDetails(ArrayList<StreamInfoDetail> details) {
        this.details = details;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || this.getClass() != obj.getClass()) {
            return false;
        }

        // Compares id, name and the details list pairwise.
        StreamInfo other = (StreamInfo) obj;
        return JceUtil.equals(this.id, other.id) &&
                JceUtil.equals(this.streamName, other.streamName) &&
                JceUtil.equals(this.details, other.details);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.id), JceUtil.hashCode(this.streamName), JceUtil.hashCode(this.details)});
    }


    @Override
    public Object clone() {
        Object oj = null;
        try {
            // Shallow copy: the clone shares the same details ArrayList as the original.
            oj = super.clone();
        } catch (CloneNotSupportedException ce) {
        }

        return oj;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // id is a primitive and is always written under tag 0.
        os.write(this.id, 0);
        if (this.streamName != null) {
            os.write(this.streamName, 1);
        }
        // A null list is left out of the stream, while an empty list is still written.
        if (this.details != null) {
            os.write(this.details, 3);
        }
    }

    /**
     * Static template list for decoding tag 3, shared by all instances.
     */
    static ArrayList<StreamInfoDetail> cache_details;

    @Override
    public void readFrom(JceInputStream is) {
        setId(is.read(this.id, 0, false));
        setStreamName(is.readString(1, false));
        // Built once, as a list holding a single StreamInfoDetail that serves as the sample
        // element for decoding tag 3.
        if (null == cache_details) {
            cache_details = new ArrayList<StreamInfoDetail>();
            StreamInfoDetail detail = new StreamInfoDetail();
            cache_details.add(detail);
        }
        // The decoded object is cast back to a list of StreamInfoDetail and replaces the current
        // details.
        setDetails((ArrayList<StreamInfoDetail>) is.read((Object) cache_details, 3, false));
    }

    @Override
    public void display(StringBuilder builder, int indent) {
        // Writes id, name and the details list for debug output.
        JceDisplayer displayBuilder = new JceDisplayer(builder, indent);
        displayBuilder.display(this.id, "id");
        displayBuilder.display(this.streamName, "streamName");
        displayBuilder.display(this.details, "details");
    }

    @Override
    public int describeContents() {
        // Returns 0 because only a byte array is written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int _flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The parcel receives exactly the JCE encoding that CREATOR reads back.
        parcel.writeByteArray(_os.toByteArray());
    }

    public String className() {
        // The JCE-side name, without the Java package prefix that fullClassName adds.
        return "topplayer.StreamInfo";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.StreamInfo";
    }
}
