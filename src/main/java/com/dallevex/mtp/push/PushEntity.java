package com.dallevex.mtp.push;

/**
 * One push message as the business sees it. A push payload is this object in JSON (keys are the
 * field names); a long-link notice is copied into it field by field.
 */
public class PushEntity {
    private String title;
    private String alert;
    private String action;
    private String imageUrl;
    private String traceid;
    private int type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTraceid() {
        return traceid;
    }

    public void setTraceid(String traceid) {
        this.traceid = traceid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "PushEntity{title=" + title + ", alert=" + alert + ", action=" + action + ", imageUrl=" + imageUrl
                + ", traceid=" + traceid + ", type=" + type + "}";
    }
}
