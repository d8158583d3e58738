/*
 * Holds a content record (title, HTML document text, lists of picture and video entries,
 * introduction and an extra-data string) and converts it to and from the JCE tagged binary format.
 * readFrom and writeTo use matching tags 0 to 5, so changing a tag in one without the other breaks
 * round trips. writeToParcel and CREATOR carry that same encoding inside a Parcel byte array, so
 * Android parceling and JCE streams share one format. equals and hashCode cover the same six
 * fields, and TopMomentAttachment embeds two of these records.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceUtil;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceOutputStream;

import java.util.ArrayList;
import java.util.Arrays;

public class TopHybridMoment extends JceStruct implements Parcelable, Cloneable
{
	/**
	 * Static sample lists shared by every instance. readFrom fills each one lazily with a single
	 * element, so the stream call has a typed template for decoding the list field.
	 */
	static ArrayList<TopPictureInfo> cache_vPicture;
	static ArrayList<TopVideoInfo> cache_vVideo;

	public static final Parcelable.Creator<TopHybridMoment> CREATOR = new Parcelable.Creator<TopHybridMoment>()
	{
		public TopHybridMoment createFromParcel(Parcel parcel)
		{
			// Reads back the byte array written by writeToParcel and decodes it through readFrom,
			// so both sides must keep the same JCE encoding.
			byte[] bytes = parcel.createByteArray();
			JceInputStream input = new JceInputStream();
			input.wrap(bytes);
			TopHybridMoment moment = new TopHybridMoment();
			moment.readFrom(input);
			return moment;
		}
		public TopHybridMoment[] newArray(int size){
			return new TopHybridMoment[size];
		}
	};

	public String sTitle = "";
	public String sHtmlDoc = "";
	public ArrayList<TopPictureInfo> vPicture = null;
	public ArrayList<TopVideoInfo> vVideo = null;
	public String sIntroduction = "";
	public String extData = "";

	/**
	 * Passes the field initialisers through the setters, so a new record has empty strings and
	 * null lists. writeTo on such a record emits tags 0, 1, 4 and 5 but skips 2 and 3.
	 */
	public TopHybridMoment() {
		setSTitle(this.sTitle);
		setSHtmlDoc(this.sHtmlDoc);
		setVPicture(this.vPicture);
		setVVideo(this.vVideo);
		setSIntroduction(this.sIntroduction);
		setExtData(this.extData);
	}
	public TopHybridMoment(String title, String htmlDoc, ArrayList<TopPictureInfo> pictures, ArrayList<TopVideoInfo> videos, String introduction, String ext) {
		setSTitle(title);
		setSHtmlDoc(htmlDoc);
		setVPicture(pictures);
		setVVideo(videos);
		setSIntroduction(introduction);
		setExtData(ext);
	}
	public String className() {
		return "topplayer.TopHybridMoment";
	}

	public String fullClassName() {
		return "com.duowan.topplayer.TopHybridMoment";
	}

	public String getSTitle() {
		return this.sTitle;
	}

	public void setSTitle(String sTitle) {
		this.sTitle = sTitle;
	}
	public String getSHtmlDoc() {
		return this.sHtmlDoc;
	}

	public void setSHtmlDoc(String sHtmlDoc) {
		this.sHtmlDoc = sHtmlDoc;
	}
	public ArrayList<TopPictureInfo> getVPicture() {
		return this.vPicture;
	}

	public void setVPicture(ArrayList<TopPictureInfo> vPicture) {
		this.vPicture = vPicture;
	}

	public ArrayList<TopVideoInfo> getVVideo() {
		return this.vVideo;
	}

	public void setVVideo(ArrayList<TopVideoInfo> vVideo) {
		this.vVideo = vVideo;
	}

	public String getSIntroduction() {
		return this.sIntroduction;
	}

	public void setSIntroduction(String sIntroduction) {
		this.sIntroduction = sIntroduction;
	}

	public String getExtData() {
		return this.extData;
	}

	public void setExtData(String extData) {
		this.extData = extData;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		// Uses getClass rather than instanceof, so a subclass instance never equals a
		// TopHybridMoment.
		if ((o == null) || (getClass() != o.getClass()))
			return false;
		TopHybridMoment other = (TopHybridMoment)o;
		return (JceUtil.equals(this.sTitle, other.sTitle)) && (JceUtil.equals(this.sHtmlDoc, other.sHtmlDoc)) && (JceUtil.equals(this.vPicture, other.vPicture)) && (JceUtil.equals(this.vVideo, other.vVideo)) && (JceUtil.equals(this.sIntroduction, other.sIntroduction)) && (JceUtil.equals(this.extData, other.extData));
	}

	public int hashCode() {
		// Has one slot per field compared in equals, so equal records give equal hashes;
		// Arrays.hashCode folds the six values in order.
		int hashes[] = new int[6];
		hashes[0] = JceUtil.hashCode(this.sTitle);
		hashes[1] = JceUtil.hashCode(this.sHtmlDoc);
		hashes[2] = JceUtil.hashCode(this.vPicture);
		hashes[3] = JceUtil.hashCode(this.vVideo);
		hashes[4] = JceUtil.hashCode(this.sIntroduction);
		hashes[5] = JceUtil.hashCode(this.extData);
		return Arrays.hashCode(hashes);
	}

	/**
	 * A CloneNotSupportedException from the superclass is swallowed and null is returned, so
	 * callers must check for null.
	 */
	public Object clone() {
		Object copy = null;
		try{
			copy = super.clone();
		}catch (CloneNotSupportedException e){
		}
		return copy;
	}

	/**
	 * Returns 0 because the parcel holds only a byte array and no file descriptors.
	 */
	public int describeContents(){
		return 0;
	}

	public void display(StringBuilder builder, int level){
		JceDisplayer displayer = new JceDisplayer(builder, level);
		displayer.display(this.sTitle, "sTitle");
		displayer.display(this.sHtmlDoc, "sHtmlDoc");
		displayer.display(this.vPicture, "vPicture");
		displayer.display(this.vVideo, "vVideo");
		displayer.display(this.sIntroduction, "sIntroduction");
		displayer.display(this.extData, "extData");
	}
	public void readFrom(JceInputStream input){
		setSTitle(input.readString(0, false));
		setSHtmlDoc(input.readString(1, false));
		// The list is built only once, on the first decode by any instance; later calls reuse the
		// same sample list.
		if (null == cache_vPicture)
		{
			cache_vPicture = new ArrayList<>();
			TopPictureInfo info = new TopPictureInfo();
			cache_vPicture.add(info);
		}
		// Tag 2 is read as optional, so a stream without it still decodes; the result is cast back
		// to a list of picture entries.
		setVPicture((ArrayList)input.read((Object) cache_vPicture, 2, false));
		if (null == cache_vVideo) {
			cache_vVideo = new ArrayList<>();
			TopVideoInfo info = new TopVideoInfo();
			cache_vVideo.add(info);
		}
		setVVideo((ArrayList)input.read((Object) cache_vVideo, 3, false));
		setSIntroduction(input.readString(4, false));
		setExtData(input.readString(5, false));
	}

	public void writeTo(JceOutputStream output) {
		// Each field is written only when non-null, so null lists or strings are left out of the
		// stream rather than encoded as empty.
		String tmpTitle = this.sTitle;
		if (null != tmpTitle) {
			output.write(tmpTitle, 0);
		}
		String tmpHtml = this.sHtmlDoc;
		if (null != tmpHtml) {
			output.write(tmpHtml, 1);
		}
		ArrayList<TopPictureInfo> tmpPicture = this.vPicture;
		if (null != tmpPicture) {
			output.write(tmpPicture, 2);
		}
		ArrayList<TopVideoInfo> tmpVideo = this.vVideo;
		if (null != tmpVideo) {
			output.write(tmpVideo, 3);
		}
		String sIntroduction = this.sIntroduction;
		if (null != sIntroduction) {
			output.write(sIntroduction, 4);
		}
		String tmpExtData = this.extData;
		if (null != tmpExtData)
			output.write(tmpExtData, 5);
	}

	public void writeToParcel(Parcel parcel, int flags)
	{
		// Encodes through writeTo into a fresh stream and stores the bytes as one array, the form
		// createFromParcel expects.
		JceOutputStream output = new JceOutputStream();
		writeTo(output);
		parcel.writeByteArray(output.toByteArray());
	}
}
