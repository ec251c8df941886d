/*
 * Holds one flag per weather element a forecast request may ask for; each flag starts false and
 * changes only through its setter, and nothing in this stub reads the flags back, so
 * NdfdXMLPortTypeProxy returns the same recorded answer whatever is set.
 */
package gov.dallanor.graphical.xml.DWMLgen.schema.DWML_xsd;

/**
 * Stand-in for the NDFD service schema's WeatherParametersType: which weather elements a forecast
 * call asks for, one flag each.
 */
public class WeatherParametersType
{
   private boolean appt;
   private boolean conhazo;
   private boolean critfireo;
   private boolean cumw34;
   private boolean cumw50;
   private boolean cumw64;
   private boolean dew;
   private boolean dryfireo;
   private boolean icons;
   private boolean incw34;
   private boolean incw50;
   private boolean incw64;
   private boolean maxt;
   private boolean mint;
   private boolean phail;
   private boolean pop12;
   private boolean prcpabv14D;
   private boolean prcpabv30D;
   private boolean prcpabv90D;
   private boolean prcpblw14D;
   private boolean prcpblw30D;
   private boolean prcpblw90D;
   private boolean precipa_r;
   private boolean ptornado;
   private boolean ptotsvrtstm;
   private boolean ptstmwinds;
   private boolean pxhail;
   private boolean pxtornado;
   private boolean pxtotsvrtstm;
   private boolean pxtstmwinds;
   private boolean qpf;
   private boolean rh;
   private boolean sky;
   private boolean sky_r;
   private boolean snow;
   private boolean td_r;
   private boolean temp;
   private boolean temp_r;
   private boolean tmpabv14D;
   private boolean tmpabv30D;
   private boolean tmpabv90D;
   private boolean tmpblw14D;
   private boolean tmpblw30D;
   private boolean tmpblw90D;
   private boolean tstmcat;
   private boolean tstmprb;
   private boolean waveh;
   private boolean wdir;
   private boolean wdir_r;
   private boolean wgust;
   private boolean wspd;
   private boolean wspd_r;
   private boolean wwa;
   private boolean wx;

   public void setAppt(boolean appt)
   {
      this.appt = appt;
   }

   public void setConhazo(boolean conhazo)
   {
      this.conhazo = conhazo;
   }

   public void setCritfireo(boolean critfireo)
   {
      this.critfireo = critfireo;
   }

   public void setCumw34(boolean cumw34)
   {
      this.cumw34 = cumw34;
   }

   public void setCumw50(boolean cumw50)
   {
      this.cumw50 = cumw50;
   }

   public void setCumw64(boolean cumw64)
   {
      this.cumw64 = cumw64;
   }

   public void setDew(boolean dew)
   {
      this.dew = dew;
   }

   public void setDryfireo(boolean dryfireo)
   {
      this.dryfireo = dryfireo;
   }

   public void setIcons(boolean icons)
   {
      this.icons = icons;
   }

   public void setIncw34(boolean incw34)
   {
      this.incw34 = incw34;
   }

   public void setIncw50(boolean incw50)
   {
      this.incw50 = incw50;
   }

   public void setIncw64(boolean incw64)
   {
      this.incw64 = incw64;
   }

   public void setMaxt(boolean maxt)
   {
      this.maxt = maxt;
   }

   public void setMint(boolean mint)
   {
      this.mint = mint;
   }

   public void setPhail(boolean phail)
   {
      this.phail = phail;
   }

   public void setPop12(boolean pop12)
   {
      this.pop12 = pop12;
   }

   public void setPrcpabv14D(boolean prcpabv14D)
   {
      this.prcpabv14D = prcpabv14D;
   }

   public void setPrcpabv30D(boolean prcpabv30D)
   {
      this.prcpabv30D = prcpabv30D;
   }

   public void setPrcpabv90D(boolean prcpabv90D)
   {
      this.prcpabv90D = prcpabv90D;
   }

   public void setPrcpblw14D(boolean prcpblw14D)
   {
      this.prcpblw14D = prcpblw14D;
   }

   public void setPrcpblw30D(boolean prcpblw30D)
   {
      this.prcpblw30D = prcpblw30D;
   }

   public void setPrcpblw90D(boolean prcpblw90D)
   {
      this.prcpblw90D = prcpblw90D;
   }

   public void setPrecipa_r(boolean precipa_r)
   {
      this.precipa_r = precipa_r;
   }

   public void setPtornado(boolean ptornado)
   {
      this.ptornado = ptornado;
   }

   public void setPtotsvrtstm(boolean ptotsvrtstm)
   {
      this.ptotsvrtstm = ptotsvrtstm;
   }

   public void setPtstmwinds(boolean ptstmwinds)
   {
      this.ptstmwinds = ptstmwinds;
   }

   public void setPxhail(boolean pxhail)
   {
      this.pxhail = pxhail;
   }

   public void setPxtornado(boolean pxtornado)
   {
      this.pxtornado = pxtornado;
   }

   public void setPxtotsvrtstm(boolean pxtotsvrtstm)
   {
      this.pxtotsvrtstm = pxtotsvrtstm;
   }

   public void setPxtstmwinds(boolean pxtstmwinds)
   {
      this.pxtstmwinds = pxtstmwinds;
   }

   public void setQpf(boolean qpf)
   {
      this.qpf = qpf;
   }

   public void setRh(boolean rh)
   {
      this.rh = rh;
   }

   public void setSky(boolean sky)
   {
      this.sky = sky;
   }

   public void setSky_r(boolean sky_r)
   {
      this.sky_r = sky_r;
   }

   public void setSnow(boolean snow)
   {
      this.snow = snow;
   }

   public void setTd_r(boolean td_r)
   {
      this.td_r = td_r;
   }

   public void setTemp(boolean temp)
   {
      this.temp = temp;
   }

   public void setTemp_r(boolean temp_r)
   {
      this.temp_r = temp_r;
   }

   public void setTmpabv14D(boolean tmpabv14D)
   {
      this.tmpabv14D = tmpabv14D;
   }

   public void setTmpabv30D(boolean tmpabv30D)
   {
      this.tmpabv30D = tmpabv30D;
   }

   public void setTmpabv90D(boolean tmpabv90D)
   {
      this.tmpabv90D = tmpabv90D;
   }

   public void setTmpblw14D(boolean tmpblw14D)
   {
      this.tmpblw14D = tmpblw14D;
   }

   public void setTmpblw30D(boolean tmpblw30D)
   {
      this.tmpblw30D = tmpblw30D;
   }

   public void setTmpblw90D(boolean tmpblw90D)
   {
      this.tmpblw90D = tmpblw90D;
   }

   public void setTstmcat(boolean tstmcat)
   {
      this.tstmcat = tstmcat;
   }

   public void setTstmprb(boolean tstmprb)
   {
      this.tstmprb = tstmprb;
   }

   public void setWaveh(boolean waveh)
   {
      this.waveh = waveh;
   }

   public void setWdir(boolean wdir)
   {
      this.wdir = wdir;
   }

   public void setWdir_r(boolean wdir_r)
   {
      this.wdir_r = wdir_r;
   }

   public void setWgust(boolean wgust)
   {
      this.wgust = wgust;
   }

   public void setWspd(boolean wspd)
   {
      this.wspd = wspd;
   }

   public void setWspd_r(boolean wspd_r)
   {
      this.wspd_r = wspd_r;
   }

   public void setWwa(boolean wwa)
   {
      this.wwa = wwa;
   }

   public void setWx(boolean wx)
   {
      this.wx = wx;
   }
}
