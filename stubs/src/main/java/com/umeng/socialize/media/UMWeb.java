// Stand-in for Umeng's shared web link (com.umeng.socialize.media.UMWeb), not served by Maven Central.
// Nothing is sent, so only the title, which the app reads back, is kept.
package com.umeng.socialize.media;

public class UMWeb {
    private String title;

    public UMWeb(String url) {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
    }
}
