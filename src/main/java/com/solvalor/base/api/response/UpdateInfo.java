/*
 * Mutable holder describing one update: its id, the new version string, the file URL, checksum and
 * size, the change log, the consUp value and the owning app id. Each field has a plain getter and
 * setter. There is no toString and no validation.
 */
package com.solvalor.base.api.response;

public class UpdateInfo {

    private Long updateId;  //升级ID
    private String newVer;  //新版本号
    private String fileUrl; //文件地址
    private String fileMd5; //文件校验
    /**
     * Size and consUp are held as Strings, not as numbers or booleans, so callers must parse them
     * themselves. fileMd5 is only stored here and is never computed or compared.
     */
    private String fileSize;  //文件大小
    private String updateLog;  //更新日志
    private String consUp;  //是否强制更新
    private Long appId;//产品所属APPID

    public Long getUpdateId() {
        return updateId;
    }

    public void setUpdateId(Long updateId) {
        this.updateId = updateId;
    }

    public String getNewVer() {
        return newVer;
    }

    public void setNewVer(String newVer) {
        this.newVer = newVer;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public void setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
    }

    public String getConsUp() {
        return consUp;
    }

    public void setConsUp(String consUp) {
        this.consUp = consUp;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }
}
