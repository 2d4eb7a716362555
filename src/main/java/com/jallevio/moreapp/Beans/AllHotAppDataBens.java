package com.jallevio.moreapp.Beans;

public class AllHotAppDataBens {
    String AId, CatArrayName, AppName, PackageName, DAId, Downloads, Views, PromoBanner, Logo, ShortDiscription, TId, PrimaryLogos, ssbanner;

    public AllHotAppDataBens(String AId, String CatArrayName, String AppName, String PackageName, String DAId, String Downloads, String Views,
                             String PromoBanner, String Logo, String ShortDiscription, String TId, String PrimaryLogos, String ssbanner) {
        this.AId = AId;
        this.CatArrayName = CatArrayName;
        this.AppName = AppName;
        this.PackageName = PackageName;
        this.DAId = DAId;
        this.Downloads = Downloads;
        this.Views = Views;
        this.PromoBanner = PromoBanner;
        this.Logo = Logo;
        this.ShortDiscription = ShortDiscription;
        this.TId = TId;
        this.PrimaryLogos = PrimaryLogos;
        this.ssbanner = ssbanner;
    }

    public String getAId() {
        return AId;
    }

    public String getCatArrayName() {
        return CatArrayName;
    }

    public String getAppName() {
        return AppName;
    }

    public String getPackageName() {
        return PackageName;
    }

    public String getDAId() {
        return DAId;
    }

    public String getDownloads() {
        return Downloads;
    }

    public String getViews() {
        return Views;
    }

    public String getPromoBanner() {
        return PromoBanner;
    }

    public String getLogo() {
        return Logo;
    }

    public String getShortDiscription() {
        return ShortDiscription;
    }

    public String getTId() {
        return TId;
    }

    public String getPrimaryLogos() {
        return PrimaryLogos;
    }

    public String getSsbanner() {
        return ssbanner;
    }
}
