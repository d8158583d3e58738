/*
 * Holds a reply with an int result code and three strings, and converts it to and from the JCE
 * tagged format. writeTo puts iRet under tag 0 and each non-null string under tags 1 to 3.
 * readFrom reads the same tags back and stores them through the setters. equals, hashCode and
 * display all go over the four fields in that order, so a new field has to be added to each of
 * them and to both stream methods under the next free tag.
 */
package com.duowan.selfdefinedpara;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetSelfDefinedParaRsp
   extends JceStruct
   implements Cloneable
{
   public int iRet = 0;
   public String sErrMsg = "";
   public String sSelfDefinedPara = "";
   public String sUniKey = "";

   /**
    * Reassigns declared defaults, so a new reply has iRet 0 and three empty strings.
    */
   public GetSelfDefinedParaRsp()
   {
      this.setIRet(this.iRet);
      this.setSErrMsg(this.sErrMsg);
      this.setSSelfDefinedPara(this.sSelfDefinedPara);
      this.setSUniKey(this.sUniKey);
   }

   public GetSelfDefinedParaRsp(int iRet, String sErrMsg, String sSelfDefinedPara, String sUniKey)
   {
      this.setIRet(iRet);
      this.setSErrMsg(sErrMsg);
      this.setSSelfDefinedPara(sSelfDefinedPara);
      this.setSUniKey(sUniKey);
   }

   public int getIRet()
   {
      return iRet;
   }

   public void setIRet(int iRet)
   {
      this.iRet = iRet;
   }

   public String getSErrMsg()
   {
      return sErrMsg;
   }

   public void setSErrMsg(String sErrMsg)
   {
      this.sErrMsg = sErrMsg;
   }

   public String getSSelfDefinedPara()
   {
      return sSelfDefinedPara;
   }

   public void setSSelfDefinedPara(String sSelfDefinedPara)
   {
      this.sSelfDefinedPara = sSelfDefinedPara;
   }

   public String getSUniKey()
   {
      return sUniKey;
   }

   public void setSUniKey(String sUniKey)
   {
      this.sUniKey = sUniKey;
   }

   /**
    * Equality needs all four fields to match, iRet included, under JceUtil.equals.
    */
   public boolean equals(Object o)
   {
      if (this == o)
         return true;

      if (o == null || getClass() != o.getClass())
         return false;

      GetSelfDefinedParaRsp other = (GetSelfDefinedParaRsp) o;
      return (JceUtil.equals(iRet, other.iRet)) && (JceUtil.equals(sErrMsg, other.sErrMsg)) && (JceUtil.equals(sSelfDefinedPara, other.sSelfDefinedPara)) && (JceUtil.equals(sUniKey, other.sUniKey));
   }

   /**
    * With four slots Arrays.hashCode yields 923521 + 29791*a[0] + 961*a[1] + 31*a[2] + a[3],
    * wrapping on int overflow.
    */
   public int hashCode()
   {
      int[] a = new int[4];
      a[0] = JceUtil.hashCode(iRet);
      a[1] = JceUtil.hashCode(sErrMsg);
      a[2] = JceUtil.hashCode(sSelfDefinedPara);
      a[3] = JceUtil.hashCode(sUniKey);
      return Arrays.hashCode(a);
   }

   /**
    * Gives back super.clone(), or null if that throws CloneNotSupportedException.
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
    * iRet is a primitive and cannot be null, so it is always written; each string is written only
    * when it is non-null.
    */
   public void writeTo(JceOutputStream _os)
   {
      _os.write(iRet, 0);

      if (sErrMsg != null)
         _os.write(sErrMsg, 1);

      if (sSelfDefinedPara != null)
         _os.write(sSelfDefinedPara, 2);

      if (sUniKey != null)
         _os.write(sUniKey, 3);

   }

   /**
    * Tag numbers here must match writeTo exactly, or values land in the wrong fields.
    */
   public void readFrom(JceInputStream _is)
   {
      // The current iRet is passed with tag 0, which is read as optional.
      this.setIRet(_is.read(this.iRet, 0, false));
      this.setSErrMsg(_is.readString(1, false));
      this.setSSelfDefinedPara(_is.readString(2, false));
      this.setSUniKey(_is.readString(3, false));
   }

   public void display(StringBuilder _os, int _level)
   {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display(iRet, "iRet");
      _ds.display(sErrMsg, "sErrMsg");
      _ds.display(sSelfDefinedPara, "sSelfDefinedPara");
      _ds.display(sUniKey, "sUniKey");
   }

   /**
    * Both names use the MTP namespace rather than this Java package.
    */
   public String className()
   {
      return "MTP.GetSelfDefinedParaRsp";
   }

   public String fullClassName()
   {
      return "com.duowan.MTP.GetSelfDefinedParaRsp";
   }
}
