package com.duowan.selfdefinedpara;

import com.duowan.f.a.b_2;
import com.duowan.f.a.d_2;
import com.duowan.f.a.e_2;
import com.duowan.f.a.g_2;
import com.duowan.f.a.h;

import java.util.Arrays;

/**
 * Fields are written and read by fixed numbers: tTerminal 0, sAppKey 1, sClientUniKey 2. writeTo
 * and readFrom must keep the same pairing.
 */
public class GetSelfDefinedParaReq
   extends g_2
   implements Cloneable
{
   /**
    * This is static, so one instance is created on the first readFrom and then shared by every
    * request.
    */
   static Terminal cacheTTerminal;
   public Terminal tTerminal = null;
   public String sAppKey = "";
   public String sClientUniKey = "";

   /**
    * Re-applies the field defaults through the setters. tTerminal stays null until it is set.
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

   public boolean equals(Object o)
   {
      if (this == o)
         return true;

      if (o == null || getClass() != o.getClass())
         return false;

      GetSelfDefinedParaReq other = (GetSelfDefinedParaReq) o;
      // Because of the getClass check above, an instance of a subclass is never equal to this one.
      return (h.a(tTerminal, other.tTerminal)) && (h.a((Object)sAppKey, (Object)other.sAppKey)) && (h.a((Object)sClientUniKey, (Object)other.sClientUniKey));
   }

   public int hashCode()
   {
      // One slot per field, in the same order as equals. Arrays.hashCode depends on that order.
      int[] a = new int[3];
      a[0] = h.a(tTerminal);
      a[1] = h.a(sAppKey);
      a[2] = h.a(sClientUniKey);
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
      // A null field is left out of the output entirely.
      if (tTerminal != null)
         _os.a(tTerminal, 0);

      if (sAppKey != null)
         _os.a(sAppKey, 1);

      if (sClientUniKey != null)
         _os.a(sClientUniKey, 2);

   }

   public void readFrom(d_2 _is)
   {
      if (cacheTTerminal == null)
         cacheTTerminal = new Terminal();

      this.setTTerminal((Terminal)_is.a(this.cacheTTerminal, 0, false));
      this.setSAppKey(_is.a(1, false));
      this.setSClientUniKey(_is.a(2, false));
   }

   public void display(StringBuilder _os, int _level)
   {
      b_2 _ds = new b_2(_os, _level);
      _ds.a(tTerminal, "tTerminal");
      _ds.a(sAppKey, "sAppKey");
      _ds.a(sClientUniKey, "sClientUniKey");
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
