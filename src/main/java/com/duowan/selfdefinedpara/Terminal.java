/*
 * Describes a client device and app as eleven string fields and converts them to and from the JCE
 * tagged format. Each field's tag equals its position in the declaration, from 0 for sLanguage to
 * 10 for sDeviceType. writeTo, readFrom, equals, hashCode and display all visit the fields in that
 * one order. GetSelfDefinedParaReq carries one instance under its tag 0 and keeps a static
 * Terminal as the prototype for decoding it.
 */
package com.duowan.selfdefinedpara;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class Terminal
   extends JceStruct
   implements Cloneable
{
   /**
    * Every field starts as an empty string; the setters accept null, and writeTo leaves out any
    * null field.
    */
   public String sLanguage = "";
   public String sPixelRatio = "";
   public String sScreenResolution = "";
   public String sDeviceId = "";
   public String sPlatform = "";
   public String sSdkVersionCode = "";
   public String sAppVersionCode = "";
   public String sAppPkgName = "";
   public String sOsLanguage = "";
   public String sOsVersionCode = "";
   public String sDeviceType = "";

   /**
    * Reassigns each field its own empty-string default, so a fresh instance writes all eleven
    * tags.
    */
   public Terminal()
   {
      this.setSLanguage(this.sLanguage);
      this.setSPixelRatio(this.sPixelRatio);
      this.setSScreenResolution(this.sScreenResolution);
      this.setSDeviceId(this.sDeviceId);
      this.setSPlatform(this.sPlatform);
      this.setSSdkVersionCode(this.sSdkVersionCode);
      this.setSAppVersionCode(this.sAppVersionCode);
      this.setSAppPkgName(this.sAppPkgName);
      this.setSOsLanguage(this.sOsLanguage);
      this.setSOsVersionCode(this.sOsVersionCode);
      this.setSDeviceType(this.sDeviceType);
   }

   /**
    * Arguments come in tag order 0 to 10 and are stored as given, null included.
    */
   public Terminal(String sLanguage, String sPixelRatio, String sScreenResolution, String sDeviceId, String sPlatform, String sSdkVersionCode, String sAppVersionCode, String sAppPkgName, String sOsLanguage, String sOsVersionCode, String sDeviceType)
   {
      this.setSLanguage(sLanguage);
      this.setSPixelRatio(sPixelRatio);
      this.setSScreenResolution(sScreenResolution);
      this.setSDeviceId(sDeviceId);
      this.setSPlatform(sPlatform);
      this.setSSdkVersionCode(sSdkVersionCode);
      this.setSAppVersionCode(sAppVersionCode);
      this.setSAppPkgName(sAppPkgName);
      this.setSOsLanguage(sOsLanguage);
      this.setSOsVersionCode(sOsVersionCode);
      this.setSDeviceType(sDeviceType);
   }

   public String getSLanguage()
   {
      return sLanguage;
   }

   public void setSLanguage(String sLanguage)
   {
      this.sLanguage = sLanguage;
   }

   public String getSPixelRatio()
   {
      return sPixelRatio;
   }

   public void setSPixelRatio(String sPixelRatio)
   {
      this.sPixelRatio = sPixelRatio;
   }

   public String getSScreenResolution()
   {
      return sScreenResolution;
   }

   public void setSScreenResolution(String sScreenResolution)
   {
      this.sScreenResolution = sScreenResolution;
   }

   public String getSDeviceId()
   {
      return sDeviceId;
   }

   public void setSDeviceId(String sDeviceId)
   {
      this.sDeviceId = sDeviceId;
   }

   public String getSPlatform()
   {
      return sPlatform;
   }

   public void setSPlatform(String sPlatform)
   {
      this.sPlatform = sPlatform;
   }

   public String getSSdkVersionCode()
   {
      return sSdkVersionCode;
   }

   public void setSSdkVersionCode(String sSdkVersionCode)
   {
      this.sSdkVersionCode = sSdkVersionCode;
   }

   public String getSAppVersionCode()
   {
      return sAppVersionCode;
   }

   public void setSAppVersionCode(String sAppVersionCode)
   {
      this.sAppVersionCode = sAppVersionCode;
   }

   public String getSAppPkgName()
   {
      return sAppPkgName;
   }

   public void setSAppPkgName(String sAppPkgName)
   {
      this.sAppPkgName = sAppPkgName;
   }

   public String getSOsLanguage()
   {
      return sOsLanguage;
   }

   public void setSOsLanguage(String sOsLanguage)
   {
      this.sOsLanguage = sOsLanguage;
   }

   public String getSOsVersionCode()
   {
      return sOsVersionCode;
   }

   public void setSOsVersionCode(String sOsVersionCode)
   {
      this.sOsVersionCode = sOsVersionCode;
   }

   public String getSDeviceType()
   {
      return sDeviceType;
   }

   public void setSDeviceType(String sDeviceType)
   {
      this.sDeviceType = sDeviceType;
   }

   /**
    * All eleven fields must match under JceUtil.equals; a difference in any one field alone makes
    * two terminals unequal.
    */
   public boolean equals(Object o)
   {
      if (this == o)
         return true;

      if (o == null || getClass() != o.getClass())
         return false;

      Terminal other = (Terminal) o;
      return (JceUtil.equals(sLanguage, other.sLanguage)) && (JceUtil.equals(sPixelRatio, other.sPixelRatio)) && (JceUtil.equals(sScreenResolution, other.sScreenResolution)) && (JceUtil.equals(sDeviceId, other.sDeviceId)) && (JceUtil.equals(sPlatform, other.sPlatform)) && (JceUtil.equals(sSdkVersionCode, other.sSdkVersionCode)) && (JceUtil.equals(sAppVersionCode, other.sAppVersionCode)) && (JceUtil.equals(sAppPkgName, other.sAppPkgName)) && (JceUtil.equals(sOsLanguage, other.sOsLanguage)) && (JceUtil.equals(sOsVersionCode, other.sOsVersionCode)) && (JceUtil.equals(sDeviceType, other.sDeviceType));
   }

   /**
    * Each slot holds one field hash in tag order. Arrays.hashCode folds them as result = 31*result
    * + a[i] starting from 1: after slot 0 the value is 31 + a[0], after slot 1 it is 961 + 31*a[0]
    * + a[1], and so on to 31^11 plus a[i] times 31^(10-i), all in wrapping int arithmetic. A new
    * field needs a larger array and its own slot, or it will not affect the hash while still
    * affecting equals.
    */
   public int hashCode()
   {
      int[] a = new int[11];
      a[0] = JceUtil.hashCode(sLanguage);
      a[1] = JceUtil.hashCode(sPixelRatio);
      a[2] = JceUtil.hashCode(sScreenResolution);
      a[3] = JceUtil.hashCode(sDeviceId);
      a[4] = JceUtil.hashCode(sPlatform);
      a[5] = JceUtil.hashCode(sSdkVersionCode);
      a[6] = JceUtil.hashCode(sAppVersionCode);
      a[7] = JceUtil.hashCode(sAppPkgName);
      a[8] = JceUtil.hashCode(sOsLanguage);
      a[9] = JceUtil.hashCode(sOsVersionCode);
      a[10] = JceUtil.hashCode(sDeviceType);
      return Arrays.hashCode(a);
   }

   /**
    * Returns super.clone(), or null if that throws CloneNotSupportedException.
    */
   public Object clone()
   {
      Object o = null;

      try
      {
         o = super.clone();
      }
      catch (CloneNotSupportedException ce)
      {
         // cannot happen: this class implements Cloneable
      }

      return o;
   }

   /**
    * Tags 0 to 10 follow declaration order and must match readFrom. Null strings are skipped, so
    * the reader finds those tags absent rather than empty.
    */
   public void writeTo(JceOutputStream _os)
   {
      if (sLanguage != null)
         _os.write(sLanguage, 0);

      if (sPixelRatio != null)
         _os.write(sPixelRatio, 1);

      if (sScreenResolution != null)
         _os.write(sScreenResolution, 2);

      if (sDeviceId != null)
         _os.write(sDeviceId, 3);

      if (sPlatform != null)
         _os.write(sPlatform, 4);

      if (sSdkVersionCode != null)
         _os.write(sSdkVersionCode, 5);

      if (sAppVersionCode != null)
         _os.write(sAppVersionCode, 6);

      if (sAppPkgName != null)
         _os.write(sAppPkgName, 7);

      if (sOsLanguage != null)
         _os.write(sOsLanguage, 8);

      if (sOsVersionCode != null)
         _os.write(sOsVersionCode, 9);

      if (sDeviceType != null)
         _os.write(sDeviceType, 10);

   }

   /**
    * Reads tags 0 to 10 as optional, in the same ascending order writeTo used, and stores each
    * through its setter.
    */
   public void readFrom(JceInputStream _is)
   {
      this.setSLanguage(_is.readString(0, false));
      this.setSPixelRatio(_is.readString(1, false));
      this.setSScreenResolution(_is.readString(2, false));
      this.setSDeviceId(_is.readString(3, false));
      this.setSPlatform(_is.readString(4, false));
      this.setSSdkVersionCode(_is.readString(5, false));
      this.setSAppVersionCode(_is.readString(6, false));
      this.setSAppPkgName(_is.readString(7, false));
      this.setSOsLanguage(_is.readString(8, false));
      this.setSOsVersionCode(_is.readString(9, false));
      this.setSDeviceType(_is.readString(10, false));
   }

   /**
    * Appends each field with its name to the builder at the given nesting level, in tag order.
    */
   public void display(StringBuilder _os, int _level)
   {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display(sLanguage, "sLanguage");
      _ds.display(sPixelRatio, "sPixelRatio");
      _ds.display(sScreenResolution, "sScreenResolution");
      _ds.display(sDeviceId, "sDeviceId");
      _ds.display(sPlatform, "sPlatform");
      _ds.display(sSdkVersionCode, "sSdkVersionCode");
      _ds.display(sAppVersionCode, "sAppVersionCode");
      _ds.display(sAppPkgName, "sAppPkgName");
      _ds.display(sOsLanguage, "sOsLanguage");
      _ds.display(sOsVersionCode, "sOsVersionCode");
      _ds.display(sDeviceType, "sDeviceType");
   }

   /**
    * Both names use the MTP namespace rather than this Java package.
    */
   public String className()
   {
      return "MTP.Terminal";
   }

   public String fullClassName()
   {
      return "com.duowan.MTP.Terminal";
   }
}
