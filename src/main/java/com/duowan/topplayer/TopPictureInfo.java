/*
 * Holds nine string fields describing one picture and moves them between memory and the JCE tagged
 * binary format. writeTo puts each non-null field under a fixed tag from 0 to 8, and readFrom
 * reads those same tags back, so the tag numbers are the contract with whatever decodes the bytes.
 * The Parcelable path reuses that encoding: writeToParcel stores the writeTo output as one byte
 * array, and CREATOR wraps that array and runs readFrom on a new default instance. equals and
 * hashCode cover the same nine fields.
 */
package com.duowan.topplayer;

import android.os.Parcel;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * Wire struct for one picture: nine string fields, encoded by tag through JceOutputStream and decoded
 * through JceInputStream. The Parcelable methods carry that same encoding as a single byte array.
 */
public class TopPictureInfo extends JceStruct implements android.os.Parcelable, Cloneable{

    /**
     * Field initializers run before this body, so every setter after the first assigns a field its
     * own value. A default instance therefore holds "" in all nine fields, and CREATOR builds on
     * it before calling readFrom.
     */
    public TopPictureInfo(){
        this.setSSkeletonUrl("");
        this.setSSourceUrl(sSourceUrl);
        this.setSFormat(sFormat);
        this.setSSize(sSize);
        this.setSFileMD5(sFileMD5);
        this.setBucketName(bucketName);
        this.setEndpoint(endpoint);
        this.setBucketKey(bucketKey);
        this.setBucketType(bucketType);
    }
    /**
     * Arguments are stored as given, with no null check; a null field is later left off the wire
     * because writeTo skips it.
     */
    public TopPictureInfo(
            String sSkeletonUrl, 
            String sSourceUrl, 
            String sFormat, 
            String sSize, 
            String sFileMD5, 
            String bucketName, 
            String endpoint, 
            String bucketKey, 
            String bucketType){
        this.setSSkeletonUrl(sSkeletonUrl);
        this.setSSourceUrl(sSourceUrl);
        this.setSFormat(sFormat);
        this.setSSize(sSize);
        this.setSFileMD5(sFileMD5);
        this.setBucketName(bucketName);
        this.setEndpoint(endpoint);
        this.setBucketKey(bucketKey);
        this.setBucketType(bucketType);
    }


    public String getSSkeletonUrl() {
        return this.sSkeletonUrl;
    }
    public void setSSkeletonUrl(String sSkeletonUrl) {
        this.sSkeletonUrl = sSkeletonUrl;
    }

    public String getSSourceUrl() {
        return this.sSourceUrl;
    }
    public void setSSourceUrl(String sSourceUrl) {
        this.sSourceUrl = sSourceUrl;
    }

    public String getSFormat() {
        return this.sFormat;
    }
    public void setSFormat(String sFormat) {
        this.sFormat = sFormat;
    }

    public String getSSize() {
        return this.sSize;
    }
    public void setSSize(String sSize) {
        this.sSize = sSize;
    }

    public String getSFileMD5() {
        return this.sFileMD5;
    }
    public void setSFileMD5(String sFileMD5) {
        this.sFileMD5 = sFileMD5;
    }

    public String getBucketName() {
        return this.bucketName;
    }
    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getEndpoint() {
        return this.endpoint;
    }
    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getBucketKey() {
        return this.bucketKey;
    }
    public void setBucketKey(String bucketKey) {
        this.bucketKey = bucketKey;
    }

    public String getBucketType() {
        return this.bucketType;
    }
    public void setBucketType(String bucketType) {
        this.bucketType = bucketType;
    }


    /**
     * getClass is used rather than instanceof, so a subclass instance never equals a
     * TopPictureInfo even with identical fields. The compared fields must stay the same set
     * hashCode uses, or equal objects could hash differently.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        TopPictureInfo o = (TopPictureInfo) other;

        return JceUtil.equals(this.sSkeletonUrl, o.sSkeletonUrl)
                && JceUtil.equals(this.sSourceUrl, o.sSourceUrl)
                && JceUtil.equals(this.sFormat, o.sFormat)
                && JceUtil.equals(this.sSize, o.sSize)
                && JceUtil.equals(this.sFileMD5, o.sFileMD5)
                && JceUtil.equals(this.bucketName, o.bucketName)
                && JceUtil.equals(this.endpoint, o.endpoint)
                && JceUtil.equals(this.bucketKey, o.bucketKey)
                && JceUtil.equals(this.bucketType, o.bucketType)
                ;
    }

    public int hashCode() {
        // Arrays.hashCode folds the nine per-field hashes as 31 * result + h, starting from 1, so
        // the first field's hash is weighted by 31 to the eighth power and the last is added as
        // is; swapping two fields' values generally changes the result.
        return java.util.Arrays.hashCode(new int[] {
            JceUtil.hashCode(this.sSkeletonUrl),
            JceUtil.hashCode(this.sSourceUrl),
            JceUtil.hashCode(this.sFormat),
            JceUtil.hashCode(this.sSize),
            JceUtil.hashCode(this.sFileMD5),
            JceUtil.hashCode(this.bucketName),
            JceUtil.hashCode(this.endpoint),
            JceUtil.hashCode(this.bucketKey),
            JceUtil.hashCode(this.bucketType)
        }
        );
    }

    /**
     * When super.clone throws CloneNotSupportedException, null is returned instead, so callers
     * must check for null.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }
    /**
     * Tags 0 to 8 follow field order, and a null field is simply not written. Renumbering a tag
     * breaks decoding of bytes produced with the current numbering.
     */
    @Override public void writeTo(JceOutputStream os){
        if (null != this.sSkeletonUrl)
            os.write(this.sSkeletonUrl, 0);
        if (null != this.sSourceUrl)
            os.write(this.sSourceUrl, 1);
        if (null != this.sFormat)
            os.write(this.sFormat, 2);
        if (null != this.sSize)
            os.write(this.sSize, 3);
        if (null != this.sFileMD5)
            os.write(this.sFileMD5, 4);
        if (null != this.bucketName)
            os.write(this.bucketName, 5);
        if (null != this.endpoint)
            os.write(this.endpoint, 6);
        if (null != this.bucketKey)
            os.write(this.bucketKey, 7);
        if (null != this.bucketType)
            os.write(this.bucketType, 8);
    }


    /**
     * Tags read here must match the ones writeTo uses; each readString result replaces the field
     * wholesale, including the "" default.
     */
    @Override public void readFrom(JceInputStream _is){
        this.setSSkeletonUrl(_is.readString(0,false));
        this.setSSourceUrl(_is.readString(1,false));
        this.setSFormat(_is.readString(2,false));
        this.setSSize(_is.readString(3,false));
        this.setSFileMD5(_is.readString(4,false));
        this.setBucketName(_is.readString(5,false));
        this.setEndpoint(_is.readString(6,false));
        this.setBucketKey(_is.readString(7,false));
        this.setBucketType(_is.readString(8,false));
    }
    /**
     * __sb and __level go to JceDisplayer unchanged, and each field is appended in tag order under
     * its own name.
     */
    @Override public void display(StringBuilder __sb, int __level){
        JceDisplayer ds = new JceDisplayer(__sb, __level);
        ds.display(this.sSkeletonUrl, "sSkeletonUrl");
        ds.display(this.sSourceUrl, "sSourceUrl");
        ds.display(this.sFormat, "sFormat");
        ds.display(this.sSize, "sSize");
        ds.display(this.sFileMD5, "sFileMD5");
        ds.display(this.bucketName, "bucketName");
        ds.display(this.endpoint, "endpoint");
        ds.display(this.bucketKey, "bucketKey");
        ds.display(this.bucketType, "bucketType");
    }

    /**
     * Short name without the com.duowan prefix; fullClassName returns the package-qualified form.
     */
    public String className() {
        return "topplayer.TopPictureInfo";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.TopPictureInfo";
    }

    /**
     * Fields are public, so code can bypass the setters and assign null, which writeTo then omits.
     */
    public String sSkeletonUrl = "";
    public String sSourceUrl = "";
    public String sFormat = "";
    public String sSize = "";
    public String sFileMD5 = "";
    public String bucketName = "";
    public String endpoint = "";
    public String bucketKey = "";
    public String bucketType = "";



    /**
     * Must read exactly the one byte array that writeToParcel writes, keeping the two sides of the
     * Parcel in step.
     */
    public static final Creator<TopPictureInfo> CREATOR = new Creator<TopPictureInfo>() {
        public TopPictureInfo createFromParcel(Parcel p) {
            final byte[] __buffer = p.createByteArray();
            JceInputStream __is = new JceInputStream();
            __is.wrap(__buffer);
            final TopPictureInfo st = new TopPictureInfo();
            st.readFrom(__is);
            return st;
        }


        public TopPictureInfo[] newArray(int size) {
            return new TopPictureInfo[size];
        }
    };

    /**
     * Returns 0, flagging no special objects such as file descriptors in the parcelled content.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the whole struct travels as the writeTo bytes in a single writeByteArray
     * call, which createFromParcel mirrors with createByteArray.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        byte[] __buffer = os.toByteArray();
        dest.writeByteArray(__buffer);
    }
}
