/*
 * Holds a request made of one Terminal and two strings, and converts it to and from the JCE tagged
 * binary format. writeTo emits each non-null field under tags 0 to 2. readFrom reads the same tags
 * back through the setters, decoding tag 0 as a Terminal by way of a static prototype. equals,
 * hashCode and display all walk the three fields in that same order, so a new field must be added
 * to each of them and to both stream methods under the next free tag.
 */
package com.duowan.selfdefinedpara;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetSelfDefinedParaReq
   extends JceStruct
   implements Cloneable
{
   /**
    * Prototype handed to the stream so tag 0 is decoded as a Terminal; being static it is shared
    * by every instance, and it is created on the first readFrom call.
    */
   static Terminal cacheTTerminal;
   public Terminal tTerminal = null;
   public String sAppKey = "";
   public String sClientUniKey = "";

   /**
    * Reassigns each field its declared default, leaving tTerminal null and both strings empty.
    */
   public GetSelfDefinedParaReq()
   {
      this.setTTerminal(this.tTerminal);
      this.setSAppKey(this.sAppKey);
      this.setSClientUniKey(this.sClientUniKey);
   }

   public GetSelfDefinedParaReq(Terminal tTerminal, String sAppKey, String sClientUniKey)
   {
      this.setTTerminal(tTerminal);
      this.setSAppKey(sAppKey);
      this.setSClientUniKey(sClientUniKey);
   }

   public Terminal getTTerminal()
   {
      return tTerminal;
   }

   public void setTTerminal(Terminal tTerminal)
   {
      this.tTerminal = tTerminal;
   }

   public String getSAppKey()
   {
      return sAppKey;
   }

   public void setSAppKey(String sAppKey)
   {
      this.sAppKey = sAppKey;
   }

   public String getSClientUniKey()
   {
      return sClientUniKey;
   }

   public void setSClientUniKey(String sClientUniKey)
   {
      this.sClientUniKey = sClientUniKey;
   }

   /**
    * Two requests are equal only when all three fields match under JceUtil.equals, the same fields
    * hashCode uses.
    */
   public boolean equals(Object o)
   {
      if (this == o)
         return true;

      if (o == null || getClass() != o.getClass())
         return false;

      GetSelfDefinedParaReq other = (GetSelfDefinedParaReq) o;
      return (JceUtil.equals(tTerminal, other.tTerminal)) && (JceUtil.equals(sAppKey, other.sAppKey)) && (JceUtil.equals(sClientUniKey, other.sClientUniKey));
   }

   /**
    * Arrays.hashCode folds the slots as result = 31*result + a[i] from 1, giving 29791 + 961*a[0]
    * + 31*a[1] + a[2] in wrapping int arithmetic.
    */
   public int hashCode()
   {
      int[] a = new int[3];
      a[0] = JceUtil.hashCode(tTerminal);
      a[1] = JceUtil.hashCode(sAppKey);
      a[2] = JceUtil.hashCode(sClientUniKey);
      return Arrays.hashCode(a);
   }

   /**
    * Returns super.clone(), or null if that throws; this method does not itself copy tTerminal.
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
    * Null fields are skipped rather than written, so a null tTerminal leaves tag 0 absent from the
    * stream.
    */
   public void writeTo(JceOutputStream _os)
   {
      if (tTerminal != null)
         _os.write(tTerminal, 0);

      if (sAppKey != null)
         _os.write(sAppKey, 1);

      if (sClientUniKey != null)
         _os.write(sClientUniKey, 2);

   }

   public void readFrom(JceInputStream _is)
   {
      // The prototype must exist before the stream can decode the Terminal tag.
      if (cacheTTerminal == null)
         cacheTTerminal = new Terminal();

      this.setTTerminal((Terminal)_is.read(this.cacheTTerminal, 0, false));
      this.setSAppKey(_is.readString(1, false));
      this.setSClientUniKey(_is.readString(2, false));
   }

   public void display(StringBuilder _os, int _level)
   {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display(tTerminal, "tTerminal");
      _ds.display(sAppKey, "sAppKey");
      _ds.display(sClientUniKey, "sClientUniKey");
   }

   public String className()
   {
      return "MTP.GetSelfDefinedParaReq";
   }

   public String fullClassName()
   {
      return "com.duowan.MTP.GetSelfDefinedParaReq";
   }
}
