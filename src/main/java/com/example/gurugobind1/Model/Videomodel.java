/*
 * Holds a video's title, thumbnail path and video path. VideoAdapter prefixes both paths with a
 * base URL resource to load the thumbnail and to download the video.
 */
package com.example.gurugobind1.Model;

public class Videomodel {
    String title;
    String img;
    String video_url;

    public Videomodel(String title, String img,String video_url) {
        this.title = title;
        this.img = img;
        this.video_url=video_url;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getVideo_url() {
        return video_url;
    }
}
