/*
 * Plain mutable record of a video's path, title, duration, size and ID.
 */
package com.ixmenex.opal.domain;

/**
 * Description ：视频信息
 */
public class VideoEntity {
    public String filePath;
    public String title;
    public int duration;
    public int size;
    public int ID;
}
