/*
 * Carries one news or video item and can be passed through a Parcel, for example inside a Bundle
 * or Intent. The video constructor sets title, video id, posted date and courtesy. The image
 * constructor sets title, image URL and courtesy. Fields that a constructor does not set stay
 * null. writeToParcel and the Parcel constructor move all five fields in one fixed order, and
 * ArticleCreator is the CREATOR that rebuilds instances from a Parcel.
 */
package com.telnofen.ipl.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WireLess_Article implements Parcelable {
    private String title;
    private String imgUrl;
    private String postedOn;
    private String videoId;
    private String courtesy;

    /**
     * Fields must be read in exactly the order writeToParcel writes them. Swapping two reads would
     * put one field's value into the other.
     */
    protected WireLess_Article(Parcel in) {
        title = in.readString();
        imgUrl = in.readString();
        postedOn = in.readString();
        videoId = in.readString();
        courtesy = in.readString();
    }

    /**
     * Android looks up this public static field by name when it unparcels the type.
     */
    public static final Creator<WireLess_Article> CREATOR = new ArticleCreator();

    public WireLess_Article(String title, String videoId, String postedOn, String courtesy) {
        this.title = title;
        this.videoId = videoId;
        this.postedOn = postedOn;
        this.courtesy = courtesy;
    }

    public WireLess_Article(String title, String imgUrl, String courtesy) {
        this.title = title;
        this.imgUrl = imgUrl;
        this.courtesy = courtesy;
    }

    public String getCourtesy() {
        return courtesy;
    }

    public void setCourtesy(String courtesy) {
        this.courtesy = courtesy;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getPostedOn() {
        return postedOn;
    }

    public void setPostedOn(String postedOn) {
        this.postedOn = postedOn;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(imgUrl);
        dest.writeString(postedOn);
        dest.writeString(videoId);
        dest.writeString(courtesy);
    }

    static class ArticleCreator implements Parcelable.Creator<WireLess_Article> {
        @Override
        public WireLess_Article createFromParcel(Parcel source) {
            return new WireLess_Article(source);
        }

        @Override
        public WireLess_Article[] newArray(int size) {
            return new WireLess_Article[size];
        }
    }
}
