/*
 * Plain mutable holder for one product record: an id, the owning app id, a URL, name, type and
 * description strings, a current and a previous price, and a period. Each field has a getter and
 * setter with no checks or conversions. All fields are boxed types, so any of them can be null
 * when unset. toString prints every field and puts quotes around the String ones.
 */
package com.solvalor.base.api.response;

public class AppProduct {

    private Long productId; //产品ID
    private Long appId;//产品所属APPID

    private String productUrl;//产品跳转

    private String productName;//产品名称
    private String productType;//产品类别
    private String productDesc;//产品描述

    /**
     * Both prices are Long values with no unit set in this class, and nothing here relates
     * productPrice to productPriceOld or checks that either is non-negative.
     */
    private Long productPrice; //价格
    private Long productPriceOld;//产品原价

    private Long productPeriod;

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Long getProductPeriod() {
        return productPeriod;
    }

    public void setProductPeriod(Long productPeriod) {
        this.productPeriod = productPeriod;
    }

    public Long getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(Long productPrice) {
        this.productPrice = productPrice;
    }

    public Long getProductPriceOld() {
        return productPriceOld;
    }

    public void setProductPriceOld(Long productPriceOld) {
        this.productPriceOld = productPriceOld;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }


    @Override
    public String toString() {
        // Builds a debug string such as AppProduct{productId=7, appId=null, productUrl='null',
        // ...}: a null String field prints as 'null' inside quotes, and a null Long prints as a
        // bare null.
        return "AppProduct{" +
                "productId=" + productId +
                ", appId=" + appId +
                ", productUrl='" + productUrl + '\'' +
                ", productName='" + productName + '\'' +
                ", productType='" + productType + '\'' +
                ", productDesc='" + productDesc + '\'' +
                ", productPrice=" + productPrice +
                ", productPriceOld=" + productPriceOld +
                ", productPeriod=" + productPeriod +
                '}';
    }
}
