package com.duowan.selfdefinedpara;

import com.duowan.f.a.b_2;
import com.duowan.f.a.d_2;
import com.duowan.f.a.e_2;
import com.duowan.f.a.g_2;
import com.duowan.f.a.h;

import java.util.Arrays;

/**
 * There are eleven string fields, numbered 0 to 10 in declaration order. writeTo, readFrom,
 * equals, hashCode and display each list them in that order, and a new field has to be added to
 * all five.
 */
public class Terminal
   extends g_2
   implements Cloneable
{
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
    * Re-applies the empty-string defaults through the setters, so no field starts out null.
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
    * Arguments are stored as given. A null argument leaves that field null, and writeTo then skips
    * it.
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

   public boolean equals(Object o)
   {
      if (this == o)
         return true;

      if (o == null || getClass() != o.getClass())
         return false;

      Terminal other = (Terminal) o;
      // All eleven fields take part, so two terminals that differ in any single field, sDeviceId
      // included, are unequal.
      return (h.a((Object)sLanguage, (Object)other.sLanguage)) && (h.a((Object)sPixelRatio, (Object)other.sPixelRatio)) && (h.a((Object)sScreenResolution, (Object)other.sScreenResolution)) && (h.a((Object)sDeviceId, (Object)other.sDeviceId)) && (h.a((Object)sPlatform, (Object)other.sPlatform)) && (h.a((Object)sSdkVersionCode, (Object)other.sSdkVersionCode)) && (h.a((Object)sAppVersionCode, (Object)other.sAppVersionCode)) && (h.a((Object)sAppPkgName, (Object)other.sAppPkgName)) && (h.a((Object)sOsLanguage, (Object)other.sOsLanguage)) && (h.a((Object)sOsVersionCode, (Object)other.sOsVersionCode)) && (h.a((Object)sDeviceType, (Object)other.sDeviceType));
   }

   public int hashCode()
   {
      // The size of 11 equals the field count. A new field needs a larger array and a matching
      // clause in equals, or equal objects could still hash the same while unequal ones collide
      // more.
      int[] a = new int[11];
      a[0] = h.a(sLanguage);
      a[1] = h.a(sPixelRatio);
      a[2] = h.a(sScreenResolution);
      a[3] = h.a(sDeviceId);
      a[4] = h.a(sPlatform);
      a[5] = h.a(sSdkVersionCode);
      a[6] = h.a(sAppVersionCode);
      a[7] = h.a(sAppPkgName);
      a[8] = h.a(sOsLanguage);
      a[9] = h.a(sOsVersionCode);
      a[10] = h.a(sDeviceType);
      return Arrays.hashCode(a);
   }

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

   public void writeTo(e_2 _os)
   {
      // Each null field is skipped, so only non-null fields appear in the output, each under its
      // own number.
      if (sLanguage != null)
         _os.a(sLanguage, 0);

      if (sPixelRatio != null)
         _os.a(sPixelRatio, 1);

      if (sScreenResolution != null)
         _os.a(sScreenResolution, 2);

      if (sDeviceId != null)
         _os.a(sDeviceId, 3);

      if (sPlatform != null)
         _os.a(sPlatform, 4);

      if (sSdkVersionCode != null)
         _os.a(sSdkVersionCode, 5);

      if (sAppVersionCode != null)
         _os.a(sAppVersionCode, 6);

      if (sAppPkgName != null)
         _os.a(sAppPkgName, 7);

      if (sOsLanguage != null)
         _os.a(sOsLanguage, 8);

      if (sOsVersionCode != null)
         _os.a(sOsVersionCode, 9);

      if (sDeviceType != null)
         _os.a(sDeviceType, 10);

   }

   /**
    * These numbers must match writeTo, from 0 for sLanguage through 10 for sDeviceType. Swapping
    * two of them would put each value into the other field.
    */
   public void readFrom(d_2 _is)
   {
      this.setSLanguage(_is.a(0, false));
      this.setSPixelRatio(_is.a(1, false));
      this.setSScreenResolution(_is.a(2, false));
      this.setSDeviceId(_is.a(3, false));
      this.setSPlatform(_is.a(4, false));
      this.setSSdkVersionCode(_is.a(5, false));
      this.setSAppVersionCode(_is.a(6, false));
      this.setSAppPkgName(_is.a(7, false));
      this.setSOsLanguage(_is.a(8, false));
      this.setSOsVersionCode(_is.a(9, false));
      this.setSDeviceType(_is.a(10, false));
   }

   public void display(StringBuilder _os, int _level)
   {
      // The labels repeat the field names, so each line of the output can be matched back to its
      // field.
      b_2 _ds = new b_2(_os, _level);
      _ds.a(sLanguage, "sLanguage");
      _ds.a(sPixelRatio, "sPixelRatio");
      _ds.a(sScreenResolution, "sScreenResolution");
      _ds.a(sDeviceId, "sDeviceId");
      _ds.a(sPlatform, "sPlatform");
      _ds.a(sSdkVersionCode, "sSdkVersionCode");
      _ds.a(sAppVersionCode, "sAppVersionCode");
      _ds.a(sAppPkgName, "sAppPkgName");
      _ds.a(sOsLanguage, "sOsLanguage");
      _ds.a(sOsVersionCode, "sOsVersionCode");
      _ds.a(sDeviceType, "sDeviceType");
   }

   public String className()
   {
      // The short and full names use MTP rather than the Java package and are not derived from it.
      return "MTP.Terminal";
   }

   public String fullClassName()
   {
      return "com.duowan.MTP.Terminal";
   }
}
