/*
 * Plain holder that pairs a time string with a file path string, both set by the constructor and
 * replaceable through setters; GIF_KEY is a shared string constant.
 */
package com.beldetia.pack.entitys;

public class GifSavePathInfo {
    public static final String GIF_KEY = "gif_save_path";

    public GifSavePathInfo(String time, String path) {
        this.time = time;
        this.path = path;
    }

    private String time;// 时间
    private String path;// 路径

    public String getPath() {
        return path;
    }

    public String getTime() {
        return time;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
